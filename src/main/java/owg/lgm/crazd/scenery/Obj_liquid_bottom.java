/*
 * Acts as a base liquid tile. On creation it stacks Obj_liquid tiles upward in 32-pixel cells and
 * copies its colour, alpha and speed caps into each. It draws an outline sprite one pixel higher
 * and then its own frame tinted by col and alp. An overlapping Obj_cha sets off Obj_lb_drop
 * particles. When global vars[36] is 0, the character is also put back at its previous y with its
 * vertical speed reversed.
 */
package owg.lgm.crazd.scenery;

import owg.lgm.Collider;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdConstants;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_liquid_bottom extends Obj_liquid_commons implements Collider {

	public Obj_liquid_bottom(double x, double y) {
		super(x, y, -2, false, true, false, "spr_liquid_bottom", null);
	}

	protected Obj_liquid_bottom(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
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

		// A random animation speed between 0.075 and 0.125 and a random start frame keep
		// neighbouring tiles out of step.
		image_speed = 0.075 + GMLib.random(0.05);
		image_index = GMLib.random(7);

		//Fill the free space above with liquid, one 32px cell at a time
		int num = 1;
		// The loop stops at the first cell that is blocked, lies above y 0, or already holds a
		// liquid tile. At y 96 with open space it fills 64, 32 and 0, then stops because -32 is
		// below 0.
		while (place_free(x, y - (32 * num)) && y - (32 * num) >= 0 && !place_meeting(x, y - (32 * num), Obj_liquid_bottom.class) && !place_meeting(x, y - (32 * num), Obj_small_liquid.class) && !place_meeting(x, y - (32 * num), Obj_liquid.class) && !place_meeting(x, y - (32 * num), Obj_liquidtop.class)) {
			Obj_liquid inst = GMLib.instance_create(x, y - (32 * num), Obj_liquid.class);
			inst.maxv = maxv;
			inst.maxh = maxh;
			inst.col = col;
			inst.alp = alp;
			num++;
		}

	}

	@Override
	public void step() {
		// Every frame this replaces the type-based caps with the water values of 6 and 0.75 times
		// run_max.
		maxv = 6;
		maxh = CrazdGlobals.global.run_max * 0.75;

	}

	Sprite spr_lb_outline = Sprite.get("spr_lb_outline");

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
		GMLib.draw_sprite(spr_lb_outline, image_index, x, y - 1);
		GMLib.draw_sprite_ext(sprite, image_index, x, y, 1, 1, 0, col, alp);
		maxv = 6;
		maxh = CrazdGlobals.global.run_max * 0.75;
	}

	@Override
	public void handleCollisions() {
		for (final Obj_cha other : getCollisions(Obj_cha.class)) {
			if (CrazdGlobals.global.vars[36] == 0) {
				// This spawns 5 to 9 drops, since floor(random(5)) adds 0 to 4. Each drop sits 12
				// pixels above the character, offset up to 8 pixels per axis, with choose giving a
				// sign or 0.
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

				// Putting back yprevious and negating vspeed bounces the character off the
				// surface; vspeed 4 becomes -4.
				other.y = other.yprevious;
				other.vspeed = other.vspeed * -1;
			}

			if (CrazdGlobals.global.vars[36] == 1) {

				// In this mode a burst is spawned only when no Obj_lb_drop is left.
				if (!GMLib.instance_exists(Obj_lb_drop.class)) {
					int j = 5 + GMLib.floor(GMLib.random(5));
					while (j > 0) {
						double xp = GMLib.random(8);
						double yp = GMLib.random(8);
						xp = xp * GMLib.choose(1, -1, 0);
						yp = yp * GMLib.choose(1, -1, 0);
						final Obj_lb_drop inst = GMLib.instance_create(other.x + xp, other.y + -12 + yp, Obj_lb_drop.class);
						if (col != null) {
							inst.image_blend = col;
						}
						j--;
					}
				}
			}
			// Iteration stops if the tile was destroyed while handling a character, before the
			// superclass handler runs.
			if (isDisposed()) return;
		}
		super.handleCollisions();
	}
}
