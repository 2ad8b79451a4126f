/*
 * Moves a pixel particle by its own velocity and blocks each axis against the main tile layer.
 * Gravity pulls it down unless fly is set. It is marked dead once its timer, which starts at
 * lifeTime, reaches zero; a type -1 particle also hurts any mob past index 0 that it touches.
 */
package game.world;

import game.Entieties.Entity;

import graphics.Screen;

import java.util.Random;

import math.Vector2f;

public class Partickle extends Entity
{
	public static final Random r = new Random();
	
	public boolean isAlive = false;
	private Vector2f volocity;
	private int color;
	private int timer;
	
	public int type = 0;
	
	public boolean fly = false;//to jest zamiast gravity
	
	public int size = 2;
	
	public int lifeTime = 200;
	
	
	public boolean pixelMixing;
	
	public Partickle(Vector2f pos, Vector2f volocity, int color, int lifeTime)
	{
		super(pos);

		this.volocity = volocity;
		this.color = color;
		this.isAlive = true;
		this.lifeTime = lifeTime;
		
		this.timer = lifeTime;
		this.fly = false;
		
		this.pixelMixing = false;
	}
	
	public Partickle(Vector2f pos, Vector2f volocity, int color, boolean fly, int lifeTime, int size, boolean pixelMixing)
	{
		super(pos);
		
		this.volocity = volocity;
		this.color = color;
		this.isAlive = true;
		this.lifeTime = lifeTime;
		
		this.timer = lifeTime;
		this.size = size;
		this.fly = fly;
		
		this.pixelMixing = pixelMixing;
	}
	
	public void update(Level l)
	{
		timer--;
		if(timer <= 0)isAlive = false;
		
		// X and then Y are tested separately, so only the blocked axis stops. A wall reverses x at
		// a fifth of its speed (3 becomes -0.6), while a floor or ceiling reverses y at half and
		// keeps 80% of x.
		if(!l.map.getColligingPerPixel(position.x + volocity.x, position.y)) position.x += volocity.x;
		else
		{
			volocity.x = volocity.x/5f*-1f;
		}
		if(!l.map.getColligingPerPixel(position.x, position.y + volocity.y)) position.y += volocity.y;
		else{
			volocity.x *= 0.8f;
			volocity.y = volocity.y/2f*-1f;
		}
		
		// Gravity adds 0.2 per update until y velocity exceeds 10.
		if(volocity.y <= 10f && !fly)
		{
			volocity.y += 0.2f;
		}
		
		if(type == -1 && l.mobList.size() > 1)
		{
			// Index 0, the player, is skipped, and the hurt repeats on every update while the
			// particle overlaps.
			for(int i = 1; i < l.mobList.size(); i++)
			{
				if(l.mobList.get(i).getCollision(position.x, position.y))
				{
					l.mobList.get(i).hurt(100, 1);
				}
			}
		}
	}
	
	public void render(Level l, Screen s)
	{
		// This check reads lifeTime, which is fixed at construction, not the countdown timer.
		if(this.pixelMixing && (size != 2 || this.lifeTime <= 5))
		{
			s.mixPixelWithColor((int)position.x + (int)l.camPos.x, (int)position.y + (int)l.camPos.y, color);
		}else
		{
			s.pixel((int)position.x + (int)l.camPos.x, (int)position.y + (int)l.camPos.y, color);
		}
		
		
		// While at least 5 updates remain and size is over 1, the four neighbouring pixels are
		// blended in, which gives a plus shape.
		if(timer >= 5 && size > 1)
		{
			s.mixPixelWithColor((int)position.x + (int)l.camPos.x+1, (int)position.y + (int)l.camPos.y, color);
			s.mixPixelWithColor((int)position.x + (int)l.camPos.x-1, (int)position.y + (int)l.camPos.y, color);
			s.mixPixelWithColor((int)position.x + (int)l.camPos.x, (int)position.y + (int)l.camPos.y+1, color);
			s.mixPixelWithColor((int)position.x + (int)l.camPos.x, (int)position.y + (int)l.camPos.y-1, color);
		}
	}
}
