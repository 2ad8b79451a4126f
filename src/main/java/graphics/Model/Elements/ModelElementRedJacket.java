/*
 * Renders a model element with one npc-sheet sprite that every instance shares, offset from the
 * caller's position.
 */
package graphics.Model.Elements;

import graphics.Model.ModelElement;
import graphics.Screen;
import graphics.Sprite;
import graphics.SpriteSheet;

import math.Vector2f;

public class ModelElementRedJacket extends ModelElement {

	public static final Sprite texture = new Sprite(2, 2, 16, 16, SpriteSheet.npc);
	
	public ModelElementRedJacket() 
	{
		super(16, 16);
	}
	
	@Override
	public void render(Screen screen, Vector2f position) 
	{
		// The inherited flip field is passed straight through, and each coordinate is truncated
		// before adding, so the result can differ from rounding the sum.
		screen.renderFlip((int)this.position.x + (int)position.x, (int)this.position.y + (int)position.y, texture, flip,false);
	}
}
