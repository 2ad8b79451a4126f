package math;

import game.world.Level;

import input.Mouse;

public class GameMath {

	/**
	 * True when a and b are at most range apart.
	 */
	public static boolean see(Vector2f a, Vector2f b, float range) {
		float dx = a.x - b.x;
		float dy = a.y - b.y;
		return dx * dx + dy * dy <= range * range;
	}

	/**
	 * The angle d for which (-sin d, -cos d) points from pos, as drawn on screen, to the mouse.
	 */
	public static double getTanDirToMouse(Vector2f pos, Level l) {
		float dx = Mouse.X - (pos.x + l.camPos.x);
		float dy = Mouse.Y - (pos.y + l.camPos.y);
		return Math.atan2(-dx, -dy);
	}
}
