/*
 * Runs a walker that moves sideways at a fixed speed and reverses each time it touches an
 * Obj_enemy2_turner. When it reverses, its horizontal scale shrinks through zero and grows again,
 * so the turn is animated rather than instant. The sprite tint follows the global ground colour
 * every step. Setting fade makes it become transparent and then destroy itself, and that destroy
 * also runs the dest callback.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.collisions.Obj_enemy2_turner;

public class Obj_enemy2 extends Entity implements Collider {

	/**
	 * 0 - not turning, 1 or -1 - turning towards that direction
	 */
	int turn;

	/**
	 * Set from outside the class; once true, alpha drops by 0.2 per step and the instance destroys
	 * itself at zero.
	 */
	public boolean fade;
	/**
	 * Runs once on destroy when non-null; createEvent resets it to null.
	 */
	public Runnable dest;

	public Obj_enemy2(double x, double y) {
		super(x, y, 2, false, true, false, "spr_enemy2", null);
	}

	protected Obj_enemy2(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		hspeed = 1.95;
		image_xscale = 1;
		image_alpha = 1;
		image_speed = 0.085;

		image_blend = CrazdGlobals.global.ground_color;

		turn = 0;

		fade = false;

		dest = null;
	}

	@Override
	public void destroyEvent() {
		if (dest != null) {
			dest.run();
		}
	}

	@Override
	public void step() {
		image_blend = CrazdGlobals.global.ground_color;

		// When not turning, the scale snaps to the sign of hspeed; a speed of zero gives -1.
		if (turn == 0) {
			if (hspeed > 0) {
				image_xscale = 1;
			} else {
				image_xscale = -1;
			}
		}

		if (turn != 0) {
			if (turn == 1) {
				// A step of 0.2 per frame means a full turn from -1 to 1 takes 10 steps.
				if (image_xscale < 1) {
					image_xscale += 0.2;
				}
				if (image_xscale >= 1) {
					turn = 0;
					image_xscale = 1;
				}
			}
			if (turn == -1) {
				if (image_xscale > -1) {
					image_xscale -= 0.2;
				}
				if (image_xscale <= -1) {
					turn = 0;
					image_xscale = -1;
				}
			}
		}

		if (fade) {
			if (image_alpha > 0) {
				image_alpha -= 0.2;
			}

			if (image_alpha <= 0) {
				destroy();
			}
		}
	}

	@Override
	public void outsideRoom() {
		destroy();
	}

	@Override
	public void handleCollisions() {
		for (Obj_enemy2_turner other : getCollisions(Obj_enemy2_turner.class)) {
			if (hspeed > 0) {
				// Undoing the last move takes the walker back out of the turner, so it does not
				// collide and reverse again on the next check.
				x -= hspeed;
				turn = -1;
			}
			if (hspeed < 0) {
				x -= hspeed;
				turn = 1;
			}

			hspeed = -hspeed;

			if (isDisposed()) {
				return;
			}
		}

		super.handleCollisions();
	}

}
