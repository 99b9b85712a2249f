/*
 * A short-lived sparkle effect that plays its animation at a randomised speed and re-tints itself
 * every step to yellow mixed with a random colour. It removes itself as soon as its animation
 * finishes, so its lifetime is one animation cycle.
 */
package owg.lgm.crazd.collects.coin;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdScripts;

public class Obj_cb_sparkle extends Entity {

	public Obj_cb_sparkle(double x, double y) {
		super(x, y, 1, false, true, false, "spr_cb_sparkle", null);
	}

	protected Obj_cb_sparkle(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String spriteName, String maskName) {
		super(x, y, depth, persistent, visible, solid, spriteName, maskName);
	}

	@Override
	public void createEvent() {
		image_speed = .2 + GMLib.random(.2);
		image_blend = GMLib.merge_color(GMLib.c_yellow, CrazdScripts.randcol(), .1);
	}

	@Override
	public void step() {
		image_blend = GMLib.merge_color(GMLib.c_yellow, CrazdScripts.randcol(), .45);
	}

	@Override
	public void animationEnd() {
		destroy();
	}
}
