/*
 * Floating decoration at depth 8. It is crazified, shrunk to 60% scale and given a random start
 * frame and animation speed, then set moving along pth_float. From then on it calls crazify again
 * after random waits of up to 8 steps.
 */
package owg.lgm.crazd.scenery;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdPaths;
import owg.lgm.crazd.accessories.CrazdScripts;

public class Obj_hippie_sign extends Entity {

	public Obj_hippie_sign(double x, double y) {
		super(x, y, 8, false, true, false, "spr_big_hippie", null);
	}

	protected Obj_hippie_sign(double x, double y, int depth,
			boolean persistent, boolean visible, boolean solid, String sprite,
			String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	int elapsed;
	double interval;

	@Override
	public void createEvent() {
		elapsed = 0;
		// Random wait in [0, 8); for example, 3.4 triggers once elapsed reaches 4.
		interval = 0 + (GMLib.random(8));
		CrazdScripts.crazify(this);
		image_xscale = (image_xscale * .6);
		image_yscale = (image_yscale * .6);
		image_index = GMLib.random(8);
		image_speed = .35 + GMLib.random(.65);
		path_start(CrazdPaths.pth_float, .25, 1, false);
	}

	@Override
	public void step() {
		elapsed++;
		// elapsed is an int compared against a fractional interval, so the wait rounds up to the
		// next whole step.
		if (elapsed > interval) {
			elapsed = 0;
			interval = 0 + (GMLib.random(8));
			CrazdScripts.crazify(this);
		}

	}

}
