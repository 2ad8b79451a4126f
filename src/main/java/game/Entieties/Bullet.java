/*
 * An Entity with a public isAlive flag; update and render are empty, so a bullet stays where it
 * was created.
 */
package game.Entieties;

import game.states.Game;
import game.world.Level;

import graphics.Screen;

import math.Vector2f;

public class Bullet extends Entity {

    public boolean isAlive = true;

    public Bullet(float x, float y) {
        super(new Vector2f(x, y));
    }

    @Override
    public void update(Level l, Game g) {
        
    }
    
    @Override
    public void render(Screen s, Level l) {
     
    }
}
