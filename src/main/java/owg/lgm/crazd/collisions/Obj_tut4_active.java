/*
 * Trigger for the life tutorial: on Obj_cha contact it creates an Obj_test running Tml_tut_life
 * and destroys every instance of this class. It survives creation only when rm_col(5, 25) equals
 * 0xff000000 and life1 is false.
 */
package owg.lgm.crazd.collisions;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.character.Obj_test;
import owg.lgm.crazd.timelines.tutorial.Tml_tut_life;

public class Obj_tut4_active extends Entity implements Collider {

	public Obj_tut4_active(final double x, final double y) {
		super(x, y, 0, false, false, false, "spr_cha_mask", null);
	}

	protected Obj_tut4_active(double x, double y, int dp, boolean p, boolean v, boolean s, String imgs, String animi) {
		super(x, y, dp, p, v, s, imgs, animi);
	}

	@Override
	public void createEvent() {
		// Either condition alone removes the trigger before it can collide.
		if ((CrazdScripts.rm_col(5, 25) != 0xff000000) || (CrazdGlobals.global.life1)) {
			destroy();
		}
	}

	@Override
	public void handleCollisions() {
		if (place_meeting(x, y, Obj_cha.class)) {
			Obj_test test = GMLib.instance_create(0, 0, Obj_test.class);
			test.timeline = new Tml_tut_life(test);

			for (Obj_tut4_active self : GMLib.instances(Obj_tut4_active.class)) {
				self.destroy();
			}

			// The loop above included this instance, so returning here keeps super from running on
			// a destroyed entity.
			if (isDisposed()) {
				return;
			}
		}

		super.handleCollisions();
	}
}
