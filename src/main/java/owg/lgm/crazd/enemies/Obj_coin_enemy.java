/*
 * Turns a placed coin enemy into the collectible coin for its room-placement id: createEvent maps
 * the ccId to a coinId and may remove the enemy at once, either because a global progress
 * condition is unmet or because CrazdScripts.gotCoin reports that coin as already taken. While
 * alive it wanders, and alarm 0 re-picks its direction. Obj_enemy2_turner collisions reverse it,
 * with alarm 1 as the cooldown. step animates it, and render draws it with a colour tint that
 * changes every frame. dropOnDestroy is the one switch deciding whether destroyEvent hands out the
 * coin, plays the sound and spawns Obj_ce_dead.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.collisions.Obj_enemy2_turner;
import owg.lgm.room.CCHandled;

@CCHandled({ "rm_12_16#2", "rm_26_24#2", "rm_26_23#1", "rm_28_21#1", "rm_30_21#1", "rm_18_14#1", "rm_22_14#1",
		"rm_25_14#1", "rm_17_17#1", "rm_18_16#1", "rm_25_19#1", "rm_27_15#2", "rm_29_15#1", "rm_28_20#1", "rm_30_15#1",
		"rm_19_17#1", "rm_22_24#1", "rm_20_19#1", "rm_24_22#2", "rm_27_24#1", "rm_30_24#1", "rm_34_23#2", "rm_31_22#2",
		"rm_30_22#1", "rm_38_25#1", "rm_25_25#5", "rm_37_26#4", "rm_39_25#2", "rm_18_11#4", "rm_18_7#2", "rm_1_7#1",
		"rm_20_14#1" })
public class Obj_coin_enemy extends Entity implements Collider {
	// Whether a turner may reverse this coin. It is cleared on each reversal and set again by
	// alarm 1.
	boolean can;
	// frameTimer cycles 0..15 to drive the two-frame walk. dropOnDestroy is 1 only for coins that
	// survive createEvent.
	int coinId, frameTimer, blendColor, dropOnDestroy;

	public Obj_coin_enemy(double x, double y) {
		super(x, y, 0, false, true, false, "spr_coin_enemy", null);
	}

	protected Obj_coin_enemy(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	/**
	 * Calculates the coinId based on the {@link #ccId}, and drops the coin as per
	 * the rules defined by {@link #coinId} and the coins current state.
	 */
	@Override
	public void createEvent() {
		// This id is removed before dropOnDestroy is assigned. The field still holds Java's
		// default 0, so destroyEvent drops nothing.
		if (hasCCId("rm_20_14#1")) {
			destroy();
			return;
		} else if (hasCCId("rm_12_16#2")) {
			coinId = 7;
		} else if (hasCCId("rm_26_24#2")) {
			coinId = 9;
		} else if (hasCCId("rm_26_23#1")) {
			if (CrazdGlobals.global.vars[10] == 0) {
				// Every gated branch follows the same pattern. Clearing dropOnDestroy before
				// destroy() makes destroyEvent skip the drop, and the return skips the movement
				// setup below.
				dropOnDestroy = 0;
				destroy();
				return;
			}
			coinId = 43;
		} else if (hasCCId("rm_28_21#1")) {
			coinId = 10;
		} else if (hasCCId("rm_30_21#1")) {
			if (CrazdGlobals.global.race_man != 4) {
				dropOnDestroy = 0;
				destroy();
				return;
			}
			coinId = 42;
		} else if (hasCCId("rm_18_14#1")) {
			if (CrazdGlobals.global.vars[0] == 0) {
				dropOnDestroy = 0;
				destroy();
				return;
			}
			coinId = 44;
		} else if (hasCCId("rm_22_14#1")) {
			coinId = 6;
		} else if (hasCCId("rm_25_14#1")) {
			if (CrazdGlobals.global.vars[26] == 0) {
				dropOnDestroy = 0;
				destroy();
				return;
			}
			coinId = 46;
		} else if (hasCCId("rm_17_17#1")) {
			coinId = 11;
		} else if (hasCCId("rm_18_16#1")) {
			coinId = 12;
		} else if (hasCCId("rm_25_19#1")) {
			coinId = 14;
		} else if (hasCCId("rm_27_15#2")) {
			coinId = 15;
		} else if (hasCCId("rm_29_15#1")) {
			if (CrazdGlobals.global.boss_whoa == 0) {
				dropOnDestroy = 0;
				destroy();
				return;
			}
			coinId = 45;
		} else if (hasCCId("rm_28_20#1")) {
			if (!CrazdGlobals.global.boss_king) {
				dropOnDestroy = 0;
				destroy();
				return;
			}
			coinId = 18;
		} else if (hasCCId("rm_30_15#1")) {
			coinId = 19;
		} else if (hasCCId("rm_19_17#1")) {
			coinId = 22;
		} else if (hasCCId("rm_22_24#1")) {
			coinId = 31;
		} else if (hasCCId("rm_20_19#1")) {
			coinId = 8;
		} else if (hasCCId("rm_24_22#2")) {
			if (CrazdGlobals.global.vars[55] > 0) {
				dropOnDestroy = 0;
				destroy();
				return;
			}
			coinId = 32;
		} else if (hasCCId("rm_27_24#1")) {
			coinId = 33;
		} else if (hasCCId("rm_30_24#1")) {
			coinId = 34;
		} else if (hasCCId("rm_34_23#2")) {
			// The coin stays only when both flags are true. Either one being false removes it.
			if (!(CrazdGlobals.global.z_press3 && CrazdGlobals.global.boss_klyde)) {
				dropOnDestroy = 0;
				destroy();
				return;
			}
			coinId = 35;
		} else if (hasCCId("rm_31_22#2")) {
			coinId = 36;
		} else if (hasCCId("rm_30_22#1")) {
			if (!CrazdGlobals.global.boss_cheese) {
				dropOnDestroy = 0;
				destroy();
				return;
			}
			coinId = 47;
		} else if (hasCCId("rm_38_25#1")) {
			coinId = 37;
		} else if (hasCCId("rm_25_25#5")) {
			coinId = 38;
		} else if (hasCCId("rm_37_26#4")) {
			coinId = 39;
		} else if (hasCCId("rm_39_25#2")) {
			if (CrazdGlobals.global.vars[19] == 0) {
				dropOnDestroy = 0;
				destroy();
				return;
			}
			coinId = 48;
		} else if (hasCCId("rm_18_11#4")) {
			coinId = 40;
		} else if (hasCCId("rm_18_7#2")) {
			// Either condition alone removes this coin.
			if (CrazdGlobals.global.vars[25] == 0
					|| CrazdGlobals.global.vars[55] > 0) {
				dropOnDestroy = 0;
				destroy();
				return;
			}
			coinId = 49;
		} else if (hasCCId("rm_1_7#1")) {
			coinId = 41;
		}
		can = true;
		frameTimer = 0;
		// This is set after the branch chain, so every coin that survived its gate drops when
		// destroyed.
		dropOnDestroy = 1;
		// Coins that were already collected do not appear again
		if (CrazdScripts.gotCoin(coinId)) {
			dropOnDestroy = 0;
			destroy();
		}
		blendColor = CrazdScripts.randcol();
		image_single(0);
		// The coin walks left, walks right or stands still, one of three with equal odds. Alarm 0
		// repeats this choice.
		hspeed = GMLib.choose(1, -1, 0);
		// Waits 100 to 199 steps before choosing a new direction.
		alarm[0] = 100 + GMLib.floor(GMLib.random(100));
	}

	@Override
	public void destroyEvent() {
		if (dropOnDestroy == 1) {
			CrazdScripts.coinA(this, coinId);
			GMLib.sound_play("snd_coin_enemy_die");
			GMLib.instance_create(x, y, Obj_ce_dead.class);
		}
	}

	@Override
	public void step() {
		// The counter wraps after 15, so one walk cycle lasts 16 steps.
		frameTimer++;
		if (frameTimer > 15) {
			frameTimer = 0;
		}
		if (hspeed > 0) {
			image_xscale = 1;
		}
		if (hspeed < 0) {
			image_xscale = -1;
		}
		double j = hspeed;
		if (j < 0)
			j *= -1;
		// A standing coin shows frame 0. A moving coin shows frame 0 for timer values 0..7 and
		// frame 1 for 8..15. image_xscale keeps its last sign while hspeed is 0.
		if (j == 0) {
			image_single(0);
		}
		if (j != 0) {
			if (frameTimer < 8) {
				image_single(0);
			} else {
				image_single(1);
			}
		}
	}

	@Override
	public void render() {
		double i = image_index;
		Sprite s = sprite;
		blendColor = CrazdScripts.randcol();
		GMLib.draw_sprite_ext(s, i, x, y, image_xscale, 1, 0, blendColor, 1);
		// Draws frame i + 2 untinted over the tinted base frame. This assumes the sprite holds an
		// overlay two frames after each base frame.
		GMLib.draw_sprite_ext(s, i + 2, x, y, image_xscale, 1, 0, -1, 1);
	}

	@Override
	public void alarmTriggered(int alarmIndex) {
		switch (alarmIndex) {
		case 0:
			hspeed = GMLib.choose(1, -1, 0);
			alarm[0] = 100 + GMLib.floor(GMLib.random(100));
			break;
		case 1:
			// Ends the 15-step turn cooldown that handleCollisions starts.
			can = true;
			break;
		default:
			super.alarmTriggered(alarmIndex);
			break;
		}
	}

	@Override
	public void handleCollisions() {
		for (Obj_enemy2_turner other : this.<Obj_enemy2_turner>getCollisions(Obj_enemy2_turner.class)) {
			// Only a moving coin is reversed, and only once per 15 steps. Without the cooldown, a
			// coin still overlapping the turner on the next step would flip back.
			if (hspeed != 0) {
				if (can) {
					can = false;
					hspeed *= -1;
					alarm[1] = 15;
				}
			}
			if (isDisposed()) {
				return;
			}
		}
		super.handleCollisions();
	}
}
