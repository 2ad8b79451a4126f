/*
 * A mob whose update and render do nothing, so it keeps only the state the Mob constructor sets
 * from its three arguments.
 */
package game.Entieties.Mobs;

import game.Entieties.Mob;
import game.states.Game;
import game.world.Level;

import graphics.Screen;

import math.Vector2f;

public class NPC_Mob extends Mob {

	public NPC_Mob(Vector2f position, boolean isFlying, int size) {
		super(position, isFlying, size);

	}

	@Override
	public void update(Level l, Game g) {

	}

	@Override
	public void render(Screen screen,Level l) {

	}

}
