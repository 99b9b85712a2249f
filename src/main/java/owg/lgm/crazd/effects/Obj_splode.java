/*
 * Short explosion effect. On creation it gets a random whole-degree rotation and quarter-speed
 * animation, and it removes itself once its animation has played through once.
 */
package owg.lgm.crazd.effects;

import owg.lgm.Entity;
import owg.lgm.GMLib;

public class Obj_splode extends Entity {
	public Obj_splode(double x, double y) {
		super(x, y, -1, false, true, false, "spr_splode", null);
	}
	
	protected Obj_splode(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}
	
	@Override
	public void createEvent() {
		image_speed =0.25d;
		image_angle=GMLib.floor(GMLib.random(360d));
	}

	@Override
	public void animationEnd() {
		destroy();
	}
}
