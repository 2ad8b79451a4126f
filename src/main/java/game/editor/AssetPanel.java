package game.editor;

import game.Entieties.Mob;
import game.states.Editor;

import java.awt.GridLayout;
import java.awt.Toolkit;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * The editor's side window: tile or mob mode, the mob to place, the layer to draw on and the
 * front-layer tint.
 */
public class AssetPanel {

	public int editorState = 0;
	public int SelectedMob = 1;
	public int layer = 0;
	public JCheckBox wyruznione = new JCheckBox("Tint front layer");

	private JFrame frame = new JFrame("Assets");
	private JComboBox<String> mode = new JComboBox<String>(new String[] { "Tiles", "Mobs" });
	// index + 1 is the mob ID
	private JComboBox<Integer> mob = new JComboBox<Integer>();
	// index + LAYER_OFFSET is the layer: -1 back, 0 main, 1 front
	private JComboBox<String> layers = new JComboBox<String>(new String[] { "Back", "Main", "Front" });
	private static final int LAYER_OFFSET = -1;

	public AssetPanel(Editor editor) {
		for (int ID = 1; ID <= Mob.ALL_MOBS; ID++) {
			mob.addItem(ID);
		}
		layers.setSelectedIndex(1);
		frame.setLayout(new GridLayout(0, 2));
		frame.add(new JLabel("Mode"));
		frame.add(mode);
		frame.add(new JLabel("Mob"));
		frame.add(mob);
		frame.add(new JLabel("Layer"));
		frame.add(layers);
		frame.add(wyruznione);
		frame.pack();
		frame.setAlwaysOnTop(true);
		frame.setLocation(Toolkit.getDefaultToolkit().getScreenSize().width - frame.getWidth(), 0);
		frame.setVisible(true);
	}

	// copies the controls into the public fields
	public void updateData() {
		editorState = mode.getSelectedIndex();
		SelectedMob = mob.getSelectedIndex() + 1;
		layer = layers.getSelectedIndex() + LAYER_OFFSET;
	}

	public void disposeWindow() {
		frame.dispose();
	}
}
