/*
 * A falling coin that increments the b_coins counter instead of setting a per-coin flag, so any
 * number of these can be collected. Its fall and sideways drift match the flagged falling coin,
 * with the drift target kept in w.
 */
package owg.lgm.crazd.collects.coin;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_coinC extends Entity implements Collider {

	public Obj_coinC(double x, double y) {
		super(x, y, 8, false, true, false, "spr_coins", null);
	}

	public double w;

	@Override
	public void createEvent() {
		// w is the horizontal speed target that hspeed eases toward while airborne, one of ±.25,
		// ±.5, ±.75 or ±1.
		w = GMLib.choose(.25, .5, .75, 1.0) * GMLib.choose(1, -1);

		image_speed = .395;
	}

	@Override
	public void step() {

		if (place_free(x, y + 1) && vspeed < 8)
			vspeed += 0.4;
		if (!place_free(x, y + 1))
			vspeed = 0;

		if (vspeed != 0) {
			if (hspeed < w) {
				hspeed += .125;
			}
			if (hspeed > w) {
				hspeed -= .125;
			}
		} else {
			hspeed = 0;
		}

		if (image_alpha < 1)
			image_alpha += .2;
	}

	@Override
	public void handleCollisions() {
		if (place_meeting(x, y, Obj_cha.class)) {
			CrazdScripts.showCOINS();
			GMLib.sound_play("snd_get_coin");
			// The spark count here is 5, half of the 10 used by the flagged coins.
			CrazdScripts.spark(x, y, 5, GMLib.c_yellow);
			CrazdGlobals.global.b_coins++;
			destroy();
			if (isDisposed())
				return;
		}
		super.handleCollisions();
	}
}
