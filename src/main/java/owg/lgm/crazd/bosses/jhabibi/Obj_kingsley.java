/*
 * Runs a bouncing boss that takes four hits, alternates between a window where touching it scores
 * a hit and a period where touching it hurts the player, and periodically fires a shot at the
 * player. step applies the uneven gravity, steers hspeed toward approach, spins the drawn sprite
 * and frees the boss when it stops moving. alarmTriggered drives three timer chains: alarms 0 and
 * 1 open and close the hit window, alarms 5, 6 and 7 handle shooting, and alarms 4 and 3 flash the
 * boss after a hit. handleCollisions reacts to the player, floor and ceiling blocks, and walls.
 * The methods share state through can_hit, img, time_hit and life.
 */
package owg.lgm.crazd.bosses.jhabibi;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.blocks.Obj_block;
import owg.lgm.crazd.blocks.Obj_boss_wall;
import owg.lgm.crazd.blocks.Obj_invisi_block;
import owg.lgm.crazd.bosses.klyde.Obj_magic_star;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.enemies.Obj_kingsley_shot;

public class Obj_kingsley extends Entity implements Collider {
	/**
	 * mycol is the tint that image_blend fades toward, extra counts consecutive motionless steps,
	 * uls counts steps with an unchanged position, and can blocks repeated wall bounces until
	 * alarm 2 resets it.
	 */
	int mycol, extra, uls;
	boolean can;
	
	public boolean can_hit;
	/**
	 * time_hit counts hits taken and scales speeds, damage and timer lengths; img is the displayed
	 * frame: 1 while hittable, 2 after a hit, 3 while shooting, 0 otherwise.
	 */
	public int life, time_hit, count, img;
	
	/**
	 * approach is the target hspeed and its sign gives the direction; ang is the drawn rotation;
	 * curx, cury, lastx and lasty hold this step's and the previous step's position.
	 */
	double approach, ang, curx, cury, lastx, lasty;
	
	public Obj_kingsley(double x, double y) { super(x, y, 0, false, true, false, "spr_king", "spr_king_mask");  }

	protected Obj_kingsley(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String spriteName, String maskName) { super(x, y, depth, persistent, visible, solid, spriteName, maskName); }
	@Override
	public void createEvent() {
		CrazdScripts.bossName();
		GMLib.sound_play("snd_boss_start");
		image_alpha = 0.0;
		CrazdGlobals.global.trackSet = 11;
		hspeed = GMLib.choose(-1, 0, 1);
		vspeed = 5.0;
		time_hit = 0;
		life = 4;
		can_hit = false;
		img = 0;
		can = true;
		approach = GMLib.choose(7, -7);
		count = 0;
		extra = 0;
		mycol = 0xffffffff;
		image_blend = 0xffffffff;
		ang = 0.0;
		alarm[0] = 300;
		// With time_hit still 0 here, the first shot wind-up starts after 100 steps.
		alarm[5] = 100 - time_hit * 7;
		curx = x;
		cury = y;
		lastx = x;
		lasty = y;
		uls = 0;
	}

	@Override
	public void step() {
		if (image_alpha < 1.0) image_alpha += 0.1;
		if (x > 508.0) x = 503.0;
		// After 15 consecutive steps with no speed, the boss is pushed 10 px toward x = 320.
		if (hspeed == 0.0 && vspeed == 0.0) {
			extra += 1;
			if (extra >= 15) {
				extra = 0;
				if (x > 320.0) x -= 10.0;
				else x += 10.0;
			}
		} else extra = 0;
		if (vspeed < 0.0) {
			int whoa = (int) GMLib.random(15.0);
			if (whoa != 0) vspeed += GMLib.choose(-0.35, -0.4, -0.45, -0.5, -0.55, -0.6);
		}
		if (image_blend != mycol) image_blend = GMLib.merge_color(image_blend, mycol, 0.25);
		// These checks are not exclusive, so one step can pass through several bands: -2.3 goes to
		// -1.7 and then to -1.0; -0.5 goes to 0.2 and then to 1.0.
		if (vspeed <= -2.0) vspeed += 0.6;
		if (vspeed < 0.0 && vspeed > -2.0) vspeed += 0.7;
		if (vspeed >= 0.0) vspeed += 0.8;
		// Acceleration grows by 0.05 for each hit, and the size of approach is raised to at least
		// 7 + time_hit. With time_hit = 2, hspeed changes by 0.2 per step toward at least ±9.
		if (approach > 0.0) {
			if (hspeed < approach) hspeed += 0.1 + time_hit / 20.0;
			if (approach < 7 + time_hit) approach = 7 + time_hit;
		}
		if (approach < 0.0) {
			if (hspeed > approach) hspeed -= 0.1 + time_hit / 20.0;
			if (approach > -7 - time_hit) approach = -7 - time_hit;
		}
		// The sign of aun is forced opposite to hspeed, so the spin follows the horizontal
		// direction. For example, hspeed 3 and vspeed 2 give -10. When hspeed is 0, the sign comes
		// from vspeed.
		double aun = (hspeed + vspeed) * 2.0;
		if (hspeed < 0.0 && aun < 0.0) {
			aun *= -1.0;
		}
		if (hspeed > 0.0 && aun > 0.0) {
			aun *= -1.0;
		}
		ang += aun;
		image_single(img);
		lastx = curx;
		lasty = cury;
		curx = x;
		cury = y;
		if (lastx == curx && lasty == cury) uls++;
		if (lastx != curx || lasty != cury) uls = 0;
		// Stuck for several steps: nudge out into free space
		if (uls >= 5) {
			uls = 0;
			boolean didx = false;
			// The loops do not break, so each one moves up to 4 px while the next position is
			// free. Right is tried before left, and down before up.
			for (int i = 0; i < 4; i++) if (place_free(x + 1.0, y)) {
				didx = true;
				x += 1.0;
			}
			if (!didx) {
				for (int j = 0; j < 4; j++) if (place_free(x - 1.0, y)) {
					didx = true;
					x -= 1.0;
				}
			}
			boolean didy = false;
			for (int j = 0; j < 4; j++) if (place_free(x, y + 1.0)) {
				didy = true;
				y += 1.0;
			}
			if (!didy) {
				for (int k = 0; k < 4; k++) if (place_free(x, y - 1.0)) {
					didy = true;
					y -= 1.0;
				}
			}
		}
	}
	/**
	 * render draws this sprite rotated by ang rather than image_angle.
	 */
	Sprite spr_king = Sprite.get("spr_king");

	@Override
	public void render() { GMLib.draw_sprite_ext(spr_king, image_index, x, y, 1.0, 1.0, ang, image_blend, image_alpha); }
	@Override
	public void alarmTriggered(int index) {
		switch (index) {
			// Opens the hit window for 105 - 5·time_hit steps.
			case 0: can_hit = true;
				mycol = 0xff0000ff;
				if (img != 2 && img != 3) img = 1;
				alarm[1] = 105 - time_hit * 5;
				break;
			// Closes the window. The next one opens 300 - 20·time_hit steps later, so it comes
			// sooner after each hit.
			case 1: can_hit = false;
				mycol = 0xffffffff;
				if (img != 2 && img != 3) img = 0;
				alarm[0] = 300 - time_hit * 20;
				break;
			case 2: can = true;
				break;
			case 3: img = 0;
				mycol = 0xffffffff;
				break;
			// Flashes the boss: hav makes each call toggle visibility exactly once, and the alarm
			// re-arms every 3 steps until the sixteenth call.
			case 4: count += 1;
				boolean hav = false;
				if (visible && !hav) {
					hav = true;
					visible = false;
				}
				if (!visible && !hav) {
					hav = true;
					visible = true;
				}
				if (count <= 15) alarm[4] = 3;
				if (count > 15) {
					if (life == 0) {
						// The coin amount depends only on whether global vars[54] is zero: 10 if
						// it is, otherwise 5.
						if (CrazdGlobals.global.vars[54] == 0)
							CrazdScripts.coinC(this, 10);
						else CrazdScripts.coinC(this, 5);
						CrazdScripts.heal_player();
						GMLib.sound_play("snd_boss_kill");
						CrazdGlobals.global.trackSet = 9;
						CrazdGlobals.global.boss_king = true;
						if (CrazdGlobals.global.vars[54] > 0) CrazdScripts.hide_boss_wall();
						for (int i = 0; i < 25; i++) {
							int auf = GMLib.choose(-4, -3, -2, -1, 0, 1, 2, 3, 4);
							int auf2 = GMLib.choose(-4, -3, -2, -1, 0, 1, 2, 3, 4);
							Obj_magic_star star = GMLib.instance_create(x + auf, y + auf2, Obj_magic_star.class);
							star.image_blend = image_blend;
						}
						destroy();
					}
					visible = true;
					count = 0;
					alarm[3] = 1;
				}
				break;
			// The shot fires 35 steps after the wind-up frame, and the next wind-up is scheduled
			// 45 steps after that.
			case 5: img = 3;
				alarm[6] = 35;
				break;
			case 6: int strength = GMLib.choose(14, 15, 16);
				// The shot starts 10 px along image_angle on the y axis only, and it is aimed at
				// the player with a random speed of 14 to 16.
				double ary = y + GMLib.lengthdir_y(10.0, image_angle);
				double arx = x;
				Obj_cha obj_cha = GMLib.instance(Obj_cha.class);
				double dir = GMLib.point_direction(arx, ary, obj_cha.x, obj_cha.y);
				GMLib.sound_play("snd_drip");
				Obj_kingsley_shot arfen = GMLib.instance_create(arx, ary, Obj_kingsley_shot.class);
				arfen.setDirSp(dir, strength);
				alarm[7] = 45;
				break;
			case 7: img = 0;
				alarm[5] = 100 - time_hit * 7;
				break;
			default: super.alarmTriggered(index);
		}
	}
	@Override
	public void handleCollisions() {
		for (Obj_cha other : getCollisions(Obj_cha.class)) {
			// Contact outside the window deals 10 + 5·time_hit damage, except while the hit frame
			// is showing.
			if (!can_hit && img != 2) CrazdScripts.damage(10 + time_hit * 5);
			if (can_hit) {
				CrazdScripts.shake(15);
				GMLib.sound_play("snd_boss_hit");
				can_hit = false;
				img = 2;
				count = 0;
				alarm[4] = 3;
				alarm[0] = 300 + time_hit * 20;
				life -= 1;
				// time_hit is incremented before it is used below, so the first hit gives vspeed
				// -7 and 20 stars, placed halfway between the boss and the player vertically.
				time_hit += 1;
				vspeed = -6 - time_hit;
				for (int i = 15 + time_hit * 5; i > 0; i--) {
					int auf = GMLib.choose(-4, -2, 0, 2, 4, 6, -6);
					double bal = y;
					bal += other.y;
					bal /= 2.0;
					Obj_magic_star at = GMLib.instance_create(x + 16.0 + auf, bal, Obj_magic_star.class);
					at.image_blend = 0xff0000ff;
				}
			}
			if (isDisposed()) return;
		}
		for (Obj_block other : getCollisions(Obj_block.class)) {
			// Blocks below y = 240 act as floor and bounce the boss up with vspeed -8 -
			// time_hit/2. Blocks higher up only stop the boss while it is rising, pushing it down
			// to a speed of 2.
			if (other.y > 240.0) {
				for (int i = 0; i < 15; i++) {
					int auf = GMLib.choose(-4, -3, -2, -1, 0, 1, 2, 3, 4);
					int auf2 = GMLib.choose(-4, -3, -2, -1, 0, 1, 2, 3, 4);
					Obj_magic_star at = GMLib.instance_create(other.x + 16 + auf, other.y + 16 + auf2, Obj_magic_star.class);
					at.image_blend = CrazdGlobals.global.ground_color;
				}
				GMLib.sound_play("snd_boink2");
				vspeed = -8.0 - time_hit / 2.0;
			} else if (vspeed < 0.0) {
				y += 2.0;
				for (int i = 0; i < 15; i++) {
					int auf = GMLib.choose(-4, -3, -2, -1, 0, 1, 2, 3, 4);
					int auf2 = GMLib.choose(-4, -3, -2, -1, 0, 1, 2, 3, 4);
					Obj_magic_star at = GMLib.instance_create(other.x + 16 + auf, other.y + 16 + auf2, Obj_magic_star.class);
					at.image_blend = CrazdGlobals.global.ground_color;
				}
				GMLib.sound_play("snd_boink2");
				vspeed = 2.0;
			}
			if (isDisposed()) return;
		}
		// Invisible blocks get the same floor and ceiling handling as visible ones.
		for (Obj_invisi_block other : getCollisions(Obj_invisi_block.class)) {
			if (other.y > 240.0) {
				for (int i = 0; i < 15; i++) {
					int auf = GMLib.choose(-4, -3, -2, -1, 0, 1, 2, 3, 4);
					int auf2 = GMLib.choose(-4, -3, -2, -1, 0, 1, 2, 3, 4);
					Obj_magic_star at = GMLib.instance_create(other.x + 16 + auf, other.y + 16 + auf2, Obj_magic_star.class);
					at.image_blend = CrazdGlobals.global.ground_color;
				}
				GMLib.sound_play("snd_boink2");
				vspeed = -8.0 - time_hit / 2.0;
			} else if (vspeed < 0.0) {
				y += 2.0;
				for (int i = 0; i < 15; i++) {
					int auf = GMLib.choose(-4, -3, -2, -1, 0, 1, 2, 3, 4);
					int auf2 = GMLib.choose(-4, -3, -2, -1, 0, 1, 2, 3, 4);
					Obj_magic_star at = GMLib.instance_create(other.x + 16 + auf, other.y + 16 + auf2, Obj_magic_star.class);
					at.image_blend = CrazdGlobals.global.ground_color;
				}
				GMLib.sound_play("snd_boink2");
				vspeed = 2.0;
			}
			if (isDisposed()) return;
		}
		for (Obj_vertical_block other : getCollisions(Obj_vertical_block.class)) {
			// can and alarm 2 allow only one bounce per step. The boss returns to its previous
			// position, reverses at speed 1 and takes a new approach of 4 to 8 in the opposite
			// direction, which step then raises to at least 7 + time_hit. When hspeed is 0, the
			// boss does not reverse.
			if (can) {
				can = false;
				alarm[2] = 1;
				double hsp = hspeed;
				for (int i = 0; i < 15; i++) {
					int auf = GMLib.choose(-4, -3, -2, -1, 0, 1, 2, 3, 4);
					int auf2 = GMLib.choose(-4, -3, -2, -1, 0, 1, 2, 3, 4);
					Obj_magic_star at = GMLib.instance_create(other.x + 16 + auf, other.y + 16 + auf2, Obj_magic_star.class);
					at.image_blend = CrazdGlobals.global.ground_color;
				}
				x = xprevious;
				y = yprevious;
				if (hsp > 0.0) {
					GMLib.sound_play("snd_boink2");
					hspeed = -1.0;
					approach = -1.0 * (4.0 + GMLib.random(4.0));
				}
				if (hsp < 0.0) {
					GMLib.sound_play("snd_boink2");
					hspeed = 1.0;
					approach = 4.0 + GMLib.random(4.0);
				}
			}
			if (isDisposed()) return;
		}
		// Boss walls bounce the boss exactly as vertical blocks do.
		for (Obj_boss_wall other : getCollisions(Obj_boss_wall.class)) {
			if (can) {
				can = false;
				alarm[2] = 1;
				for (int i = 0; i < 15; i++) {
					int auf = GMLib.choose(-4, -3, -2, -1, 0, 1, 2, 3, 4);
					int auf2 = GMLib.choose(-4, -3, -2, -1, 0, 1, 2, 3, 4);
					Obj_magic_star at = GMLib.instance_create(other.x + 16 + auf, other.y + 16 + auf2, Obj_magic_star.class);
					at.image_blend = CrazdGlobals.global.ground_color;
				}
				x = xprevious;
				y = yprevious;
				double hsp = hspeed;
				if (hsp > 0.0) {
					GMLib.sound_play("snd_boink2");
					hspeed = -1.0;
					approach = -1 * (4.0 + GMLib.random(4.0));
				}
				if (hsp < 0.0) {
					GMLib.sound_play("snd_boink2");
					hspeed = 1.0;
					approach = 4.0 + GMLib.random(4.0);
				}
			}
			if (isDisposed()) return;
		}
		super.handleCollisions();
	}
}
