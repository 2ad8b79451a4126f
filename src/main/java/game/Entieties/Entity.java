/*
 * Base type for anything with a position; update and render are empty hooks, and the constructor
 * copies the given coordinates into its own vector.
 */
package game.Entieties;

import game.states.Game;
import game.world.Level;

import graphics.Screen;

import math.Vector2f;

public class Entity {

    public Vector2f position;

    public Entity(Vector2f position) {
        this.position = new Vector2f(position.getX(), position.getY());
    }

    public void update(Level l, Game g) {
    }

    public void render(Screen s, Level l) {
    }
}
