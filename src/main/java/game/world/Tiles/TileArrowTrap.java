package game.world.Tiles;

import game.Entieties.bullets.BulletArrow;
import game.world.Level;
import game.world.Tile;

import graphics.Sprite;
import graphics.SpriteSheet;

import math.Vector2i;

/**
 * Solid tile 18 that fires a BulletArrow in the direction of its rot (0 up, 1 right, 2 down, 3
 * left) every RELOAD updates.
 */
public class TileArrowTrap extends Tile {

	public static final Sprite texture = new Sprite(5, 2, 16, SpriteSheet.textures);
	public static final int RELOAD = 60;

	private int timer = 0;

	public TileArrowTrap() {
		super(18, true, texture);
	}

	@Override
	public void update(Level l, Vector2i cell) {
		timer++;
		if (timer >= RELOAD) {
			timer = 0;
			l.bulletList.add(new BulletArrow(cell.x * 16, cell.y * 16, rot));
		}
	}
}
