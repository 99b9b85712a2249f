/*
 * A ghost that rises from below, easing toward an upward speed of 8, until alarm 0 flips its
 * target so it falls. It turns to face its motion, flickers between two frames and drops
 * Obj_cf_parts every other step. A player landing on it bounces off while the ghost bursts, and
 * any other player contact deals 55 damage. A falling ghost past y 480 is destroyed.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.blocks.Obj_thewhoa_block;
import owg.lgm.crazd.bosses.klyde.Obj_magic_star;
import owg.lgm.crazd.character.Obj_cf_parts;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_up_ghost extends Entity implements Collider {
	
	// Variables =========================================
	protected int img;
	protected int vwant;
	protected int aaa;

	// Constructors ======================================
	public Obj_up_ghost(double x, double y) {
		super(x, y, 4, false, true, false, "spr_bounce_ghosts", null);
	}

	protected Obj_up_ghost(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		img=GMLib.choose(0,1);
		vspeed=-1;
		vwant=-8;
		image_angle=getDirection();
		aaa=0;
		alarm[1]=5;
	}

	@Override
	public void step() {
		double direction = getDirection();
		if (image_angle<direction) {
			// These loops turn the angle toward the direction of motion by at most 80 × .0125 = 1
			// degree per step, stopping early on an exact match.
			for (int ccc = 0; ccc < (20 * 4); ccc++) {
				if (image_angle!=direction) {
					image_angle+=.0125;
				}
			}
		}
		if (image_angle>direction) {
			for (int ccc = 0; ccc < (20 * 4); ccc++) {
				if (image_angle!=direction) {
					image_angle-=.0125;
				}
			}
		}
		// spawn trail parts every other step
		int prev = aaa;
		if (prev==0) aaa=1;
		if (prev==1) aaa=0;
		if (aaa == 0) {
			GMLib.instance_create(x,y + GMLib.lengthdir_y(getSpeed() * 1.25, image_angle), Obj_cf_parts.class);
		}
		// vspeed eases toward vwant by .5 per step; from the initial -1 it reaches -8 after 14
		// steps.
		if (vspeed < vwant) {
			vspeed += 0.5;
		}
		if (vspeed > vwant) {
			vspeed -= 0.5;
		}
	}

	Sprite spr_bounce_ghosts = Sprite.get("spr_bounce_ghosts");

	@Override
	public void render() {
		// Frames 0 and 1 are the flickering body at 70% opacity, and frame img+2 is drawn fully
		// opaque over it.
		GMLib.draw_sprite_ext(spr_bounce_ghosts,img,x,y,1,1,image_angle,-1,.7);
		GMLib.draw_sprite_ext(spr_bounce_ghosts,img+2,x,y,1,1,image_angle,-1,1);
	}

	@Override
	public void outsideRoom() {
		if (vspeed>0 && y>480.0) {
			destroy();
		}
	}

	@Override
	public void alarmTriggered(int alarmIndex) {
		switch (alarmIndex) {
			case 0:
				vwant=8;
				break;
				
			case 1:
				boolean did=false;
				if (img==0) {
					img=1;
					did=true;
				}
				if (img==1) {
					if (!did) {
						img=0;
					}
				}
				alarm[1]=5;
				break;
				
			default:
				super.alarmTriggered(alarmIndex);
		}
	}

	@Override
	public void handleCollisions() {
		for (var other : getCollisions(Obj_cha.class)) {
			// A player above the ghost and moving down counts as a stomp rather than a hit.
			if (other.y < y && other.vspeed  > 0) { // then i bounced on it
				for(int i=0;i<8;i++) {
					int auf  = GMLib.choose(-4,-3,-2,-1,0,1,2,3,4);
					int auf2 = GMLib.choose(-4,-3,-2,-1,0,1,2,3,4);
					Obj_magic_star star = GMLib.instance_create(x + auf, y + auf2, Obj_magic_star.class);
					star.image_blend =  GMLib.c_ltgray;
				}		
				destroy();
				other.y -= 2;
				// Holding up bounces at 90% of the player's jump height, otherwise at a third of
				// it.
				if(CrazdScripts.c_up()){
					other.vspeed = -(other.jumph * .9);
				}
				else{
					other.vspeed = -other.jumph / 3.0;		
				}
                other.starty = y;
                GMLib.sound_play("snd_jump");
			} else {
				CrazdScripts.damage(55.0);
			}
			
			if (isDisposed())
				return;
		}
		
		for (var other : getCollisions(Obj_thewhoa_block.class)) {
			// Stepping back and setting vwant to 8 turns a rising ghost around at the block.
			y = yprevious;
			vspeed = 0;
			vwant  =8;
			
			if (isDisposed())
				return;
		}
		
		super.handleCollisions();
	}
}
