/*
 * Base class for inventory items. get turns a numeric ID into a new item, and any unknown ID gives
 * a no-use item. Subclasses pass their ID and type constant to the constructor, implement use
 * against the level and game, and may set willRemove once consumed. One static shot cooldown,
 * schootTime, is shared by all items and counted down by staticUpdate.
 */
package game.itemSystem;

import game.items.Void_Item;
import game.items.mageStaff.WandOfFireMG1;
import game.items.mageStaff.WandOfWaterMG1;
import game.items.potions.HealthPotion_Old1;
import game.states.Game;
import game.world.Level;

import graphics.Screen;

import math.Vector2f;

public abstract class Item {

	//>>>>>GETTER<<<<<//
	public static final int allItems = 4;
	/**
	 * Every call builds a new object. IDs 1 to 3 match what each subclass passes to super, and
	 * anything else, including 0 and negatives, yields the void item (ID 0).
	 */
	public static Item get(int ID){
		if(ID==1){
			return new WandOfWaterMG1();
		} else if(ID==2){
			return new WandOfFireMG1();
		} else if(ID==3){
			return new HealthPotion_Old1();
		}
		return new Void_Item();
	}
	
	
	//>>>>>OBJECT_SPACE<<<<<//
	public final int ID, TYPE;
	/**
	 * Static, so a shot from any wand blocks every wand. staticUpdate decrements it with no floor,
	 * so it can go below zero.
	 */
	public static float schootTime=0;
	//>>>>>ITEMS_TYPES<<<<<//
	public static final int TYPE_Void=-1, TYPE_Sword=0, TYPE_MageStaff=1, TYPE_Helmet=2, TYPE_Tunic=3, TYPE_Trausers=4, TYPE_Potion=5, TYPE_Ring=6;
	//>>>>>OBJECT_FUNTIONALITY<<<<<//
	protected boolean willRemove = false;
	//>>>>>CONSTRUCTOR<<<<<//
	public Item(int ID, int TYPE){
		this.ID=ID;
		this.TYPE=TYPE;
		willRemove=false;
	}
	
	//>>>>>FUNCTION<<<<<//
	public abstract void use(Level l, Game g);
	//>>>>>STATIC_UPDATE<<<<<//
	public static void staticUpdate(Level l){
		schootTime--;
	}
	//>>>>>UPDATE<<<<<//
	public void update(Level l){
		
	}
	public boolean willRemove(){
		return willRemove;
	}
	public void render(Screen s, Vector2f camPos, boolean flip){
		
	}
	
}
