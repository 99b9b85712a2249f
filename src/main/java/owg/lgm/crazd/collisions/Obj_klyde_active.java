/*
 * An invisible trigger for the Obj_magician fight. When the player overlaps it, it calls
 * show_boss_wall, creates Obj_magician at (320, -100) and destroys every Obj_klyde_active. Its
 * create event removes it at once when the boss_klyde flag is set.
 */
package owg.lgm.crazd.collisions;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.bosses.klyde.Obj_magician;
import owg.lgm.crazd.character.Obj_cha;

/**
 * <p>This is just a collision which activates Klyde.</p>
 */
public class Obj_klyde_active extends Entity implements Collider {
	public Obj_klyde_active(double x, double y) {
		super(x, y, 0, false, false, false, "spr_cha_mask", null);
	}

	protected Obj_klyde_active(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		if (CrazdGlobals.global.boss_klyde) {
			destroy();
		}
	}

	@Override
	public void handleCollisions() {
		for (Obj_cha cha : getCollisions(Obj_cha.class)) {
			CrazdScripts.show_boss_wall();
			// The y of -100 places the new instance above y = 0 rather than inside the room's top
			// area.
			GMLib.instance_create(320.0, -100.0, Obj_magician.class);
			GMLib.instance_destroy_all(Obj_klyde_active.class);
			// Once destroyed, stop without passing on to the super handler
			if (isDisposed()) {
				return;
			}
		}
		super.handleCollisions();
	}
}
