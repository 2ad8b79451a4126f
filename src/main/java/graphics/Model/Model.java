/*
 * Holds a list of elements at one offset and, in the model editor, lets a left click pick the
 * element under the mouse and the arrow keys move the picked one.
 */
package graphics.Model;

import game.states.ModelCreator;

import graphics.Screen;

import input.Mouse;

import java.util.ArrayList;

import math.Vector2f;

public class Model {
	
	private int frame;
	private int maxFrame;
	
	Vector2f position = new Vector2f(0,0);
	public ArrayList<ModelElement> elements = new ArrayList<ModelElement>();
	
	/**
	 * Static, so one selection is shared by every Model; each constructor resets it to 1.
	 */
	public static int selectedID;
	
	public Model() {
		selectedID = 1;
	}
	
	public void MC_Update(ModelCreator mc) {
		
		if(Mouse.lpm) {
			for (int i = 0; i < elements.size(); i++) {
				if(elements.get(i).isMouseOn(mc.cameraPosition, position)) {
					selectedID = i;
				}
			}
		}
		// Steps back only once, so with an empty list it lands on 0 and the next check still skips
		// the move.
		if(selectedID >= elements.size())
			selectedID--;
		
		if(selectedID > -1 && selectedID < elements.size())
			elements.get(selectedID).InputMove();
		
	}
	
	
	public void render(Screen s, Vector2f cameraPosition) {
		for(ModelElement e : elements) {
			e.render(s, cameraPosition);
		}
		
	}

	public void load(String path) {
		
	}


	public void save(String name) {
		
	}
}
