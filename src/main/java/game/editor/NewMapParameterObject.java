package game.editor;

/**
 * What the new-map window asks for.
 */
public class NewMapParameterObject {

	public String name;
	public int width, height;
	public boolean fill;
	public int FillID;
	public int color;
	public String toSaveColor;
}
