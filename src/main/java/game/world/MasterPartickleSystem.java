/*
 * Owns a level's particles. Update spawns bursts while O is held, advances each particle and drops
 * the dead ones, and render draws them in list order; other code adds bursts through
 * spawnGroupPartickles.
 */
package game.world;

import graphics.Screen;

import input.Input;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Random;

import math.Vector2f;

public class MasterPartickleSystem 
{
	public static final Random r = new Random();
	
	public ArrayList<Partickle> partickles = new ArrayList<Partickle>();
	
	public void update(Level l)
	{
		if(Input.keys[KeyEvent.VK_O])
		{
			// Each update with O held adds 30 pairs (60 particles) up to 9 pixels right and down
			// of mobList's first entry. Each pair gets a random sign per axis, one of two colours
			// at even odds, 300 updates of life and type -1.
			for(int i = 0; i < 30; i++)
			{
				int speedX = 2;
				if(r.nextBoolean())speedX = -2;
				int speedY = 2;
				if(r.nextBoolean())speedY = -2;
				
				int color = (221<<16)+255;
				if(r.nextInt(10)<5)color = (85<<8)+255;
				
				for(int iii = 0; iii < 2; iii++)
				{
					Partickle p = new Partickle(new Vector2f(r.nextInt(10) + l.mobList.get(0).position.x, + r.nextInt(10) + l.mobList.get(0).position.y), new Vector2f(r.nextFloat()*speedX*5f,r.nextFloat()*speedY*5f), color, 300);
					p.type = -1;
					partickles.add(p);
				}
			}
		}
		
		for(int i = 0; i < partickles.size(); i++)
		{
			partickles.get(i).update(l);
			
			if(!partickles.get(i).isAlive)
			{
				partickles.remove(i);
				i--;
			}
		}
	}
	
	/**
	 * The short form uses fly false and size 2. Position and volocity swap places between the two
	 * overloads.
	 */
	public void spawnGroupPartickles(int count, int color, boolean changeOpacity, float volocity, Vector2f position, int lifeTime)
	{
		spawnGroupPartickles(count, color, changeOpacity, position, volocity, false, 2, lifeTime);
	}
	
	public void spawnGroupPartickles(int count, int color, boolean changeOpacity, Vector2f position, float volocity, boolean fly, int size, int lifeTime)
	{
		for(int i = 0; i < count; i++)
		{
			// Each axis gets a random sign, so velocity components fall between -5·volocity and
			// 5·volocity. Particles start 8 pixels right and down of position.
			float speedX = volocity;
			if(r.nextBoolean())speedX = -volocity;
			float speedY = volocity;
			if(r.nextBoolean())speedY = -volocity;
			partickles.add(new Partickle(new Vector2f(position.x + 8, position.y + 8), new Vector2f(r.nextFloat()*speedX*5f,r.nextFloat()*speedY*5f), color, fly, lifeTime, size, changeOpacity));
		}
	}
	
	public void render(Screen s, Level l)
	{
		for(int i = 0; i < partickles.size(); i++)
		{
			partickles.get(i).render(l, s);
		}
	}
}
