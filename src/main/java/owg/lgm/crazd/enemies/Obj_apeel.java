/*
 * Enemy that crosses the screen vertically. A downward mover starts above the top edge and an
 * upward mover starts below y 508, with a random x and a slight sideways drift. Step removes it
 * once it leaves the bounds.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Entity;
import owg.lgm.GMLib;

public class Obj_apeel extends Entity {
	public Obj_apeel(double x, double y) {
		super(x, y, -276447231, false, true, false, "spr_apeel", null);
	}
	
	protected Obj_apeel(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		image_speed = 0.08125d;
		vspeed=GMLib.choose(8, -8, 9, -9, 10, -10);
		hspeed=GMLib.choose(0.5d, -0.5d, -1d, 1);
		if (vspeed>0)
			y=-28d-GMLib.random(100d);
		else
			y=508d+GMLib.random(100d);
		x=50d+GMLib.random(540);
	}

	@Override
	public void step() {
		if (x<-156d)
			destroy();
		if (x>720d)
			destroy();
		if (y<-156d)
			destroy();
		// Removal below y 600 applies only to downward movers, because upward ones spawn at y 508
		// to 608 and would otherwise vanish at once.
		if (y>600d && vspeed>0)
			destroy();
	}
}
