/*
 * Drives a running Main through console lines written into a pipe that replaces System.in. Each
 * step waits for the state manager to switch, then checks the next-level command and the framerate
 * command with valid, non-numeric and zero values.
 */
package game.states;

import static org.junit.jupiter.api.Assertions.*;

import game.GameStateManager;
import game.Main;
import game.TestWindows;

import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

class ConsoleTest {

	PrintStream console;
	GameStateManager gsm;

	/**
	 * Polls up to 100 times, 50 ms apart, so a switch gets about 5 s before the assertion fails.
	 */
	void type(String line, Class<?> state) {
		console.println(line);
		for (int i = 0; i < 100 && !state.isInstance(gsm.getGs()); i++) {
			TestWindows.sleep(50);
		}
		assertInstanceOf(state, gsm.getGs());
	}

	@Test
	void linesSwitchStatesSetTheFramerateAndReachTheState() throws Exception {
		PipedInputStream in = new PipedInputStream();
		console = new PrintStream(new PipedOutputStream(in), true);
		// Set before Main is built and started, so console input is read from the pipe.
		System.setIn(in);
		// A startup dialog with a No button is answered from another thread, because a modal
		// dialog would block this one.
		TestWindows.answerLater("No");
		Main main = new Main();
		Field field = Main.class.getDeclaredField("gsm");
		field.setAccessible(true);
		// The null target reads the static manager, so the test can see the current state.
		gsm = (GameStateManager) field.get(null);
		main.start();

		type("Editor", Editor.class);
		type("MC", ModelCreator.class);
		type("Menu", Menu.class);
		type("Game", Game.class);
		Game game = (Game) gsm.getGs();
		type("nl", Game.class);
		for (int i = 0; i < 100 && game.level == 0; i++) {
			TestWindows.sleep(50);
		}
		assertEquals(1, game.level);
		console.println("Framerate");
		console.println("30");
		for (int i = 0; i < 100 && Main.framerate != 30; i++) {
			TestWindows.sleep(50);
		}
		assertEquals(30, Main.framerate);
		// A non-numeric rate and then 0 follow; the later Editor switch shows that these lines
		// were consumed, and the rate is still 30.
		console.println("Framerate");
		console.println("fast");
		console.println("Framerate");
		console.println("0");
		type("Editor", Editor.class);
		assertEquals(30, Main.framerate);
	}
}
