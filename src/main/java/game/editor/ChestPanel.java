package game.editor;

import game.blackboard.LevelChests;
import game.itemSystem.Item;

import java.awt.GridLayout;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;

import math.Vector2i;

/**
 * A modal window with one chooser for each place of a chest. OK hands the chosen items back through
 * is and end before setItems returns, so they go to the chest it was opened for.
 */
public class ChestPanel {

	public static final int PLACES = 5;

	public static ArrayList<Item> is = new ArrayList<Item>();
	public static boolean end = false;

	public static void setItems(LevelChests lch, Vector2i cell) {
		ArrayList<Item> items = lch.chestItems.get(cell.x + cell.y * lch.width);

		String[] names = new String[Item.allItems];
		for (int i = 0; i < names.length; i++) {
			names[i] = i + " " + Item.get(i).getClass().getSimpleName();
		}

		JDialog frame = new JDialog((java.awt.Frame) null, "Chest " + cell.x + " " + cell.y, true);
		frame.setLayout(new GridLayout(0, 1));
		ArrayList<JComboBox<String>> choosers = new ArrayList<JComboBox<String>>();
		for (int i = 0; i < PLACES; i++) {
			JComboBox<String> c = new JComboBox<String>(names);
			if (i < items.size()) {
				c.setSelectedIndex(items.get(i).ID);
			}
			choosers.add(c);
			frame.add(c);
		}
		JButton ok = new JButton("OK");
		ok.addActionListener(e -> {
			ArrayList<Item> chosen = new ArrayList<Item>();
			for (JComboBox<String> c : choosers) {
				// ID 0 is an empty place
				if (c.getSelectedIndex() > 0) {
					chosen.add(Item.get(c.getSelectedIndex()));
				}
			}
			is = chosen;
			end = true;
			frame.dispose();
		});
		frame.add(ok);
		frame.pack();
		frame.setAlwaysOnTop(true);
		frame.setVisible(true);
	}
}
