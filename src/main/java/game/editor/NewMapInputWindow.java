package game.editor;

import game.states.Editor;

import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Asks the name, size, fill tile and background colour of a new map; OK stores them and has the
 * Editor build the map.
 */
public class NewMapInputWindow {

	private static NewMapParameterObject nmpo;

	public static NewMapParameterObject getNMPO() {
		return nmpo;
	}

	public static void getInfoToNewMap() {
		JDialog dialog = new JDialog((java.awt.Frame) null, "New map", true);
		JTextField name = new JTextField("new");
		JTextField width = new JTextField("40");
		JTextField height = new JTextField("20");
		JCheckBox fill = new JCheckBox("Fill with tile");
		JTextField fillID = new JTextField("1");
		JTextField color = new JTextField("777777");
		dialog.setLayout(new GridLayout(0, 2));
		dialog.add(new JLabel("Name"));
		dialog.add(name);
		dialog.add(new JLabel("Width"));
		dialog.add(width);
		dialog.add(new JLabel("Height"));
		dialog.add(height);
		dialog.add(fill);
		dialog.add(fillID);
		dialog.add(new JLabel("Colour (hex)"));
		dialog.add(color);
		JButton ok = new JButton("OK");
		ok.addActionListener(e -> {
			NewMapParameterObject o = new NewMapParameterObject();
			o.name = name.getText();
			o.width = Integer.parseInt(width.getText().trim());
			o.height = Integer.parseInt(height.getText().trim());
			o.fill = fill.isSelected();
			o.FillID = Integer.parseInt(fillID.getText().trim());
			// parsed like the Editor's C+B
			o.color = (int) Long.parseLong(color.getText().trim(), 16);
			o.toSaveColor = color.getText().trim();
			nmpo = o;
			// the map is built before the dialog lets the game thread go on
			Editor.setUpMap();
			dialog.dispose();
		});
		dialog.add(ok);
		dialog.pack();
		dialog.setLocationRelativeTo(null);
		dialog.setVisible(true);
	}
}
