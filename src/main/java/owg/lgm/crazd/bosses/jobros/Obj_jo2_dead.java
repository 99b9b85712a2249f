/*
 * Plays the death effect for the second figure: it pays out coins, moves to a fixed spot, removes
 * every Obj_jo2 and plays the kill sound. It then shrinks and fades while its vspeed grows each
 * step.
 */
package owg.lgm.crazd.bosses.jobros;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdScripts;

public class Obj_jo2_dead extends Entity {

	public Obj_jo2_dead(double x, double y) {
		super(x, y, -1, false, true, false, "spr_jobro2_hit", null);
	}

	protected Obj_jo2_dead(double x, double y, int depth, boolean persistent,
			boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	public void createEvent() {
		CrazdScripts.coinC(this, 10);

		x = 373;
		y = 128;
		GMLib.instance_destroy_all(Obj_jo2.class);
		GMLib.sound_play("snd_boss_kill");
		vspeed = 0.1;
	}
	
	public void step() {
		image_xscale -= 0.005;
		image_yscale -= 0.005;
		
		image_alpha -= 0.001;
		
		vspeed += 0.00125;
		
		// From a scale of 1 the shrink reaches 0 after about 200 steps, long before alpha runs out
		// at 1000.
		if (image_alpha <= 0 || image_xscale <= 0) {
			destroy();
		}
	}
}
