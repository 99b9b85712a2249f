/*
 * Projectile that applies the crazify effect each step but forces its scale back to 1. It is
 * destroyed when it leaves the room, and touching the character deals a fixed 110 damage.
 */
package owg.lgm.crazd.bosses.finale;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_doctor_electricity extends Entity implements Collider {
	
	public Obj_doctor_electricity(double x, double y) {
		super(x, y, 0, false, true, false, "spr_doctor_electricity", null);
	}
	protected Obj_doctor_electricity(double x, double y, int _depth, boolean _persistent, boolean _visible, boolean _solid, String sprite, String mask) {
		super(x, y, _depth, _persistent, _visible, _solid, sprite, mask);
	}

	@Override
	public void step() {
		CrazdScripts.crazify(this);
		// Resetting the scale after crazify keeps the drawn size at 1, whatever crazify did to it.
		image_xscale = 1;
		image_yscale = 1;
	}
	
	@Override
	public void outsideRoom() {
		destroy();
	}
	
	@Override
	public void handleCollisions() {
		for(Obj_cha other : this.<Obj_cha>getCollisions(Obj_cha.class)) {
			CrazdScripts.damage(110);
			// If the instance has been disposed during the loop, return before further hits and
			// before the base handling.
			if (this.isDisposed())
				return;
		}
		super.handleCollisions();
	}
}
