/*
 * Keeps the latest pointer position and the left and right button states in static fields, which
 * other code polls once per update. Window coordinates are scaled into image pixels.
 */
package input;

import game.Main;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

public class Mouse implements MouseListener, MouseMotionListener {

	// position in image pixels
	public static int X, Y;
	// left and right button held
	public static boolean lpm, ppm;

	private void move(MouseEvent e) {
		// Multiplying by Main's window factors maps a stretched window back onto the image, and
		// the cast truncates: with a factor of 0.5, 301 becomes 150.
		X = (int) (e.getX() * Main.getWindowWidthScalar());
		Y = (int) (e.getY() * Main.getWindowsHeightScalar());
	}

	private void button(MouseEvent e, boolean down) {
		// Presses and releases also record the position, so a click counts where it happened even
		// without a prior move event.
		move(e);
		// The middle button and any other buttons leave both flags unchanged.
		if (e.getButton() == MouseEvent.BUTTON1) {
			lpm = down;
		} else if (e.getButton() == MouseEvent.BUTTON3) {
			ppm = down;
		}
	}

	@Override
	public void mousePressed(MouseEvent e) {
		button(e, true);
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		button(e, false);
	}

	@Override
	public void mouseMoved(MouseEvent e) {
		move(e);
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		move(e);
	}

	@Override
	public void mouseClicked(MouseEvent e) {
	}

	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mouseExited(MouseEvent e) {
	}
}
