/*
 * Trigger for the teleport tutorial: the first Obj_cha contact creates an Obj_test running
 * Tml_tut_teleport, sets global vars[2] to 1 and destroys every instance of this class. Unlike its
 * siblings, it checks no room colour and is removed on creation only when vars[2] is 1.
 */
package owg.lgm.crazd.collisions;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.character.Obj_test;
import owg.lgm.crazd.timelines.tutorial.Tml_tut_teleport;

public class Obj_tut6_active extends Entity implements Collider {

	public Obj_tut6_active(final double x, final double y) {
		super(x, y, 0, false, false, false, "spr_cha_mask", null);
	}

	protected Obj_tut6_active(double x, double y, int dp, boolean p, boolean v, boolean s, String imgs, String animi) {
		super(x, y, dp, p, v, s, imgs, animi);
	}

	@Override
	public void createEvent() {
		if (CrazdGlobals.global.vars[2] == 1) {
			destroy();
		}
	}

	@Override
	public void handleCollisions() {
		if (place_meeting(x, y, Obj_cha.class)) {
			Obj_test test = GMLib.instance_create(0, 0, Obj_test.class);
			test.timeline = new Tml_tut_teleport(test);
			// Recording vars[2] makes createEvent remove any later trigger of this type, so the
			// timeline starts once.
			CrazdGlobals.global.vars[2] = 1;

			for (Obj_tut6_active self : GMLib.instances(Obj_tut6_active.class)) {
				self.destroy();
			}

			// The destroy loop covered this instance too, so this check returns early.
			if (isDisposed()) {
				return;
			}
		}

		super.handleCollisions();
	}
}
