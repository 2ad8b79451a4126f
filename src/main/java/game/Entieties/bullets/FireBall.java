/*
 * A fireball that flies in a straight line from an angle, trails particles every update, and dies
 * when its centre is about to enter a solid pixel or touches a mob.
 */
package game.Entieties.bullets;

import game.Entieties.Bullet;
import game.states.Game;
import game.world.Level;

import graphics.Animation;
import graphics.Screen;
import graphics.Sprite;
import graphics.SpriteSheet;

import java.util.ArrayList;
import java.util.Random;

import math.Vector2f;

public class FireBall extends Bullet {

	public final Animation animation;
	
	private float speed;
	private Vector2f volocity;

	public static Random r = new Random();

	public FireBall(float x, float y, double dir) {
		super(x, y);
		
		this.speed = 7;
		
		// The angle gives the pair (sin(dir)*7, cos(dir)*7) before negative() is applied. dir 0
		// gives (0,7) and dir π/2 gives (7,~0).
		volocity = new Vector2f(
				(float) Math.sin(dir) * speed,
				(float) Math.cos(-dir) * speed
				);
		volocity.negative();
		ArrayList<Sprite> als = new ArrayList<Sprite>();
		als.add(new Sprite(11, 9, 16, 16, SpriteSheet.textures));
		als.add(new Sprite(12, 9, 16, 16, SpriteSheet.textures));

		animation = new Animation(als);
	}

	private int timer = 0;

	@Override
	public void update(Level l, Game g) {

		position.x += volocity.x;
		position.y += volocity.y;
		
		timer++;
		if (timer >= 3) {
			timer = 0;
			animation.nextFrame();
		}

		// The test looks one step ahead from the 16-pixel sprite's centre (+8), at the point the
		// next update would reach.
		if (l.map.getColligingPerPixel(position.x+8+volocity.x, position.y+8 +volocity.y) ) {			

			this.isAlive = false;
			

			l.mps.spawnGroupPartickles(40, 0xff3300, true, this.position, 1.0f, true, 2, 10);
			l.mps.spawnGroupPartickles(80, 0xffaa00, true, this.position, 1.0f, true, 1, 20);

			
		}
		// The trail particles come after the wall check, so they still appear on the update in
		// which the fireball dies.
		l.mps.spawnGroupPartickles(3, 0xff3300, true, this.position, .4f, true, 2, 7);
		l.mps.spawnGroupPartickles(6, 0xffaa00, false, this.position, .1f, true, 1, 20);
		
		// Starting at 1 skips the mob at index 0, the one the enemies chase. The loop doesn't
		// break, so several overlapping mobs can each take 4 in one update.
		for (int i = 1; i < l.mobList.size(); i++) {
			int addY = 8;
			int addX = 8;
			if (l.mobList.get(i).getCollision( position.x + addX, position.y + addY)) {
				this.isAlive = false;
				l.mobList.get(i).hurt(4, 2);

				l.mps.spawnGroupPartickles(30, 0xff3300, true, this.position, 1.0f, true, 2, 20);
				l.mps.spawnGroupPartickles(10, 0xffaa00, true, this.position, 1.0f, true, 1, 100);
			}
		}

	}

	@Override
	public void render(Screen s, Level l) {
		// Both bullets draw through Animation.render with flags (false, true), as the shown code
		// does.
		animation.render(s, position.x  + l.camPos.x, position.y  + l.camPos.y, false, true);

	}

}
