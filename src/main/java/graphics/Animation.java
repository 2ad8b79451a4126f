package graphics;

import java.util.ArrayList;

public class Animation {

	private ArrayList<Sprite> frames;
	private int frame = 0;

	public Animation(ArrayList<Sprite> frames) {
		this.frames = frames;
	}

	// steps to the next frame, back to the first after the last
	public void nextFrame() {
		frame++;
		if (frame >= frames.size()) {
			frame = 0;
		}
	}

	public void render(Screen s, float x, float y, boolean horizontal, boolean vertical) {
		s.renderFlip((int) x, (int) y, frames.get(frame), horizontal, vertical);
	}
}
