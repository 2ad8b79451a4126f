/*
 * Software frame buffer of WIDTH by HEIGHT int colours stored row by row, with sprite blitting,
 * tinting, flipping, rectangles, brightening passes and animated loading screens. Most writes go
 * through pixel(), which clips to the buffer and drops the key colour 0xFFFF00FF, so that colour
 * acts as transparency. Colour mixing adds per-channel offsets through getMixHex, which clamps
 * each channel to 0–255 and returns a value with zero alpha bits.
 */
package graphics;

import java.awt.Graphics;
import java.util.Random;

import math.Vector2i;

public class Screen {

	public int WIDTH,HEIGHT;

	public int[] pixels;
	

	public Screen(int W,int H) {
		this.WIDTH = W;
		this.HEIGHT = H;
		pixels = new int[W*H];
	}

	public void clear(int color) {
		for(int i = 0 ; i < pixels.length; i++) {
			pixels[i] = color;
		}
	}

	public void render(float x, float y, Sprite s) {
		render((int)x, (int)y,s);
	}
	
	public void render(int x,int y,Sprite s) {
		for (int yy = 0; yy < s.HEIGHT; yy++) {
			for (int xx = 0; xx < s.WIDTH; xx++) {
				if(s.pixels[xx + yy*s.WIDTH] != 0xFFFF00FF)
					pixel(xx + x,yy + y,s.pixels[xx + yy*s.WIDTH]);
			}
		}
	}
	
	/**
	 * Each visible pixel is brightened by getMixHex, so r, g and b act modulo 75; r 100 adds 25 to
	 * red.
	 */
	public void render(int x,int y,Sprite s, int r,int g,int b) {
		for (int yy = 0; yy < s.HEIGHT; yy++) {
			for (int xx = 0; xx < s.WIDTH; xx++) {
				if(s.pixels[xx + yy*s.WIDTH] != 0xFFFF00FF) {
					int color = getMixHex(s.pixels[xx + yy*s.WIDTH], r,g,b);
					pixel(xx + x,yy + y,color);
				}
				
			}
		}
	}


	public void bloomRender(int x,int y,Sprite s) {
		for (int yy = 0; yy < s.HEIGHT; yy++) {
			for (int xx = 0; xx < s.WIDTH; xx++) {
				if(s.pixels[xx + yy*s.WIDTH] != 0xFFFF00FF)	{
					int color = s.pixels[xx + yy*s.WIDTH];
					
					pixel(xx + x,yy + y,color);

					mixPixelWithColor(xx + x - 1,yy + y,color);
					mixPixelWithColor(xx + x + 1,yy + y,color);
					mixPixelWithColor(xx + x,yy + y + 1,color);
					mixPixelWithColor(xx + x,yy + y - 1,color);
				}
			}
		}
	}


	/**
	 * Mirroring maps xx to WIDTH-1-xx; in a 16-wide sprite column 0 lands in column 15.
	 */
	public void renderFlip(int x,int y,Sprite s, boolean horizontal, boolean vertical) {
		for (int yy = 0; yy < s.HEIGHT; yy++) {
			for (int xx = 0; xx < s.WIDTH; xx++){
				if(s.pixels[xx + yy*s.WIDTH] != 0xFFFF00FF) {
					int targetX = xx;
					if(horizontal){
						targetX = s.WIDTH - 1 - xx;
					}
					int targetY = yy;
					if(vertical){
						targetY = s.HEIGHT - 1 - yy;
					}
					pixel(targetX + x,targetY + y,s.pixels[xx + yy*s.WIDTH]);
				}
			}
		}
	}

	public void traiangle(Vector2i p1, Vector2i p2,Vector2i p3, int color) {
		for (float y = 0; y < 192; y++) {
			for (int x = 0; x < y; x++) {
				double xpd = Math.cos((System.currentTimeMillis())/1000.0%1000.0);
			
				pixel(x+100,70 + (int)(y * xpd),color);
			}
		}
	}


	/**
	 * Brightens a radius by radius square with top-left (px, py), adding (x/255*100)+(y/255*100),
	 * each part truncated; at x = y = 100 that is 39+39 = 78, which getMixHex cuts to 3, so the
	 * boost wraps rather than grows.
	 */
	public void light(int px, int py,int radius, int r, int g, int b) {
		for (float y = 0; y < radius; y++) {
			
			float natY =( y / 255) * 100;
			for (float x = 0; x < radius; x++) {
				float natX =( x / 255) * 100;
				int color = getPixel((int)x+px, (int)y+py);
				color = getMixHex(color, (int)natX+(int)natY, (int)natX+(int)natY, (int)natX+(int)natY);
				pixel((int)x+px, (int)y+py,color);
			}
		}
	}


	public void render() {
		clear(22015);
		for (int i = 0; i < 30; i++) {
			double x = Math.cos((System.currentTimeMillis()+i)/1000.0%1000.0)*60;
			double y = Math.sin((System.currentTimeMillis()+i)/1000.0%1000.0)*60;
			for (int yy = 0; yy < 10; yy++) {
				for (int xx = 0; xx < 10; xx++) {
					pixel(xx + (int)x+WIDTH/2, yy + (int)y + HEIGHT/2,0xFF00FF);
				}
			}
		}
	}

    Random r = new Random();
    // picks the alternate loading screen roughly one time in ten
    int randI = r.nextInt(10);
	/**
	 * randI is drawn once when the Screen is built, so the same loading screen shows for its whole
	 * life.
	 */
	public void renderLoadingScreen() {
		if(randI == 2)
			renderLoadingScreenPriv();
		else
			renderLoadingScreenNormalPriv();
	}
	private void renderLoadingScreenNormalPriv() {
		for (int i = 0; i < pixels.length; i++) {
			// Casting the shifted nanoTime keeps its low 16 bits in the top half of each pixel,
			// leaving green and blue zero.
			pixels[i] = (int)(System.nanoTime() << 16);
		}
		render(WIDTH/2-80, 40, Sprite.loading);
		// 167 bars 2 pixels wide span x 20 to 353; heights run 13 to 43, always positive, so the
		// bars hang down from mid-screen.
		for (int i = 0; i < 167; i++) {
			
			double y = 28 + Math.sin((System.currentTimeMillis()+i*20)/1000.0%1000.0*Math.PI) *15;
			fillRect(20 + (i*2), HEIGHT/2, 2, (int)y, 0x4400FF + (i+10));
		}
	}
	private void renderLoadingScreenPriv() {
		clear(22015);
		render(WIDTH/2-80, 40, Sprite.loading);
		for (int i = 0; i < 50; i++) {
			double x = Math.cos((System.currentTimeMillis()+i*20)/1000.0%1000.0)* 60;
			double y = Math.sin((System.currentTimeMillis()+i*x)/1000%1000*Math.PI) *60;
			fillRect(20 + (i*7), HEIGHT/2, 5, (int)y,r.nextInt(0xFFFFFF));
			pixel((int)x+100,(int)y+100,16711935);
		}
	}
	public void fillRect(int x, int y, int w, int h, int col) {
		// A negative height draws the bar upward from y.
		for (int height = 0; height < Math.abs(h); height++) {
			for (int width = 0; width < w; width++) {
				if(h>0)
					pixel(x + width, y + height, col);
				else
					pixel(x + width, y + -height, col);
			}
		}
	}
	/**
	 * Edges sit at x+w and y+h, so the outline covers w+1 by h+1 pixels; the bottom loop runs to w
	 * inclusive to reach the corner (x+w, y+h).
	 */
	public void Rect(int x, int y, int w, int h, int col) {
		for (int height = 0; height < h; height++) {
			pixel(x, height + y, col);
		}
		for (int width = 0; width < w; width++) {
			pixel(width + x, y,col);
		}
		for (int height = 0; height < h; height++) {
			pixel(x+w, height+y, col);
		}
		for (int width = 0; width <= w; width++) {
			pixel(width + x, h+y, col);
		}
	}
	public void pixel(int x, int y,int color) {
		if(color == 0xFFFF00FF)
			return;
		if(x >= 0 && x < WIDTH && y >= 0 && y < HEIGHT){
			pixels[x + (y)*WIDTH] = color;
		}
	}


	public void mixPixelWithColor(int x, int y,int color) {
		if(color == 0xFFFF00FF)
			return;
		if(x >= 0 && x < WIDTH && y >= 0 && y < HEIGHT){
			int inR = color >> 16 & 0xff;
			int inG = color >> 8 & 0xff;
			int inB = color & 0xff;
			pixels[x + (y)*WIDTH] = getMixHex(pixels[x + (y)*WIDTH], inR, inG, inB);
		}
	}


	public int getPixel(int x, int y) {
		if(x >= 0 && x < WIDTH && y >= 0 && y < HEIGHT){
			return pixels[x + (y)*WIDTH];
		}
		return 0;
	}
	/**
	 * Adds signed offsets to every pixel, each channel clamped to 0–255 with no modulo; red 10
	 * with r -20 becomes 0. Alpha bits are cleared.
	 */
	public void effect(int r, int g, int b) {
		for (int i = 0; i < pixels.length; i++) {
			int inHex = pixels[i];
			int inR = inHex >> 16 & 0xff;
			int inG = inHex >> 8 & 0xff;
			int inB = inHex & 0xff;
			int outR = inR + r;
			if(outR > 255){
				outR = 255;
			}else if(outR < 0)
				outR = 0;
			int outG = inG + g;
			if(outG > 255){
				outG = 255;
			}else if(outG < 0)
				outG = 0;
			int outB = inB + b;
			if(outB > 255){
				outB = 255;
			}else if(outB < 0)
				outB = 0;
			pixels[i] = (outR << 16) + (outG << 8) + outB;
		}
	}

	/**
	 * Offsets are taken modulo 75 first, keeping their sign, so -80 subtracts 5; red 200 with r
	 * 100 gives 225, and 240 with r 70 clamps to 255.
	 */
	public int getMixHex(int inHex,int r, int g, int b) {
		int inR = inHex >> 16 & 0xff;
		int inG = inHex >> 8 & 0xff;
		int inB = inHex & 0xff;
		int outR = inR + ( r%75 );
		if(outR > 255){
			outR = 255;
		}else if(outR < 0)
			outR = 0;
		int outG = inG + ( g%75 );
		if(outG > 255){
			outG = 255;
		}else if(outG < 0)
			outG = 0;
		int outB = inB + ( b%75 );
		if(outB > 255){
			outB = 255;
		}else if(outB < 0)
			outB = 0;
		return (outR << 16) + (outG << 8) + outB;
	}

	public static Graphics g;
	/**
	 * Works in place in scan order, so right and lower neighbours are brightened before their own
	 * turn and spread that brighter colour on.
	 */
	public void bloomScreen() {
		for (int y = 0; y < HEIGHT; y++) {
				for (int x = 0; x < WIDTH; x++) {
						int color = pixels[x + (y)*WIDTH];
						pixel(x,y,color);

						mixPixelWithColor(x + 1,y,color);
						mixPixelWithColor(x - 1,y,color);
						mixPixelWithColor(x,y + 1,color);
						mixPixelWithColor(x,y - 1,color);
				}
		}
	}

	/**
	 * Copies each pixel at even x and y over its left, right, upper, lower and upper-left
	 * neighbours, in place; writes past the edges are clipped.
	 */
	public void pixaleScreen() {
		for (int y = 0; y < HEIGHT; y+=2) {
				for (int x = 0; x < WIDTH; x+=2) {
						int color = pixels[x + (y)*WIDTH];
						pixel(x + 1,y,color);
						pixel(x - 1,y,color);
						pixel(x,y + 1,color);
						pixel(x,y - 1,color);
						pixel(x - 1,y - 1,color);
				}
		}
	}
}
