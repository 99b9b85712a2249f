/*
 * Plays the death effect for the first figure: it pays out coins, jumps to a fixed spot, plays the
 * kill sound and removes every Obj_jo1. It then pulses in scale while it fades, and its negative
 * vspeed grows each step, until alpha reaches zero.
 */
package owg.lgm.crazd.bosses.jobros;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdScripts;

public class Obj_jo1_dead extends Entity {
	public Obj_jo1_dead(double x, double y) {
		super(x, y, -1, false, true, false, "spr_jobro1_hit", null);
	}

	protected Obj_jo1_dead(double x, double y, int depth, boolean persistent,
			boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	boolean growing;

	public void createEvent() {
		CrazdScripts.coinC(this, 7);

		x = 186;
		y = 128;
		GMLib.sound_play("snd_boss_kill");
		vspeed = -0.1;
		GMLib.instance_destroy_all(Obj_jo1.class);
		growing = false;
	}
	
	public void step() {
		// Scale swings between 0.75 and 1.25 at 0.005 a step, which is about 100 steps per sweep.
		if (!growing) {
			image_xscale += 0.005;
			image_yscale += 0.005;

			if (image_xscale > 1.25) {
				growing = true;
			}
		}
		if (growing) {
			image_xscale -= 0.005;
			image_yscale -= 0.005;

			if (image_xscale < 0.75) {
				growing = false;
			}
		}
		
		// At 0.001 a step, a fully opaque start takes 1000 steps to vanish.
		image_alpha -= 0.001;
		
		vspeed -= 0.00125;
		
		if (image_alpha <= 0) {
			destroy();
		}
	}
}
