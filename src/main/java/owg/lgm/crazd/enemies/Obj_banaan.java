/*
 * Enemy that crosses the screen horizontally. A rightward mover starts left of the screen and a
 * leftward mover starts right of x 674, at a random height with slight vertical drift. The sprite
 * is mirrored to face its travel, and step removes it once it leaves the bounds.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Entity;
import owg.lgm.GMLib;

public class Obj_banaan extends Entity {
	public Obj_banaan(double x, double y) {
		super(x, y, -276447231, false, true, false, "spr_banaan", null);
	}
	
	protected Obj_banaan(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		image_speed = 0.15d;
		hspeed=GMLib.choose(8, -8, 9, -9, 10, -10);
		vspeed=GMLib.choose(0.5d, -0.5d, -1d, 1);
		if (hspeed<0) image_xscale=1;
		if (hspeed>0) image_xscale=-1;
		if (hspeed>0)
			x=-34d-GMLib.random(100d);
		else
			x=674d+GMLib.random(100d);
		y=50d+GMLib.random(380);
	}

	@Override
	public void step() {
		if (x<-156d)
			destroy();
		// Removal past x 720 applies only to rightward movers, because leftward ones spawn at x
		// 674 to 774 and would otherwise vanish at once.
		if (x>720d && hspeed>0)
			destroy();
		if (y<-156d)
			destroy();
		if (y>600d)
			destroy();
	}
}
