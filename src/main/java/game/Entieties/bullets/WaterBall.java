/*
 * A slow water projectile, at 3 pixels per update, that flies straight from an angle with a blue
 * trail. It shares FireBall's lookahead wall check and mob loop but uses other sprites and a
 * heavier hit.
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

public class WaterBall extends Bullet {

	public final Animation animation;
	
	private float speed;
	private Vector2f volocity;

	public static Random r = new Random();

	public WaterBall(float x, float y, double dir) {
		super(x, y);
		this.speed = 3;
		
		// This is the same angle-to-velocity rule as FireBall at speed 3. dir 0 gives (0,3) before
		// negative() is applied.
		volocity = new Vector2f(
				(float) Math.sin(dir) * speed,
				(float) Math.cos(-dir) * speed
				);
		volocity.negative();
		ArrayList<Sprite> als = new ArrayList<Sprite>();
		als.add(new Sprite(11, 7, 16, 16, SpriteSheet.textures));
		als.add(new Sprite(12, 7, 16, 16, SpriteSheet.textures));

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

		// Because the probe is one velocity step past the centre, the ball stops about 3 pixels
		// before a wall.
		if (l.map.getColligingPerPixel(position.x + 8 + volocity.x, position.y + 8 + volocity.y)) {			

			this.isAlive = false;
			

			l.mps.spawnGroupPartickles(40, 0xAAFF, true, this.position, 1.0f, true, 2, 40);
			l.mps.spawnGroupPartickles(80, 0xAAFF, true, this.position, 1.0f, true, 1, 10);

			
		}
		// Eleven trail particles are spawned every update, including the update in which the ball
		// dies.
		l.mps.spawnGroupPartickles(1, 0xCCFF, true, this.position, .15f, true, 2, 30);
		l.mps.spawnGroupPartickles(10, 0xCCFF, true, this.position, .15f, true, 1, 10);
		


		// Index 0 is skipped here as well. Each mob hit takes hurt(18, 25), the first argument
		// being far larger than FireBall's 4, and the loop keeps checking the remaining mobs.
		for (int i = 1; i < l.mobList.size(); i++) {
			int addY = 8;
			int addX = 8;
			if (l.mobList.get(i).getCollision( position.x + addX, position.y + addY)) {
				this.isAlive = false;
				l.mobList.get(i).hurt(18, 25);

				l.mps.spawnGroupPartickles(30, 0xAAFF, true, this.position, 1.0f, true, 2, 150);
				l.mps.spawnGroupPartickles(10, 0xAAFF, true, this.position, 1.0f, true, 1, 100);
			}
		}

	}

	@Override
	public void render(Screen s, Level l) {
		animation.render(s, position.x  + l.camPos.x, position.y  + l.camPos.y, false, true);

	}

}
