/*
 * Decorative sprite like the other vertical movers, with a wider sideways drift of 1 to 4 pixels
 * per step and a spawn distance of up to 160 pixels beyond the top or bottom edge. It destroys
 * itself after leaving the 640 by 480 area.
 */
package owg.lgm.crazd.menus.shin;

import owg.lgm.Entity;
import owg.lgm.GMLib;

public class Obj_limonne_menu extends Entity {

	public Obj_limonne_menu(double x, double y) {
		super(x, y, -100, false, true, false, "spr_limonne", null);
	}

	protected Obj_limonne_menu(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	public void createEvent() {
		image_speed = 0.06125;
		vspeed = GMLib.choose(8, -8, 9, -9, 10, -10);
		hspeed = GMLib.choose(2, -2, -4, 4, -3, 3, -1, 1);
		if (vspeed > 0)
			y = -28 - GMLib.random(160);
		else
			y = 480 + 28 + GMLib.random(160);
		x = 50 + GMLib.random(640 - 100);

	}

	public void step() {
		if (x < -6.5 * 24)
			destroy();
		if (x > 640 + 80)
			destroy();
		// Each vertical limit applies only in its own direction of travel, since downward movers
		// start as high as about -188 and upward ones as low as about 668.
		if (y < -6.5 * 24 && vspeed < 0)
			destroy();
		if (y > 480 + 120 && vspeed > 0)
			destroy();
	}

}
