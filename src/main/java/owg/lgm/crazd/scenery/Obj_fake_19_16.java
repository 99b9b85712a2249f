/*
 * Draws a sprite at alpha alphtot that fades out once down is pressed. If down was already held at
 * creation, it starts at alpha 0 and stays there.
 */
package owg.lgm.crazd.scenery;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;

public class Obj_fake_19_16 extends Entity {

	public Obj_fake_19_16(double x, double y) {
		super(x, y, -276447231, false, true, false, "spr_fake_19_16", null);
	}
	protected Obj_fake_19_16(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}
	double alphtot;
	boolean start;
	@Override
	public void createEvent() {
		alphtot =1;
		if (CrazdGlobals.global.down_pressed)
		{
			alphtot =0;
			visible = true;
		}
		start = CrazdGlobals.global.down_pressed;
	}
	@Override
	public void step() {
		// At 0.1 per step, the fade from 1 takes about 10 steps.
		if (!start && CrazdGlobals.global.down_pressed )
			if (alphtot >0)
				alphtot -=.1;
	}
	@Override
	public void render() {
		GMLib.draw_sprite_ext(sprite, 0, x, y, 1, 1, 0, -1, alphtot);
	}
}
