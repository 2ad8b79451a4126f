/*
 * A flying enemy that idles until GameMath.see first returns true for it and the mob at index 0 of
 * l.mobList, then steers toward that mob and hurts it on contact. It dies on tile 2 or at zero
 * health. update does its steering and timers before super.update and the death check after it.
 */
package game.Entieties.Mobs;

import game.Entieties.Mob;
import game.states.Game;
import game.world.Level;

import graphics.Animation;
import graphics.Screen;
import graphics.Sprite;
import graphics.SpriteSheet;

import java.util.ArrayList;

import math.GameMath;
import math.Vector2f;

public class Harpy extends Mob {

	public Animation stay;

	private int deadZone=14;
	


	public Harpy(Vector2f position) {
		super(position,true,32);

			
		texture =new Sprite(0,2,32,32,SpriteSheet.mobTextures);
		
		this.MaxHealth=130;
		this.health=25;

		
		
		
		ArrayList<Sprite> spritelist=new ArrayList<Sprite>();
		for(int i=0;i<2;i++){
			spritelist.add(new Sprite(i*2,2,32,32,SpriteSheet.mobTextures));
		}
		stay =new Animation(spritelist);
		


		// This overrides the field's 14, so the horizontal chase only stops once the target is
		// within 2 pixels in x.
		deadZone=2;
		
	}

	private int timer=0;
	float speed = 2.3f; 
	private boolean sleep=true;
	@Override
	public void update(Level l, Game g) {
		
		if(!sleep){
		if (l.mobList.get(0).position.x-position.x<-deadZone  || l.mobList.get(0).position.x-position.x>deadZone ) {
			if (l.mobList.get(0).position.x > position.x) {
				this.d.x= speed;
			} else if (l.mobList.get(0).position.x<position.x) {
				this.d.x= -speed;
			}
			// The vertical steering keeps a band. A target above y+8 pulls the harpy up, one below
			// y+18 pulls it down, and between the two d.y is left alone.
			if(l.mobList.get(0).position.y  <  position.y+8) 
				this.d.y = -1f;
			else if( l.mobList.get(0).position.y  >  position.y+18) 
				this.d.y = +1f;
		}
			
		if (!sleep)
			
		if(l.mobList.get(0).position.y  <  position.y-5 && onGround == true ){
			this.d.y = -7f;
			onGround = false;
		}
	
		}
		
		timer++;
		if(timer>=8){
			timer=0;
			stay.nextFrame();			
		}
		
		// sleep is never set back to true here, so the chase continues once it starts.
		if(GameMath.see(l.mobList.get(0).position,
				this.position,130))
		sleep=false;		
		
		
		if (l.mobList.get(0).getCollision(position.x+16,position.y+20 )== true) {
			l.mobList.get(0).hurt(30, 25);		

		}
		
		super.update(l,g);
		
		
		// This runs after super.update, so it sees whatever health and collidingTileID that call
		// left.
		if (collidingTileID == 2 || health <= 0) {
			l.mps.spawnGroupPartickles(20,0xbb0000,true,1.0f,this.position,r.nextInt(530));
			this.isAlive = false;

		}
		
	}

	@Override
	public void render(Screen s,Level l){
		
		stay.render(s, this.position.x + l.camPos.x,
				this.position.y +1+ l.camPos.y , dirLeft, false);


	}

}
