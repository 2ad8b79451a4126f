package game.world.Tiles;

import game.itemSystem.Item;
import game.items.Void_Item;
import game.world.Level;
import game.world.Tile;

import graphics.Sprite;
import graphics.SpriteSheet;

import input.Input;

import java.awt.event.KeyEvent;
import java.util.ArrayList;

import math.Vector2f;

/**
 * Chest tile 20: E while the player stands in it moves the chest's items into free inventory
 * slots.
 */
public class TileChest extends Tile {

	public static final Sprite texture = new Sprite(6, 2, 16, SpriteSheet.textures);

	public TileChest() {
		super(20, false, texture);
	}

	@Override
	public void action(Level l) {
		if (!Input.keys[KeyEvent.VK_E]) {
			return;
		}
		// the head probes of Mob.move: the first one inside a chest gives its cell
		Vector2f p = l.mobList.get(0).position;
		for (int dx = 3; dx <= 13; dx += 5) {
			int x = (int) (p.x + dx) / 16;
			int y = (int) (p.y + 5) / 16;
			if (l.map.getPixelID(p.x + dx, p.y + 5) == ID) {
				ArrayList<Item> items = Level.lch.chestItems.get(x + y * Level.lch.width);
				for (int i = 0; i < Level.inventory.slot.length && !items.isEmpty(); i++) {
					if (Level.inventory.slot[i].item instanceof Void_Item) {
						Level.inventory.slot[i].item = items.remove(0);
					}
				}
				return;
			}
		}
	}
}
