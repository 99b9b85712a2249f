/*
 * A spark that follows the player's position and visibility. It fades in, holds for 15 steps, then
 * fades out and destroys itself.
 */
package owg.lgm.crazd.character;

import owg.lgm.Entity;
import owg.lgm.GMLib;

public class Obj_spark extends Entity {

	/**
	 * dor is the phase: 0 fading in, 1 holding, 2 fading out; tim counts the steps held.
	 */
	int dor, tim;

	public Obj_spark(double x, double y) {
		super(x, y, 0, false, true, false, "spr_shiggery", null);
	}

	protected Obj_spark(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		image_single(GMLib.choose(0, 1, 2, 3, 4));
		image_alpha = 0;
		image_angle = GMLib.random(360);
		dor = 0;
		tim = 0;
	}

	@Override
	public void step() {
		Obj_cha at = ( Obj_cha) GMLib.instance( Obj_cha.class);
		x = at.x;
		y = at.y;
		visible = at.visible;
		// Alpha runs 0.295, 0.59, 0.885, then 1.18, which is clamped to 1 on the fourth step; the
		// hold count also begins that same step.
		if (dor == 0 && image_alpha < 1) {
			image_alpha = image_alpha + 0.295;
		}
		if (dor == 0 && image_alpha >= 1) {
			image_alpha = 1;
			dor = 1;
		}
		if (dor == 1) {
			tim = tim + 1;
		}
		if (dor == 1 && tim >= 15) {
			tim = 0;
			dor = 2;
		}
		// Fading out runs 0.695, 0.39, 0.085, then -0.22, and the spark is destroyed on that
		// fourth step.
		if (dor == 2 && image_alpha > 0) {
			image_alpha = image_alpha - 0.305;
		}
		if (image_alpha <= 0 && dor == 2) {
			destroy();
		}
	}

}
