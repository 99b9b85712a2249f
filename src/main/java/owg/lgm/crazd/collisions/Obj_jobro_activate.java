/*
 * An invisible trigger for the jobro fight. When the player overlaps it, it calls show_boss_wall,
 * creates Obj_jobro_overlook at the room origin (0, 0) and destroys every Obj_jobro_activate. Its
 * create event removes it at once when slot 19 of the global vars array is 1.
 */
package owg.lgm.crazd.collisions;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.bosses.jobros.Obj_jobro_overlook;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_jobro_activate extends Entity implements Collider {
	public Obj_jobro_activate(double x, double y) {
		super(x, y, 0, false, false, false, "spr_cha_mask", null);
	}

	protected Obj_jobro_activate(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		if (CrazdGlobals.global.vars[19] == 1) {
			destroy();
		}
	}

	@Override
	public void handleCollisions() {
		// With no overlapping Obj_cha the loop body never runs, and only the super handler is
		// called.
		for (Obj_cha cha : getCollisions(Obj_cha.class)) {
			CrazdScripts.show_boss_wall();
			GMLib.instance_create(0.0, 0.0, Obj_jobro_overlook.class);
			GMLib.instance_destroy_all(Obj_jobro_activate.class);
			// Once destroyed, stop without passing on to the super handler
			if (isDisposed()) {
				return;
			}
		}
		super.handleCollisions();
	}
}
