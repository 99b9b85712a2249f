/*
 * Shows spr_finalhint scaled twentyfold and animated, flickering at random each step, and destroys
 * itself when alarm 0, set to 5 at creation, fires.
 */
package owg.lgm.crazd.hud;

import owg.lgm.Entity;
import owg.lgm.GMLib;

public class Obj_finalhint extends Entity {
	public Obj_finalhint(double x0, double y0) {
		super(x0, y0, -276447233, false, true, false, "spr_finalhint", null);
	}
	protected Obj_finalhint(double x0, double y0, int depth0,
			boolean persistent0, boolean visible0, boolean solid0,
			String sprite0, String mask0) {
		super(x0, y0, depth0, persistent0, visible0, solid0, sprite0, mask0);
	}

	@Override public void createEvent() {
		image_xscale = 20;
		image_yscale = 20;
		image_speed = 0.65;
		alarm[0] = 5;
	}

	@Override public void step() {
		// Visible when the draw with bound 4 is below 3, so about three steps in four if the draw
		// is uniform.
		visible = (GMLib.random(4.0) < 3);
	}

	@Override public void alarmTriggered(int index) {
		switch (index) {
		case 0:
			destroy();
			break;
		default:
			super.alarmTriggered(index);
		}
	}
}
