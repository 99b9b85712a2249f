/*
 * The five-coin variant of the falling pickup. It is drawn at double size, falls with 0.5 gravity
 * up to a speed of about 10, is removed below y 672, and fades out without paying when kill is
 * set.
 */
package owg.lgm.crazd.scenery.gamestuph;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_coinMiniLarge extends Entity implements Collider{
	public boolean kill;
	
	public Obj_coinMiniLarge(double x, double y) {
		super(x, y, -276447232, false, true, false, "spr_coins", null);
	}

	protected Obj_coinMiniLarge(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	public void createEvent() {
		x = 64+GMLib.floor(GMLib.random(512));
		y = -32 - GMLib.round(GMLib.random(64));
		image_speed = 6.32/16.0;
		kill = false;
	}
	public void step() {
		if (vspeed < 10){
			vspeed += 0.5;
		}
		if (y > 672){
			destroy();
		}
		if (kill && image_alpha > 0)
			image_alpha -= 0.1;
		if (image_alpha <= 0)
			destroy();
		// The scale is set on every step instead of in createEvent, so it holds at 2 no matter
		// what changes it in between.
		image_xscale = 2;
		image_yscale = 2;
	}
	public void handleCollisions() {
		for (Obj_cha oth : getCollisions(Obj_cha.class)) {
			if (!kill){
				CrazdScripts.showCOINS();
				GMLib.sound_play("snd_get_coin");
				CrazdScripts.spark(x, y, 25, GMLib.c_yellow);
				// Pays five coins and shows 25 sparks, against one coin and 5 sparks for the small
				// coin.
				CrazdGlobals.global.b_coins+=5;
				destroy();
			}
			// Stops the loop so a second touching character in the same pass cannot collect the
			// coin again.
			if (isDisposed())
				return;
		}
		super.handleCollisions();
	}
}
