/*
 * Loads four shared sheets once, when the class is first initialised. Sprite constructors then
 * copy cells out of pixels by the index x + y*WIDTH.
 */
package graphics;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

/**
 * A PNG from the class path, read into ARGB ints.
 */
public class SpriteSheet {

	/**
	 * These are built during class initialisation, so a sheet that fails to read makes the first
	 * use of SpriteSheet fail.
	 */
	public static final SpriteSheet textures = new SpriteSheet("/sheets/textures.png");
	public static final SpriteSheet mobTextures = new SpriteSheet("/sheets/mobTextures.png");
	public static final SpriteSheet Items = new SpriteSheet("/sheets/Items.png");
	public static final SpriteSheet npc = new SpriteSheet("/sheets/npc.png");

	public int WIDTH, HEIGHT;
	public int[] pixels;

	public SpriteSheet(String path) {
		try (InputStream in = SpriteSheet.class.getResourceAsStream(path)) {
			BufferedImage image = ImageIO.read(in);
			WIDTH = image.getWidth();
			HEIGHT = image.getHeight();
			// With scansize WIDTH, getRGB returns the pixels row by row.
			pixels = image.getRGB(0, 0, WIDTH, HEIGHT, null, 0, WIDTH);
		} catch (IOException e) {
			// Read errors become unchecked, so a bad sheet stops start-up instead of leaving
			// pixels null.
			throw new RuntimeException("Can't read the sprite sheet " + path, e);
		}
	}
}
