/*
 * Trigger that starts the Tommy boss fight: when an Obj_cha overlaps it, it shows the boss wall,
 * creates one Obj_tommy at (320, 240) and destroys every Obj_tommy_activate instance. It deletes
 * itself on creation when global vars[34] equals 1.
 */
package owg.lgm.crazd.collisions;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.bosses.tommy.Obj_tommy;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_tommy_activate extends Entity implements Collider {

	public Obj_tommy_activate(final double x, final double y) {
		super(x, y, 0, false, false, false, "spr_cha_mask", null);
	}

	protected Obj_tommy_activate(double x, double y, int dp, boolean p, boolean v, boolean s, String imgs, String animi) {
		super(x, y, dp, p, v, s, imgs, animi);
	}

	@Override
	public void createEvent() {
		// vars[34] being 1 stops the trigger from being placed again when the room is re-entered.
		if (CrazdGlobals.global.vars[34] == 1) {
			destroy();
		}
	}

	@Override
	public void handleCollisions() {
		for (Obj_cha other : getCollisions(Obj_cha.class)) {
			CrazdScripts.show_boss_wall();
			GMLib.instance_create(320, 240, Obj_tommy.class);
			GMLib.instance_destroy_all(Obj_tommy_activate.class);
			// Once this instance has been destroyed the loop ends, so a second overlapping
			// character cannot spawn another boss, and super is never called on a destroyed
			// entity.
			if (isDisposed()) {
				return;
			}
		}

		super.handleCollisions();
	}
}
