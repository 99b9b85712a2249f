/*
 * Afterimage of Obj_magician, spawned every second step. It copies the boss's current angle and
 * frame, then drifts, grows or shrinks and fades out.
 */
package owg.lgm.crazd.bosses.klyde;

import owg.lgm.Entity;
import owg.lgm.GMLib;

public class Obj_magician_fade extends Entity {
	double xp;
	double yp;
	double xsp;
	double ysp;

	public Obj_magician_fade(double x, double y) {
		super(x, y, 1, false, true, false, "spr_magician", null);
	}

	protected Obj_magician_fade(double x, double y, int depth, boolean isPersisted, boolean visible, boolean isSolid,
			String sprite, String mask) {
		super(x, y, depth, isPersisted, visible, isSolid, sprite, mask);
	}

	@Override
	public void createEvent() {
		// Needs an Obj_magician instance to exist when created, to copy its angle and frame.
		Obj_magician obj_magician = GMLib.instance(Obj_magician.class);
		this.image_angle = obj_magician.image_angle;
		image_single(obj_magician.image_index);
		this.xp = GMLib.choose(1.0, 0.5, -0.5, -1.0);
		this.yp = GMLib.choose(1.0, 0.5, -0.5, -1.0);
		// Each scale changes by a fixed ±0.01 to ±0.035 per step, so copies stretch unevenly as
		// they fade.
		this.xsp = GMLib.choose(0.015, -0.015, -0.0125, 0.0125, 0.035, -0.035, 0.01, -0.01);
		this.ysp = GMLib.choose(0.015, -0.015, -0.0125, 0.0125, 0.035, -0.035, 0.01, -0.01);

	}

	@Override
	public void step() {
		// Alpha drops 0.075 to 0.1 per step, so each copy lasts about 10 to 14 steps.
		this.image_alpha -= 0.1 - GMLib.random(0.025);
		if (this.image_alpha <= 0)
			destroy();
		this.x += this.xp;
		this.y += this.yp;
		this.image_xscale += this.xsp;
		this.image_yscale += this.ysp;
	}
}
