/*
 * Runs a spinning hazard that damages the player on contact and is never destroyed by that
 * contact. In two marked placements it removes itself at creation when CrazdScripts.easify()
 * returns true. Otherwise it picks a tint from the global map data, sets a random starting angle
 * and keeps spinning.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.room.CCHandled;

@CCHandled({"rm_37_26#2", "rm_37_26#1"})
public class Obj_enemy3 extends Entity implements Collider {

	public Obj_enemy3(double x, double y) {
		super(x, y, 4, false, true, false, "spr_enemy3", "spr_enemy3mask");
	}

	protected Obj_enemy3(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		// Only instances carrying one of the two ids named in the @CCHandled annotation are
		// removed on the easier setting.
		if ((hasCCId("rm_37_26#1") || hasCCId("rm_37_26#2")) && CrazdScripts.easify()) {
			destroy();
		} else {
			boolean fartz;

			// The tint depends on the map_c value at the current stage coordinates. Those two
			// values select -1, and any other selects c_black.
			int farted = CrazdGlobals.global.map_c.getInt(CrazdGlobals.global.stage_x, CrazdGlobals.global.stage_y);
			if (farted == GMLib.c_gray || farted == GMLib.c_dkgray) {
				fartz = true;
			} else {
				fartz = false;
			}

			if (!fartz) {
				image_blend = GMLib.c_black;
			} else {
				image_blend = -1;
			}

			image_alpha = 0.85;
			image_angle = GMLib.random(360);
		}
	}

	@Override
	public void step() {
		// Spins 4 to 6 degrees per step and wraps back below 360.
		image_angle += 4 + GMLib.random(2);
		if (image_angle > 360) {
			image_angle -= 360;
		}
	}

	@Override
	public void handleCollisions() {
		for (Obj_cha other : getCollisions(Obj_cha.class)) {
			// Deals 50 damage every time collisions are handled while the player overlaps it,
			// because the hazard stays alive after a hit.
			CrazdScripts.damage(50);
			if (isDisposed()) {
				return;
			}
		}

		super.handleCollisions();
	}

}
