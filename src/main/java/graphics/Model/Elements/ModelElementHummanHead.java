/*
 * Draws one model element using a single npc-sheet sprite, placed at the element's own offset plus
 * the position the caller passes in.
 */
package graphics.Model.Elements;

import graphics.Model.ModelElement;
import graphics.Screen;
import graphics.Sprite;
import graphics.SpriteSheet;

import math.Vector2f;

public class ModelElementHummanHead extends ModelElement {

	public static final Sprite texture = new Sprite(0, 2, 16, 16, SpriteSheet.npc);
	
	public ModelElementHummanHead() 
	{
		super(6, 7);
	}
	
	@Override
	public void render(Screen screen, Vector2f position) 
	{
		// Each part is cast to int before the sum, so offset 1.6 plus position 2.6 gives 3, not 4.
		screen.renderFlip((int)this.position.x + (int)position.x, (int)this.position.y + (int)position.y, texture, flip, false);
	}
}
