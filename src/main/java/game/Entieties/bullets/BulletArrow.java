/*
 * An arrow that moves 7.8 pixels per update in one of four directions and drifts along a vertical
 * arc. It dies on hitting a solid pixel or a mob, and the mob takes damage.
 */
package game.Entieties.bullets;

import game.Entieties.Bullet;
import game.states.Game;
import game.world.Level;

import graphics.Screen;
import graphics.Sprite;
import graphics.SpriteSheet;

public class BulletArrow extends Bullet {
	
	public static final Sprite textureHor=new Sprite(10,6,16,16, SpriteSheet.textures);
	public static final Sprite textureVec=new Sprite(11,6,16,16, SpriteSheet.textures);
	
	/**
	 * 0 moves toward smaller y, 1 toward larger x, 2 toward larger y and 3 toward smaller x. Any
	 * other value neither moves sideways nor renders.
	 */
	private int dir;
	public BulletArrow(float x, float y, int dir){
		super(x,y);
		this.dir=dir;
	}
	
	private float speed = 7.8f;	private float h = .5f;
	@Override
	public void update(Level l, Game g) {
		// h starts at 0.5 and drops 0.03 per update until it passes -1. The arrow therefore rises
		// for about 17 updates, then sinks by up to about 1 pixel per update, in every direction.
		if(h>-1) {
			h-=0.03f;
		}
		position.y -= h ;
		if (dir == 0) {position.y -=speed;} 
		else if (dir == 1) {position.x +=speed;} 
		else if (dir == 2) {position.y +=speed; } 
		if (dir == 3) { position.x-=speed; }
		
		// The probe is the arrow's leading edge: (7,0) for dir 0, (16,8) for dir 1, (8,16) for dir
		// 2, and the default (0,8) for dir 3.
		int addY = 8;
		int addX = 0;
		if (dir == 0) {	addY = 0; addX = 7;	}
		if (dir == 1) { addX = 16;	}
		if (dir == 2) { addX=8; addY=16;	}
		if(l.map.getColligingPerPixel(position.x+addX,	position.y + addY)
		&& l.map.getPixelID(position.x,	position.y) != 18) {
			l.mps.spawnGroupPartickles(4,0xffaa00,false,this.position,.5f,true,2,10);
			l.mps.spawnGroupPartickles(3,0xff6600,false,this.position,.5f,true,1,1);
			this.isAlive = false;	
		}
		// The loop starts at 0 and doesn't break, so every mob the probe overlaps this update is
		// hurt, including the one at index 0.
		for (int i = 0; i < l.mobList.size(); i++) {
			
			if (l.mobList.get(i).getCollision(position.x +addX, position.y +addY) == true) {
				this.isAlive = false;
				l.mobList.get(i).hurt(30, 5);				
				l.mps.spawnGroupPartickles(4,0xffaa00,false,this.position,.5f,true,2,10); 
				l.mps.spawnGroupPartickles(3,0xffaa00,false,this.position,.5f,true,1,5);
			}
			
		}
		
	}
	
	@Override
	public void render(Screen s,Level l){
		if(dir == 0) {
			s.render((position.x +l.camPos.x), (position.y +l.camPos.y),textureVec);
		}
		else if(dir == 1)
		s.renderFlip((int) position.x + (int) l.camPos.x, (int) position.y + (int) l.camPos.y,
				textureHor, true, false);
		else if (dir == 2){
			s.renderFlip((int)(position.x+l.camPos.x), (int)(position.y+l.camPos.y),
					textureVec,false,true);
		}
		if(dir == 3){
			s.render((position.x +l.camPos.x), (position.y +l.camPos.y),textureHor);
		}
	}
	
	
}
