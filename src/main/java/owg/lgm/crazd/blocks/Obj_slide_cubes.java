/*
 * Decorative solid cube that starts on a random frame, drifts left half a pixel per step and is
 * drawn at 80% opacity.
 */
package owg.lgm.crazd.blocks;

import owg.lgm.Entity;
import owg.lgm.GMLib;

public class Obj_slide_cubes extends Entity {

	public Obj_slide_cubes(double x, double y) {
		super(x, y, 0, false, true, true, "spr_slide_cubes", "spr_im3232");
	}

	protected Obj_slide_cubes(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		image_single(GMLib.floor(GMLib.random(4)));
		hspeed = -0.5;
		image_alpha = 0.8;

	}
}
