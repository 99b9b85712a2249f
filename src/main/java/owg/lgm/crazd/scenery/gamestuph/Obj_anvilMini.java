/*
 * Drops a hazard from above the top edge at the character's current x, at a height between -96 and
 * -32. It falls faster each step until it passes y 672. Touching it costs coins. Once a controller
 * sets kill, it fades out over about ten steps and then removes itself.
 */
package owg.lgm.crazd.scenery.gamestuph;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_anvilMini extends Entity implements Collider{
	public boolean kill;
	
	public Obj_anvilMini(double x, double y) {
		super(x, y, -276447232, false, true, false, "spr_DUNTTUCH", null);
	}

	protected Obj_anvilMini(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	public void createEvent() {
		x = GMLib.instance(Obj_cha.class).x;
		y = -32 - GMLib.round(GMLib.random(64));
		image_speed = 6.32/16.0;
		kill = false;
	}
	public void step() {
		// Gravity adds 0.6 per step until vspeed reaches about 12, the cap, after roughly 20
		// steps.
		if (vspeed < 12){
			vspeed += 0.6;
		}
		if (y > 672){
			destroy();
		}
		if (kill && image_alpha > 0)
			image_alpha -= 0.1;
		if (image_alpha <= 0)
			destroy();
	}
	public void handleCollisions() {
		// Every touching character loses 8 coins on each collision pass, not just once. The
		// disposed check ends the loop if the anvil was removed while a character was being
		// handled.
		for (Obj_cha othr : getCollisions(Obj_cha.class)) {
			CrazdScripts.loseCoins(othr, 8);
			if (isDisposed())
				return;
		}
		super.handleCollisions();
	}
}
