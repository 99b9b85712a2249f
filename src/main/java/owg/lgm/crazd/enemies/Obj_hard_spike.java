/*
 * A new-style spike that deletes itself at creation whenever CrazdScripts.easify() is true.
 * Otherwise it runs Obj_new_spike's normal setup.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.crazd.accessories.CrazdScripts;

public class Obj_hard_spike extends Obj_new_spike {
	
	public Obj_hard_spike(final double x, final double y) {
		super(x, y,
			0, false, true, false,
			"spr_new_spike", "spr_new_spike_mask"
		);
	}
	
	@Override
	public void createEvent() {
		if (CrazdScripts.easify()) {
			destroy();
		} else {
			super.createEvent();
		}
	}
}
