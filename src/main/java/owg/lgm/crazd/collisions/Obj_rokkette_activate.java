/*
 * An invisible trigger for the Obj_rokkette fight. When the player overlaps it, it calls
 * show_boss_wall, then creates Obj_rokkette and Obj_rokkette_arrow at the same point (320, 240),
 * and destroys every Obj_rokkette_activate. Its create event removes it at once when slot 28 of
 * the global vars array is 1.
 */
package owg.lgm.crazd.collisions;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.bosses.rokkette.Obj_rokkette;
import owg.lgm.crazd.bosses.rokkette.Obj_rokkette_arrow;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_rokkette_activate extends Entity implements Collider {
	public Obj_rokkette_activate(double x, double y) {
		super(x, y, 0, false, false, false, "spr_cha_mask", null);
	}

	protected Obj_rokkette_activate(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		if (CrazdGlobals.global.vars[28] == 1) {
			destroy();
		}
	}

	@Override
	public void handleCollisions() {
		for (Obj_cha cha : getCollisions(Obj_cha.class)) {
			CrazdScripts.show_boss_wall();
			// The boss is created before its arrow, so both exist before the triggers are
			// destroyed.
			GMLib.instance_create(320.0, 240.0, Obj_rokkette.class);
			GMLib.instance_create(320.0, 240.0, Obj_rokkette_arrow.class);
			GMLib.instance_destroy_all(Obj_rokkette_activate.class);
			// Once destroyed, stop without passing on to the super handler
			if (isDisposed()) {
				return;
			}
		}
		super.handleCollisions();
	}
}
