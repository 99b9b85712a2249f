/*
 * Draws a filled circle that climbs one pixel per step while shrinking from size 8 by 0.25, so it
 * is destroyed on step 32. merge_color shifts ib 2.5% toward wb each step.
 */
package owg.lgm.crazd.effects;

import owg.lgm.Entity;
import owg.lgm.GMLib;

public class Obj_ice_up_parts extends Entity {
	double size;
	int ib;
	int wb;
	public Obj_ice_up_parts(double x, double y) {
		super(
			x,
			y,
			5,
			false,
			true,
			false,
			null,
			null
		);
	}

	protected Obj_ice_up_parts(double x, double y, int depth, boolean persist, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persist, visible, solid, sprite, mask);
		
	}

	public void createEvent()
	{
		size = 8;
		ib = 0xFFFFFF00;
		wb = 0xFF800000;
		image_alpha = 1;
		hspeed = GMLib.choose(0.1, 0.2, -0.1, -0.2);
		vspeed = -1;
	}

	public void step()
	{
		if (ib != wb) {
			ib = GMLib.merge_color(ib, wb,0.025);
		}
		size -= 0.25;
		if (size <= 0) {
			destroy();
		}
		// Fading begins on step 17 and takes 0.025 per step, leaving alpha near 0.6 at the end.
		if (size < 4) {
			image_alpha -= 0.025;
		}
	}

	public void render()
	{
		GMLib.draw_set_alpha(image_alpha);
		GMLib.draw_set_color(ib);
		GMLib.draw_circle(x, y, size, false);
	}
}
