/*
 * Holds a level's three tile grids (back, main and front), indexed [x][y] with 16-pixel tiles,
 * along with the spawn point, the background colour and the editor mob entries. Only the main grid
 * is used for collision, pixel ID lookups and the delete and disable sweeps. Each render method
 * draws a window of at most 25 by 25 tiles, starting at the tile under the negated camera offset.
 */
package game.world;

import game.editor.EO_Mob;

import graphics.Screen;

import java.util.ArrayList;

import math.Vector2f;
import math.Vector2i;

public class Map
{
	public Tile[][] back;
	public Tile[][] map;
	public Tile[][] front;
	
	public ArrayList<EO_Mob> eo_mob_list;
	
	public int Width;
	public int Height;
	
	public Vector2i playerSpawnPoint = new Vector2i(0, 0);
	public int bgColor = 0x777777;
	public String toSaveBgColor = "777777";
	
	/**
	 * Fills the main layer with TileID and the back and front layers with tile 0. The two-argument
	 * constructor does the same but uses tile 1 for the main layer.
	 */
	public Map(int Width, int Height, int TileID)
	{
		this.Width = Width;
		this.Height = Height;
		map = new Tile[Width][Height];
		back = new Tile[Width][Height];
		front = new Tile[Width][Height];
		eo_mob_list = new ArrayList<EO_Mob>();
		fill(TileID);
		fillFront(0);
		fillBack(0);
	}
	
	public Map(int Width, int Height)
	{
		eo_mob_list = new ArrayList<EO_Mob>();
		this.Width = Width;
		this.Height = Height;
		map = new Tile[Width][Height];
		back = new Tile[Width][Height];
		front = new Tile[Width][Height];
		fill(1);
		fillFront(0);
		fillBack(0);
	}
	
	public void setTile(int x, int y, int TileID)
	{
		if(x < 0 || x >= Width || y < 0 || y >= Height)return;
		
		map[x][y] = Tile.getTile(TileID);
	}
	
	/**
	 * Layer -1 is back, 0 is main and 1 is front; any other layer value discards the tile.
	 * Coordinates outside the map are ignored.
	 */
	public void setTile(int x, int y, int TileID, int rot, int layer)
	{
		if(x < 0 || x >= Width || y < 0 || y >= Height)return;
		
		Tile t = Tile.getTile(TileID);
		t.rot = rot;
		if(layer == 0)map[x][y] = t;
		if(layer == -1)back[x][y] = t;
		if(layer == 1)front[x][y] = t;
	}
	
	/**
	 * Replaces each main-layer tile that has this ID with tile 0. The back and front layers are
	 * untouched.
	 */
	public void deleteAllBlocksWithID(int ID)
	{
		for(int y = 0; y < Height; y++)
		{
			for(int x = 0; x < Width; x++)
			{
				if(map[x][y].getID() == ID)
				{
					map[x][y] = Tile.getTile(0);
					
				}
			}
		}
	}
	
	public void disableAllBlocksWithID(int ID)
	{
		for(int y = 0; y < Height; y++)
		{
			for(int x = 0; x < Width; x++)
			{
				if(map[x][y].getID() == ID)
				{
					map[x][y].disable();
					
				}
			}
		}
	}
	
	public void fill(int ID)
	{
		for(int y = 0; y < Height; y++)
		{
			for(int x = 0; x < Width; x++)
			{
				map[x][y] = Tile.getTile(ID);
			}
		}
	}
	
	public void fillFront(int ID)
	{
		for(int y = 0; y < Height; y++)
		{
			for(int x = 0; x < Width; x++)
			{
				front[x][y] = Tile.getTile(ID);
			}
		}
	}

	public void fillBack(int ID)
	{
		for(int y = 0; y < Height; y++)
		{
			for(int x = 0; x < Width; x++)
			{
				back[x][y] = Tile.getTile(ID);
			}
		}
	}
	
	public void renderBackLayer(Screen s, Vector2f cam)
	{
		// Level keeps the camera offset at zero or below, so its negation divided by 16 is the
		// first visible column. For example, a cam.x of -100 gives columns 6 to 30, and with a
		// Width of 20 the end is cut to 20.
		int startX = (int)(-cam.x/16);
		int endX = (int)(-cam.x/16) + 25;
		
		if(startX < 0)
		{
			startX = 0;
		}else if(startX >= Width)
		{
			startX = Width-1;
		}
		if(endX < 0)
		{
			endX = 0;
		}else if(endX >= Width)
		{
			endX = Width;
		}

		int startY = (int)(-cam.y/16);
		int endY = (int)(-cam.y/16) + 25;
		
		if(startY < 0)
		{
			startY = 0;
		}else if(startY >= Height)
		{
			startY = Height-1;
		}
		if(endY < 0)
		{
			endY = 0;
		}else if(endY >= Height)
		{
			endY = Height;
		}
		
		// Back tiles get the extra arguments -50, -50, -50, which main-layer tiles are not given.
		for(int y = startY; y < endY; y++)
		{
			for(int x = startX; x < endX; x++)
			{
				back[x][y].render(s, new Vector2i(x*16, y*16), cam, -50, -50, -50);
			}
		}
	}
	
	public void render(Screen s, Vector2f cam)
	{
		int startX = (int)(-cam.x/16);
		int endX = (int)(-cam.x/16) + 25;
		
		if(startX < 0)
		{
			startX = 0;
		}else if(startX >= Width)
		{
			startX = Width-1;
		}
		if(endX < 0)
		{
			endX = 0;
		}else if(endX >= Width)
		{
			endX = Width;
		}

		int startY = (int)(-cam.y/16);
		int endY = (int)(-cam.y/16) + 25;
		
		if(startY < 0)
		{
			startY = 0;
		}else if(startY >= Height)
		{
			startY = Height-1;
		}
		if(endY < 0)
		{
			endY = 0;
		}else if(endY >= Height)
		{
			endY = Height;
		}
		
		for(int y = startY; y < endY; y++)
		{
			for(int x = startX; x < endX; x++)
			{
				map[x][y].render(s, new Vector2i(x*16, y*16), cam);
			}
		}
	}
	
	public void renderFront(Screen s, Vector2f cam, boolean wyruznione)
	{
		int startX = (int)(-cam.x/16);
		int endX = (int)(-cam.x/16) + 25;
		
		if(startX < 0)
		{
			startX = 0;
		}else if(startX >= Width)
		{
			startX = Width-1;
		}
		if(endX < 0)
		{
			endX = 0;
		}else if(endX >= Width)
		{
			endX = Width;
		}

		int startY = (int)(-cam.y/16);
		int endY = (int)(-cam.y/16) + 25;
		
		if(startY < 0)
		{
			startY = 0;
		}else if(startY >= Height)
		{
			startY = Height-1;
		}
		if(endY < 0)
		{
			endY = 0;
		}else if(endY >= Height)
		{
			endY = Height;
		}
		
		for(int y = startY; y < endY; y++)
		{
			for(int x = startX; x < endX; x++)
			{
				// When the flag is set, front tiles are drawn with the extra arguments 0, 100,
				// 100. Level passes false.
				if(!wyruznione)
				{
					front[x][y].render(s, new Vector2i(x*16, y*16), cam);
				}else
				{
					front[x][y].render(s, new Vector2i(x*16, y*16), cam, 0, 100, 100);
				}
			}
		}
	}
	
	private boolean inBoundWidth(int i)
	{
		if(i < 0 || i >= Width)return false;
		return true;
	}

	public boolean getCollision(float xp, float yp)
	{
		// Pixel to tile by dividing by 16 and rounding down: (40.5, 33) maps to tile (2, 2) and
		// (-3, 33) to (-1, 2). Points outside the map count as not colliding.
		int x = (int)Math.floor(xp/16);
		int y = (int)Math.floor(yp/16);
		
		if(x < 0 || x >= Width || y < 0 || y >= Height)return false;
		
		return map[x][y].getColider();
	}
	
	public boolean getColligingPerPixel(float xp, float yp)
	{
		// The cast truncates toward zero before floorDiv runs, so -3.5 becomes -3. That still
		// falls in tile -1, which counts as no collision.
		return getColligingPerPixel((int)xp, (int)yp);
	}
	
	public boolean getColligingPerPixel(int xp, int yp)
	{
		int x = Math.floorDiv(xp, 16);
		int y = Math.floorDiv(yp, 16);
		
		
		// Each offset is the tile origin minus the pixel, so it is zero or negative. For example,
		// pixel 40 gives tile 2 and offset 32 - 40 = -8, and getPixelColliding receives these
		// values unchanged.
		int minusX = x*16 - xp;
		int minusY = y*16 - yp;
		
		if(x < 0 || x >= Width || y < 0 || y >= Height)return false;
		
		return map[x][y].getPixelColliding(minusX, minusY);
	}
	
	public int getPixelID(float xp, float yp)
	{
		int x = (int)Math.floor(xp/16);
		int y = (int)Math.floor(yp/16);
		
		// Any point outside the map reports an ID of 0.
		if(x < 0 || x >= Width || y < 0 || y >= Height)return 0;
		
		return map[x][y].getID();
	}
}
