package game.GUI;

import game.itemSystem.Item;
import game.items.Void_Item;
import game.states.Game;
import game.world.Level;

import graphics.Screen;

import input.Input;
import input.Mouse;

import java.awt.event.KeyEvent;

import math.Vector2f;

/**
 * A row of slots; slot[1] is the hand. I shows and hides it, and while it shows a click on a slot
 * swaps that slot's item with the hand.
 */
public class Inventory {

	public static class Slot {
		public Item item = new Void_Item();
	}

	public static final int SLOT_X = 72, SLOT_Y = 88, SLOT_STEP = 24;

	public boolean show = false;
	public Slot[] slot = new Slot[10];

	private boolean iPressed = false;
	private boolean clicked = false;

	public Inventory() {
		for (int i = 0; i < slot.length; i++) {
			slot[i] = new Slot();
		}
	}

	public void update(Level l, Game g) {
		if (Input.keys[KeyEvent.VK_I] && !iPressed) {
			show = !show;
		}
		iPressed = Input.keys[KeyEvent.VK_I];

		for (Slot s : slot) {
			if (s.item.willRemove()) {
				s.item = new Void_Item();
			}
		}

		if (show && Mouse.lpm && !clicked) {
			for (int i = 0; i < slot.length; i++) {
				int x = SLOT_X + i * SLOT_STEP;
				if (Mouse.X >= x && Mouse.X < x + 16 && Mouse.Y >= SLOT_Y && Mouse.Y < SLOT_Y + 16) {
					Item hand = slot[1].item;
					slot[1].item = slot[i].item;
					slot[i].item = hand;
				}
			}
		}
		clicked = Mouse.lpm;
	}

	public void render(Screen s) {
		if (!show) {
			return;
		}
		for (int i = 0; i < slot.length; i++) {
			int x = SLOT_X + i * SLOT_STEP;
			s.fillRect(x - 2, SLOT_Y - 2, 20, 20, 0x333333);
			// the hand is framed in white
			s.Rect(x - 2, SLOT_Y - 2, 19, 19, i == 1 ? 0xffffff : 0x888888);
			slot[i].item.render(s, new Vector2f(x, SLOT_Y), false);
		}
	}
}
