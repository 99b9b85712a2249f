/*
 * An invisible trigger for the Obj_hannah fight. When the player overlaps it, it calls
 * show_boss_wall, creates Obj_hannah at (320, 160) and destroys every Obj_hannah_activate. Its
 * create event removes it at once when the boss_hannah flag is already set.
 */
package owg.lgm.crazd.collisions;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.bosses.hannah.Obj_hannah;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_hannah_activate extends Entity implements Collider {
	public Obj_hannah_activate(double x, double y) {
		super(x, y, 0, false, false, false, "spr_cha_mask", null);
	}

	protected Obj_hannah_activate(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		if (CrazdGlobals.global.boss_hannah) {
			destroy();
		}
	}

	@Override
	public void handleCollisions() {
		// When no Obj_cha overlaps, the loop body is skipped and control goes straight to the
		// super handler.
		for (Obj_cha cha : getCollisions(Obj_cha.class)) {
			CrazdScripts.show_boss_wall();
			GMLib.instance_create(320.0, 160.0, Obj_hannah.class);
			GMLib.instance_destroy_all(Obj_hannah_activate.class);
			// Once destroyed, stop without passing on to the super handler
			if (isDisposed()) {
				return;
			}
		}
		super.handleCollisions();
	}
}
