/*
 * The keyboard-controlled mob. Each update moves the camera toward it, handles death and respawn,
 * reads input into d for running, ladder climbing and jumping, and applies tile effects and
 * animation timers. Movement itself is left to super.update, which runs last. render draws the
 * body, the item in inventory slot 1 and the health bar.
 */
package game.Entieties.Mobs;

import game.Entieties.Mob;
import game.states.Game;
import game.world.Level;
import game.world.Tile;

import graphics.Animation;
import graphics.Screen;
import graphics.Sprite;
import graphics.SpriteSheet;

import input.Input;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import math.Vector2f;

public class Player extends Mob{
	
	/**
	 * These are static, so every Player shares them, and constructing another Player replaces
	 * them.
	 */
	public static Animation stay;
	public static Animation walk;
	
	
	public int lives=5;

	public Player(Vector2f position) {
		
		
		super(position,false,16);
		
		this.MaxHealth=100.0F;
		this.health=100.0F;
		
		ArrayList<Sprite> spritelist=new ArrayList<Sprite>();
		for(int i=0;i<3;i++){		
			spritelist.add(new Sprite(i+3,0,16, SpriteSheet.textures));
		}
		stay =new Animation(spritelist);
		
		ArrayList<Sprite> spritelist2=new ArrayList<Sprite>();
		for(int i=0;i<3;i++){		
			spritelist2.add(new Sprite(i+6,1,16, SpriteSheet.textures));
		}
		walk =new Animation(spritelist2);
		
		
		
		
		
		
		
		
	}

	private int timer=0;
	private int timer2=0;
	
	float speed = 3f; 
	int atackTime=0;
	
	int respawnTime=0;
	@Override
	public void update(Level l, Game g) {

		// respawnTime starts at 0, so the very first update is skipped too. After a death, 120
		// means 121 updates are skipped (counting 120 down to 0), and render hides the player over
		// the same span.
		if(respawnTime>=0){
			respawnTime--;
			return;
		}
		
		// Each update closes a ninth of the gap until camPos.x + position.x = 180, i.e. the player
		// drawn at screen x 180 (y settles at 90). Example: a sum of 270 changes camPos.x by
		// -30+20 = -10, leaving a gap of 80.
		l.camPos.x+=-((l.camPos.x+position.x)/9)+20;
		l.camPos.y+=-((l.camPos.y+position.y)/9)+10;
		if (health<=0){
			
			respawnTime=120;
			l.mps.spawnGroupPartickles(500,0xaa0000,true,1.0f,position,500);
			
			lives--;		
			health=MaxHealth;
			
			
			position.x=l.map.playerSpawnPoint.getX();
			position.y=l.map.playerSpawnPoint.getY();
			System.out.println("PS:"+l.map.playerSpawnPoint.x+" || ACCPP:"+position.x);
			// A checkpoint, when set, overrides the map spawn point.
			if(Level.checkPoint != null){
				position.x = Level.checkPoint.getX();
				position.y = Level.checkPoint.getY();
			}
		}

		
		
		
		
		// Speed is only chosen on the ground, so a jump keeps the speed it started with whether or
		// not Ctrl changes.
		if( !Input.keys[KeyEvent.VK_CONTROL] && onGround == true ){
			speed=3f;
		}else if(onGround == true ){			
			speed = 1.5f; 
		}
		
		
		
		if (  Input.keys[KeyEvent.VK_UP] ||Input.keys[KeyEvent.VK_W] ) {
			if(this.collidingTileID ==4){
				this.d.y=-1;
			};
		}else if(( Input.keys[KeyEvent.VK_DOWN] || Input.keys[KeyEvent.VK_S]) 
				&& (this.collidingTileID ==4) 
				&& !Input.keys[KeyEvent.VK_A]
				&& !Input.keys[KeyEvent.VK_D]) {
			
			this.d.y=+1;
			// snap onto the ladder column
			int korekta =  (int)(position.x/16);
			if(l.map.getPixelID( (16*(korekta))+1,position.y +16 ) == 4){
				position.x=16*(korekta);
			}
			
			
		}
		
		
		
		// If right and left are both held, right wins.
		if ( (Input.keys[KeyEvent.VK_RIGHT] || Input.keys[KeyEvent.VK_D])  ) {
			this.d.x = speed;
		}else if(Input.keys[KeyEvent.VK_LEFT] || Input.keys[KeyEvent.VK_A] ) {
			this.d.x = -speed;
		}
		
	
		
		if(Input.keys[KeyEvent.VK_SPACE] && onGround == true 
				&& !(this.collidingTileID ==4)){
			this.d.y = -7f;
			onGround = false;
		}
				
					
		if(collidingTileID == 2 && hurtTime <=0){
			this.hurt(70.0F,100.0F);	
		}	
		
	
		
		if(lives<=0)
			g.reload();
		
		Tile.getTile(this.collidingTileID).action(l);
		
		//animation---------------------------------------------------------------
		timer++;
		timer2++;
		
		if(timer>=40){
			timer=0;
			stay.nextFrame();			
		}		
		if(timer2>=4){
			timer2=0;
			walk.nextFrame();			
		}
		//die-------------------------
		
		if (position.y>(l.map.Height+50)*16){
			health = -11111111;
			
		}
		
		
		
		
		super.update(l, g);
	}

	@Override
	public void render(Screen s,Level l) {
		if(respawnTime>=0)
			return;
		
		if( this.d.x <=-0.5f || this.d.x >= 0.5f  )
		this.walk.render(s, this.position.x + l.camPos.x,
				this.position.y +1 + l.camPos.y , this.dirLeft, false);		
		else
			this.stay.render(s, this.position.x + l.camPos.x,
					this.position.y +1+ l.camPos.y , this.dirLeft, false);
		
		
			if(dirLeft){
				// The held item is drawn 8 pixels to the right when the player faces left and 8 to
				// the left otherwise, mirrored against the body.
				l.inventory.slot[1].item.render(s,new Vector2f(position.x+l.camPos.x+8,position.y+l.camPos.y),!this.dirLeft);			
		}else{
				l.inventory.slot[1].item.render(s,new Vector2f(position.x+l.camPos.x-8,position.y+l.camPos.y),!this.dirLeft);
			
		}
		
			
		healthBar(s);
		
		
	}
	
	private void healthBar(Screen s){
		
		
		s.Rect(10,5,50,5,0xaaaaaa);
		s.fillRect(11, 6, 49, 4, 0x777777);
		
		
		// Half the health gives the red width, so 100 health gives 49, exactly the inner bar's
		// width.
		s.fillRect(11, 6, (int)(this.health /2)-1, 4,0xff0000);
		
		
		s.render(10,11,Sprite.heart);

		Screen.g.setFont(new Font("Arial",10,10));
		Screen.g.setColor(new Color(0xffffff));
		Screen.g.drawString(":"+lives,25, 20);
		
	
		
		
	}
}
