/*
 * A purely visual coin that bursts out in a random direction at speed 4 plus random(3). It then
 * falls with gravity capped at 8 and removes itself once it leaves the room; it has no pickup.
 */
package owg.lgm.crazd.collects.coin;

import owg.lgm.Entity;
import owg.lgm.GMLib;

public class Obj_loseCoin extends Entity {

	public Obj_loseCoin(double x, double y) {
		super(x, y, -1, false, true, false, "spr_coins", null);
	}

	protected Obj_loseCoin(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String spriteName, String maskName) {
		super(x, y, depth, persistent, visible, solid, spriteName, maskName);
	}

	@Override
	public void createEvent() {
		image_speed = .395;
		setDirSp(GMLib.random(360), 4 + GMLib.random(3));
	}

	@Override
	public void step() {
		vspeed += 0.4;
		if (vspeed > 8)
			vspeed = 8;
	}

	@Override
	public void outsideRoom() {
		destroy();
	}
}
