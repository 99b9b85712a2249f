/*
 * Moves a translucent ghost sprite that bobs 4 pixels above and below ystart while walking left,
 * walking right or standing still. Alarm 0 re-chooses that motion every 100 to 199 steps, and
 * touching an Obj_enemy2_turner sends a moving ghost back and reverses it.
 */
package owg.lgm.crazd.effects;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.collisions.Obj_enemy2_turner;

public class Obj_ghost_friends extends Entity implements Collider {
	boolean dir;
	public Obj_ghost_friends(double x, double y) {
		super(
			x,
			y,
			-15,
			false,
			true,
			false,
			"spr_ghost_friends",
			null
		);
	}

	protected Obj_ghost_friends(double x, double y, int depth, boolean persist, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persist, visible, solid, sprite, mask);
		
	}

	public void createEvent()
	{
		image_single(GMLib.floor(GMLib.random(7)));
		// Alpha ends between 0.55 and 0.70.
		image_alpha = 0.5 + GMLib.choose(0.05, 0.10, 0.15, 0.20);
		dir = GMLib.random()<.5;
		hspeed= GMLib.choose(0,1,-1);
		alarm[0]= 100+GMLib.floor(GMLib.random(100));
	}

	public void step()
	{
		// Zero speed keeps the previous facing.
		if (hspeed > 0) {
			image_xscale = 1;
		}
		if (hspeed < 0) {
			image_xscale = -1;
		}

		if (dir == false) {
			if (y < ystart + 4) {
				y += 0.25;
			}
			if (y >= ystart + 4) {
				dir = true;
			}
		}
		// This reads the dir just flipped above, so the turn-around step already moves 0.25 back.
		if (dir == true) {
			if (y > ystart - 4) {
				y -= 0.25;
			}
			if (y <= ystart - 4) {
				dir = false;
			}
		}
	}

	public void alarmTriggered(int index) {
		switch(index) {
		case 0:
			hspeed= GMLib.choose(0,1,-1);
			alarm[0]= 100+GMLib.floor(GMLib.random(100));
		break;
		default: super.alarmTriggered(index);
		}
	}
	
	public void handleCollisions() {
		for (Obj_enemy2_turner el : getCollisions(Obj_enemy2_turner.class)) {
			// Stationary ghosts pass through turners untouched.
			if (hspeed != 0) {
				x = xprevious;
				hspeed = -hspeed;
			}
			if (isDisposed()) return;
		}
		super.handleCollisions();
	}
}
