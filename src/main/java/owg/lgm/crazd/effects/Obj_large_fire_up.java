/*
 * Draws a large filled circle that rises three pixels per step and shrinks from size 24 by 0.75,
 * so it is destroyed after 32 steps. Meanwhile its color eases from ib toward wb.
 */
package owg.lgm.crazd.effects;

import owg.lgm.Entity;
import owg.lgm.GMLib;

public class Obj_large_fire_up extends Entity {
	double size;
	int ib;
	int wb;
	public Obj_large_fire_up(double x, double y) {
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

	protected Obj_large_fire_up(double x, double y, int depth, boolean persist, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persist, visible, solid, sprite, mask);
		
	}

	public void createEvent()
	{
		size = 24;
		ib = 0xFF00FFFF;
		wb = 0xFF0000FF;
		image_alpha = 1;
		
		hspeed = GMLib.choose(0.1, 0.2, -0.1, -0.2);
		vspeed = -3;
	}

	public void step()
	{
		if (ib != wb) {
			ib = GMLib.merge_color(ib, wb, 0.025);
		}
	
		size -= 0.75;
		if (size <= 0) {
			destroy();
		}
		// Size first drops below 4 on step 27, so only six fades leave alpha at 0.85.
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
