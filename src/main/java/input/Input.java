package input;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class Input implements KeyListener {

	// held keys by KeyEvent code; codes past the array are ignored
	public static boolean[] keys = new boolean[256];

	@Override
	public void keyPressed(KeyEvent e) {
		set(e.getKeyCode(), true);
	}

	@Override
	public void keyReleased(KeyEvent e) {
		set(e.getKeyCode(), false);
	}

	@Override
	public void keyTyped(KeyEvent e) {
	}

	private void set(int code, boolean down) {
		if (code >= 0 && code < keys.length) {
			keys[code] = down;
		}
	}
}
