package game.world;

import game.world.Tiles.ActiveTileCheckPoint;
import game.world.Tiles.TileArrowTrap;
import game.world.Tiles.TileChest;

import graphics.Screen;
import graphics.Sprite;
import graphics.SpriteSheet;

import math.Vector2f;
import math.Vector2i;

/**
 * One 16x16 cell of a map layer. getTile builds a new tile on every call, so each cell keeps its
 * own rotation and state.
 */
public class Tile {

	public static final Sprite sp_Ground = new Sprite(1, 2, 16, SpriteSheet.textures);
	public static final Sprite sp_Hazard = new Sprite(2, 2, 16, SpriteSheet.textures);
	public static final Sprite sp_Exit = new Sprite(3, 2, 16, SpriteSheet.textures);
	public static final Sprite sp_Ladder = new Sprite(4, 2, 16, SpriteSheet.textures);

	/**
	 * 0 air, 1 ground, 2 hazard, 3 exit, 4 ladder, 18 arrow trap, 19 checkpoint, 20 chest; any
	 * other ID gives air.
	 */
	public static Tile getTile(int ID) {
		if (ID == 1) {
			return new Tile(1, true, sp_Ground);
		} else if (ID == 2) {
			return new Tile(2, false, sp_Hazard);
		} else if (ID == 3) {
			return new Tile(3, false, sp_Exit);
		} else if (ID == 4) {
			return new Tile(4, false, sp_Ladder);
		} else if (ID == 18) {
			return new TileArrowTrap();
		} else if (ID == 19) {
			return new ActiveTileCheckPoint();
		} else if (ID == 20) {
			return new TileChest();
		}
		return new Tile(0, false);
	}

	public final int ID;
	public int rot = 0;
	protected boolean colider;
	// null draws nothing
	protected Sprite texture;

	public Tile(int ID, boolean colider) {
		this.ID = ID;
		this.colider = colider;
	}

	public Tile(int ID, boolean colider, Sprite texture) {
		this(ID, colider);
		this.texture = texture;
	}

	public int getID() {
		return ID;
	}

	public boolean getColider() {
		return colider;
	}

	// x and y are offsets into the tile, 0 or below; a solid tile collides on its whole square
	public boolean getPixelColliding(int x, int y) {
		return colider;
	}

	public void init() {
	}

	public void staticUpdate() {
	}

	// cell is in tile units
	public void update(Level l, Vector2i cell) {
	}

	// called on a fresh tile for the ID the player stands in
	public void action(Level l) {
	}

	public void disable() {
	}

	public void render(Screen screen, Vector2i pos, Vector2f cam) {
		if (texture != null)
			screen.render(pos.x + (int) cam.x, pos.y + (int) cam.y, texture);
	}

	public void render(Screen screen, Vector2i pos, Vector2f cam, int r, int g, int b) {
		if (texture != null)
			screen.render(pos.x + (int) cam.x, pos.y + (int) cam.y, texture, r, g, b);
	}
}
