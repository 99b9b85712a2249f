/*
 * Decorative sprite that picks a vertical speed of 8 to 10 in either direction and a slight
 * sideways drift. It starts just beyond the top or bottom edge it moves away from, then destroys
 * itself in step after leaving the 640 by 480 area.
 */
package owg.lgm.crazd.menus.shin;

import owg.lgm.Entity;
import owg.lgm.GMLib;

public class Obj_apeel_menu extends Entity {

	public Obj_apeel_menu(double x, double y) {
		super(x, y, -100, false, true, false, "spr_apeel", null);
	}

	protected Obj_apeel_menu(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	public void createEvent() {
		image_speed = 0.08125;
		vspeed = GMLib.choose(8, -8, 9, -9, 10, -10);
		hspeed = GMLib.choose(0.5, -0.5, -1, 1);
		if (vspeed > 0)
			y = -28 - GMLib.random(100);
		else
			y = 480 + 28 + GMLib.random(100);
		x = 50 + GMLib.random(640 - 100);

	}

	public void step() {
		if (x < -6.5 * 24)
			destroy();
		if (x > 640 + 80)
			destroy();
		if (y < -6.5 * 24)
			destroy();
		// The direction test is needed because upward movers start as low as about 608, already
		// past this 600 limit, and would otherwise be destroyed at once.
		if (y > 480 + 120 && vspeed > 0)
			destroy();
	}

}
