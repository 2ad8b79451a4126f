/*
 * Runs one playable level: it builds the map, the player and the map's mobs, advances all of them
 * each update, and draws them back to front in render. The player is added first to mobList, and
 * the exit check, particle damage and the P and O keys read index 0 as the player. The inventory,
 * checkpoint and chest data are static, so they outlive a single Level.
 */
package game.world;

import game.Entieties.Bullet;
import game.Entieties.Mob;
import game.Entieties.Mobs.Player;
import game.Entieties.Mobs.WhiteMen;
import game.GUI.Inventory;
import game.GameStateManager;
import game.Main;
import game.blackboard.LevelChests;
import game.itemSystem.Item;
import game.states.Game;

import graphics.Screen;

import input.Input;
import input.Loader;
import input.Mouse;

import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import math.Vector2f;
import math.Vector2i;

public class Level
{
	public Vector2f camPos = new Vector2f(0, 0);
	public Map map;
	
	public MasterPartickleSystem mps = new MasterPartickleSystem();
	
	public ArrayList<Mob> mobList = new ArrayList<Mob>();
	public ArrayList<Bullet> bulletList = new ArrayList<Bullet>();
	
	public static String lvPath;
	
	public static Vector2f checkPoint = null;
	public static Inventory inventory = null;
	public static LevelChests lch = new LevelChests();
	
	/**
	 * Loads the map at "ch"+chapter+"/m"+level, so chapter 1, level 3 gives "ch1/m3". It sets the
	 * static Mob.l to this level, creates the inventory only if none exists yet, and adds the
	 * player before the map's mobs.
	 */
	public Level(int chapter, int level)
	{
	
		Mob.l = this;
		
		if(inventory == null)inventory = new Inventory();
		
		checkPoint = null;
		map = Loader.LoadMap("ch"+chapter+"/m"+level, lch);
		
		mobList.add(new Player(new Vector2f(map.playerSpawnPoint.x, map.playerSpawnPoint.y)));

		for(int i = 0; i < map.eo_mob_list.size(); i++)
		{
			mobList.add(Mob.getMob(map.eo_mob_list.get(i).ID, map.eo_mob_list.get(i).position));
		}
	}
	
	/**
	 * Loads only the map and the player. No map-placed mobs are created here, and Mob.l and the
	 * inventory are left as they are.
	 */
	public Level(String path)
	{
		checkPoint = null;
		map = Loader.LoadMap(path, lch);
		mobList.add(new Player(new Vector2f(map.playerSpawnPoint.x, map.playerSpawnPoint.y)));
	}
	
	public void update(GameStateManager gms, Game game)
	{
		this.inventoryUpdate(game);

		// While the inventory is open, mobs, bullets, tiles, particles and the camera do not
		// advance.
		if(inventory.show)return;
		
		for(int i = 0; i < mobList.size(); i++)
		{
			mobList.get(i).update(this, game);
			// At index 0 (the player), a collidingTileID of 3 calls nextLevel. The i-- after a
			// removal makes the loop revisit the slot, so the mob that shifted into it is not
			// skipped.
			if(mobList.get(i).collidingTileID == 3 && i == 0) game.nextLevel();
			if(!mobList.get(i).isAlive)
			{
				mobList.remove(i);
				i--;
			}
		}
		

		for(int i = 0; i < bulletList.size(); i++)
		{
			bulletList.get(i).update(this, game);

			if(!bulletList.get(i).isAlive)
			{
				bulletList.remove(i);
				i--;
			}
		}
		
		mapUpdate();
		mps.update(this);
		
		// The camera offset is kept between -(map pixels) + screen size and 0. The lower bound is
		// applied last, so it wins when the map is smaller than the screen.
		if(camPos.x >= 0)camPos.x = 0;
		if(camPos.y >= 0)camPos.y = 0;
		if(camPos.x < -(map.Width*16)+Main.WIDTH)camPos.x = -(map.Width*16)+Main.WIDTH;
		if(camPos.y < -(map.Height*16)+Main.HEIGHT)camPos.y = -(map.Height*16)+Main.HEIGHT;
		
		
		if(Input.keys[KeyEvent.VK_P])
		{
			mobList.add(new WhiteMen(new Vector2f(mobList.get(0).position.x, mobList.get(0).position.y)));
		}
	}
	
	private void inventoryUpdate(Game g)
	{
		inventory.update(this, g);
		
		if(inventory.show)
		{
			return;
		}
		
		if(Mouse.lpm)
		{
			inventory.slot[1].item.use(this, g);
		}
		
		Item.staticUpdate(this);
	}
	
	private void mapUpdate()
	{
		for(int y = 0; y < map.Height; y++)
		{
			for(int x = 0; x < map.Width; x++)
			{
				map.map[x][y].update(this, new Vector2i(x, y));
			}
		}
	}
	
	public void render(Screen screen, Graphics g)
	{
		screen.clear(this.map.bgColor);

		this.map.renderBackLayer(screen, camPos);

		for(int i = 0; i < bulletList.size(); i++)
		{
			bulletList.get(i).render(screen, this);
		}
		
		// Bullets are drawn before the main tile layer, so tiles cover them.
		map.render(screen, camPos);

		for(Mob mob : mobList)mob.render(screen, this);

		mps.render(screen, this);

		this.map.renderFront(screen, camPos, false);
		
		int ef = 20;
		screen.effect(-ef, -ef, -ef);
		
		inventory.render(screen);
	}
}
