/*
 * Checks sprite cutting from a sheet, animation frame wrap-around and the GameMath range test.
 */
package graphics;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;

import math.GameMath;
import math.Vector2f;

import org.junit.jupiter.api.Test;

class GraphicsTest {

	@Test
	void spriteCoordinatesCount16PixelCells() {
		SpriteSheet sheet = SpriteSheet.Items;
		// Filling each pixel with its own index lets every sprite pixel reveal where on the sheet
		// it was read from.
		for (int i = 0; i < sheet.pixels.length; i++) {
			sheet.pixels[i] = i;
		}
		// Cell (2, 1) starts at pixel (32, 16). The last of the 4x3 pixels is (35, 18).
		Sprite s = new Sprite(2, 1, 4, 3, sheet);
		assertEquals(32 + 16 * sheet.WIDTH, s.pixels[0]);
		assertEquals(35 + 18 * sheet.WIDTH, s.pixels[s.pixels.length - 1]);
	}

	@Test
	void animationStepsAndWrapsToTheFirstFrame() {
		ArrayList<Sprite> frames = new ArrayList<Sprite>();
		for (int color = 1; color <= 2; color++) {
			Sprite s = new Sprite(0, 0, 1, SpriteSheet.npc);
			s.pixels[0] = color;
			frames.add(s);
		}
		Animation a = new Animation(frames);
		Screen screen = new Screen(4, 4);
		int[] seen = new int[3];
		// Three renders over two frames show that nextFrame wraps from frame 2 back to frame 1.
		for (int i = 0; i < 3; i++) {
			a.render(screen, 1, 1, false, false);
			seen[i] = screen.getPixel(1, 1);
			a.nextFrame();
		}
		assertArrayEquals(new int[] { 1, 2, 1 }, seen);
	}

	@Test
	void seeIsTrueWithinRangeOnly() {
		// (30, 40) is exactly 50 away and counts as in range. (30, 41) is about 50.6 away and does
		// not.
		assertTrue(GameMath.see(new Vector2f(0, 0), new Vector2f(30, 40), 50));
		assertFalse(GameMath.see(new Vector2f(0, 0), new Vector2f(30, 41), 50));
	}
}
