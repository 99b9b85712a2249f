/*
 * Trigger for the jump tutorial: the first Obj_cha contact creates an Obj_test running
 * Tml_tut_jump and records the event in global vars[0]. It then destroys every instance of this
 * class, including itself.
 */
package owg.lgm.crazd.collisions;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.character.Obj_test;
import owg.lgm.crazd.timelines.tutorial.Tml_tut_jump;

public class Obj_tut2_active extends Entity implements Collider {

	public Obj_tut2_active(final double x, final double y) {
		super(x, y, 0, false, false, false, "spr_cha_mask", null);
	}

	protected Obj_tut2_active(double x, double y, int dp, boolean p, boolean v, boolean s, String imgs, String animi) {
		super(x, y, dp, p, v, s, imgs, animi);
	}

	@Override
	public void createEvent() {
		// Like the sibling triggers, this one is removed when cell (3,25) differs from 0xff000000.
		// It is also removed once jump1 is set.
		if ((CrazdGlobals.global.map_c.getInt(3, 25) != 0xff000000)
		|| (CrazdGlobals.global.jump1)
		|| (CrazdGlobals.global.vars[0] == 1)) {
			destroy();
		}
	}

	@Override
	public void handleCollisions() {
		if (place_meeting(x, y, Obj_cha.class)) {
			Obj_test test = GMLib.instance_create(0, 0, Obj_test.class);
			test.timeline = new Tml_tut_jump(test);
			// Setting vars[0] here makes the createEvent check delete any trigger of this type
			// created later.
			CrazdGlobals.global.vars[0] = 1;

			for (Obj_tut2_active self : GMLib.instances(Obj_tut2_active.class)) {
				self.destroy();
			}

			// This instance was destroyed just above, so the check returns early and super is
			// skipped.
			if (isDisposed()) {
				return;
			}
		}

		super.handleCollisions();
	}
}
