/*
 * Drives the Editor state through GameStateManager.update, writing the static Input.keys and Mouse
 * fields directly instead of sending events. Swing dialogs are answered by TestWindows from other
 * threads, and the saved test map under data/test is deleted after each test.
 */
package game.states;

import static org.junit.jupiter.api.Assertions.*;

import game.GameStateManager;
import game.TestWindows;
import game.editor.EO_Mob;
import game.items.mageStaff.WandOfFireMG1;
import game.items.potions.HealthPotion_Old1;
import game.world.Map;

import input.Input;
import input.Mouse;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EditorTest {

	GameStateManager gsm = new GameStateManager();
	Editor editor;
	Window panel;

	@BeforeEach
	void openEditor() {
		// Keys are static and shared between tests, so clearing them stops a key held by an
		// earlier test from firing here.
		Arrays.fill(Input.keys, false);
		gsm.changeGameState(GameStateManager.GAMESTATE_EDITOR);
		editor = (Editor) gsm.getGs();
		// The side window the editor opens; panel() fills its combo boxes and check box.
		panel = TestWindows.findTitled("Assets");
	}

	@AfterEach
	void leave() {
		gsm.changeGameState(GameStateManager.GAMESTATE_MENU);
		assertFalse(panel.isShowing());
		// The file goes first, because File.delete fails on a folder that is not empty.
		new File("data/test/ed").delete();
		new File("data/test").delete();
	}

	void update(int times) {
		for (int i = 0; i < times; i++) {
			gsm.update();
		}
	}

	/**
	 * One update with the buttons as given, then one with both released, so every call produces a
	 * fresh press.
	 */
	void mouse(int x, int y, boolean left, boolean right) {
		Mouse.X = x;
		Mouse.Y = y;
		Mouse.lpm = left;
		Mouse.ppm = right;
		update(1);
		Mouse.lpm = Mouse.ppm = false;
		update(1);
	}

	/**
	 * All the codes are held during a single update, so combinations such as Ctrl+S register. They
	 * are released without a further update.
	 */
	void keys(int... codes) {
		for (int c : codes) {
			Input.keys[c] = true;
		}
		update(1);
		for (int c : codes) {
			Input.keys[c] = false;
		}
	}

	// Integers choose the mode (0 tiles, 1 mobs), the mob (index) and the layer (0 back, 1 main, 2 front)
	void panel(Object... values) {
		TestWindows.run(() -> TestWindows.fill(panel, values));
		update(1);
	}

	@Test
	void paletteDrawEraseRotateOnEachLayerViewSpawnAndBackground() {
		// With Escape held, a click at (20, 148) selects block 20, as the assertion expects.
		Input.keys[KeyEvent.VK_ESCAPE] = true;
		mouse(16 + 4, 9 * 16 + 4, false, false);
		Input.keys[KeyEvent.VK_ESCAPE] = false;
		assertEquals(20, editor.selectedBlockID);
		keys(KeyEvent.VK_R);
		// 40 / 16 = 2, so the click lands in cell (2, 2).
		mouse(40, 40, true, false);
		assertEquals(20, Editor.map.map[2][2].getID());
		assertEquals(1, Editor.map.map[2][2].rot);
		// Tiles mode, mob index 0, layer index 0 (the back layer).
		panel(0, 0, 0);
		mouse(40, 40, true, false);
		assertEquals(20, Editor.map.back[2][2].getID());
		// The right button erases the cell to air (ID 0).
		mouse(40, 40, false, true);
		assertEquals(0, Editor.map.back[2][2].getID());
		// D held for 20 updates scrolls the view by 30 px, so x = 40 + 30 = 70 and 70 / 16 = 4.
		Input.keys[KeyEvent.VK_D] = true;
		update(20);
		Input.keys[KeyEvent.VK_D] = false;
		panel(0, 0, 2);
		mouse(40, 40, true, false);
		assertEquals(20, Editor.map.front[4][2].getID(), "view moved 30 px");
		keys(KeyEvent.VK_0);
		keys(KeyEvent.VK_CONTROL, KeyEvent.VK_P);
		assertEquals(32, Editor.map.playerSpawnPoint.x);
		// C+B opens a modal colour dialog, so it is answered from another thread before the keys
		// are pressed.
		TestWindows.answerLater("OK", "112233");
		keys(KeyEvent.VK_C, KeyEvent.VK_B);
		assertEquals(0x112233, Editor.map.bgColor);
		// A non-hex answer leaves both the colour and its saved text as they were.
		TestWindows.answerLater("OK", "blue");
		keys(KeyEvent.VK_C, KeyEvent.VK_B);
		assertEquals("112233", Editor.map.toSaveBgColor);
	}

	@Test
	void mobsArePlacedDraggedAndDeleted() {
		// Mobs mode with mob index 0, which is mob ID 1; index 1 below gives ID 2.
		panel(1, 0);
		mouse(50, 50, true, false);
		panel(1, 1);
		mouse(100, 50, true, false);
		assertEquals(2, Editor.map.eo_mob_list.size());
		EO_Mob harpy = Editor.map.eo_mob_list.get(1);
		assertEquals(2, harpy.ID);
		Mouse.X = 54;
		Mouse.Y = 54;
		Mouse.ppm = true;
		// a drag moves a few pixels an update, staying on the mob
		for (; Mouse.X < 80; Mouse.X += 6) {
			update(1);
		}
		assertEquals(70, Editor.map.eo_mob_list.get(0).position.x);
		// Delete, pressed while the right button is held over the first mob, removes that mob and
		// keeps the second.
		Input.keys[KeyEvent.VK_DELETE] = true;
		update(1);
		Mouse.ppm = false;
		assertEquals(Arrays.asList(harpy), Editor.map.eo_mob_list);
	}

	@Test
	void eOverAChestKeepsTheItemsChosenInTheChestPanel() {
		// Sets the chest block directly, without using the palette.
		editor.selectedBlockID = 20;
		mouse(40, 40, true, false);
		// The chest window's first two choosers get indexes 2 and 3, which are also the item IDs;
		// pressing E opens it for the chest under the mouse.
		TestWindows.answerLater("OK", 2, 3);
		keys(KeyEvent.VK_E);
		// Chest entries are indexed x + y * width, and the editor's map here is 150 cells wide.
		assertInstanceOf(WandOfFireMG1.class, Editor.chests.chestItems.get(2 + 2 * 150).get(0));
		assertInstanceOf(HealthPotion_Old1.class, Editor.chests.chestItems.get(2 + 2 * 150).get(1));
		assertEquals(1, Editor.chests.chests.size());
		// 88 / 16 = 5, so the second chest sits at cell (5, 2).
		mouse(88, 40, true, false);
		TestWindows.answerLater("OK", 3);
		keys(KeyEvent.VK_E);
		assertEquals(1, Editor.chests.chestItems.get(5 + 2 * 150).size(), "the second chest gets its own");
		assertEquals(2, Editor.chests.chestItems.get(2 + 2 * 150).size());
	}

	@Test
	void newMapSaveLoadAndAnUnknownNameKeepsTheMap() {
		// Text fields in order are name, width, height, fill ID and colour; then the fill check
		// box is ticked.
		TestWindows.answerLater("OK", "t", "40", "20", "1", "445566", true);
		keys(KeyEvent.VK_CONTROL, KeyEvent.VK_N);
		assertEquals(40, Editor.map.Width);
		// Fill puts tile 1 in every cell, down to the far corner (39, 19).
		assertEquals(1, Editor.map.map[39][19].getID());
		assertEquals(0x445566, Editor.map.bgColor);
		editor.selectedBlockID = 20;
		mouse(40, 40, true, false);
		TestWindows.answerLater("OK", 3);
		keys(KeyEvent.VK_E);
		TestWindows.answerLater("OK", "test/ed");
		keys(KeyEvent.VK_CONTROL, KeyEvent.VK_S);

		// A second, unfilled 30x12 map replaces the first before the saved one is loaded.
		TestWindows.answerLater("OK", "t2", "30", "12", "1", "0", false);
		keys(KeyEvent.VK_CONTROL, KeyEvent.VK_N);
		assertEquals(0, Editor.map.map[0][0].getID(), "no fill");
		TestWindows.answerLater("OK", "test/ed");
		keys(KeyEvent.VK_CONTROL, KeyEvent.VK_L);
		assertEquals(40, Editor.map.Width);
		assertEquals(20, Editor.map.map[2][2].getID());
		assertEquals(0x445566, Editor.map.bgColor);
		// The loaded map is 40 wide, so the chest's index becomes 2 + 2 * 40.
		assertInstanceOf(HealthPotion_Old1.class, Editor.chests.chestItems.get(2 + 2 * 40).get(0));
		Map loaded = Editor.map;
		// With no such file LoadMap returns null, and the editor keeps the same Map object.
		TestWindows.answerLater("OK", "test/none");
		keys(KeyEvent.VK_CONTROL, KeyEvent.VK_L);
		assertSame(loaded, Editor.map);
	}
}
