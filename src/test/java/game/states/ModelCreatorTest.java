/*
 * Switches straight to the model creator, clicks one element, then holds keys for ten updates and
 * checks where the element and the camera end up.
 */
package game.states;

import static org.junit.jupiter.api.Assertions.*;

import game.GameStateManager;

import graphics.Model.Model;

import input.Input;
import input.Mouse;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

class ModelCreatorTest {

	@Test
	void aClickSelectsAnElementArrowsMoveItAndWasdMoveTheView() {
		GameStateManager gsm = new GameStateManager();
		gsm.changeGameState(GameStateManager.GAMESTATE_MODEL_CREATOR);
		ModelCreator mc = (ModelCreator) gsm.getGs();
		// (10, 10) is on the 16x16 jacket and past the 6x7 head
		Mouse.X = 10;
		Mouse.Y = 10;
		Mouse.lpm = true;
		gsm.update();
		Mouse.lpm = false;
		// selectedID is static on Model and holds the index of the clicked element.
		assertEquals(0, Model.selectedID);
		Input.keys[KeyEvent.VK_RIGHT] = true;
		Input.keys[KeyEvent.VK_W] = true;
		for (int i = 0; i < 10; i++) {
			gsm.update();
		}
		// Ten ticks with RIGHT held move element 0 by 1.0, which is 0.1 per tick. Element 1, which
		// was not selected, stays at 0.
		assertEquals(1.0f, mc.newPlayer.elements.get(0).position.x, 0.01f);
		assertEquals(0f, mc.newPlayer.elements.get(1).position.x);
		assertTrue(mc.cameraPosition.y > 10);
	}
}
