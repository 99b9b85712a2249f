/*
 * The ghost boss runs as a mode machine. Mode 0 floats along a path until alarm 0 starts a flying
 * pass (1 leftward, 2 rightward) that drops shot ghosts. After enough passes, endOfPath switches
 * to mode 3, which sinks to y 336. Mode 4 starts the wind and, through alarm 1, a stream of bounce
 * ghosts, and alarm 3 sets can_hit. When that stream or the flashing of alarm 2 ends, mode 5 rises
 * back to y 208 and floating starts again. time_hit scales most timings and speeds, and life
 * drives the boss's size and its death.
 */
package owg.lgm.crazd.bosses.theghost;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdPaths;
import owg.lgm.crazd.accessories.CrazdScripts;

public class Obj_theghost extends Entity {
	public int time_hit, img, life;
	double i_x, i_y;
	int i_b, i_w, big_c;
	double count, ang;
	boolean did;
	public int can_hit;
	int fco, flc;
	double maxfart, alp;
	int mode;

	public Obj_theghost(double x, double y) {
		super(x, y, -276447233, false, true, false, "spr_theghost", "spr_the_ghost_mask");
	}

	protected Obj_theghost(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		CrazdScripts.bossName();
		GMLib.sound_play("snd_boss_start");
		CrazdGlobals.global.trackSet = 17;
		img = 0;
		i_x = 1;
		i_y = 1;
		x = 544;
		y = 208;
		life = 4;
		time_hit = 0;
		i_b = -1;
		i_w = -1;
		count = 0;
		big_c = 0;
		ang = 0;
		did = false;
		fco = 0;
		can_hit = 0;
		flc = 0;
		maxfart = 1;
		alp = 0;
		mode = 0;
		path_start(CrazdPaths.pth_ghost_float, 1, 1, false);
		alarm[0] = 45 - time_hit * 5;
	}

	@Override
	public void step() {
		// alp fades the drawing in over ten steps.
		if (alp < 1) alp += 0.1;
		if (life <= 0) {
			GMLib.instance_create(x, y, Obj_theghost_dead.class);
			destroy();
		}

		// Return
		if (mode == 5) {
			img = 0;
			if (y > 208) {
				y -= 2;
			} else {
				mode = 0;
				img = 0;
				path_start(CrazdPaths.pth_ghost_float, 1, 1, false);
				alarm[0] = 45 - time_hit * 5;
			}
		}

		// During passes (img 1) the sprite rotates to its heading. Otherwise it stays upright and
		// is mirrored by which side of x = 320 it is on; at exactly 320 it keeps the last
		// mirroring.
		if (img == 1) {
			ang = getDirection();
		} else {
			ang = 0;
		}

		if (img != 1) {
			i_y = 1;
			if (x < 320) {
				i_x = 1;
			}
			if (x > 320) {
				i_x = -1;
			}
		}

		if (img == 1) {
			if (mode == 1) {
				i_y = -1;
				i_x = 1;
			}
			if (mode == 2) {
				i_y = 1;
				i_x = 1;
			}
		}

		// The blend colour moves 10% per step toward i_w, which is set to red for the wind attack
		// and back to -1 when the attack ends.
		if (i_b != i_w) i_b = GMLib.merge_color(i_b, i_w, 0.1);

		if (mode == 3) {
			img = 0;
			if (y < 336) {
				y += 2;
			} else {
				fco = 0;
				did = false;
				mode = 4;

			}
		}

		if (mode == 1 || mode == 2) {
			// With time_hit 0, count gains 0.25 per step, so a shot ghost appears every 40 steps
			// during a pass.
			count += time_hit / 5.15 + 0.25;
			if (count >= 10) {
				count = 0;
				GMLib.instance_create(x, y, Obj_shoot_ghost.class);
			}
		}

		// did makes the wind attack start only once per entry into mode 4.
		if (!did) {
			if (mode == 4) {
				i_w = GMLib.c_red;
				img = 2;
				did = true;
				final double fartoz = ((CrazdGlobals.global.moad ? 1 : 0) + CrazdGlobals.global.level) / 5.0;
				if (x < 320) {
					CrazdScripts.o_wind(6 + time_hit / 2, life, 3 + fartoz + time_hit / 1.2, 13, 80);
				} else {
					CrazdScripts.o_wind(-6 - time_hit / 2, life, -3 - fartoz - time_hit / 1.2, 13, 592);
				}
				alarm[3] = 10;
				alarm[1] = 45 + time_hit * 3;
			}
		}

		// The size target is (life + 4) / 8: 1 at the full life of 4 and 0.625 at life 1. maxfart
		// eases toward it by 0.0125 per step.
		final double fartme = (life + 4.0) / 8.0;

		if (maxfart < fartme) {
			maxfart += 0.0125;
		}
		if (maxfart > fartme) {
			maxfart -= 0.0125;
		}

		image_xscale = i_x * maxfart;
		image_yscale = i_y * maxfart;

		image_angle = ang;
		image_single(img);
	}

	Sprite spr_theghost = Sprite.get("spr_theghost");

	@Override
	public void render() {
		GMLib.draw_sprite_ext(spr_theghost, img, x, y, i_x * maxfart, i_y * maxfart, ang, i_b, 0.7 * alp);	
		GMLib.draw_sprite_ext(spr_theghost, img + 4, x, y, i_x * maxfart, i_y * maxfart, ang, -1, alp);
	}

	@Override
	public void endOfPath() {
		// This is the number of passes before sinking: with moad off, level 0 and time_hit 0 it is
		// 3. big_c counts the passes and is raised in alarm 0.
		final int maxii = GMLib.floor((CrazdGlobals.global.moad ? 1 : 0) + CrazdGlobals.global.level + time_hit + 3);

		if (mode == 1 || mode == 2) {
			mode = 0;
			if (big_c < maxii) {
				img = 0;
				path_start(CrazdPaths.pth_ghost_float, 1 + time_hit, 1, false);
				alarm[0] = 45 - time_hit * 5;
			} else {
				mode = 3;
			}
		}
	}

	@Override
	public void alarmTriggered(int alarmIndex) {
		switch (alarmIndex) {
		case 0:
			count = 0;
			img = 1;
			if (x > 320) {
				mode = 1;
				path_start(CrazdPaths.pth_ghost_fly_left, 7 + time_hit * 2.5, 0, true);
			} else {
				mode = 2;
				path_start(CrazdPaths.pth_ghost_fly_right, 7 + time_hit, 0, true);
			}
			big_c++;
			break;
		case 1: {
			img = 2;
			if (fco == 0) {
				i_w = GMLib.c_red;
			}
			fco++;
			// This is the bounce-ghost count. With moad off, level 0 and time_hit 0, maxiii is
			// floor(5 × 1.2) = 6; fco is raised first, so firings with fco 1 to 5 each spawn one,
			// and the sixth firing ends the attack.
			final int maxiii = GMLib.floor(((CrazdGlobals.global.moad ? 1 : 0) * 2 + CrazdGlobals.global.level * 2 + time_hit * 2 + 5) * 1.2);
			if (fco < maxiii) {
				GMLib.sound_play("snd_burp_fire");
				GMLib.instance_create(x, y, Obj_bounce_ghost.class);
			} else {
				can_hit = 0;
				img = 0;
				i_w = -1;
				count = 0;
				big_c = 0;
				did = false;
				fco = 0;
				mode = 5;
			}
			if (fco < maxiii) {
				alarm[1] = 35 - time_hit * 5;
			} else {
				alarm[1] = 0;
				alarm[3] = 0;
			}
			break;
		}
		case 2: {
			GMLib.instance_destroy_all(Obj_wind_control.class);
			alarm[1] = 0;
			alarm[3] = 0;
			fco = 0;
			// Flashing: did holds the current visibility, so visible flips every 3 steps, 16
			// times, before the boss returns through mode 5.
			if (flc < 16) {
				can_hit = 0;
				did = visible;
				img = 3;
				if ((did)) visible = false;
				if ((!did)) visible = true;
				flc++;
				alarm[1] = 0;
				alarm[3] = 0;
				alarm[2] = 3;
			} else {
				alarm[1] = 0;
				alarm[3] = 0;
				can_hit = 0;
				img = 0;
				i_w = -1;
				count = 0;
				big_c = 0;
				did = false;
				fco = 0;
				flc = 0;
				mode = 5;
			}
			break;
		}
		case 3:
			// Alarm 3 fires 10 steps into the wind attack; can_hit is set back to 0 when the
			// attack or the flashing ends.
			can_hit = 1;
			break;
		default:
			super.alarmTriggered(alarmIndex);
			break;
		}
	}
}
