/*
 * Sparkle particle that shows a random still frame, travels along its own spinning angle and fades
 * out. Each star spins one way or the other, as picked by bobes.
 */
package owg.lgm.crazd.bosses.klyde;

import owg.lgm.Entity;
import owg.lgm.GMLib;

public class Obj_magic_star extends Entity {
	boolean bobes;

	public Obj_magic_star(double x, double y) {
		super(x, y, -42, false, true, false, "spr_magic_star", null);
	}

	@Override
	public void createEvent() {
		this.image_speed = 0;
		this.image_index = GMLib.choose(0, 1, 2, 3, 4, 5);
		this.image_xscale = 0.75;
		this.image_yscale = 0.75;
		this.image_angle = GMLib.random(360);
		this.image_alpha = 1.0;
		this.bobes = GMLib.random() < 0.5;
		// The speed is set once; step only changes direction, so the star moves along a curving
		// path.
		setDirSp(this.image_angle, GMLib.choose(2, 3, 4));
	}

	@Override
	public void step() {
		// Alpha drops 0.055 to 0.1 per step, giving a life of about 10 to 19 steps.
		this.image_alpha -= 0.1 - GMLib.random(0.045);
		if (this.image_alpha <= 0)
			destroy();
		if (!this.bobes)
			this.image_angle += 4 + GMLib.random(4);
		if (this.bobes)
			this.image_angle -= 4 + GMLib.random(4);
		setDirection(this.image_angle);
	}
}
