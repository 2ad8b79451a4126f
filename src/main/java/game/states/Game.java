/*
 * Play state. It holds the current Level, built from chapter and level numbers, and reads the
 * per-chapter level counts and chapter total from loaded game info. nextLevel advances the level,
 * rolls into the next chapter after maxLevel, and switches to the menu after the last chapter.
 * reload, R and nextLevel all clear the static checkpoint before building a new Level.
 */
package game.states;

import game.GameState;
import game.GameStateManager;
import game.blackboard.GameInfo;
import game.world.Level;
import game.world.Tile;

import graphics.Screen;

import input.Input;
import input.Loader;

import java.awt.Graphics;
import java.awt.event.KeyEvent;

public class Game extends GameState {

	GameStateManager gsm;

	Level world;

	int level = 0;
	int chapter = 0;

	int maxLevel = 0;

	private GameInfo gi;

	public Game(GameStateManager gms, String name) {

		initGame();

		gi = Loader.loadGameInfo(name);

		// maxLevel is an inclusive last index. With levelsIn[0] = 2, levels 0, 1 and 2 are played
		// before chapter 1.
		maxLevel = gi.levelsIn[chapter];

		world = new Level(chapter, level);

		gsm = gms;
		System.out.println(gi.levelsIn.length);
	}

	public void initGame() {
		for (int i = 0; i < 100; i++) {
			Tile.getTile(i).init();
		}
	}

	public void reload() {
		initGame();
		Level.checkPoint = null;
		world = new Level(chapter, level);
	}

	public void nextLevel() {
		initGame();

		level++;
		Level.checkPoint = null;

		if (level > maxLevel) {
			// end of chapter then chapter++
			level = 0;
			chapter++;
			// end of game
			if (chapter >= gi.allChapters) {
				gsm.changeGameState(GameStateManager.GAMESTATE_MENU);
				return;
			} else {
				maxLevel = gi.levelsIn[chapter];
			}
		}
		world = new Level(chapter, level);
	}

	@Override
	public void update(GameStateManager gms) {

		world.update(gms, this);

		// restart level
		if (Input.keys[KeyEvent.VK_R]) {
			// Clearing the checkpoint first makes R restart the whole level.
			Level.checkPoint = null;
			world = new Level(chapter, level);
		}
		
		for(int i=0; i<100; i++){
			Tile.getTile(i).staticUpdate();
		}
		
	}

	@Override
	public void render(Screen screen, Graphics g) {
		
		screen.clear(0x55FF);
		world.render(screen, g);
		
		// Control hints appear only on levels 0 and 1 of chapter 0.
		if (level == 0 && chapter == 0) {
			g.drawString("W,S,A,D - to move", 10, 50);
			g.drawString("I - to open and close inventory", 10, 60);
		} else if (level == 1 && chapter == 0) {
			g.drawString("Space - to jump", 10, 50);
			g.drawString("E - to open chests", 10, 60);
			g.drawString("CTRL - to slow down", 10, 70);
		}
		
	}

	@Override
	public void console(String in) {
		// In - input from console
		if (in.endsWith("nl")) {
			nextLevel();
		}
	}

	@Override
	public void out() {
		Level.checkPoint = null;
	}

}
