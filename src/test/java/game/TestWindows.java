package game;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Answers the game's Swing windows as a user would: Strings go into the text fields in order,
 * Integers choose in the combo boxes in order, Booleans tick the check boxes in order.
 */
public class TestWindows {

	/** The showing window that holds a button labelled button, waited for up to 10 s. */
	public static Window find(String button) {
		for (int tries = 0; tries < 200; tries++) {
			for (Window w : Window.getWindows()) {
				if (w.isShowing() && !all(w, AbstractButton.class).stream().filter(b -> button.equals(((AbstractButton) b).getText())).toList().isEmpty()) {
					return w;
				}
			}
			sleep(50);
		}
		throw new AssertionError("no window with " + button);
	}

	public static Window findTitled(String title) {
		for (Window w : Window.getWindows()) {
			if (w.isShowing() && w instanceof java.awt.Frame f && f.getTitle().equals(title)) {
				return w;
			}
		}
		return null;
	}

	/** Fills the window that has the button, then clicks it; from another thread, so a modal dialog can block the caller. */
	public static void answerLater(String button, Object... values) {
		new Thread(() -> answer(button, values)).start();
	}

	public static void answer(String button, Object... values) {
		Window w = find(button);
		run(() -> {
			fill(w, values);
			for (Component b : all(w, AbstractButton.class)) {
				if (button.equals(((AbstractButton) b).getText())) {
					((AbstractButton) b).doClick();
				}
			}
		});
	}

	public static void fill(Container c, Object... values) {
		ArrayList<Component> texts = all(c, JTextField.class), combos = all(c, JComboBox.class), boxes = all(c, JCheckBox.class);
		for (Object v : values) {
			if (v instanceof String s) {
				((JTextField) texts.remove(0)).setText(s);
			} else if (v instanceof Integer i) {
				((JComboBox<?>) combos.remove(0)).setSelectedIndex(i);
			} else {
				((JCheckBox) boxes.remove(0)).setSelected((Boolean) v);
			}
		}
	}

	private static ArrayList<Component> all(Component c, Class<?> type) {
		ArrayList<Component> out = new ArrayList<Component>();
		if (type.isInstance(c)) {
			out.add(c);
		}
		if (c instanceof Container box && !(c instanceof JComboBox)) {
			for (Component child : box.getComponents()) {
				out.addAll(all(child, type));
			}
		}
		return out;
	}

	public static void run(Runnable r) {
		try {
			SwingUtilities.invokeAndWait(r);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}
}
