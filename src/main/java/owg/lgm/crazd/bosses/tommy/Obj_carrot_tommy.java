/*
 * Hazard that calls CrazdScripts.damage(65.0) for each Obj_cha it overlaps and destroys itself
 * once it leaves the room.
 */
package owg.lgm.crazd.bosses.tommy;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_carrot_tommy extends Entity implements Collider {

	public Obj_carrot_tommy(double x, double y) {
		super(x, y, 0, false, true, false, "spr_garden_spike_r", null);
		
	}

	protected Obj_carrot_tommy(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void outsideRoom() {
		destroy();
	}

	@Override
	public void handleCollisions() {
		// Contact does not destroy the carrot, so the damage call repeats on every collision pass
		// for as long as the overlap lasts.
		for(Obj_cha other : getCollisions(Obj_cha.class)) {
		CrazdScripts.damage(65.0);
		// stop handling collisions once this instance is gone
		if(isDisposed()) return;}
		super.handleCollisions();
	}
}
