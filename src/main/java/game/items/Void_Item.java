package game.items;

import game.itemSystem.Item;
import game.states.Game;
import game.world.Level;

public class Void_Item extends Item {

	public Void_Item(){
		// ID 0 is never mapped by Item.get, which falls back here.
		super(0, Item.TYPE_Void);//cosntructor
	}

	@Override
	public void use(Level l, Game g) {
		//this item have no use
	}
	
}
