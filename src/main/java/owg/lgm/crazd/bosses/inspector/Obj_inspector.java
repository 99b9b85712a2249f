/*
 * A boss that teleports between eleven fixed waypoints, takes turns firing fire and ice shots at
 * the player, and now and then opens a phase where it can be hit. Alarms drive its behaviour.
 * Alarm 6 picks a waypoint near the player 18 steps before alarm 0 starts a fade-out. step() then
 * moves the boss once it is invisible and fades it back in. Alarm 2 opens the hittable phase and
 * alarm 3 closes it and rearms the attack alarms. All periods scale with add + life, which equals
 * 14 - dif, so they shorten on higher levels and as life drops. When life reaches zero, step()
 * clears the spinning asylum attacks and spawns the dying object.
 */
package owg.lgm.crazd.bosses.inspector;

import static owg.lgm.GMLib.choose;
import static owg.lgm.GMLib.draw_sprite_ext;
import static owg.lgm.GMLib.floor;
import static owg.lgm.GMLib.instance;
import static owg.lgm.GMLib.instance_create;
import static owg.lgm.GMLib.instances;
import static owg.lgm.GMLib.merge_color;
import static owg.lgm.GMLib.random;
import static owg.lgm.GMLib.sound_play;
import static owg.lgm.crazd.accessories.CrazdConstants.c_asylum;
import static owg.lgm.crazd.accessories.CrazdScripts.aprch;
import static owg.lgm.crazd.accessories.CrazdScripts.bossName;
import static owg.lgm.crazd.accessories.CrazdScripts.calc_level;
import static owg.lgm.crazd.accessories.CrazdScripts.randcol;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.effects.Obj_splode;
import owg.lgm.crazd.enemies.Obj_spin_asylum_attack;

public class Obj_inspector extends Entity {

	/**
	 * Multiplier for most alarm periods; alarm 1's formula divides it back out.
	 */
	public static final int T = 3;

	int blendColor;
	int targetColor;
	int img;

	public int goTo;

	boolean decided;

	int move;
	public int fade;
	public int life;

	public int time_hit;
	public int can_hit;

	int dif;
	int add;

	public boolean revert;
	int count;

	public Obj_inspector(double x, double y) {
		super(x, y, 0, false, true, false, "spr_inspector", null);
	}

	protected Obj_inspector(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	/**
	 * Waypoints indexed by goTo. Pairs 0/1, 2/3, 4/5, 6/7 and 8/9 mirror each other about x = 320,
	 * and 10 is top centre. Alarm 6 relies on this pairing through goTo / 2.
	 */
	int[] toX = new int[11];
	int[] toY = new int[11];

	public void createEvent() {
		bossName();
		image_single(0);
		// white
		blendColor = -1;
		targetColor = -1;
		img = 0;
		move = 0;
		fade = 0;
		goTo = 0;
		decided = false;
		time_hit = 0;
		can_hit = 0;
		dif = calc_level();
		// Example: dif 3 gives add 8 and life 3, so add + life is 11. That makes alarm 0 = 66,
		// alarm 6 = 48, alarm 1 = 22 and alarm 2 = 495.
		add = 14 - 2 * dif;
		life = dif;

		toX[0] = 152;
		toY[0] = 128;

		toX[1] = 488;
		toY[1] = 128;

		toX[2] = 96;
		toY[2] = 240;

		toX[3] = 544;
		toY[3] = 240;

		toX[4] = 208;
		toY[4] = 320;

		toX[5] = 432;
		toY[5] = 320;

		toX[6] = 296;
		toY[6] = 208;

		toX[7] = 344;
		toY[7] = 208;

		toX[8] = 128;
		toY[8] = 352;

		toX[9] = 512;
		toY[9] = 352;

		toX[10] = 320;
		toY[10] = 104;

		alarm[0] = 2 * T * (add + life);
		// Fires 18 steps before alarm 0, so the waypoint is chosen before the teleport check.
		// Math.max keeps the alarm at least 1.
		alarm[6] = Math.max(1, alarm[0] - 18);
		alarm[1] = 2 * T * (add + life) / T;
		alarm[2] = 15 * T * (add + life);

		// First side attack after 135 steps; alarm 5 then repeats every 30.
		alarm[5] = 135;

		count = 0;
		revert = false;
	}

	public void step() {
		image_single(img);

		// fade is 1 while fading in, -1 while fading out and 0 when idle. Fading out widens the
		// sprite to 1.5 and drops alpha to 0, then snaps to the waypoint and fades back in.
		if (fade == 1) {
			image_xscale = aprch(image_xscale, 0.05, 1);
			image_alpha = aprch(image_alpha, 0.1, 1);
			if (image_alpha >= 1) {
				fade = 0;
			}
		}

		if (fade == -1) {
			image_xscale = aprch(image_xscale, 0.05, 1.5);
			image_alpha = aprch(image_alpha, 0.1, 0);
			if (image_alpha <= 0) {
				fade = 1;
				x = toX[goTo];
				y = toY[goTo];
			}
		}

		if (can_hit == 1) {
			// blue
			targetColor = GMLib.c_red;
		} else {
			// white
			targetColor = -1;
		}
		// Moves 10% toward the target tint each step, so the change is gradual.
		if (blendColor != targetColor) {
			blendColor = merge_color(blendColor, targetColor, 0.1);
		}
		image_blend = blendColor;
		// Keeps the scale uniform, since only xscale is animated.
		image_yscale = image_xscale;

		if (life <= 0) {
			for (Obj_spin_asylum_attack attack : instances(Obj_spin_asylum_attack.class)) {
				instance_create(attack.x, attack.y, Obj_splode.class);
				attack.destroy();
			}
			instance_create(x, y, Obj_inspector_die.class);
			destroy();
			return;
		}
	}

	Sprite spr_inspector_effect = Sprite.get("spr_inspector_effect");

	/**
	 * Once a destination is decided, the sparkles are drawn at the coming waypoint rather than the
	 * boss. Four sprites per frame are jittered up to ±15 px with random frame, scale, angle and
	 * colour.
	 */
	public void render() {
		double tx, ty;
		if (decided) {
			tx = toX[goTo];
			ty = toY[goTo];
		} else {
			tx = x;
			ty = y;
		}
		for (int i = 0; i < 4; i++) {
			int auf = floor(random(16));
			int aug = floor(random(16));
			auf *= choose(1, -1);
			aug *= choose(1, -1);
			draw_sprite_ext(spr_inspector_effect, floor(random(10)), tx + auf, ty + aug, image_xscale / choose(1.0, 1.25, 1.5, 1.75, 2.0), image_xscale / choose(1.0, 1.25, 1.5, 1.75, 2.0), floor(random(360)), randcol(), 0.175);
		}
		draw_sprite_ext(sprite, img, x, y, image_xscale, image_xscale, 0, blendColor, image_alpha);
	}

	public void alarmTriggered(int alarmIndex) {
		switch (alarmIndex) {
			case 0:
				// Does nothing while hittable; alarm 3 rearms it later. During a fade it retries
				// next step. It only teleports if alarm 6 chose a new waypoint.
				if (can_hit == 0) {
					if (fade == 0) {
						if (decided) {
							sound_play("snd_shoot3");
							fade = -1;
						}
						alarm[0] = 2 * T * (add + life);
						alarm[6] = Math.max(1, alarm[0] - 18);
					} else {
						alarm[0] = 1;
					}
				}
				break;
			case 1:
				if (can_hit == 0) {
					// Snapshot of move, so switching move inside the first branch cannot also
					// trigger the second in the same call.
					int aaa = move;
					if (aaa == 0) {
						instance_create(x, y, Obj_inspector_fire.class);
						sound_play("snd_burp_fire");
						move = 1;
					}
					if (aaa == 1) {
						instance_create(x, y, Obj_inspector_ice.class);
						sound_play("snd_burp_ice");
						move = 0;
					}
					// After the first shot, shots repeat every T*(add+life) steps, e.g. 33 for dif
					// 3.
					alarm[1] = T * (add + life);
				}
				break;
			case 2:
				// Starts the hittable phase: the boss fades out to a bottom corner waypoint (8 or
				// 9), shows frame 1, and alarm 3 ends the phase after 120 steps.
				can_hit = 1;
				decided = false;
				fade = -1;
				goTo = choose(8, 9);
				img = 1;
				alarm[3] = 120;
				break;
			case 3:
				// If the phase ends after the alarm 4 blink sequence, can_hit is already 0 and the
				// next phase waits 15*T*(add+life). Otherwise it waits only 5*T*(add+life).
				if (can_hit == 1) {
					alarm[2] = 5 * T * (add + life);
				} else {
					alarm[2] = 15 * T * (add + life);
				}
				img = 0;
				can_hit = 0;
				revert = false;
				alarm[0] = 2 * T * (add + life);
				alarm[6] = Math.max(1, alarm[0] - 18);
				alarm[1] = 2 * T * (add + life) / T;
				break;
			case 4:
				// Cancels the pending phase end and toggles visibility once per step. After 16
				// toggles the boss ends visible and alarm 3 closes the phase on the next step.
				alarm[3] = -1;
				can_hit = 0;
				revert = true;
				count++;
				boolean ggg = visible;
				if (ggg) {
					visible = false;
				}
				if (!ggg) {
					visible = true;
				}
				if (count >= 16) {
					count = 0;
					visible = true;
					alarm[3] = 1;
				} else {
					alarm[4] = 1;
				}
				break;
			case 5:
				alarm[5] = 30;
				Obj_spin_asylum_attack attack;
				// A pair of spinners enters from beyond both sides at x -24 and 664, each moving
				// inward at 3 px per step.
				attack = instance_create(-24, 400, Obj_spin_asylum_attack.class);
				attack.hspeed = 3;
				attack.i = 1;
				attack.d = 80;
				attack.c = c_asylum;
				attack = instance_create(664, 400, Obj_spin_asylum_attack.class);
				attack.hspeed = -3;
				attack.i = 1;
				attack.d = 80;
				attack.c = c_asylum;
				break;
			case 6:
				// pick the waypoint nearest to the player
				if (can_hit == 0) {
					int pp = goTo;
					Obj_cha obj_cha = instance(Obj_cha.class);
					// Fallback centre waypoint: 6 (x 296) when the player is in the lower left or
					// upper right half, otherwise 7.
					int def = ((obj_cha.y > 256) ? (obj_cha.x < 320) : (obj_cha.x > 320)) ? 6 : 7;
					if (obj_cha.y < 160) {
						goTo = obj_cha.x < 320 ? 0 : 1;
					} else if (obj_cha.y > 272) {
						goTo = obj_cha.x < 320 ? 4 : 5;
					} else if (obj_cha.x < 264) {
						goTo = 2;
					} else if (obj_cha.x > 376) {
						goTo = 3;
					} else {
						goTo = def;
					}
					// Staying within the same mirror pair is not allowed. For example, with pp = 2
					// and the player at the left middle, the pick of 2 is replaced by def, or by
					// 10 when the player is high.
					if (pp / 2 == goTo / 2) {
						goTo = obj_cha.y < 160 ? 10 : def;
					}
					// decided is set only when the destination changes, which is what lets alarm 0
					// teleport.
					decided = goTo != pp;
				}
				break;
			default:
				super.alarmTriggered(alarmIndex);
		}
	}
}
