/*
 * Drives the GameStateManager from its starting intro through the menu into the game, using timed
 * key presses.
 */
package game.states;

import static org.junit.jupiter.api.Assertions.*;

import game.GameStateManager;

import input.Input;

import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MenuTest {

	GameStateManager gsm = new GameStateManager();

	@BeforeEach
	void noKeys() {
		Arrays.fill(Input.keys, false);
	}

	void update(int times) {
		for (int i = 0; i < times; i++) {
			gsm.update();
		}
	}

	/**
	 * One tick down and one tick up, so the menu sees a single press rather than a held key.
	 */
	void press(int key) {
		Input.keys[key] = true;
		update(1);
		Input.keys[key] = false;
		update(1);
	}

	@Test
	void introIgnoresKeysFor390UpdatesAndTheFadeThenEnterStartsTheGame() {
		Input.keys[KeyEvent.VK_ENTER] = true;
		// 390 intro updates plus 128 fade ticks. Even with Enter held the whole time, the state is
		// still the Menu, and only the next ten ticks start the game.
		update(390 + 128);
		assertInstanceOf(Menu.class, gsm.getGs());
		update(10);
		assertInstanceOf(Game.class, gsm.getGs());
	}

	@Test
	void arrowsMoveTheCursorCreatorSlidesTheCreditsInAndNewGameFadesIntoTheGame() {
		update(520);
		Menu menu = (Menu) gsm.getGs();
		press(KeyEvent.VK_RIGHT);
		update(30);
		assertTrue(menu.cursorX > 190, "cursor on Continue");
		press(KeyEvent.VK_RIGHT);
		update(30);
		assertTrue(menu.cursorY > 130, "cursor on Creator");
		// The credits slide moves in render, not in update, so frames are drawn onto an off-screen
		// 384x192 image.
		for (int frame = 0; frame < 60; frame++) {
			menu.render(new BufferedImage(384, 192, BufferedImage.TYPE_INT_RGB).getGraphics());
		}
		assertTrue(menu.yNapis > 100, "credits slid in");
		// Two presses left bring the cursor back to New Game.
		press(KeyEvent.VK_LEFT);
		press(KeyEvent.VK_LEFT);
		press(KeyEvent.VK_ENTER);
		update(300);
		assertInstanceOf(Game.class, gsm.getGs());
	}
}
