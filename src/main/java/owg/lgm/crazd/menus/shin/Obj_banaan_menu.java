/*
 * Decorative sprite that crosses the area sideways at 8 to 10 pixels per step with a slight
 * vertical drift. It starts beyond the side it moves away from and is mirrored when heading right.
 * Step destroys it after it leaves the 640 by 480 area.
 */
package owg.lgm.crazd.menus.shin;

import owg.lgm.Entity;
import owg.lgm.GMLib;

public class Obj_banaan_menu extends Entity {

	public Obj_banaan_menu(double x, double y) {
		super(x, y, -100, false, true, false, "spr_banaan", null);
	}

	protected Obj_banaan_menu(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	public void createEvent() {
		image_speed = 0.15;
		hspeed = GMLib.choose(8, -8, 9, -9, 10, -10);
		vspeed = GMLib.choose(0.5, -0.5, -1, 1);
		if (hspeed < 0)
			image_xscale = 1;
		if (hspeed > 0)
			image_xscale = -1;
		if (hspeed > 0)
			x = -34 - GMLib.random(100);
		else
			x = 640 + 34 + GMLib.random(100);
		y = 50 + GMLib.random(380);

	}

	public void step() {
		if (x < -6.5 * 24)
			destroy();
		// Checked only for rightward movers, because leftward ones start between 674 and about
		// 774, already past this 720 limit.
		if (x > 640 + 80 && hspeed > 0)
			destroy();
		if (y < -6.5 * 24)
			destroy();
		if (y > 480 + 120)
			destroy();
	}

}
