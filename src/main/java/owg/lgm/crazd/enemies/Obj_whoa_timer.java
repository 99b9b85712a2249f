/*
 * Drives timed waves of falling spikes in the rooms listed in CCHandled. createEvent picks a
 * per-room interval and base spike count from the instance's CC id, and schedules both alarms. In
 * some rooms it first removes itself unless the global level fits. Alarm 0 then repeats every
 * spikeInterval steps: it calls CrazdScripts.shake(10) and o_spike_room with a jittered count.
 * Alarm 1 fires once, adds a wave without the shake and restarts alarm 0's countdown.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.room.CCHandled;

/**
 * Each id here has a matching hasCCId branch in createEvent. An id that matched none would leave
 * spikeInterval and spikeCount at 0 while alarm[0] is still set.
 */
@CCHandled({"rm_26_16#1", "rm_25_16#1", "rm_25_15#1", "rm_26_15#1", "rm_27_15#1", "rm_28_15#1", "rm_28_16#2", "rm_29_16#1",})
public class Obj_whoa_timer extends Entity {
	public Obj_whoa_timer(double x, double y) {
		// Invisible, non-solid and non-persistent at depth 0.
		super(x, y, 0, false, false, false, "spr_fb1_fall_spikes", null);
	}

	protected Obj_whoa_timer(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}


	public boolean[] used_x = new boolean[760];


	// Steps between waves once alarm 0 is running; it is assigned only in createEvent.
	int spikeInterval;
	// Base spike count per wave; every wave adds a random -3 to +1 on top of it.
	int spikeCount;

	@Override
	public void createEvent() {
		// 0
		if (hasCCId("rm_26_16#1")) {
			// This room keeps the timer only at level 2. At any other level the instance removes
			// itself and returns before any alarm is set, so no waves start.
			if (CrazdGlobals.global.level != 2) {
				destroy();
				return;
			}
			spikeInterval = 45;
			// With level 2 and moad true this gives 9+1+2 plus 0..3, so 12 to 15 spikes, and alarm
			// 1 waits 45+2*5 = 55 steps.
			spikeCount = 9 + (CrazdGlobals.global.moad ? 1 : 0) + CrazdGlobals.global.level + GMLib.choose(0, 1, 2, 3);
			alarm[1] = spikeInterval + CrazdGlobals.global.level * 5;
		}

		// 1
		else if (hasCCId("rm_25_16#1")) {
			if (CrazdGlobals.global.level != 2) {
				destroy();
				return;
			}
			spikeInterval = 35;
			spikeCount = 9 + (CrazdGlobals.global.moad ? 1 : 0) + CrazdGlobals.global.level + GMLib.choose(0, 1, 2, 3);
			alarm[1] = spikeInterval + CrazdGlobals.global.level * 5;
		}

		// 2
		else if (hasCCId("rm_25_15#1")) {
			if (CrazdGlobals.global.level != 2) {
				destroy();
				return;
			}
			spikeInterval = 60;
			spikeCount = 8 + (CrazdGlobals.global.moad ? 1 : 0) + CrazdGlobals.global.level + GMLib.choose(0, 1, 2, 3);
			alarm[1] = spikeInterval + CrazdGlobals.global.level * 5;
		}

		// 3
		else if (hasCCId("rm_26_15#1")) {
			// Here only level 0 removes the instance; every other level keeps it.
			if (CrazdGlobals.global.level == 0) {
				destroy();
				return;
			}
			spikeInterval = 50;
			spikeCount = 8 + (CrazdGlobals.global.moad ? 1 : 0) + CrazdGlobals.global.level + GMLib.choose(0, 1, 2, 3);
			alarm[1] = spikeInterval + CrazdGlobals.global.level * 5;
		}

		// 4
		else if (hasCCId("rm_27_15#1")) {
			spikeInterval = 40;
			// This room has a wider random spread of 0 to 4 extra spikes.
			spikeCount = 9 + (CrazdGlobals.global.moad ? 1 : 0) + CrazdGlobals.global.level + GMLib.choose(0, 1, 2, 3, 4);
			alarm[1] = spikeInterval + CrazdGlobals.global.level * 5;
		}

		// 5
		else if (hasCCId("rm_28_15#1")) {
			spikeInterval = 35;
			// This room has the widest spread: 0 to 5 extra spikes on a base of 10.
			spikeCount = 10 + (CrazdGlobals.global.moad ? 1 : 0) + CrazdGlobals.global.level + GMLib.choose(0, 1, 2, 3, 4, 5);
			alarm[1] = spikeInterval + CrazdGlobals.global.level * 5;
		}

		// 6
		else if (hasCCId("rm_28_16#2")) {
			spikeInterval = 35;
			spikeCount = 7 + (CrazdGlobals.global.moad ? 1 : 0) + CrazdGlobals.global.level + GMLib.choose(0, 1, 2, 3);
			alarm[1] = spikeInterval + CrazdGlobals.global.level * 5;
		}

		// 7
		else if (hasCCId("rm_29_16#1")) {
			spikeInterval = 30;
			spikeCount = 8 + (CrazdGlobals.global.moad ? 1 : 0) + CrazdGlobals.global.level + GMLib.choose(0, 1, 2, 3);
			alarm[1] = spikeInterval + CrazdGlobals.global.level * 5;
		}

		// -1 = all rooms
		alarm[0] = 1;
	}

	@Override
	public void alarmTriggered(int alarmIndex) {
		switch(alarmIndex) {
			// all rooms
			case 0: {
				// Each firing re-arms alarm 0 with spikeInterval, so these waves keep coming for
				// as long as the instance exists.
				CrazdScripts.shake(10);
				GMLib.sound_play("snd_crash");
				// With spikeCount 12 the jitter asks o_spike_room for 9 to 13 spikes.
				CrazdScripts.o_spike_room(this, spikeCount + GMLib.choose(-3, -2, -1, 0, 1));
				alarm[0] = spikeInterval;
			} break;
			// Alarm 1 is set only in createEvent, so it fires once. It adds an unshaken wave and
			// resets alarm 0 to a full spikeInterval, which pushes back the next shaking wave.
			case 1: {
				GMLib.sound_play("snd_crash");
				CrazdScripts.o_spike_room(this, spikeCount + GMLib.choose(-3, -2, -1, 0, 1));
				alarm[0] = spikeInterval;
			} break;
			default: {
				// Any other alarm index falls back to Entity's handling.
				super.alarmTriggered(alarmIndex);
			} break;
		}
	}
}
