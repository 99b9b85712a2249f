/*
 * Spawns a droplet that launches at speed 5 to 7 in direction 90, turned by up to 20 degrees
 * either way. It gains 0.4 vertical speed per step until vspeed reaches 8. It rotates to face its
 * motion, and 8 to 14 steps after creation it fades by 0.1 alpha per step until destroyed.
 */
package owg.lgm.crazd.scenery;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;

public class Obj_liquid_drop extends Entity {

	boolean kill;
	
	public Obj_liquid_drop(double x, double y) {
		super(x, y, -1, false, true, false, "spr_liquid_drop", null);
	}

	protected Obj_liquid_drop(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	} 

	@Override
	public void createEvent() {
		image_single(GMLib.floor(GMLib.random(3)));
		double dir = 90;
		double change = GMLib.random(20);
		change = change * GMLib.choose(1, -1);
		dir = dir + change;

		image_angle = dir;
		double spd = 5 + GMLib.random(2);
		setDirSp(dir, spd);
		// Alarm 0 only sets kill. The fade then takes about 10 steps from alpha 1, or 5 from 0.5.
		alarm[0] = 8 + GMLib.floor(GMLib.random(7));
		kill = false;

		if (CrazdGlobals.global.vars[36] == 1) {
			image_alpha = 0.5;
		} else {
			image_alpha = 1;
		}
	}

	@Override
	public void step() {
		if (vspeed < 8) {
			vspeed = vspeed + 0.4;
		}

		if (kill) {
			if (image_alpha > 0) {
				image_alpha = image_alpha - 0.1;
			}

			if (image_alpha <= 0) {
				destroy();
			}
		}

		// The angle follows the current direction, so the sprite tilts as gravity bends the path.
		image_angle = getDirection();
	}

	@Override
	public void alarmTriggered(final int alarmIndex) {
		switch (alarmIndex) {
			case 0:
				kill = true;
				break;
			default:
				super.alarmTriggered(alarmIndex);
		}
	}
}
