/*
 * A one-coin pickup for the catch game. It starts at a random x above the top edge, falls faster
 * up to about 8, and is removed below y 656. Touching it adds a coin unless the controller has set
 * kill, in which case it only fades out.
 */
package owg.lgm.crazd.scenery.gamestuph;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_coinMini extends Entity implements Collider{
	public boolean kill;
	
	public Obj_coinMini(double x, double y) {
		super(x, y, -276447232, false, true, false, "spr_coins", null);
		
	}

	protected Obj_coinMini(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	public void createEvent() {
		// floor(random(512)) gives 0 to 511, so x lands between 64 and 575.
		x = 64+GMLib.floor(GMLib.random(512));
		y = -32 - GMLib.round(GMLib.random(64));
		image_speed = 6.32/16.0;
		kill = false;	
	}
	public void step() {
		if (vspeed < 8){
			vspeed += 0.4;
		}
		if (y > 656){
			destroy();
		}
		
		if (kill && image_alpha > 0)
			image_alpha -= 0.1;
		if (image_alpha <= 0)
			destroy();
	}
	public void handleCollisions() {
		for (Obj_cha oth : getCollisions(Obj_cha.class)) {
			// A coin that is fading after the game ends cannot be collected.
			if (!kill){
				CrazdScripts.showCOINS();
				GMLib.sound_play("snd_get_coin");
				CrazdScripts.spark(x, y, 5, GMLib.c_yellow);
				CrazdGlobals.global.b_coins++;
				destroy();
			}
			// After a pickup the coin is disposed, so returning here stops a second touching
			// character from collecting it again.
			if (isDisposed())
				return;
		}
		super.handleCollisions();
	}
}
