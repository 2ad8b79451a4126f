/*
 * A ground enemy that idles until GameMath.see first returns true with 190 for it and the mob at
 * index 0 of l.mobList. It then walks toward that mob, climbs tile-4 ladders toward its height,
 * jumps when it is higher, and hurts it on contact. It dies on tile 2 or at zero health.
 */
package game.Entieties.Mobs;

import game.Entieties.Mob;
import game.states.Game;
import game.world.Level;

import graphics.Animation;
import graphics.Screen;
import graphics.Sprite;
import graphics.SpriteSheet;

import java.util.ArrayList;

import math.GameMath;
import math.Vector2f;

public class WhiteMen extends Mob {

	/**
	 * These are static, so all WhiteMen share the same animations and frame counters. Each
	 * constructor call replaces them, and each instance's update advances them.
	 */
	public static Animation stay;
	public static Animation walk;

	private int deadZone = 14;

	public WhiteMen(Vector2f position) {
		super(position, false,16);

		this.texture = new Sprite(0, 0,16, SpriteSheet.mobTextures);
		
		this.MaxHealth=130f;
		this.health=5f;

		
		
		ArrayList<Sprite> spritelist = new ArrayList<Sprite>();
		for (int i = 0; i < 4; i++) {
			spritelist.add(new Sprite(i, 0,16, SpriteSheet.mobTextures));
		}
		stay = new Animation(spritelist);

		ArrayList<Sprite> spritelist2 = new ArrayList<Sprite>();
		for (int i = 0; i < 14; i++) {
			spritelist2.add(new Sprite(i, 1,16, SpriteSheet.mobTextures));
		}
		walk = new Animation(spritelist2);

		// This overrides the field's 14, so the walk toward the target stops only within 2 pixels
		// in x.
		deadZone = 2;

	}

	private int timer = 0;
	private int timer2 = 0;

	float speed = 1.8f;
	private boolean sleep = true;

	@Override
	public void update(Level l, Game g) {

		if (!sleep) {
			if (l.mobList.get(0).position.y < position.y && this.collidingTileID == 4) {
				this.d.y = -1f;
			} else if (l.mobList.get(0).position.y > position.y && this.collidingTileID == 4) {
				this.d.y = +1f;
			}
		}

		if (!sleep)
			if (l.mobList.get(0).position.x - position.x < -deadZone
					|| l.mobList.get(0).position.x - position.x > deadZone) {
				if (l.mobList.get(0).position.x > position.x) {
					this.d.x = speed;
				} else if (l.mobList.get(0).position.x < position.x) {
					this.d.x = -speed;
				}
			}

		// The jump is checked after the ladder step, so when both apply the -7 jump replaces the
		// climb speed.
		if (!sleep)

			if (l.mobList.get(0).position.y < position.y - 5 && onGround == true) {
				this.d.y = -7f;
				onGround = false;
			}

		timer++;
		timer2++;

		if (timer >= 30) {
			timer = 0;
			stay.nextFrame();

		}
		// With 14 walk frames advanced every 2 updates, the walk cycle lasts 28 updates.
		if (timer2 >= 2) {
			timer2 = 0;
			walk.nextFrame();

		}

		if (GameMath.see(l.mobList.get(0).position, this.position, 190))
			sleep = false;

		// The contact test uses the point (x+8, y+8), the middle of the 16-pixel body.
		if (l.mobList.get(0).getCollision(position.x + 8, position.y + 8) == true) {
			l.mobList.get(0).hurt(30, 25);

		}

		super.update(l, g);

		if (collidingTileID == 2 || health <= 0) {
			l.mps.spawnGroupPartickles(20, 0xbb0000, true, 1.0f, this.position, r.nextInt(530));
			this.isAlive = false;

		}
	}

	@Override
	public void render(Screen s, Level l) {

		// The walk animation shows while |d.x| is at least 0.5, otherwise the idle animation.
		if ((this.d.x <= -0.5f || this.d.x >= 0.5f

		)) {
			this.walk.render(s, this.position.x + l.camPos.x, this.position.y + 1 + l.camPos.y, this.dirLeft, false);
		} else {
			this.stay.render(s, this.position.x + l.camPos.x, this.position.y + 1 + l.camPos.y, this.dirLeft, false);

		}
	}

}
