/*
 * Fire wand. When the left button is down and the shared cooldown has run out, it adds a fireball
 * to the level's bullet list. The fireball starts just beside the first mob in mobList and is
 * aimed from that mob's position toward the mouse. It draws its sprite at the given screen
 * position.
 */
package game.items.mageStaff;

import game.Entieties.bullets.FireBall;
import game.itemSystem.Item;
import game.states.Game;
import game.world.Level;

import graphics.Screen;
import graphics.Sprite;
import graphics.SpriteSheet;

import input.Mouse;

import math.GameMath;
import math.Vector2f;

public class WandOfFireMG1 extends Item {
	
	public static final Sprite texture = new Sprite(
			0,1,
			16,
			SpriteSheet.Items);

	public WandOfFireMG1() {
		super(2, Item.TYPE_MageStaff);
	}

	@Override
	public void use(Level l, Game g) {
		if(Mouse.lpm && schootTime<=0){
			// A 25-tick cooldown against the water wand's 80. Otherwise it is decremented here
			// whenever it is still positive, on top of Item.staticUpdate.
			schootTime=25;
			// Spawns 8 px right of and 2 px above the first mob's position.
			l.bulletList.add(
					new FireBall(l.mobList.get(0).position.x+8, l.mobList.get(0).position.y-2,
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
