/*
 * Checkpoint tile that fires once when the first mob's centre enters its 16-pixel cell: it calls
 * the map to disable blocks with this tile's ID, stores the mob's position as the level
 * checkpoint, spawns two particle bursts there and adds 50 health. The active flag, cleared by
 * init and disable, blocks repeat firing and picks which sprite is drawn.
 */
package game.world.Tiles;

import game.world.Level;
import game.world.Tile;

import graphics.Screen;
import graphics.Sprite;
import graphics.SpriteSheet;

import math.Vector2f;
import math.Vector2i;

public class ActiveTileCheckPoint extends Tile{

	public static final Sprite texture = new Sprite(9,5, 16, SpriteSheet.textures);
	public static final Sprite textureActive = new Sprite(10,5, 16, SpriteSheet.textures);

	public boolean active = false;
	
	public ActiveTileCheckPoint() {
		super(19, false);
		
	}

	@Override
	public void init() {
		active = false;
	}
	
	@Override
	public void action(Level l) {

	}
	
	@Override
	public void disable() {
		active = false;
	}

	@Override
	public void update(Level l, Vector2i pos) {

		// The mob's centre is its position plus 8; with pos.x 3 the cell spans 48 to 64 exclusive,
		// so a mob at x 45 (centre 53) counts. Assumes mobList is not empty.
		if(l.mobList.get(0).position.x + 8 > pos.x*16 && l.mobList.get(0).position.x + 8 < pos.x*16 + 16 && l.mobList.get(0).position.y + 8 > pos.y*16 && l.mobList.get(0).position.y + 8 < pos.y*16 + 16) {
			if(!active) {
				l.map.disableAllBlocksWithID(this.ID);
				// Set after the map call, so the flag stays true even if that call reaches this
				// tile's disable().
				active = true;
				
				Level.checkPoint = new Vector2f(l.mobList.get(0).position.x, l.mobList.get(0).position.y);
				
				l.mps.spawnGroupPartickles(50, 0xffcc55, true,Level.checkPoint, 0.6f, true, 1, 50);
				l.mps.spawnGroupPartickles(120, 0xffcc55, true,Level.checkPoint, 0.6f, true, 2, 70);
				l.mobList.get(0).health += 50;
			}
			
		}
	}

	@Override
	public void render(Screen screen, Vector2i pos, Vector2f cam) {
		if(!active)
			screen.render(pos.x + (int)cam.x, pos.y + (int)cam.y, texture);
		else
			screen.render(pos.x + (int)cam.x, pos.y + (int)cam.y, textureActive);
		
	}

	@Override
	public void render(Screen screen, Vector2i pos, Vector2f cam, int r, int g, int b) {
		if(!active)
			screen.render(pos.x + (int)cam.x, pos.y + (int)cam.y, texture, r,g,b);
		else
			screen.render(pos.x + (int)cam.x, pos.y + (int)cam.y, textureActive, r,g,b);
		
	}

}
