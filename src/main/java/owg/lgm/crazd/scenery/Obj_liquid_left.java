/*
 * Draws a left-wall liquid tile, animated at a random speed from a random start frame. It is drawn
 * as an outline sprite under a tinted copy. With global vars[36] at 0, each touching Obj_cha
 * spawns 5 to 9 Obj_ll_drop particles and is sent back to its previous x with hspeed reversed.
 * With vars[36] at 1, a burst appears only when the character is moving sideways and no
 * Obj_ll_drop exists.
 */
package owg.lgm.crazd.scenery;

import owg.lgm.Collider;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdConstants;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_liquid_left extends Obj_liquid_commons implements Collider {

	public Obj_liquid_left(double x, double y) {
		super(x, y, -2, false, true, false, "spr_liquid_left", null);
	}

	protected Obj_liquid_left(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}


	@Override
	public void createEvent() {
		if (type > 1) {
			type = 0;
		}

		if (type == 0) {
			col = CrazdConstants.c_water;
			maxv = 6;
			maxh = CrazdGlobals.global.run_max * 0.75;
		}
		if (type == 1) {
			col = -1;
			maxv = 5;
			maxh = CrazdGlobals.global.run_max * 0.65;
		}

		if (CrazdGlobals.global.vars[36] == 1) {
			alp = 0.5;
		} else {
			alp = 1;
		}

		image_speed = 0.075 + GMLib.random(0.05);
		// random(7) gives a fractional start frame from 0 up to 7.
		image_index = GMLib.random(7);
	}

	@Override
	public void step() {
		// Every frame the caps are reset to 6 and 0.75 times run_max, whatever the type.
		maxv = 6;
		maxh = CrazdGlobals.global.run_max * 0.75;
	}

	Sprite spr_ll_outline = Sprite.get("spr_ll_outline");
	
	@Override
	public void render() {
		if (type > 1) {
			type = 0;
		}

		if (type == 0) {
			col = CrazdConstants.c_water;
			maxv = 6;
			maxh = CrazdGlobals.global.run_max * 0.75;
		}
		if (type == 1) {
			col = -1;
			maxv = 5;
			maxh = CrazdGlobals.global.run_max * 0.65;
		}

		if (CrazdGlobals.global.vars[36] == 1) {
			alp = 0.5;
		} else {
			alp = 1;
		}

		//Outline
		GMLib.draw_sprite(spr_ll_outline, image_index, x, y);
		GMLib.draw_sprite_ext(sprite, image_index, x, y, 1, 1, 0, col, alp);
		maxv = 6;
		maxh = CrazdGlobals.global.run_max * 0.75;
	}

	@Override
	public void handleCollisions() {
		for (final Obj_cha other : getCollisions(Obj_cha.class)) {
			
			if (CrazdGlobals.global.vars[36] == 0) {
				int i = 5 + GMLib.floor(GMLib.random(5));
				while (i > 0) {
					double xp = GMLib.random(8);
					double yp = GMLib.random(8);
					xp = xp * GMLib.choose(1, -1, 0);
					yp = yp * GMLib.choose(1, -1, 0);
					// Drops start 12 pixels right of the character. Each is jittered up to 8
					// pixels per axis, or not at all on an axis where choose returns 0.
					final Obj_ll_drop inst = GMLib.instance_create(other.x + 12 + xp, other.y + yp, Obj_ll_drop.class);
					if (col != null) {
						inst.image_blend = col;
					}
					i--;
				}

				// Putting back xprevious and negating hspeed pushes the character away; hspeed -3
				// becomes 3.
				other.x = other.xprevious;
				other.hspeed = other.hspeed * -1;
			}

			if (CrazdGlobals.global.vars[36] == 1) {
				// A character with hspeed 0 gets no splash in this mode.
				if (!GMLib.instance_exists(Obj_ll_drop.class) && other.hspeed != 0) {
					int j = 5 + GMLib.floor(GMLib.random(5));
					while (j > 0) {
						double xp = GMLib.random(8);
						double yp = GMLib.random(8);
						xp = xp * GMLib.choose(1, -1, 0);
						yp = yp * GMLib.choose(1, -1, 0);
						final Obj_ll_drop inst = GMLib.instance_create(other.x + 12 + xp, other.y + yp, Obj_ll_drop.class);
						if (col != null) {
							inst.image_blend = col;
						}
						j--;
					}
				}
			}
			// The loop stops if the tile was destroyed while a character was being handled.
			if (isDisposed()) return;
		}
		super.handleCollisions();
	}
}
