/*
 * Leaves a fading afterimage of the boss. On creation it copies the boss's angle, frame and tint,
 * or destroys itself if no boss exists. It then picks a random drift of 0.5 or 1 pixel per step on
 * each axis and a small random scale change per step.
 */
package owg.lgm.crazd.bosses.secretary;

import owg.lgm.Entity;
import owg.lgm.GMLib;

public class Obj_secretary_fade extends Entity {

	public Obj_secretary_fade(double x, double y) {
		super(x, y, -2, false, true, false, "spr_secretary", null);
	}

	protected Obj_secretary_fade(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String spriteName, String maskName) {
		super(x, y, depth, persistent, visible, solid, spriteName, maskName);
	}
	
	double xp;
	double yp;
	double xsp;
	double ysp;

	@Override
	public void createEvent() {
		Obj_secretary2 obj_secretary2 = GMLib.instance(Obj_secretary2.class);
		if (obj_secretary2 != null) {
			image_angle = obj_secretary2.image_angle;
			this.image_single(obj_secretary2.image_index);
			image_blend = obj_secretary2.image_blend;
		} else {
			destroy();
		}
		xp = GMLib.choose(1.0, 0.5, -0.5, -1.0);
		yp = GMLib.choose(1.0, 0.5, -0.5, -1.0);
		xsp = GMLib.choose(0.015, -0.015, -0.0125, 0.0125, 0.035, -0.035, 0.01, -0.01);
		ysp = GMLib.choose(0.015, -0.015, -0.0125, 0.0125, 0.035, -0.035, 0.01, -0.01);
	}//end creation scr_inst;

	@Override
	public void step() {
		// Because random(0.025) is subtracted, alpha falls by between 0.075 and 0.1 per step, so
		// from alpha 1 an afterimage lasts about ten to fourteen steps.
		image_alpha-= 0.1 - GMLib.random(0.025);
		if (image_alpha <= 0) {
			destroy();
		}
		x += xp;
		y += yp;
		image_xscale += xsp;
		image_yscale += ysp;
	}//end step scr_inst;
}
