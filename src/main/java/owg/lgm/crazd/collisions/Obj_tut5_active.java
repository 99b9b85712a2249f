/*
 * Trigger for the save tutorial: the first Obj_cha contact creates an Obj_test running
 * Tml_tut_save, sets global vars[1] to 1 and destroys every instance of this class. It is removed
 * on creation when rm_col(6, 25) is not 0xff000000 or when vars[1] is already 1.
 */
package owg.lgm.crazd.collisions;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.character.Obj_test;
import owg.lgm.crazd.timelines.tutorial.Tml_tut_save;

public class Obj_tut5_active extends Entity implements Collider {

	public Obj_tut5_active(final double x, final double y) {
		super(x, y, 0, false, false, false, "spr_cha_mask", null);
	}

	protected Obj_tut5_active(double x, double y, int dp, boolean p, boolean v, boolean s, String imgs, String animi) {
		super(x, y, dp, p, v, s, imgs, animi);
	}

	@Override
	public void createEvent() {
		if ((CrazdScripts.rm_col(6, 25) != 0xff000000) || (CrazdGlobals.global.vars[1] == 1)) {
			destroy();
		}
	}

	@Override
	public void handleCollisions() {
		if (place_meeting(x, y, Obj_cha.class)) {
			Obj_test test = GMLib.instance_create(0, 0, Obj_test.class);
			test.timeline = new Tml_tut_save(test);
			// Because vars[1] is recorded, createEvent deletes any later instance, so this
			// tutorial plays once.
			CrazdGlobals.global.vars[1] = 1;

			for (Obj_tut5_active self : GMLib.instances(Obj_tut5_active.class)) {
				self.destroy();
			}

			// This instance was destroyed in the loop, so the method returns before calling super.
			if (isDisposed()) {
				return;
			}
		}

		super.handleCollisions();
	}
}
