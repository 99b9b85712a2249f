/*
 * An invisible trigger for the Obj_mrfridge fight. When the player overlaps it, it calls
 * show_boss_wall, creates Obj_mrfridge at (320, 240) and destroys every Obj_mrfridge_activate. Its
 * create event removes it at once when slot 31 of the global vars array is 1.
 */
package owg.lgm.crazd.collisions;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.bosses.mrfridge.Obj_mrfridge;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_mrfridge_activate extends Entity implements Collider {
	public Obj_mrfridge_activate(double x, double y) {
		super(x, y, 0, false, false, false, "spr_cha_mask", null);
	}

	protected Obj_mrfridge_activate(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		if (CrazdGlobals.global.vars[31] == 1) {
			destroy();
		}
	}

	@Override
	public void handleCollisions() {
		// An Obj_mrfridge_activate that has no overlapping Obj_cha skips the loop and only calls
		// the super handler.
		for (Obj_cha cha : getCollisions(Obj_cha.class)) {
			CrazdScripts.show_boss_wall();
			GMLib.instance_create(320.0, 240.0, Obj_mrfridge.class);
			GMLib.instance_destroy_all(Obj_mrfridge_activate.class);
			// Once destroyed, stop without passing on to the super handler
			if (isDisposed()) {
				return;
			}
		}
		super.handleCollisions();
	}
}
