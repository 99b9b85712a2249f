/*
 * Spawns cows at fixed timings. Each placement id sets a vertical offset, a respawn delay
 * shortened by the current level, and up to two cows placed lower in the shaft at start. Some ids
 * need a minimum level or they remove themselves. Alarm 0 then spawns a cow at the top edge and
 * rearms itself with the respawn delay, for as long as the drop exists.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.room.CCHandled;

@CCHandled({ "rm_5_7#1", "rm_5_7#2", "rm_3_7#1", "rm_3_7#2", "rm_2_6#1", "rm_2_6#2", "rm_2_6#3" })
public class Obj_cow_drop extends Entity {
	// Steps between cow spawns, computed once in createEvent.
	int respawnDelay;

	public Obj_cow_drop(double x, double y) {
		super(x, y, -1, false, true, false, "spr_cow_light", null);
	}

	protected Obj_cow_drop(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	/** Queues a cow for generation, and may initialize two */
	@Override
	public void createEvent() {
		// Example: at level 2 this id waits 510 - 100 = 410 steps between cows. The pre-placed cow
		// sits 240 pixels below the shifted y.
		if (hasCCId("rm_5_7#1")) {
			y -= 80;
			int l = CrazdScripts.calc_level();
			l *= 50;
			respawnDelay = (510 - l);
			Obj_cow c = GMLib.instance_create(x, y + 240, Obj_cow.class);
			c.dn = 1;
		} else if (hasCCId("rm_5_7#2")) {
			y -= 240;
			int l = CrazdScripts.calc_level();
			l *= 60;
			respawnDelay = (700 - l);
		} else if (hasCCId("rm_3_7#1")) {
			y -= 80;
			int l = CrazdScripts.calc_level();
			l *= 50;
			respawnDelay = (500 - l);
			Obj_cow c = GMLib.instance_create(x, y + 360, Obj_cow.class);
			c.dn = 1;
		} else if (hasCCId("rm_3_7#2")) {
			y -= 80;
			int l = CrazdScripts.calc_level();
			l *= 50;
			respawnDelay = (500 - l);
		} else if (hasCCId("rm_2_6#1")) {
			y -= 144;
			int l = CrazdScripts.calc_level();
			l *= 50;
			respawnDelay = (500 - l);
			// The y shift and delay above are applied before this level check, but removal makes
			// them irrelevant.
			if (CrazdGlobals.global.level < 1) {
				destroy();
				return;
			}
			Obj_cow c = GMLib.instance_create(x, y + 240, Obj_cow.class);
			c.dn = 1;
		} else if (hasCCId("rm_2_6#2")) {
			int l = CrazdScripts.calc_level();
			l *= 40;
			respawnDelay = (500 - l);
			Obj_cow c = GMLib.instance_create(x, y + 40, Obj_cow.class);
			c.dn = 1;
			c = GMLib.instance_create(x, y + 360, Obj_cow.class);
			c.dn = 1;
		} else if (hasCCId("rm_2_6#3")) {
			int l = CrazdScripts.calc_level();
			l *= 60;
			respawnDelay = (500 - l);
			if (CrazdGlobals.global.level < 2) {
				destroy();
				return;
			}
			Obj_cow c = GMLib.instance_create(x, y + 120, Obj_cow.class);
			c.dn = 1;
			c = GMLib.instance_create(x, y + 400, Obj_cow.class);
			c.dn = 1;
		}
		// A random start frame 0..3 and speed 0.25 to 0.45 keep several drops from animating in
		// step.
		image_alpha = (0.8);
		image_single(GMLib.floor(GMLib.random(4)));
		image_speed = (0.25 + GMLib.random(0.2));
		// The first cow arrives after 5 to 64 steps, so drops in one room do not spawn together.
		alarm[0] = 5 + GMLib.floor(GMLib.random(60));
	}

	@Override
	public void alarmTriggered(int alarmIndex) {
		switch (alarmIndex) {
		case 0:

			// Obj_cow.createEvent moves the cow to y = -1 regardless, so this one enters from the
			// top edge.
			GMLib.instance_create(x, -1, Obj_cow.class);
			alarm[0] = respawnDelay;
			break;
		default:
			super.alarmTriggered(alarmIndex);
			break;
		}
	}
}
