/*
 * Trail particle for both magic shots: a smaller copy of the shot sprite at a random angle that
 * drifts by a fixed per-step offset and fades out.
 */
package owg.lgm.crazd.bosses.klyde;

import owg.lgm.Entity;
import owg.lgm.GMLib;

public class Obj_magic_shot_fade extends Entity {
	double xp;
	double yp;

	public Obj_magic_shot_fade(double x, double y) {
		super(x, y, -41, false, true, false, "spr_magic_shot", null);
	}

	protected Obj_magic_shot_fade(double x, double y, int depth, boolean isPersisted, boolean visible, boolean isSolid,
			String sprite, String mask) {
		super(x, y, depth, isPersisted, visible, isSolid, sprite, mask);
	}

	@Override
	public void createEvent() {
		this.image_speed = GMLib.choose(0.35, 0.4, 0.2);
		this.image_xscale = 0.75;
		this.image_yscale = 0.75;
		this.image_angle = GMLib.random(360);
		this.image_alpha = 1.0;
		// Each axis gets a drift of ±0.5 or ±1 pixels per step, fixed for the particle's life.
		this.xp = GMLib.choose(1.0, 0.5, -0.5, -1.0);
		this.yp = GMLib.choose(1.0, 0.5, -0.5, -1.0);
	}

	@Override
	public void step() {
		// Alpha drops 0.08 to 0.1 per step, so the particle lasts about 10 to 13 steps.
		this.image_alpha -= 0.1 - GMLib.random(0.02);
		if (this.image_alpha <= 0)
			destroy();
		this.x += this.xp;
		this.y += this.yp;
	}
}
