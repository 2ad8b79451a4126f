/*
 * Title screen. A loading phase counts loadTime down, then raises down by 2 per tick to 256 while
 * the loading screen is drawn with that tint. The menu then fades in as bright drops. Arrow keys
 * cycle four options, and the cursor eases toward the chosen option's spot. Choosing the first
 * option sets off particle bursts and fades bright back up, and once bright passes 255 the state
 * changes to the game.
 */
package game.states;

import game.GameState;
import game.GameStateManager;
import game.Main;
import game.world.Level;
import game.world.MasterPartickleSystem;

import graphics.Screen;
import graphics.Sprite;
import graphics.SpriteSheet;

import input.Input;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.KeyEvent;

import math.Vector2f;

public class Menu extends GameState {
	
	/**
	 * Static, so the loading sequence runs once per program, not once per Menu object.
	 */
	private static int loadTime = 390; 
	private static int down = 0;
	
	public float bright = 255;
	
	
	//>>>>>>SPRITE<<<<<<//
	public static final Sprite
	sp_Cursor = new Sprite(0, 4, 16, 16, SpriteSheet.textures);
	
	public static final Sprite
	sp_NewGame = new Sprite(0, 5, 128, 16, SpriteSheet.textures);
	
	public static final Sprite
	sp_Continue = new Sprite(0, 6, 128, 16, SpriteSheet.textures);
	
	public static final Sprite
	sp_Creator = new Sprite(4, 7, 112, 16, SpriteSheet.textures);
	
	public static final Sprite
	sp_Exit = new Sprite( 0, 7, 64,16, SpriteSheet.textures);
	
	public static final Sprite
	sp_Multiplayer=new Sprite(0,15,192,32,SpriteSheet.textures);
	
	private MasterPartickleSystem mps;
	private Level l;
	
	public Menu(){
		mps = new MasterPartickleSystem();
		l = new Level("menuLevel");
	}
	
	private int choose = 0;
	private boolean pressed = false;
	
	int cursorY = 30;
	int cursorX = 30;
	
	private boolean startGame = false;
	@Override
	public void update(GameStateManager gsm) {
		//particle system is always updated
		mps.update(l);
		
		if (loadTime > 0) {
			loadTime--;
			return;
		}
		
		// down goes 0, 2, …, 256, so 128 ticks after loadTime reaches 0 this sets loadTime to -1
		// and the menu proper begins.
		if(down>=255) loadTime=-1;
		
		if(loadTime==0){
			down+=2;
			return;
		}
		
		//brightness fades out
		if (bright > 0&&!startGame) {
			bright-=1;
		}
		
		if(startGame){
			bright+=0.97f;
		}
		
		//once fully bright again, start the game
		if ((bright)>255) {
			gsm.changeGameState(GameStateManager.GAMESTATE_GAME);
		}
		
		
		// selecting option
		if(!Input.keys[KeyEvent.VK_DOWN]&&!Input.keys[KeyEvent.VK_UP]&&!Input.keys[KeyEvent.VK_LEFT]&&!Input.keys[KeyEvent.VK_RIGHT]){
			// pressed is cleared only when all four arrows are up, so a held key moves the choice
			// once.
			pressed = false;
		}
		if((Input.keys[KeyEvent.VK_UP]||Input.keys[KeyEvent.VK_RIGHT])&&!pressed){
			choose++;
			pressed = true;
		} else if((Input.keys[KeyEvent.VK_DOWN]||Input.keys[KeyEvent.VK_LEFT])&&!pressed){
			choose--;
			pressed = true;
		}
		// Wraps the choice within 0 to 3.
		if(choose<0){
			choose=3;
		} else if(choose>3){
			choose=0;
		}
		
		
		int mussCursorX = 15;
		int mussCursorY = 30;
		
		//selecting position
		if(choose==0){//new game
			mussCursorY=30;
			mussCursorX=15;
		} else if(choose==1){//continue
			mussCursorY=30;
			mussCursorX=200;
		} else if(choose==3){//exit
			mussCursorY=143;
			mussCursorX=15;
		} else if(choose==2){//creator
			mussCursorY=143;
			mussCursorX=200;
		}
		
		// Moves a third of the remaining gap each tick, and integer division stops it short. From
		// x 30 toward 200 it goes 86, 124, 149, … and settles at 198.
		cursorY+=(mussCursorY-cursorY)/3;
		cursorX+=(mussCursorX-cursorX)/3;
		
		if(Input.keys[KeyEvent.VK_ENTER]){
			// Enter does nothing once the start sequence is running. Only choices 0 and 3 act on
			// Enter.
			if(startGame) return;
			switch(choose){
			case 0:
				startGame=true;
				
				mps.spawnGroupPartickles(50, 0xFFAA00, true, new Vector2f(283, 80), 0.3f, true, 2, 50);
				
				break;
			case 3:
				System.exit(0);
				break;
			}
		}
		
		//FireWork?
		if(startGame){
			// Particle counts scale with bright, so the bursts grow as the screen brightens.
			mps.spawnGroupPartickles((int)bright, 0xFFCC00, false, new Vector2f(283, 80), 1.4f, true, 1, 50);
			mps.spawnGroupPartickles((int)bright/2, 0xFFCC00, true, new Vector2f(283, 80), 1.4f, true, 2, 50);
		}
	}

	@Override
	public void render(Screen s, Graphics g) {
		// The loading screen stays up until down passes 255.
		if (loadTime > 0||down<=255) {
			s.renderLoadingScreen();
			s.effect(down, down, down);
			return;
		}
		
		s.clear(0);
		s.render(cursorX, cursorY, sp_Cursor);
		
		s.render(30, 30, sp_NewGame);
		s.render(220, 30, sp_Continue);
		
		
		
		s.render(220, 140, sp_Creator);
		s.render(40, 140, sp_Exit);
		
		s.render(200, 50, Sprite.Logo);
		
		s.render(50, 70, sp_Multiplayer);
		
		mps.render(s, l);
		
		// The whole frame is tinted by bright, which makes the fade.
		s.effect((int)bright, (int)bright, (int)bright);
	}

	int yNapis = -50;
	@Override
	public void render(Graphics g) {
		
		
		
		if(choose==2)
		yNapis += (171-yNapis)/30;
		else 
		yNapis += (-60-yNapis)/30;
		
		
		g.setColor(new Color(255));
		g.setFont(new Font("Arial", 35, 10));
		g.drawString("S", 0, 0);
		g.drawString("Game created by Jan Kowal", 20, yNapis);
		g.drawString("Graphics designer: Piotr Nowak & Jan Kowal", 20, yNapis+10);
		g.drawString("Level designer: Jan Kowal & Adam Wirt", 20, yNapis+20);
		
		// The colour changes with the clock on every frame.
		g.setColor(new Color((int) System.currentTimeMillis() << 6));
		g.drawString(Main.version, 274, 172);
		
	}
	
	
	
}
