package game.editor;

import game.Entieties.Mob;

import graphics.Screen;
import graphics.Sprite;

import input.Mouse;

import math.Vector2f;

/**
 * A mob placed in the editor: its map position and mob ID.
 */
public class EO_Mob {

	public Vector2f position;
	public int ID;
	private Sprite texture;

	public EO_Mob(float x, float y, int ID) {
		this.position = new Vector2f(x, y);
		this.ID = ID;
		this.texture = Mob.getMob(ID, position).texture;
	}

	// the mouse is on the 16x16 box at position + camPos
	public boolean inMe(Vector2f camPos) {
		float x = position.x + camPos.x;
		float y = position.y + camPos.y;
		return Mouse.X >= x && Mouse.X < x + 16 && Mouse.Y >= y && Mouse.Y < y + 16;
	}

	public void render(Screen s, Vector2f camPos) {
		s.render(position.x + camPos.x, position.y + camPos.y, texture);
	}
}
