package game.blackboard;

import game.itemSystem.Item;
import game.world.Map;

import java.util.ArrayList;

import math.Vector2i;

/**
 * The chests of one map: chestItems has one entry a map cell, index x + y*width.
 */
public class LevelChests {

	public int width;
	public ArrayList<Vector2i> chests = new ArrayList<Vector2i>();
	public ArrayList<ArrayList<Item>> chestItems = new ArrayList<ArrayList<Item>>();

	// one empty entry for each cell of the map
	public void declareItemSpace(Map m) {
		width = m.Width;
		chestItems = new ArrayList<ArrayList<Item>>();
		for (int i = 0; i < m.Width * m.Height; i++) {
			chestItems.add(new ArrayList<Item>());
		}
	}

	// finds the cells of the main layer that hold a chest
	public void scanChest(Map m) {
		chests.clear();
		for (int y = 0; y < m.Height; y++) {
			for (int x = 0; x < m.Width; x++) {
				if (m.map[x][y].getID() == 20) {
					chests.add(new Vector2i(x, y));
				}
			}
		}
	}
}
