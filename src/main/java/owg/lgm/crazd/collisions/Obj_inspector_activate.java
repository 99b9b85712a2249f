/*
 * An invisible trigger for the inspector meeting. When the player overlaps it, it calls
 * show_boss_wall, creates Obj_inspector_meet at (320, 240) and destroys every
 * Obj_inspector_activate. Its create event removes it at once when slot 26 of the global vars
 * array is 1.
 */
package owg.lgm.crazd.collisions;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.bosses.inspector.Obj_inspector_meet;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_inspector_activate extends Entity implements Collider {
	public Obj_inspector_activate(double x, double y) {
		super(x, y, 0, false, false, false, "spr_cha_mask", null);
	}

	protected Obj_inspector_activate(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		if (CrazdGlobals.global.vars[26] == 1) {
			destroy();
		}
	}

	@Override
	public void handleCollisions() {
		// The wall is shown before the meeting object is created. With no overlapping Obj_cha,
		// only the super handler runs.
		for (Obj_cha cha : getCollisions(Obj_cha.class)) {
			CrazdScripts.show_boss_wall();
			GMLib.instance_create(320.0, 240.0, Obj_inspector_meet.class);
			GMLib.instance_destroy_all(Obj_inspector_activate.class);
			// Once destroyed, stop without passing on to the super handler
			if (isDisposed()) {
				return;
			}
		}
		super.handleCollisions();
	}
}
