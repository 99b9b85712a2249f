/*
 * Boss entity. It first slides to (584, 48), then starts the boss intro and hands its attacks to
 * the Tml_klyde timeline. Its health, helt, starts at 4 and drops only when a dir-2
 * Obj_magic_shot2 hits it. Each such hit sets the background scroll speed, raises the timehit that
 * strengthens Obj_magic_shot, and drives the Obj_magic_shot volley in alarm 1. Every step it spins
 * with its motion, places its Obj_wand on a hand point and leaves an afterimage every second step.
 * Once isDead holds, it moves to (320, 144), where alarm 2 drops coins, removes the wand and ends
 * the fight.
 */
package owg.lgm.crazd.bosses.klyde;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdConstants;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.timelines.klyde.Tml_klyde;
import owg.lgm.room.Room;
import owg.lgm.room.RoomData;

public class Obj_magician extends Entity implements Collider {
	/**
	 * Count of hits taken; Obj_magic_shot reads it for growth, launch speed and acceleration.
	 */
	public int timehit;
	public int sincehit;
	/**
	 * Body angle in degrees, wrapped down once it reaches 360.
	 */
	double mang;
	/**
	 * Fixed offset added to mang to give the wand's angle.
	 */
	int wang;
	/**
	 * Hits left; starts at 4 and loses one per counted hit.
	 */
	int helt;
	/**
	 * Set on first arrival at the dying position so alarm 2 is armed only once.
	 */
	boolean det;
	public boolean can;

	/**
	 * Polar offsets of the hand points from the origin. hand and hand2 apply to frame 0, and
	 * hand1_2 and hand2_2 to frame 1. Step rotates them by image_angle so the hands stay attached
	 * while the body spins.
	 */
	double length_hand;
	double direction_hand;
	double length_hand2;
	double direction_hand2;
	double length_hand1_2;
	double direction_hand1_2;
	double length_hand2_2;
	double direction_hand2_2;
	/**
	 * Wand position; hand_x2/hand_y2 is where Obj_magic_shot volleys spawn.
	 */
	public double hand_x;
	public double hand_y;
	public double hand_x2;
	public double hand_y2;
	int count;
	/**
	 * 0 while entering, 1 once the timeline runs, 7 after a fatal hit.
	 */
	int dir;
	public int mycount;

	public Obj_magician(double x, double y) {
		super(x, y, 0, false, true, false, "spr_magician", null);
	}

	protected Obj_magician(double x, double y, int depth, boolean isPersisted, boolean visible, boolean isSolid,
			String sprite, String mask) {
		super(x, y, depth, isPersisted, visible, isSolid, sprite, mask);
	}

	@Override
	public void createEvent() {
		this.det = false;
		this.mang = 0;
		this.wang = -45;
		this.can = false;
		this.mycount = 0;
		this.timehit = 0;
		this.helt = 4;
		this.length_hand = GMLib.point_distance(0, 0, 16, 22);
		this.direction_hand = GMLib.point_direction(0, 0, 16, 22);
		this.image_angle = 0;

		// The wand is created once here; step finds it through GMLib.instance.
		GMLib.instance_create(this.x, this.y, Obj_wand.class);
		this.length_hand2 = GMLib.point_distance(0, 0, 16, 10);
		this.direction_hand2 = GMLib.point_direction(0, 0, 16, 10);
		this.length_hand1_2 = GMLib.point_distance(0, 0, 20, 3);
		this.direction_hand1_2 = GMLib.point_direction(0, 0, 20, 3);
		this.length_hand2_2 = GMLib.point_distance(0, 0, 20, -9);
		this.direction_hand2_2 = GMLib.point_direction(0, 0, 20, -9);
		this.hand_x2 = this.x + GMLib.lengthdir_x(this.length_hand2, this.direction_hand2 + this.image_angle);
		this.hand_y2 = this.y + GMLib.lengthdir_y(this.length_hand2, this.direction_hand2 + this.image_angle);

		this.count = 0;
		this.dir = 0;
		image_single(0);
		this.sincehit = 0;
	}

	@Override
	public void step() {
		RoomData.BackgroundInfo background1 = Room.CURRENT.backgrounds[1];
		// Scroll speed by health: 4 gives -20, 3 gives -22, 2 gives -24, 1 gives -26, and 0 gives
		// -3.
		if (this.helt == 4)
			background1.vspeed = -20;
		if (this.helt == 3)
			background1.vspeed = -22;
		if (this.helt == 2)
			background1.vspeed = -24;
		if (this.helt == 1)
			background1.vspeed = -26;
		if (this.helt == 0)
			background1.vspeed = -3;
		if (this.hspeed > 4)
			this.hspeed = 4;
		if (this.hspeed < -4)
			this.hspeed = -4;
		if (this.vspeed > 4)
			this.vspeed = 4;
		if (this.vspeed < -4)
			this.vspeed = -4;
		if (this.dir == 0) {
			// A tiny positive hspeed keeps fart2 above zero while vspeed is 0, so the body spins
			// as it moves in.
			this.hspeed = 2.5e-23;
			// Moves at most 4 one-pixel steps per axis. Starting from whole-number coordinates,
			// the position therefore lands on 584 and 48, which the equality test below needs.
			if (this.x < 584) {
				for (int i = 0; i < 4; i++) {
					if (this.x < 584)
						this.x += 1;
				}
			}
			for (int i = 0; i < 4; i++) {
				if (this.y > 48)
					this.y -= 1;
				if (this.y < 48)
					this.y += 1;
			}
			// Runs once, because setting dir to 1 ends the approach branch.
			if (this.y == 48 && this.x == 584) {
				CrazdScripts.bossName();
				GMLib.sound_play("snd_boss_start");
				CrazdGlobals.global.trackSet = 10;
				dir = 1;
				this.timeline = new Tml_klyde(this);
			}
		}
		this.count++;
		if (this.count == 2) {
			GMLib.instance_create(this.x, this.y, Obj_magician_fade.class);
			this.count = 0;
		}

		// The spin follows the sign of both speed components added together: positive adds 4 to 8
		// degrees, negative subtracts that amount, and zero leaves the angle unchanged.
		double fart2 = this.vspeed + this.hspeed;
		if (this.mang < 360) {
			if (fart2 > 0)
				this.mang += 4 + GMLib.random(4);
			if (fart2 < 0)
				this.mang -= 4 + GMLib.random(4);
		}
		if (this.mang >= 360)
			this.mang -= 360;
		this.image_angle = this.mang;
		Obj_wand obj_wand = GMLib.instance(Obj_wand.class);
		obj_wand.image_angle = this.wang + this.mang;

		// Frame 1, set on a hit, uses the second set of hand offsets.
		if (this.image_index == 0) {
			this.hand_x2 = this.x + GMLib.lengthdir_x(this.length_hand2, this.direction_hand2 + this.image_angle);
			this.hand_y2 = this.y + GMLib.lengthdir_y(this.length_hand2, this.direction_hand2 + this.image_angle);

			this.hand_x = this.x + GMLib.lengthdir_x(this.length_hand, this.direction_hand + this.image_angle);
			this.hand_y = this.y + GMLib.lengthdir_y(this.length_hand, this.direction_hand + this.image_angle);
		}
		if (this.image_index == 1) {
			this.hand_x2 = this.x + GMLib.lengthdir_x(this.length_hand2_2, this.direction_hand2_2 + this.image_angle);
			this.hand_y2 = this.y + GMLib.lengthdir_y(this.length_hand2_2, this.direction_hand2_2 + this.image_angle);

			this.hand_x = this.x + GMLib.lengthdir_x(this.length_hand1_2, this.direction_hand1_2 + this.image_angle);
			this.hand_y = this.y + GMLib.lengthdir_y(this.length_hand1_2, this.direction_hand1_2 + this.image_angle);
		}
		obj_wand.x = this.hand_x;
		obj_wand.y = this.hand_y;
		// Dying: the timeline is paused, and the boss moves 4 pixels per step on each axis,
		// snapping onto (320, 144). On first arrival, alarm 2 is armed for 35 steps later.
		if (dir == 7) {
			if (det == false) {
				if (this.y == 144 && this.x == 320) {
					det = true;
					alarm[2] = 35;
				}
			}
			this.hspeed = 2.5e-19;
			this.vspeed = 0;
			this.timeline_speed = 0;
			if (this.x > 320) {
				this.x -= 4;
				if (this.x < 320)
					this.x = 320;
			} else if (this.x < 320) {
				this.x += 4;
				if (this.x > 320)
					this.x = 320;
			}
			if (this.y > 144) {
				this.y -= 4;
				if (this.y < 144)
					this.y = 144;
			} else if (this.y < 144) {
				this.y += 4;
				if (this.y > 144)
					this.y = 144;
			}
		}
	}

	@Override
	public void alarmTriggered(int alarmIndex) {
		switch (alarmIndex) {
		// Alarm 0, armed for 35 steps after a non-fatal hit, restores frame 0.
		case 0:
			image_single(0);
			break;
		case 1:
			// After a fatal hit, the volley timer is pushed to the largest int instead of firing.
			if (isDead()) {
				alarm[1] = Integer.MAX_VALUE;
				break;
			}
			GMLib.instance_create(hand_x2, hand_y2, Obj_magic_shot.class);
			// Rearms at 150, 120 or 90 steps for helt 3, 2 or 1; any other helt leaves the alarm
			// unarmed.
			if (this.helt == 3)
				alarm[1] = 150;
			if (this.helt == 2)
				alarm[1] = 120;
			if (this.helt == 1)
				alarm[1] = 90;
			break;
		case 2:
			CrazdScripts.coinC(this, 5);
			for (int i = 0; i < 30; i++) {
				int rx = GMLib.choose(-4, -2, 0, 2, 4, 6, -6);
				int ry = GMLib.choose(-4, -2, 0, 2, 4, 6, -6);
				Obj_magic_star star = GMLib.instance_create(this.x + 16 + rx, this.y + 16 + ry, Obj_magic_star.class);
				star.image_blend = CrazdConstants.c_klyde;
			}
			GMLib.instance_destroy_all(Obj_wand.class);
			destroy();
			GMLib.sound_play("snd_boss_kill");
			CrazdScripts.heal_player();
			CrazdGlobals.global.boss_klyde = true;
			CrazdGlobals.global.trackSet = 6;
			if (CrazdGlobals.global.vars[54] > 0)
				CrazdScripts.hide_boss_wall();
			break;
		default:
			super.alarmTriggered(alarmIndex);
		}
	}

	@Override
	public void handleCollisions() {
		// Only dir-2 shots count as hits. Destroying the shot here keeps one shot from counting
		// twice.
		for (Obj_magic_shot2 other : getCollisions(Obj_magic_shot2.class)) {
			if (other.dir == 2) {
				CrazdScripts.shake(15);
				GMLib.sound_play("snd_boss_hit");
				this.can = false;
				for (int i = 0; i < 20; i++) {
					Obj_magic_star star = GMLib.instance_create(other.x, other.y, Obj_magic_star.class);
					star.image_blend = CrazdConstants.c_klyde;
				}
				other.destroy();
				image_single(1);
				this.timehit += 1;
				this.sincehit = 0;
				this.helt -= 1;
				// The volley starts 100 steps after the first hit; from then on, case 1 rearms
				// itself.
				if (this.timehit == 1)
					alarm[1] = 100;
				boolean dody = isDead();
				if (dody)
					dir = 7;
				if (!dody)
					alarm[0] = 35;
			}
			if (isDisposed())
				return;
		}
		super.handleCollisions();
	}

	/**
	 * True when helt is at most 2 minus the global level. Level 0 dies after 2 hits (helt 2),
	 * level 1 after 3, and level 2 after 4 (helt 0).
	 */
	protected boolean isDead() {
		if (this.helt <= (2 - CrazdGlobals.global.level)) {
			return true;
		}
		return false;
	}
}
