/*
 * Falling figure that starts on a randomly chosen frame 0 or 1 and moves down at speed 4, spinning
 * and speeding up each step while its sprite is spr_cha_die. On touching an Obj_cha_fall_col it
 * switches to spr_cha_bam, stops 16 pixels above that collider and spawns two Obj_splode effects
 * 16 pixels to either side.
 */
package owg.lgm.crazd.menus.death;

import java.util.Iterator;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.effects.Obj_splode;

public class Obj_cha_fall extends Entity implements Collider {

	public Obj_cha_fall(double x, double y) {
		super(x, y, 0, false, true, false, "spr_cha_die", "spr_cha_mask");
	}

	protected Obj_cha_fall(double x, double y, int depth, boolean persistent,
			boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		image_single(GMLib.choose(0, 1));
		vspeed = 4;
	}

	Sprite spr_cha_die = Sprite.get("spr_cha_die");

	@Override
	public void step() {

		// After a collision swaps the sprite, these branches pin rotation and vertical speed to
		// zero on every following step.
		if (sprite == spr_cha_die) {
			image_angle += 2;
		} else {
			image_angle = 0;
		}

		if (sprite == spr_cha_die) {
			vspeed += 0.25;
		} else {
			vspeed = 0;
		}
	}

	@Override
	public void handleCollisions() {
		for (Obj_cha_fall_col other : this.<Obj_cha_fall_col> getCollisions(Obj_cha_fall_col.class)) {
			sprite = Sprite.get("spr_cha_bam");
			vspeed = 0;
			y = other.y - 16;
			image_angle = 0;

			GMLib.instance_create(x + 16, y + 16, Obj_splode.class);
			GMLib.instance_create(x - 16, y + 16, Obj_splode.class);
			// A disposed instance handles no further collisions
			if (isDisposed()) {
				return;
			}
		}

		super.handleCollisions();
	};
}
