/*
 * A circle particle that shrinks from radius 8 by 0.25 per step and is destroyed after 32 steps.
 * Its colour blends 2.5% per step from ib toward wb.
 */
package owg.lgm.crazd.character;

import owg.lgm.Entity;
import owg.lgm.GMLib;

public class Obj_ci_parts extends Entity {

	double size;
	int wb, ib;

	public Obj_ci_parts(double x, double y) {
		super(x, y, 5, false, true, false, null, null);
	}

	@Override
	public void createEvent() {
		size = 8;
		ib = 0xFFFFFF00;
		wb = 0xFF800000;
		image_alpha = 1;
		vspeed = GMLib.choose(0.1, 0.2, -0.1, -0.2);
	}

	@Override
	public void step() {
		if (ib != wb) {
			ib = GMLib.merge_color(ib, wb, 0.025);
		}
		size = size - 0.25;
		if (size <= 0) {
			destroy();
		}
		// Alpha only starts to drop once the radius is below 4, from step 17 on.
		if (size < 4) {
			image_alpha = image_alpha - 0.025;
		}
	}

	@Override
	public void render() {
		GMLib.draw_set_color(ib);
		GMLib.draw_set_alpha(image_alpha);
		GMLib.draw_circle(x, y, size, false);
	}

}
