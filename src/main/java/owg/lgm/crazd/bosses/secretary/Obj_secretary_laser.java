/*
 * Provides a beam hitbox whose step places it on the boss, copies the boss's angle and matches its
 * height to the boss's xscal. Outside mode 1 the height collapses to zero. Touching the player
 * deals 65, 70 or 75 damage, again only in mode 1.
 */
package owg.lgm.crazd.bosses.secretary;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_secretary_laser extends Entity implements Collider {

	public Obj_secretary_laser(double x, double y) {
		super(x, y, -3, false, false, false, "spr_sec_laser_new", null);
	}
	
	protected Obj_secretary_laser(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String spriteName, String maskName) {
		super(x, y, depth, persistent, visible, solid, spriteName, maskName);
	}

	@Override
	public void createEvent() {
		destroy();
	}

	@Override
	public void step() {
		Obj_secretary2 obj_secretary2 = GMLib.instance(Obj_secretary2.class);
		image_angle = obj_secretary2.angle;
		image_xscale = 2;
		// xscal runs from 0 to 1, so the height runs from 0 to 2, the same scale the boss uses to
		// draw its beam.
		image_yscale = obj_secretary2.xscal * 2;
		x = obj_secretary2.x;
		y = obj_secretary2.y;

		if (obj_secretary2.mode != 1) {
			image_yscale = 0;
		}
	}
	
	@Override
	public void handleCollisions() {
		for (Obj_cha other : getCollisions(Obj_cha.class)) {
			Obj_secretary2 obj_secretary2 = GMLib.instance(Obj_secretary2.class);
			if (obj_secretary2.mode == 1) {
				CrazdScripts.damage(60 + GMLib.choose(5, 10, 15));
			}
			if (isDisposed())
				return;
		}
		super.handleCollisions();
	}
}
