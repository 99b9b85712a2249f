/*
 * A stationary coin with the same pickup as the falling coin. It animates and fades in by .2 per
 * step. When the player overlaps it, it marks coins[mynum] true, plays a sound, sparks and removes
 * itself.
 */
package owg.lgm.crazd.collects.coin;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_coinB extends Entity implements Collider {

	public Obj_coinB(double x, double y) {
		super(x, y, 0, false, true, false, "spr_coins", null);
	}

	protected Obj_coinB(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String spriteName, String maskName) {
		super(x, y, depth, persistent, visible, solid, spriteName, maskName);
	}

	/**
	 * This is the index into the global coins flags; it is 0 unless the creator sets it.
	 */
	public int mynum;

	@Override
	public void createEvent() {
		image_speed = .395;
	}

	@Override
	public void step() {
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
			if (isDisposed())
				return;
		}
		super.handleCollisions();
	}
}
