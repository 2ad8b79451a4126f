/*
 * Saves a 24x12 map together with three tile layers, rotations, a background colour, a spawn
 * point, one mob and one chest of two items. It loads the map into fresh LevelChests and checks
 * every value, including that unknown or null names give null. Files are written under data/ and
 * removed after loading.
 */
package input;

import static org.junit.jupiter.api.Assertions.*;

import game.blackboard.LevelChests;
import game.editor.EO_Mob;
import game.itemSystem.Item;
import game.world.Map;

import java.io.File;

import math.Vector2i;

import org.junit.jupiter.api.Test;

class SaverLoaderTest {

	@Test
	void aSavedMapLoadsBackWholeAndAnUnknownNameGivesNull() {
		Map map = new Map(24, 12, 1);
		// The last argument picks the layer: 0 is map, -1 is back and 1 is front, as the later
		// asserts read them.
		map.setTile(1, 2, 18, 3, 0);
		map.setTile(3, 4, 4, 2, -1);
		map.setTile(5, 6, 2, 1, 1);
		// Tile 20 at (7, 8) shares the index 7 + 8 * 24 under which the two chest items are
		// stored.
		map.setTile(7, 8, 20, 0, 0);
		map.toSaveBgColor = "A0B0C0";
		map.eo_mob_list.add(new EO_Mob(10.5f, 20.25f, 2));
		LevelChests chests = new LevelChests();
		chests.declareItemSpace(map);
		chests.chestItems.get(7 + 8 * 24).add(Item.get(1));
		chests.chestItems.get(7 + 8 * 24).add(Item.get(3));
		Saver.SaveMap(map, new Vector2i(40, 50), chests, "test/roundtrip");

		LevelChests back = new LevelChests();
		Map m = Loader.LoadMap("test/roundtrip", back);
		// Cleanup runs before the asserts, so a failing assert still leaves no file behind.
		new File("data/test/roundtrip").delete();
		new File("data/test").delete();
		assertEquals(24, m.Width);
		assertEquals(12, m.Height);
		// The hex string "A0B0C0" comes back as the int 0xA0B0C0.
		assertEquals(0xA0B0C0, m.bgColor);
		assertEquals(40, m.playerSpawnPoint.x);
		assertEquals(50, m.playerSpawnPoint.y);
		assertEquals(18, m.map[1][2].getID());
		assertEquals(3, m.map[1][2].rot);
		assertEquals(4, m.back[3][4].getID());
		assertEquals(2, m.back[3][4].rot);
		assertEquals(2, m.front[5][6].getID());
		assertEquals(1, m.front[5][6].rot);
		// Map tiles left untouched carry ID 1, the third constructor argument. Front tiles left
		// untouched stay 0.
		assertEquals(1, m.map[0][0].getID());
		assertEquals(0, m.front[0][0].getID());
		assertEquals(10.5f, m.eo_mob_list.get(0).position.x);
		assertEquals(20.25f, m.eo_mob_list.get(0).position.y);
		assertEquals(2, m.eo_mob_list.get(0).ID);
		assertEquals(1, back.chests.size());
		assertEquals(1, back.chestItems.get(7 + 8 * 24).get(0).ID);
		assertEquals(3, back.chestItems.get(7 + 8 * 24).get(1).ID);

		assertNull(Loader.LoadMap("test/none", back));
		assertNull(Loader.LoadMap(null, back));
	}
}
