package graphics;

public class Sprite {

	public static final Sprite Logo = new Sprite(0, 12, 128, 32, SpriteSheet.textures);
	public static final Sprite loading = new Sprite(0, 10, 160, 32, SpriteSheet.textures);
	public static final Sprite heart = new Sprite(0, 3, 16, SpriteSheet.textures);

	public int WIDTH, HEIGHT;
	public int[] pixels;

	/**
	 * Copies the w x h pixels at (x*16, y*16): x and y count 16-pixel cells of the sheet.
	 */
	public Sprite(int x, int y, int w, int h, SpriteSheet sheet) {
		WIDTH = w;
		HEIGHT = h;
		pixels = new int[w * h];
		for (int yy = 0; yy < h; yy++) {
			for (int xx = 0; xx < w; xx++) {
				pixels[xx + yy * w] = sheet.pixels[(x * 16 + xx) + (y * 16 + yy) * sheet.WIDTH];
			}
		}
	}

	public Sprite(int x, int y, int size, SpriteSheet sheet) {
		this(x, y, size, size, sheet);
	}
}
