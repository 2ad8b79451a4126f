/*
 * Level editor state. In draw mode each update paints or erases tiles under the mouse. In mob mode
 * it places, drags and deletes enemy markers. It then handles camera keys and the shortcuts for
 * spawn point, save, load, new map, background colour and chest contents. Holding Escape switches
 * both update and render to a tile palette, where the mouse picks a tile ID. Map, panel and chests
 * are static, so setUpMap can replace the map, and chests are rescanned every update.
 */
package game.states;

import game.GameState;
import game.GameStateManager;
import game.Main;
import game.blackboard.LevelChests;
import game.editor.AssetPanel;
import game.editor.ChestPanel;
import game.editor.EO_Mob;
import game.editor.NewMapInputWindow;
import game.editor.NewMapParameterObject;
import game.world.Map;
import game.world.Tile;

import graphics.Screen;
import graphics.Sprite;
import graphics.SpriteSheet;

import input.Input;
import input.Loader;
import input.Mouse;
import input.Saver;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

import math.Vector2f;
import math.Vector2i;

public class Editor extends GameState {
	
	public static final Sprite sp_PlayerSpawnPoint = 
			new Sprite(1,4,16,16,SpriteSheet.textures);

	//panel
	public static AssetPanel panel;

	//map
	public static Map map;

	//camera position
	private Vector2f camPos = new Vector2f(0, 0);
	//map name, shown in the top left corner
	private static String mapName = "null";

	public static LevelChests chests = new LevelChests();
	
	//state, 0 - draw, 1 - eo mob (enemy object)
	public int editorState = 0;

	//selected block id
	public int selectedBlockID = 2;
	private int selectedRot = 0;

	private int selectedMob = 1;
	
	public Editor() {
		// Replaces the static chest store, so a new editor starts without chests left by a
		// previous one.
		chests = new LevelChests();

		panel = new AssetPanel(this);
		map = new Map(150,60);

		// Tile IDs 0 to 99 are initialised, the same range the per-tick staticUpdate loop walks.
		for (int i = 0; i < 100; i++) {
			Tile.getTile(i).init();
		}
		chests.declareItemSpace(map);
	}

	private boolean isLPM_pressed = false;
	@Override
	public void update(GameStateManager gms) {
		panel.updateData();
		// Keeps the chest width in step with the map, which setUpMap or a load may swap out.
		chests.width = map.Width;
		
		for(int i=0; i<100; i++){
			Tile.getTile(i).staticUpdate();
		}
		
		if(Input.keys[KeyEvent.VK_ESCAPE]){
			
			int cursorY = Mouse.Y/16;
			// Palette cells are 16 px and 11 per column, filled column by column. The mouse at
			// (40, 20) gives column 2, row 1, so ID 1 + 2*11 = 23. The return skips drawing and
			// every shortcut while Escape is held.
			int cursorX = Mouse.X/16;
			
			// palette has 11 tiles per column
			int preparingID = cursorY+cursorX*11;
			
			selectedBlockID=Tile.getTile(preparingID).getID();
			return;
		}
		
		if (editorState == 0) {
			//draw not eo mob
			if (Mouse.lpm) {
				draw(selectedBlockID);
			} else if (Mouse.ppm) {
				draw(0);
			}
		} else if (editorState == 1) {
			
			if (!Mouse.lpm) {
				isLPM_pressed = false;
			}
			
			// isLPM_pressed makes a held button place one marker instead of one per tick. It
			// re-arms only after release.
			if (Mouse.lpm && !isLPM_pressed) {
				isLPM_pressed=true;
				map.eo_mob_list.add(new EO_Mob(Mouse.X-camPos.x, Mouse.Y-camPos.y, panel.SelectedMob));
			} else if (Mouse.ppm) {
				
				boolean isMobUnderMouse = false;
				int ID=0;
				// When several markers lie under the mouse, the last one in the list wins.
				for (int i = 0; i < map.eo_mob_list.size(); i++) {
					//for search element which iw owned by of mouse
					if (map.eo_mob_list.get(i).inMe(camPos)) {
						isMobUnderMouse = true;
						ID = i;
						System.out.println("TAG");
					}
				}
				if(isMobUnderMouse){
					// While the right button is held, the marker follows the cursor, offset 8 px
					// up and left. Holding Delete as well removes it.
					map.eo_mob_list.get(ID).position=new Vector2f(Mouse.X - camPos.x-8, Mouse.Y - camPos.y-8);
					if(Input.keys[KeyEvent.VK_DELETE]){
						map.eo_mob_list.remove(ID);
					}
				}
				
			}
		}

		
		input();
		functionalKeys();
		
		chests.scanChest(map);
		if(Input.keys[KeyEvent.VK_I]){
			System.out.println("Chests on map:"+chests.chests.size());
		}
	}

	/**
	 * Builds a new map from the new-map dialog's parameters. The fill stays tile 0 unless the fill
	 * option is set. Chest space is declared again for the new map.
	 */
	public static void setUpMap() {
		
		NewMapParameterObject nmpo = NewMapInputWindow.getNMPO();

		int fill = 0;
		if (nmpo.fill) {
			fill = nmpo.FillID;
		}
		
		map = new Map(nmpo.width, nmpo.height, fill);

		mapName = nmpo.name;
		map.bgColor = nmpo.color;
		map.toSaveBgColor = nmpo.toSaveColor;
		
		Main.resetDelta();
		chests.declareItemSpace(map);
	}

	private boolean isRPressed = false;
	private float speed = 1.5f;
	private void input() {
		
		// render adds camPos to world positions, so W raises camPos.y and shifts the map down on
		// screen. Only one key of each opposing pair acts per tick.
		if (Input.keys[KeyEvent.VK_W]) {
			camPos.y += speed;
		}else
		if (Input.keys[KeyEvent.VK_S]) {
			camPos.y -= speed;
		}
		
		if (Input.keys[KeyEvent.VK_D]) {
			camPos.x -= speed;
		} else
		if (Input.keys[KeyEvent.VK_A]) {
			camPos.x += speed;
		}
		
		//reset camera
		if(Input.keys[KeyEvent.VK_0]){
			camPos=new Vector2f(0,0);
		}
		if(Input.keys[KeyEvent.VK_9]){
			// Negated so the spawn point lands at the screen origin.
			camPos=new Vector2f(-map.playerSpawnPoint.x, -map.playerSpawnPoint.y);
		} 
		
		if(!Input.keys[KeyEvent.VK_R]){
			isRPressed=false;
		}
		
		// Edge-triggered: each press of R steps the rotation 0, 1, 2, 3, 0.
		if (Input.keys[KeyEvent.VK_R]&&!isRPressed) {
			selectedRot++;
			if (selectedRot>=4) {
				selectedRot=0;
			}
			isRPressed=true;
		}
		
		//Sprint
		if(Input.keys[KeyEvent.VK_SPACE]){
			speed=6;
		} else {
			speed=1.5f;
		}
		
	}

	private void functionalKeys() {

		initPerUpdate();

		// player spawn point location		// CTR + P
		if (Input.keys[KeyEvent.VK_CONTROL] && Input.keys[KeyEvent.VK_P]) {
			// The spawn point goes to map pixels, 8 px up and left of the cursor.
			map.playerSpawnPoint = new Vector2i(Mouse.X - 8 - (int) camPos.x,
					Mouse.Y - 8 - (int) camPos.y);
		}

		// save map // CTRL+S
		if (Input.keys[KeyEvent.VK_CONTROL] && Input.keys[KeyEvent.VK_S]) {
			// Clearing the keys before the modal dialog makes the shortcut fire once, not again on
			// the next tick.
			Input.keys[KeyEvent.VK_CONTROL] = false;
			Input.keys[KeyEvent.VK_S] = false;

			String s = JOptionPane.showInputDialog(null, "KKK", "Title",
					JOptionPane.QUESTION_MESSAGE);

			// A cancelled dialog returns null, and then nothing is saved and the name is kept.
			if (s != null) {
				Saver.SaveMap(map, map.playerSpawnPoint, chests, s);
				mapName = s;
			}

			// reset tik tak.
			Main.resetDelta();
		}

		// set map background color // C+B
		if (Input.keys[KeyEvent.VK_C] && Input.keys[KeyEvent.VK_B]) {
			Input.keys[KeyEvent.VK_C] = false;
			Input.keys[KeyEvent.VK_B] = false;

			// request color
			String s = JOptionPane.showInputDialog(null, "BgColor", "BgColor",
					JOptionPane.QUESTION_MESSAGE);
			// cheanging background color
			if (s != null) {
				// Hex without a prefix. It is parsed as long and cast, so 8-digit values like
				// FF000000 fit an int; text that is not hex leaves the colour as it was.
				try {
					map.bgColor = (int) Long.parseLong(s, 16);
					map.toSaveBgColor = s;
				} catch (NumberFormatException e) {
					System.out.println("BgColor: not a hex colour: " + s);
				}
			}
			// reset tik tak.
			Main.resetDelta();
		}

		// load map
		if (Input.keys[KeyEvent.VK_CONTROL] && Input.keys[KeyEvent.VK_L]) {
			Input.keys[KeyEvent.VK_CONTROL] = false;
			Input.keys[KeyEvent.VK_L] = false;

			String s = JOptionPane.showInputDialog(null);
			// The current map and name are kept whenever LoadMap returns null.
			Map m = Loader.LoadMap(s, chests);
			if (m!=null) {
				map = m;
				mapName=s;
			} 
			
			// reset tik tak.
			Main.resetDelta();
		}

		// create new map
		if (Input.keys[KeyEvent.VK_CONTROL] && Input.keys[KeyEvent.VK_N]) {
			Input.keys[KeyEvent.VK_CONTROL] = false;
			Input.keys[KeyEvent.VK_N] = false;

			NewMapInputWindow.getInfoToNewMap();
		}

		//definition of civils currosr position
		int x = (Mouse.X - (int) camPos.x) / 16;
		int y = (Mouse.Y - (int) camPos.y) / 16;
		
		if(x>=0&&x<map.Width){
			if(y>=0&&y<map.Height){
				// Only tiles with ID 20 open the chest panel. The chest's flat index is x +
				// y*Width, so (3, 2) on a 150-wide map gives 303.
				if(map.map[x][y].getID()==20){
					if(Input.keys[KeyEvent.VK_E]){
						Input.keys[KeyEvent.VK_E]=false;
						//send request to chest panel
						 
						ChestPanel.setItems(chests, new Vector2i(x, y));
						
						lastChestID = x+y*map.Width;
					}
				}
			}
		}
		
		// Once the panel reports it has finished, its items are written to the chest opened last.
		// end is then cleared so they are stored only once.
		if (ChestPanel.end) {
			chests.chestItems.set(lastChestID, ChestPanel.is);
			ChestPanel.end=false;
		}

	}
	private int lastChestID;

	private void initPerUpdate() {
		editorState = panel.editorState;
	}
	
	//is drawn on map
	private void draw(int ID) {
		int x = (Mouse.X - (int) camPos.x) / 16;
		int y = (Mouse.Y - (int) camPos.y) / 16;

		// draw(0) from the right button erases. The panel's layer decides which layer is written.
		map.setTile(x, y, ID, selectedRot, panel.layer);
	}

	@Override
	public void render(Screen screen, Graphics g) {


		if(Input.keys[KeyEvent.VK_ESCAPE]){
			screen.clear(0xCC88FF);
			// IDs 100 down to 0 use the same column-major layout as the palette click: the while
			// loop gives column i/11 and row i%11.
			for(int i=100; i>=0; i--){
				int y=i;
				int x=0;
				while(y>=11){
					y-=11;
					x++;
				}
				
				Tile.getTile(i).render(screen, new Vector2i(x*16,y*16), new Vector2f(0,0));
			}
			return;
		}

		screen.clear(map.bgColor);

		map.renderBackLayer(screen, camPos);
		
		map.render(screen, camPos);

		//draw all block that you have selected
	
		map.renderFront(screen, camPos, panel.wyruznione.isSelected());
		
		for (EO_Mob m : map.eo_mob_list) {
			m.render(screen, camPos);
		}
	
		int cursorX = (Mouse.X - (int) camPos.x) / 16;
		int cursorY = (Mouse.Y - (int) camPos.y) / 16;
		
		Tile t = Tile.getTile(selectedBlockID);
		// The rotation is written onto the tile returned by getTile before the preview is drawn.
		t.rot=selectedRot;
		
		if (editorState == 0) {
			t.render(screen, new Vector2i(cursorX*16,cursorY*16), camPos);
		}
		
		//render playerSpawnPoint position
		screen.render(map.playerSpawnPoint.x + (int) camPos.x, map.playerSpawnPoint.y + (int) camPos.y, sp_PlayerSpawnPoint);

	}

	@Override
	public void render(Graphics g) {
		g.setColor(new Color(0xffffff));
		g.setFont(new Font("Arial", 15, 9));
		g.drawString(mapName, 5, 10);

		int cursorX = (Mouse.X - (int) camPos.x) / 16;
		int cursorY = (Mouse.Y - (int) camPos.y) / 16;
		g.drawString("X:" + cursorX + " Y:" + cursorY, 5, 20);
	}

	@Override
	public void out() {
		// Leaving the state closes the asset panel's window.
		panel.disposeWindow();
	}

}
