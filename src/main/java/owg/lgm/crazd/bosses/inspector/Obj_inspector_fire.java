/*
 * A boss projectile aimed at the player when created, moving one unit below the player's maximum
 * run speed. Each step it drops a particle object. It is destroyed after 80 steps or once it
 * leaves the room.
 */
package owg.lgm.crazd.bosses.inspector;

import static owg.lgm.GMLib.instance;
import static owg.lgm.GMLib.instance_create;
import static owg.lgm.crazd.accessories.CrazdGlobals.global;
import static owg.lgm.crazd.accessories.CrazdScripts.plyr_dir;

import owg.lgm.Entity;
import owg.lgm.crazd.character.Obj_cf_parts;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_inspector_fire extends Entity {

	int typ;
	double maxi;

	int age;

	public Obj_inspector_fire(double x, double y) {
		super(x, y, 6, false, true, false, null, "spr_inspector_fire_mask");
	}

	protected Obj_inspector_fire(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	public void createEvent() {
		// Always true, so the projectile takes the aimed, straight-line setup.
		boolean centered = true;
		if (!centered) {
			typ = 0;
			if (instance(Obj_cha.class).x > x) {
				maxi = global.run_max - 1;
			} else {
				maxi = -(global.run_max - 1);
			}
			hspeed = maxi;
		}
		if (centered) {
			typ = 1;
			double direction = plyr_dir(this);
			maxi = global.run_max - 1;
			double speed = maxi;
			setDirSp(direction, speed);
		}
		age = 0;
	}

	public void step() {
		instance_create(x, y, Obj_cf_parts.class);
		// age climbs by 4 against a limit of 80 * 4, so the lifetime is 80 steps.
		age += 4;
		if (age >= 80 * 4) {
			destroy();
		}
		if (typ == 0) {
			Obj_cha obj_cha = instance(Obj_cha.class);
			if (y < obj_cha.y) {
				vspeed += 0.25;
			}
			if (y > obj_cha.y) {
				vspeed -= 0.25;
			}
			if (vspeed > 5) {
				vspeed = 5;
			}
			if (vspeed < -5) {
				vspeed = -5;
			}
		}
	}

	/**
	 * Removes the projectile as soon as it leaves the room, before its lifetime runs out.
	 */
	public void outsideRoom() {
		destroy();
	}
}
