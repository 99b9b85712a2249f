/*
 * A wind sprite that shrinks by 0.005 on both axes every step and removes itself once its width
 * reaches zero, which takes 200 steps from a scale of 1.
 */
package owg.lgm.crazd.bosses.theghost;

import owg.lgm.Entity;

public class Obj_wind extends Entity {

	public Obj_wind(double x, double y) {
		super(x, y, 0, false, true, false, "spr_windy", null);
	}

	protected Obj_wind(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void step() {
		// Both scales shrink together, so only the x scale needs checking.
		image_xscale -= 0.005;
		image_yscale -= 0.005;
		if (image_xscale <= 0) destroy();
	}
}
