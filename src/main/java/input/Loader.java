package input;

import game.blackboard.GameInfo;
import game.blackboard.LevelChests;
import game.editor.EO_Mob;
import game.itemSystem.Item;
import game.world.Map;
import game.world.Tile;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Scanner;

import math.Vector2i;

/**
 * Reads what Saver writes. Maps and WorldData live in the folder DATA, relative to the working
 * directory.
 */
public class Loader {

	public static final String DATA = "data";

	/**
	 * A new Map, with the chests filled into lch; null when name is null or has no file.
	 */
	public static Map LoadMap(String name, LevelChests lch) {
		if (name == null || !new File(DATA, name).isFile()) {
			return null;
		}
		try (Scanner in = new Scanner(new File(DATA, name))) {
			Map map = new Map(in.nextInt(), in.nextInt());
			map.toSaveBgColor = in.next();
			map.bgColor = (int) Long.parseLong(map.toSaveBgColor, 16);
			map.playerSpawnPoint = new Vector2i(in.nextInt(), in.nextInt());
			loadLayer(in, map, map.back);
			loadLayer(in, map, map.map);
			loadLayer(in, map, map.front);
			for (int mobs = in.nextInt(); mobs > 0; mobs--) {
				map.eo_mob_list.add(new EO_Mob(Float.parseFloat(in.next()), Float.parseFloat(in.next()), in.nextInt()));
			}
			lch.declareItemSpace(map);
			for (int chests = in.nextInt(); chests > 0; chests--) {
				int x = in.nextInt();
				int y = in.nextInt();
				ArrayList<Item> items = lch.chestItems.get(x + y * map.Width);
				for (int count = in.nextInt(); count > 0; count--) {
					items.add(Item.get(in.nextInt()));
				}
			}
			lch.scanChest(map);
			return map;
		} catch (FileNotFoundException e) {
			return null;
		}
	}

	private static void loadLayer(Scanner in, Map map, Tile[][] layer) {
		for (int y = 0; y < map.Height; y++) {
			for (int x = 0; x < map.Width; x++) {
				String[] cell = in.next().split(":");
				layer[x][y] = Tile.getTile(Integer.parseInt(cell[0]));
				if (cell.length > 1) {
					layer[x][y].rot = Integer.parseInt(cell[1]);
				}
			}
		}
	}

	/**
	 * WorldData: the number of chapters, then the last level index of each chapter.
	 */
	public static GameInfo loadGameInfo(String name) {
		try (Scanner in = new Scanner(new File(DATA, name))) {
			GameInfo gi = new GameInfo();
			gi.allChapters = in.nextInt();
			gi.levelsIn = new int[gi.allChapters];
			for (int i = 0; i < gi.allChapters; i++) {
				gi.levelsIn[i] = in.nextInt();
			}
			return gi;
		} catch (FileNotFoundException e) {
			throw new RuntimeException("No game info " + name, e);
		}
	}
}
