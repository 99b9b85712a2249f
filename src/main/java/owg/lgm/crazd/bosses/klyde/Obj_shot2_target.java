/*
 * Marker drawn at the point an Obj_magic_shot2 aims at. It fades in and removes itself once the
 * shot launches.
 */
package owg.lgm.crazd.bosses.klyde;

import owg.lgm.Entity;
import owg.lgm.GMLib;

public class Obj_shot2_target extends Entity {
	public Obj_shot2_target(double x, double y) {
		super(x, y, -276447231, false, true, false, "spr_target", null);
	}

	protected Obj_shot2_target(double x, double y, int depth, boolean isPersisted, boolean visible, boolean isSolid,
			String sprite, String mask) {
		super(x, y, depth, isPersisted, visible, isSolid, sprite, mask);
	}

	@Override
	public void createEvent() {
		this.image_alpha = 0;
		this.image_speed = 0.8;
	}

	@Override
	public void step() {
		// Alpha rises 0.2 per step, reaching full opacity after 5 steps.
		if (this.image_alpha < 1)
			this.image_alpha += 0.2;
		// Checks whichever Obj_magic_shot2 GMLib.instance returns and removes the marker once that
		// shot's dir is 1.
		Obj_magic_shot2 magic_shot2 = GMLib.instance(Obj_magic_shot2.class);
		if (magic_shot2.dir == 1)
			destroy();
	}
}
