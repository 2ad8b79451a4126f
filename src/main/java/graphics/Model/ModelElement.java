/*
 * Rectangle of width by height placed relative to its model, moved by the arrow keys and tested
 * for whether the mouse lies over it.
 */
package graphics.Model;

import graphics.Screen;

import input.Input;
import input.Mouse;

import java.awt.event.KeyEvent;

import math.Vector2f;

public class ModelElement {
	
	public Vector2f position;
	
	
	public boolean flip = false;
	public int width, height;
	
	public ModelElement(int width, int height) {
		this.position = new Vector2f(0,0);
		this.width = width;
		this.height = height;
	}

	public float speed = 0.4f;
	public void InputMove() {
		// Reset on each call, so every move is 0.1 per axis whatever speed held.
		speed = 0.1f;
		
		// Up wins over down when both are held, as right wins over left below.
		if(Input.keys[KeyEvent.VK_UP]) {
			position.y -= speed;
		}else if(Input.keys[KeyEvent.VK_DOWN]) {
			position.y += speed;
		}
		
		if(Input.keys[KeyEvent.VK_RIGHT]) {
			position.x += speed;
		}else if(Input.keys[KeyEvent.VK_LEFT]) {
			position.x -= speed;
		}
		
	}
	public boolean isMouseOn(Vector2f camPos, Vector2f modelPos) {
		
		// The mouse is shifted by the camera into model space; bounds are strict, so with camera
		// and model at 0 an element at x 2 of width 10 matches mouse x strictly between 2 and 12.
		if (Mouse.X - camPos.x > position.x + modelPos.x && Mouse.X - camPos.x < position.x + modelPos.x + width) {
			if (Mouse.Y - camPos.y > position.y + modelPos.y && Mouse.Y - camPos.y < position.y + modelPos.y + height) {
				return true;
			}
		}
		return false;
	}
	
	public void render(Screen screen, Vector2f position) {
	}
	
}
