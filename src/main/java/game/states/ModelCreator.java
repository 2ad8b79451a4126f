/*
 * Model-editing playground. A model starts with two elements and receives MC_Update with this
 * state every tick. WASD sets a camera velocity that decays each tick. The camera position is
 * shared with a menu level, so the particle system draws relative to it. Holding the left button
 * sprays particles at the mouse in world space.
 */
package game.states;

import game.GameState;
import game.GameStateManager;
import game.world.Level;
import game.world.MasterPartickleSystem;

import graphics.Model.Elements.ModelElementHummanHead;
import graphics.Model.Elements.ModelElementRedJacket;
import graphics.Model.Model;
import graphics.Screen;

import input.Input;
import input.Mouse;

import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.util.Random;

import math.Vector2f;

public class ModelCreator extends GameState {

	public Model newPlayer = new Model();
	
	public Vector2f cameraPosition = new Vector2f(0, 0);
	private Vector2f cameraVolocity = new Vector2f(0, 0);
	
	private MasterPartickleSystem mps = new MasterPartickleSystem();
	Level l= new Level("menuLevel");
	
	public ModelCreator(){

		newPlayer.elements.add(new ModelElementRedJacket());
		newPlayer.elements.add(new ModelElementHummanHead());
	}

	Random r = new Random();
	@Override
	public void update(GameStateManager gsm) {
		
		// Velocity is applied before input is read, so a press moves the camera from the next
		// tick. A held key resets it to 2 each tick, and after release it decays 2, 1.58, 1.25, ….
		cameraPosition.x+=cameraVolocity.x;
		cameraPosition.y+=cameraVolocity.y;
		cameraVolocity.x*=0.79f;
		cameraVolocity.y*=0.79f;
		
		cameraInput();
		newPlayer.MC_Update(this);
		
		
		// The same Vector2f object is assigned, and cameraPosition is only ever changed in place,
		// so the level's camPos follows the camera.
		l.camPos = cameraPosition;
		mps.update(l);
		
		// The mouse is converted to world coordinates by subtracting the camera, offset 4 px left
		// and 6 px up.
		Vector2f spawnParticklePosition = new Vector2f(
				Mouse.X-cameraPosition.x - 4,
				Mouse.Y-cameraPosition.y - 6
				);
		
		if(Mouse.lpm){
			// Two bursts per tick while the button is held: 10 particles at 0.2 and 30 at 0.22.
			mps.spawnGroupPartickles(10, 0xAAFF00, true, spawnParticklePosition, 0.2f, false, 2, 50);
			mps.spawnGroupPartickles(30, 0xAAFF00, true, spawnParticklePosition, 0.22f, false, 1, 50);
		}
		
	}
	
	private float speed = 2.0f;
	private void cameraInput(){
		if(Input.keys[KeyEvent.VK_W]){
			cameraVolocity.y = speed;
		} else if(Input.keys[KeyEvent.VK_S]){
			cameraVolocity.y = -speed;
		}
		
		if(Input.keys[KeyEvent.VK_A]){
			cameraVolocity.x = speed;
		} else if(Input.keys[KeyEvent.VK_D]){
			cameraVolocity.x = -speed;
		}
	}

	@Override
	public void render(Screen s, Graphics g) {
		s.clear(0x55FF);
		// Both lines are positioned by the camera offset, so they move with the world as the
		// camera pans.
		s.Rect(0, 0+(int)cameraPosition.y, 387, 0, 0xFF00);
		s.Rect(0+(int)cameraPosition.x, 0, 0, 190, 0xFF00);
		
		newPlayer.render(s, cameraPosition);
		
		mps.render(s, l);
		
	}

	
	
}
