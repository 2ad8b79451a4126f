/*
 * A mutable pair of float coordinates, changed in place by negative or direct field writes.
 */
package math;

public class Vector2f {

	public float x, y;

	public Vector2f(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	// negates both coordinates in place
	public void negative() {
		x = -x;
		y = -y;
	}
}
