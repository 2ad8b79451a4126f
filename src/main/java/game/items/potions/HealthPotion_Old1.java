/*
 * Single-use potion. use marks it for removal and passes -50 to hurt on the first mob in the
 * level.
 */
package game.items.potions;

import game.itemSystem.Item;
import game.states.Game;
import game.world.Level;

import graphics.Screen;
import graphics.Sprite;
import graphics.SpriteSheet;

import math.Vector2f;

public class HealthPotion_Old1 extends Item {
	
	public static final Sprite texture = new Sprite(
			0,3,
			16,
			SpriteSheet.Items);

	public HealthPotion_Old1() {
		super(3, Item.TYPE_Potion);
	}

	@Override
	public void use(Level l, Game g) {
		// Set before hurt is called. It is reported through willRemove() so the holder can drop
		// the spent potion.
		willRemove=true;
		l.mobList.get(0).hurt(-50, 0);
	}
	
	@Override
	public void update(Level l){
		
	}
	
	@Override
	public void render(Screen s, Vector2f camPos, boolean flip){
		s.renderFlip((int)camPos.x, (int)camPos.y, texture, flip, false);
	}

}
