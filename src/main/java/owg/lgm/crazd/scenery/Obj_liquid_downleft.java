/*
 * Draws a bottom-left liquid corner that switches between frames 0 and 1 every 15 steps through
 * alarm 0. Rendering draws frame image_index+2 untinted as an outline, then the current frame
 * tinted by col and alp. A touching Obj_cha sets off drops. With global vars[36] at 0, the bounce
 * is passed to CrazdScripts.liquidCornerBounce. Otherwise the tile emits Obj_lb_drop and
 * Obj_ll_drop bursts beside the character.
 */
package owg.lgm.crazd.scenery;

import owg.lgm.Collider;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdConstants;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_liquid_downleft extends Obj_liquid_commons implements Collider {

	public Obj_liquid_downleft(double x, double y) {
		super(x, y, -2, false, true, false, "spr_dl_corner", null);
	}

	protected Obj_liquid_downleft(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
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

		// The tile starts on frame 0 or 1 at random, with the first toggle set 15 steps ahead.
		image_single(GMLib.choose(0, 1));
		alarm[0] = 15;
	}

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
		GMLib.draw_sprite(sprite, image_index + 2, x, y);
		// With image_index held at 0 or 1, the outline drawn just before is frame 2 or 3, and the
		// tinted frame covers it.
		GMLib.draw_sprite_ext(sprite, image_index, x, y, 1, 1, 0, col, alp);

	}

	@Override
	public void alarmTriggered(final int alarmIndex) {
		switch (alarmIndex) {
			case 0:
				double frame = image_index;
				// Only the exact frames 0 and 1 are swapped, and the alarm is re-armed either way.
				if (frame == 0) {
					image_single(1);
				}

				if (frame == 1) {
					image_single(0);
				}
				// Re-arming keeps the toggle running; without it the frame would change only once.
				alarm[0] = 15;
				break;
			default:
				super.alarmTriggered(alarmIndex);
		}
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
					final Obj_lb_drop inst = GMLib.instance_create(other.x + xp, other.y + -12 + yp, Obj_lb_drop.class);
					if (col != null) {
						inst.image_blend = col;
					}
					i--;
				}
				// The bounce is resolved only after this character's drops are spawned.
				CrazdScripts.liquidCornerBounce(this, other);
			}

			if (CrazdGlobals.global.vars[36] == 1) {

				// The check looks only at Obj_lb_drop, so Obj_ll_drop particles that remain do not
				// hold back a new burst.
				if (!GMLib.instance_exists(Obj_lb_drop.class)) {
					// There are two bursts of 2 to 4 each, both centred 12 pixels to the right of
					// the character: first Obj_lb_drop, then Obj_ll_drop.
					int j = 2 + GMLib.floor(GMLib.random(3));
					while (j > 0) {
						double xp = GMLib.random(8);
						double yp = GMLib.random(8);
						xp = xp * GMLib.choose(1, -1, 0);
						yp = yp * GMLib.choose(1, -1, 0);
						final Obj_lb_drop inst = GMLib.instance_create(other.x + 12 + xp, other.y + yp, Obj_lb_drop.class);
						if (col != null) {
							inst.image_blend = col;
						}
						j--;
					}

					int k = 2 + GMLib.floor(GMLib.random(3));
					while (k > 0) {
						double xp = GMLib.random(8);
						double yp = GMLib.random(8);
						xp = xp * GMLib.choose(1, -1, 0);
						yp = yp * GMLib.choose(1, -1, 0);
						final Obj_ll_drop inst = GMLib.instance_create(other.x + 12 + xp, other.y + yp, Obj_ll_drop.class);
						if (col != null) {
							inst.image_blend = col;
						}
						k--;
					}
				}
			}
			// The loop stops if this tile was destroyed while handling a character.
			if (isDisposed()) return;
		}
		super.handleCollisions();
	}
}
