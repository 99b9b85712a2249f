/*
 * Debris spawned when a coin enemy dies with d equal to 1. It launches at 7 to 10 speed in a
 * random direction, then vspeed is overwritten with 0.5 and grows each step, so the piece arcs
 * downward while flashing a new random tint every step until it leaves the room.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdScripts;

public class Obj_ce_dead extends Entity {
	public Obj_ce_dead(double x, double y) {
		super(x, y, 0, false, true, false, "spr_ce_dead", null);
	}

	protected Obj_ce_dead(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		image_single(GMLib.floor(GMLib.random(16d)));
		image_speed = 0.545d + GMLib.random(0.25d);
		setDirSp(GMLib.floor(GMLib.random(360d)), 7d + GMLib.random(3d));
		vspeed = 0.5d;
		image_blend = CrazdScripts.randcol();
	}

	@Override
	public void step() {
		image_blend = CrazdScripts.randcol();
		// vspeed stops growing once it reaches 10; starting from 0.5, that takes 38 steps.
		if (vspeed < 10d)
			vspeed += 0.25d;
	}

	@Override
	public void outsideRoom() {
		destroy();
	}
}
