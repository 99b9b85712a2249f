/*
 * Places an invisible spawner that keeps launching Obj_spin_attack spinners with settings chosen
 * by its room id. createEvent matches the instance's CC id and sets damage, speed, tint, rim frame
 * and respawn delay. Some branches also shift the spawner or scale the delay by
 * CrazdScripts.calc_level(). It then arms alarm 0 five steps ahead. Each time alarm 0 fires,
 * alarmTriggered creates a spinner at the current position, copies the settings onto it and rearms
 * the alarm with respawnDelay. Spawning therefore repeats for as long as the spawner exists.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdConstants;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.room.CCHandled;

/**
 * Each id listed here has its own branch in createEvent.
 */
@CCHandled({"rm_19_14#1", "rm_18_13#5", "rm_18_13#6", "rm_17_13#1", "rm_17_13#2"
, "rm_17_13#3", "rm_17_13#5", "rm_17_12#1", "rm_17_12#3", "rm_17_12#5", "rm_17_11#5",
"rm_17_11#6", "rm_17_11#7", "rm_17_11#8", "rm_18_11#1", "rm_18_11#2", "rm_18_10#1",
"rm_18_10#3", "rm_18_10#4", "rm_18_10#5", "rm_18_10#6", "rm_18_9#1", "rm_18_9#3", 
"rm_18_9#4", "rm_18_9#5", "rm_18_9#6"})
public class Obj_spin_attack_burst extends Entity
{
	// Steps between one spinner and the next; it is written back into alarm[0] after every spawn.
	int respawnDelay;
	// Copied onto each spinner as d, c and i respectively.
	int damage, blendColor, frame;
	// Copied onto each spinner as vspeed and hspeed. Every branch leaves at least one of them at
	// 0, so spinners travel along a single axis, or not at all when both are 0.
	double horizontalSpeed, verticalSpeed;
	
	// Depth 0, not visible and not solid; the spinners it creates do all the drawing and
	// colliding.
	public Obj_spin_attack_burst(double x, double y) {
		super(x, y, 0, false, false, false, "spr_cheese_bombs", null);
	}

	protected Obj_spin_attack_burst(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask)
	{
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {

		// Only the first matching id applies; ids with no branch fall through to the final else.
		if (hasCCId("rm_19_14#1")) {
			// This id marks the spawner destroyed and returns before alarm[0] is set, so
			// createEvent schedules no spinner for it; the values below are still assigned.
			destroy();
			respawnDelay = 45;
			damage = 50;
			verticalSpeed = 4;
			horizontalSpeed = 0;
			// This id alone builds its tint with merge_color from c_aqua instead of using
			// c_spinner.
			blendColor = GMLib.merge_color(GMLib.c_aqua, -1, 0.25);
			frame = 0;
			return;
		}
		else if (hasCCId("rm_18_13#5")) {
			respawnDelay = 55;
			damage = 55;
			verticalSpeed = 4;
			horizontalSpeed = 0;
			blendColor = CrazdConstants.c_spinner;
			frame = 0;
		}		
		else if (hasCCId("rm_18_13#6")) {
			respawnDelay = 60;
			damage = 50;
			verticalSpeed = 4;
			horizontalSpeed = 0;
			blendColor = CrazdConstants.c_spinner;
			frame = 0;
		}
		else if (hasCCId("rm_17_13#1")) {
			// The offsets move the spawn point itself, so every spinner from this spawner starts
			// 48 pixels left of and 48 above where the spawner was placed.
			x -= 48;
			y -= 48;
			respawnDelay = 55;
			damage = 55;
			verticalSpeed = 0;
			horizontalSpeed = 4;
			blendColor = CrazdConstants.c_spinner;
			frame = 0;
		}
		else if (hasCCId("rm_17_13#2")) {
			respawnDelay = 50;
			damage = 60;
			verticalSpeed = 4.5;
			horizontalSpeed = 0;
			blendColor = CrazdConstants.c_spinner;
			frame = 1;
		}
		else if (hasCCId("rm_17_13#3")) {
			respawnDelay = 50;
			damage = 65;
			verticalSpeed = 4.75;
			horizontalSpeed = 0;
			blendColor = CrazdConstants.c_spinner;
			frame = 1;
		}
		else if (hasCCId("rm_17_13#5")) {
			y -= 64;
			respawnDelay = 50;
			damage = 65;
			verticalSpeed = 4.5;
			horizontalSpeed = 0;
			blendColor = CrazdConstants.c_spinner;
			frame = 1;
		}
		
		else if (hasCCId("rm_17_12#1")) {
			x -= 48;
			y -= 32;
			// calc_level picks the delay: a result of 4 gives the shortest gap (70) and 1 the
			// longest (85). Any value outside 1 to 4 leaves respawnDelay at its default of 0.
			int poo = CrazdScripts.calc_level();
			if (poo == 4) {
				respawnDelay = 70;
			}
			if (poo == 3) {
				respawnDelay = 75;
			}
			if (poo == 2) {
				respawnDelay = 80;
			}
			if (poo == 1) {
				respawnDelay = 85;
			}
			damage = 55;
			verticalSpeed = 0;
			horizontalSpeed = 4;
			blendColor = CrazdConstants.c_spinner;
			frame = 0;
		}
		else if (hasCCId("rm_17_12#3")) {
			y -= 64;
			int poo = CrazdScripts.calc_level();
			if (poo == 4) {
				respawnDelay = 65;
			}
			if (poo == 3) {
				respawnDelay = 70;
			}
			if (poo == 2) {
				respawnDelay = 75;
			}
			if (poo == 1) {
				respawnDelay = 80;
			}
			// Both additions apply after the level choice, e.g. level 2 gives 75 + 15 + 30 = 120
			// steps.
			respawnDelay += 15;
			respawnDelay += 30;
			damage = 65;
			verticalSpeed = 4.5;
			horizontalSpeed = 0;
			blendColor = CrazdConstants.c_spinner;
			frame = 1;
		}
		else if (hasCCId("rm_17_12#5")) {
			int poo = CrazdScripts.calc_level();
			if (poo == 4) {
				respawnDelay = 75;
			}
			if (poo == 3) {
				respawnDelay = 80;
			}
			if (poo == 2) {
				respawnDelay = 85;
			}
			if (poo == 1) {
				respawnDelay = 90;
			}
			x -= 48;
			damage = 55;
			verticalSpeed = 0;
			horizontalSpeed = 4;
			blendColor = CrazdConstants.c_spinner;
			frame = 0;
		}
		else if (hasCCId("rm_17_11#5")) {
			int poo = CrazdScripts.calc_level();
			if (poo == 4) {
				respawnDelay = 90;
			}
			if (poo == 3) {
				respawnDelay = 100;
			}
			if (poo == 2) {
				respawnDelay = 105;
			}
			if (poo == 1) {
				respawnDelay = 110;
			}
			respawnDelay += 15;
			x += 48;
			damage = 55;
			verticalSpeed = 0;
			// A negative horizontal speed makes these spinners move toward smaller x, and the
			// spawner is first moved 48 pixels toward larger x.
			horizontalSpeed = -2.5;
			blendColor = CrazdConstants.c_spinner;
			frame = 0;
		}
		else if (hasCCId("rm_17_11#6")) {
			int poo = CrazdScripts.calc_level();
			if (poo == 4) {
				respawnDelay = 90;
			}
			if (poo == 3) {
				respawnDelay = 100;
			}
			if (poo == 2) {
				respawnDelay = 105;
			}
			if (poo == 1) {
				respawnDelay = 110;
			}
			respawnDelay += 15;
			x += 48;
			damage = 55;
			verticalSpeed = 0;
			horizontalSpeed = -2.5;
			blendColor = CrazdConstants.c_spinner;
			frame = 0;
		}
		else if (hasCCId("rm_17_11#7")) {
			int poo = CrazdScripts.calc_level();
			if (poo == 4) {
				respawnDelay = 90;
			}
			if (poo == 3) {
				respawnDelay = 100;
			}
			if (poo == 2) {
				respawnDelay = 105;
			}
			if (poo == 1) {
				respawnDelay = 110;
			}
			respawnDelay += 15;
			x += 48;
			// The extra shift grows as the level falls: level 1 adds 48 + 128 + 16 = 192 pixels,
			// level 4 adds 48 + 80 + 16 = 144.
			if (poo == 1) {
				x += 128;
			}
			if (poo == 2) {
				x += 112;
			}
			if (poo == 3) {
				x += 96;
			}
			if (poo == 4) {
				x += 80;
			}
			x += 16;
			damage = 55;
			verticalSpeed = 0;
			horizontalSpeed = -2.5;
			blendColor = CrazdConstants.c_spinner;
			frame = 0;
		}
		else if (hasCCId("rm_17_11#8")) {
			int poo = CrazdScripts.calc_level();
			if (poo == 4) {
				respawnDelay = 90;
			}
			if (poo == 3) {
				respawnDelay = 100;
			}
			if (poo == 2) {
				respawnDelay = 105;
			}
			if (poo == 1) {
				respawnDelay = 110;
			}
			respawnDelay += 15;
			x += 48;
			if (poo == 1) {
				x += 128;
			}
			if (poo == 2) {
				x += 112;
			}
			if (poo == 3) {
				x += 96;
			}
			if (poo == 4) {
				x += 80;
			}
			x += 16;
			damage = 55;
			verticalSpeed = 0;
			horizontalSpeed = -2.5;
			blendColor = CrazdConstants.c_spinner;
			frame = 0;
		}
		else if (hasCCId("rm_18_11#1")) {
			int poo = CrazdScripts.calc_level();
			if (poo == 4) {
				respawnDelay = 70;
			}
			if (poo == 3) {
				respawnDelay = 80;
			}
			if (poo == 2) {
				respawnDelay = 85;
			}
			if (poo == 1) {
				respawnDelay = 90;
			}
			damage = 60;
			verticalSpeed = 0;
			horizontalSpeed = 4.5;
			blendColor = CrazdConstants.c_spinner;
			frame = 1;
		}
		else if (hasCCId("rm_18_11#2")) {
			int poo = CrazdScripts.calc_level();
			// Here the gap widens by 20 for each level step, from 30 at level 4 to 90 at level 1.
			if (poo == 4) {
				respawnDelay = 30;
			}
			if (poo == 3) {
				respawnDelay = 50;
			}
			if (poo == 2) {
				respawnDelay = 70;
			}
			if (poo == 1) {
				respawnDelay = 90;
			}
			damage = 60;
			verticalSpeed = 4.5;
			horizontalSpeed = 0;
			blendColor = CrazdConstants.c_spinner;
			frame = 1;
		}
		else if (hasCCId("rm_18_10#1")) {
			int poo = CrazdScripts.calc_level();
			if (poo == 4) {
				respawnDelay = 70;
			}
			if (poo == 3) {
				respawnDelay = 80;
			}
			if (poo == 2) {
				respawnDelay = 85;
			}
			if (poo == 1) {
				respawnDelay = 90;
			}
			// The 40 is added on top of the level delay, e.g. level 3 gives 80 + 40 = 120 steps.
			respawnDelay += 40;
			damage = 60;
			verticalSpeed = 0;
			horizontalSpeed = 4.5;
			blendColor = CrazdConstants.c_spinner;
			frame = 1;
		}
		else if (hasCCId("rm_18_10#3")) {
			int poo = CrazdScripts.calc_level();
			if (poo == 4) {
				respawnDelay = 70;
			}
			if (poo == 3) {
				respawnDelay = 80;
			}
			if (poo == 2) {
				respawnDelay = 85;
			}
			if (poo == 1) {
				respawnDelay = 90;
			}
			respawnDelay += 40;
			damage = 60;
			verticalSpeed = 0;
			horizontalSpeed = 4.5;
			blendColor = CrazdConstants.c_spinner;
			frame = 1;
		}
		else if (hasCCId("rm_18_10#4")) {
			int poo = CrazdScripts.calc_level();
			if (poo == 4) {
				respawnDelay = 70;
			}
			if (poo == 3) {
				respawnDelay = 80;
			}
			if (poo == 2) {
				respawnDelay = 85;
			}
			if (poo == 1) {
				respawnDelay = 90;
			}
			respawnDelay += 40;
			damage = 60;
			verticalSpeed = 0;
			horizontalSpeed = 4;
			blendColor = CrazdConstants.c_spinner;
			frame = 1;
		}
		else if (hasCCId("rm_18_10#5")) {
			int poo = CrazdScripts.calc_level();
			if (poo == 4) {
				respawnDelay = 70;
			}
			if (poo == 3) {
				respawnDelay = 80;
			}
			if (poo == 2) {
				respawnDelay = 85;
			}
			if (poo == 1) {
				respawnDelay = 90;
			}
			// Compound *= on an int narrows the product back to int and drops the fraction: level
			// 2 gives 85 × 2.75 = 233.75, stored as 233, and level 4 gives 192.5, stored as 192.
			respawnDelay *= 2.75;
			respawnDelay = GMLib.floor(respawnDelay);
			damage = 60;
			verticalSpeed = 5;
			horizontalSpeed = 0;
			blendColor = CrazdConstants.c_spinner;
			frame = 1;
		}
		else if (hasCCId("rm_18_10#6")) {
			int poo = CrazdScripts.calc_level();
			if (poo == 4) {
				respawnDelay = 70;
			}
			if (poo == 3) {
				respawnDelay = 80;
			}
			if (poo == 2) {
				respawnDelay = 85;
			}
			if (poo == 1) {
				respawnDelay = 90;
			}
			respawnDelay += 40;
			damage = 60;
			verticalSpeed = 0;
			horizontalSpeed = 3.75;
			blendColor = CrazdConstants.c_spinner;
			frame = 1;
		}
		else if (hasCCId("rm_18_9#1")) {
			int poo = CrazdScripts.calc_level();
			if (poo == 4) {
				respawnDelay = 70;
			}
			if (poo == 3) {
				respawnDelay = 80;
			}
			if (poo == 2) {
				respawnDelay = 85;
			}
			if (poo == 1) {
				respawnDelay = 90;
			}
			respawnDelay += 30;
			x -= 32;
			damage = 60;
			verticalSpeed = 0;
			horizontalSpeed = 4.5;
			blendColor = CrazdConstants.c_spinner;
			frame = 1;
		}
		else if (hasCCId("rm_18_9#3")) {
			int poo = CrazdScripts.calc_level();
			if (poo == 4) {
				respawnDelay = 70;
			}
			if (poo == 3) {
				respawnDelay = 80;
			}
			if (poo == 2) {
				respawnDelay = 85;
			}
			if (poo == 1) {
				respawnDelay = 90;
			}
			respawnDelay += 30;
			x -= 64;
			damage = 60;
			verticalSpeed = 0;
			horizontalSpeed = 4.75;
			blendColor = CrazdConstants.c_spinner;
			frame = 1;
		}
		else if (hasCCId("rm_18_9#4")) {
			int poo = CrazdScripts.calc_level();
			if (poo == 4) {
				respawnDelay = 70;
			}
			if (poo == 3) {
				respawnDelay = 80;
			}
			if (poo == 2) {
				respawnDelay = 85;
			}
			if (poo == 1) {
				respawnDelay = 90;
			}
			respawnDelay += 30;
			x -= 32;
			// This id also moves the spawner 48 pixels along y, besides the 32-pixel shift in x.
			y += 48;
			damage = 60;
			verticalSpeed = 0;
			horizontalSpeed = 4.2;
			blendColor = CrazdConstants.c_spinner;
			frame = 1;
		}
		else if (hasCCId("rm_18_9#5")) {
			int poo = CrazdScripts.calc_level();
			if (poo == 4) {
				respawnDelay = 70;
			}
			if (poo == 3) {
				respawnDelay = 80;
			}
			if (poo == 2) {
				respawnDelay = 85;
			}
			if (poo == 1) {
				respawnDelay = 90;
			}
			// Doubling keeps the value whole, e.g. level 1 gives 90 × 2 = 180 steps.
			respawnDelay *= 2;
			x += 112;
			respawnDelay = GMLib.floor(respawnDelay);
			damage = 60;
			verticalSpeed = 5;
			horizontalSpeed = 0;
			blendColor = CrazdConstants.c_spinner;
			frame = 1;
		}
		else if (hasCCId("rm_18_9#6")) {
			int poo = CrazdScripts.calc_level();
			if (poo == 4) {
				respawnDelay = 70;
			}
			if (poo == 3) {
				respawnDelay = 80;
			}
			if (poo == 2) {
				respawnDelay = 85;
			}
			if (poo == 1) {
				respawnDelay = 90;
			}
			respawnDelay += 30;
			damage = 60;
			verticalSpeed = 0;
			horizontalSpeed = 3.95;
			blendColor = CrazdConstants.c_spinner;
			frame = 1;
		}
		else
		{
			// An unmatched id keeps damage, speeds, frame and delay at their defaults of 0 and
			// only sets the tint.
			blendColor = CrazdConstants.c_spinner;
		}
		// The first spinner appears five steps after creation; later ones follow every
		// respawnDelay steps.
		alarm[0] = 5;
	}

	@Override
	public void alarmTriggered(int num) {
		switch(num) {
		case 0:
		{
			// Spawn a spinner with this burst's settings and schedule the next one
			Obj_spin_attack a = GMLib.instance_create(x, y, Obj_spin_attack.class);
			// The spinner appears at the spawner's current x and y, including any offset applied
			// in createEvent, and gets its settings right after it is created.
			a.d = damage;
			a.vspeed = verticalSpeed;
			a.hspeed = horizontalSpeed;
			a.c = blendColor;
			a.i = frame;
			alarm[0] = respawnDelay;
			break;
		}
		default:
		{
			// Other alarm numbers go to the inherited handling.
			super.alarmTriggered(num);
			break;
		}
		}
	}

}
