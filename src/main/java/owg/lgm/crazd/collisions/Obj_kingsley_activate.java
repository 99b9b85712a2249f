/*
 * An invisible trigger for the Obj_kingsley fight. When the player overlaps it, it calls
 * show_boss_wall, creates Obj_kingsley at (320, 176) and destroys every Obj_kingsley_activate. Its
 * create event removes it at once when the boss_king flag is already set.
 */
package owg.lgm.crazd.collisions;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.bosses.jhabibi.Obj_kingsley;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_kingsley_activate extends Entity implements Collider {
	public Obj_kingsley_activate(double x, double y) {
		super(x, y, 0, false, false, false, "spr_cha_mask", null);
	}

	protected Obj_kingsley_activate(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		if (CrazdGlobals.global.boss_king) {
			destroy();
		}
	}

	@Override
	public void handleCollisions() {
		// With no overlapping Obj_cha the loop body never runs, and only the super handler is
		// called.
		for (Obj_cha cha : getCollisions(Obj_cha.class)) {
			CrazdScripts.show_boss_wall();
			GMLib.instance_create(320.0, 176.0, Obj_kingsley.class);
			GMLib.instance_destroy_all(Obj_kingsley_activate.class);
			// Once destroyed, stop without passing on to the super handler
			if (isDisposed()) {
				return;
			}
		}
		super.handleCollisions();
	}
}
