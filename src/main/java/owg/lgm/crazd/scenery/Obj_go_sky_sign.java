/*
 * Shows a pulsing "go" sign with an arrow whose rotation depends on the room placement. On
 * creation, createEvent picks the arrow angle and destroys the sign unless orb[3] is nonzero and
 * orb[4] is not positive. It then starts the sign fully transparent and fading in. Each step, step
 * moves alpha toward 1 or 0 with dir as the phase. The render method draws the rotated arrow and
 * the upright sign with the same frame and alpha.
 */
package owg.lgm.crazd.scenery;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.room.CCHandled;

@CCHandled({ "rm_16_14#1", "rm_14_15#1", "rm_12_16#1", "rm_12_15#1",
		"rm_19_14#2" })
public class Obj_go_sky_sign extends Entity {

	// Fade phase: 1 means fading in and 2 means fading out.
	int dir;

	public Obj_go_sky_sign(double x, double y) {
		super(x, y, 0, false, true, false, "spr_go_sign", null);
	}

	protected Obj_go_sky_sign(double x, double y, int depth,
			boolean persistent, boolean visible, boolean solid, String sprite,
			String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		if (hasCCId("rm_16_14#1"))
			image_angle = 180;
		else if (hasCCId("rm_14_15#1"))
			image_angle = 180;
		else if (hasCCId("rm_12_16#1"))
			image_angle = 270;
		else if (hasCCId("rm_12_15#1"))
			image_angle = 270;
		else if (hasCCId("rm_19_14#2"))
			image_angle = 180;
		if (CrazdGlobals.global.orb[3] == 0 || CrazdGlobals.global.orb[4] > 0) {
			destroy();
		}
		image_alpha = 0;
		dir = 1;
		image_speed = .245;
	}

	@Override
	public void step() {
		if (dir == 1) {
			image_alpha = CrazdScripts.aprch(image_alpha, .1, 1);
			if (image_alpha >= 1) {
				image_alpha = 1;
				dir = 2;
			}
		}
		if (dir == 2) {
			image_alpha = CrazdScripts.aprch(image_alpha, .1, 0);
			if (image_alpha <= 0) {
				image_alpha = 0;
				dir = 1;
			}
		}

	}

	Sprite spr_go_arrow = Sprite.get("spr_go_arrow");
	Sprite spr_go_sign = Sprite.get("spr_go_sign");

	@Override
	public void render() {
		GMLib.draw_sprite_ext(spr_go_arrow, image_index, x, y, 1, 1,
				image_angle, -1, image_alpha);
		// Drawn at angle 0, so only the arrow turns while the sign stays upright.
		GMLib.draw_sprite_ext(spr_go_sign, image_index, x, y, 1, 1, 0, -1,
				image_alpha);
	}

}
