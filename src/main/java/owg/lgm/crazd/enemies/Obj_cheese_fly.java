/*
 * Cheese bomb that rises from its spawn point and then falls back. Each step vspeed eases toward
 * wantv by 0.25, first toward -8, and after alarm 0 at 45 steps toward 8. It is destroyed below y
 * 600, or on touching the player, which deals 25 damage and scatters five cheese-tinted magic
 * stars.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdConstants;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.bosses.klyde.Obj_magic_star;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_cheese_fly extends Entity implements Collider {
	public Obj_cheese_fly(double x, double y) {
		super(x, y, 0, false, true, false, "spr_cheese_bombs", null);
	}

	protected Obj_cheese_fly(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	double wantv;

	@Override
	public void createEvent() {
		image_single(GMLib.choose(0, 1, 2, 3));
		vspeed = -5d;
		wantv = -8d;
		alarm[0] = 45;
	}

	@Override
	public void step() {
		// From -5, the speed reaches -8 after 12 steps; after the flip, going from -8 to 8 takes
		// 64 steps, and the exact 0.25 increments stop it right on the target.
		if (wantv < vspeed)
			vspeed -= 0.25d;
		if (wantv > vspeed)
			vspeed += 0.25d;
		// Rotation follows vertical speed, so the spin slows and reverses as the bomb turns from
		// rising to falling.
		image_angle += vspeed;
		if (y > 600) {
			destroy();
		}
	}

	@Override
	public void alarmTriggered(int alarm) {
		switch (alarm) {
		case 0:
			wantv = 8d;
			break;

		default:
			super.alarmTriggered(alarm);
			break;
		}
	}

	@Override
	public void handleCollisions() {
		outer: {
			for (final Obj_cha b : getCollisions(Obj_cha.class)) {
				CrazdScripts.damage(25d);
				for (int i = 0; i < 5; i++) {
					// Each star is offset by a whole number from -4 to 4 pixels on each axis from
					// the bomb.
					final int auf = GMLib.choose(-4, -3, -2, -1, 0, 1, 2, 3, 4);
					final int auf2 = GMLib.choose(-4, -3, -2, -1, 0, 1, 2, 3, 4);
					Obj_magic_star god = GMLib.instance_create(x + auf, y + auf2, Obj_magic_star.class);
					god.image_blend = CrazdConstants.c_cheese;
				}
				destroy();
				if (isDisposed())
					break outer;;
			}
			super.handleCollisions();
		}
	}
}
