package game;

import graphics.Screen;

import java.awt.Graphics;

public abstract class GameState {

	public abstract void update(GameStateManager gsm);

	public abstract void render(Screen s, Graphics g);

	// drawn over the image with AWT, after render(Screen, Graphics)
	public void render(Graphics g) {
	}

	// a console line that switches no state
	public void console(String in) {
	}

	// called when the state is left
	public void out() {
	}
}
