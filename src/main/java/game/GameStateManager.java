/*
 * Keeps exactly one current GameState and forwards update and render calls to it. changeGameState
 * calls out() on the old state before building a fresh one, so nothing carries over between
 * switches.
 */
package game;

import game.states.Editor;
import game.states.Game;
import game.states.Menu;
import game.states.ModelCreator;

import graphics.Screen;

import java.awt.Graphics;

public class GameStateManager {

    private GameState gs = null;

    public static final int GAMESTATE_MENU = 0;
    public static final int GAMESTATE_GAME = 1;
    public static final int GAMESTATE_EDITOR = 2;
    public static final int GAMESTATE_MODEL_CREATOR = 3;

    public GameStateManager() {
        gs = new Menu();
        // A Menu is created first so that changeGameState has a state to call out() on; that first
        // Menu is then closed and replaced.
        changeGameState(GAMESTATE_MENU);
    }

    /**
     * For an unknown ID out() is still called, but the same state object stays current.
     */
    public void changeGameState(int gameState) {
        gs.out();
        if (gameState == GAMESTATE_MENU) {
            gs = new Menu();
        } else if (gameState == GAMESTATE_GAME) {
            // Each switch into the game builds a new Game from the "WorldData" name.
            gs = new Game(this, "WorldData");
        } else if (gameState == GAMESTATE_EDITOR) {
            gs = new Editor();
        } else if (gameState == GAMESTATE_MODEL_CREATOR) {
            gs = new ModelCreator();
        }
    }

    public GameState getGs() {
        return gs;
    }

    public void update() {
        gs.update(this);
    }

    public void render(Screen s, Graphics g) {
        gs.render(s, g);
    }

    public void render(Graphics g) {
        gs.render(g);
    }
}
