/*
 * A fixed spike hazard. It shows a randomly chosen frame, and on each collision pass it deals 60
 * damage to every character in contact before the base collision handling runs.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_garden_spike_u extends Entity implements Collider {
	
	public Obj_garden_spike_u(final double x, final double y) {
		super(x, y,
			0, false, true, false,
			"spr_garden_spike_u", null
		);
	}
	
	protected Obj_garden_spike_u(final double x, final double y, final int depth,
		final boolean persistent, final boolean visible, final boolean solid,
		final String sprite, final String mask) {

		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}
	
	@Override
	public void createEvent() {
		// Choosing between two frames varies the look of neighbouring spikes.
		image_single(GMLib.choose(0, 1));
	}

	@Override
	public void handleCollisions() {
		for (final Obj_cha other : getCollisions(Obj_cha.class)) {
			// The 60 damage repeats each pass while contact continues.
			CrazdScripts.damage(60.0);
			if (isDisposed()) return;
		}
		super.handleCollisions();
	}
}
