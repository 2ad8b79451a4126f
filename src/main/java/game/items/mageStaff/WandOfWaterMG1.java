/*
 * Water wand. When the left button is down and the shared cooldown has run out, it adds a water
 * ball to the level's bullet list. The ball starts near the first mob in mobList and is aimed
 * toward the mouse. It draws its sprite at the given screen position.
 */
package game.items.mageStaff;

import game.Entieties.bullets.WaterBall;
import game.itemSystem.Item;
import game.states.Game;
import game.world.Level;

import graphics.Screen;
import graphics.Sprite;
import graphics.SpriteSheet;

import input.Mouse;

import math.GameMath;
import math.Vector2f;

public class WandOfWaterMG1 extends Item {
	public static final Sprite texture = new Sprite(
			0,0,
			16,
			SpriteSheet.Items);

	public WandOfWaterMG1() {
		super(1, Item.TYPE_MageStaff);
	}

	@Override
	public void use(Level l, Game g) {
		if(Mouse.lpm && schootTime<=0){
			// An 80-tick cooldown, the longest of the wands. Because schootTime is shared, it also
			// delays the fire wand.
			schootTime=80;
			// Spawns 4 px right of and 2 px above the first mob, where the fire wand uses 8.
			l.bulletList.add(
					new WaterBall(l.mobList.get(0).position.x+4, l.mobList.get(0).position.y-2,
							GameMath.getTanDirToMouse(l.mobList.get(0).position, l))
					);
		} else if(schootTime>0){
			schootTime--;
		}
	}
	
	@Override
	public void update(Level l){
		
	}
	
	@Override
	public void render(Screen s, Vector2f camPos, boolean flip){
		s.renderFlip((int)camPos.x, (int)camPos.y, texture, flip, false);
	}

}
