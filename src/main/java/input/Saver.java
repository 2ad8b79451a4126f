package input;

import game.blackboard.LevelChests;
import game.editor.EO_Mob;
import game.itemSystem.Item;
import game.world.Map;
import game.world.Tile;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

import math.Vector2i;

/**
 * Writes a map as plain text to Loader.DATA/name: size, background colour, spawn point, the back,
 * main and front layers (ID, or ID:rot), the mobs (x y ID) and each chest (x y count item IDs).
 */
public class Saver {

	public static void SaveMap(Map map, Vector2i spawn, LevelChests lch, String name) {
		File file = new File(Loader.DATA, name);
		file.getAbsoluteFile().getParentFile().mkdirs();
		try (PrintWriter out = new PrintWriter(file)) {
			out.println(map.Width + " " + map.Height);
			out.println(map.toSaveBgColor);
			out.println(spawn.x + " " + spawn.y);
			saveLayer(out, map, map.back);
			saveLayer(out, map, map.map);
			saveLayer(out, map, map.front);
			out.println(map.eo_mob_list.size());
			for (EO_Mob m : map.eo_mob_list) {
				out.println(m.position.x + " " + m.position.y + " " + m.ID);
			}
			lch.scanChest(map);
			out.println(lch.chests.size());
			for (Vector2i c : lch.chests) {
				ArrayList<Item> items = lch.chestItems.get(c.x + c.y * map.Width);
				out.print(c.x + " " + c.y + " " + items.size());
				for (Item i : items) {
					out.print(" " + i.ID);
				}
				out.println();
			}
		} catch (IOException e) {
			System.out.println("Can't save the map " + name + ": " + e.getMessage());
		}
	}

	private static void saveLayer(PrintWriter out, Map map, Tile[][] layer) {
		for (int y = 0; y < map.Height; y++) {
			StringBuilder line = new StringBuilder();
			for (int x = 0; x < map.Width; x++) {
				Tile t = layer[x][y];
				line.append(x == 0 ? "" : " ").append(t.getID());
				if (t.rot != 0) {
					line.append(':').append(t.rot);
				}
			}
			out.println(line);
		}
	}
}
