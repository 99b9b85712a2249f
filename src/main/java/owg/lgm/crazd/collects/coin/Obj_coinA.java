/*
 * A coin that falls under gravity and drifts sideways while airborne. When the player overlaps it,
 * it records itself as collected by setting coins[mynum] in the globals and destroys itself.
 */
package owg.lgm.crazd.collects.coin;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_coinA extends Entity implements Collider {

	public Obj_coinA(double x, double y) {
		super(x, y, 0, false, true, false, "spr_coins", null);
	}

	protected Obj_coinA(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String spriteName, String maskName) {
		super(x, y, depth, persistent, visible, solid, spriteName, maskName);
	}

	/**
	 * This is the slot in CrazdGlobals.global.coins that is set to true on pickup; it stays 0
	 * unless whoever creates the coin assigns it.
	 */
	public int mynum;
	double targetHspeed;

	@Override
	public void createEvent() {
		// The drift target is one of eight values, from ±.25 to ±1, for example .75 * -1 = -.75.
		targetHspeed = GMLib.choose(.25, .5, .75, 1.0) * GMLib.choose(1, -1);

		image_speed = .395;
	}

	@Override
	public void step() {

		if (place_free(x, y + 1) && vspeed < 8)
			vspeed += 0.4;
		if (!place_free(x, y + 1))
			vspeed = 0;

		// While falling, horizontal speed eases toward the target by .125 per step; once the coin
		// lands, vspeed becomes 0 and horizontal movement stops at once.
		if (vspeed != 0) {
			if (hspeed < targetHspeed) {
				hspeed += .125;
			}
			if (hspeed > targetHspeed) {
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
			CrazdScripts.spark(x, y, 10, GMLib.c_yellow);
			CrazdGlobals.global.coins[mynum] = true;
			destroy();
			// Returning once disposed skips the base collision handling for an instance that has
			// just been removed.
			if (isDisposed())
				return;
		}
		super.handleCollisions();
	}
}
