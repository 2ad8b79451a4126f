/*
 * Holds one integer position, given as a vector, which is stored as passed, or as x and y.
 */
package graphics.Model;

import math.Vector2i;

public class ElementFrame {
	
	private Vector2i position;

	public ElementFrame(Vector2i position) {
		this.position = position;
	}
	public ElementFrame(int x, int y) {
		this.position = new Vector2i(x, y);
	}
	public Vector2i getPosition() {
		return position;
	}

}
