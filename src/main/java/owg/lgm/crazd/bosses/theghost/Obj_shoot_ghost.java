/*
 * A ghost projectile released by the boss: it rises, then after 55 steps it stops and launches at
 * the player, re-aiming on a timer until alarm 3 bursts it into stars. Boss hits (time_hit)
 * shorten its lifetime and raise its launch speed; moad and level raise the speed, lengthen the
 * lifetime and shorten the re-aim interval. step only turns the sprite toward its heading and
 * spawns a trail part on every second step. Touching the player deals damage and destroys it.
 */
package owg.lgm.crazd.bosses.theghost;

import owg.lgm.Collider;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.bosses.klyde.Obj_magic_star;
import owg.lgm.crazd.character.Obj_cf_parts;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.enemies.Obj_up_ghost;

public class Obj_shoot_ghost extends Obj_up_ghost implements Collider {

	double ywant;
	boolean dir;

	public Obj_shoot_ghost(double x, double y) {
		super(x, y, -276447232, false, true, false, "spr_bounce_ghosts", "spr_bounce_ghosts_mask");
	}

	protected Obj_shoot_ghost(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		if (GMLib.random(5) < 1) {
			GMLib.sound_play("snd_shoot1");
		} else {
			GMLib.sound_play("snd_shoot2");
		}

		img = GMLib.choose(0, 1);
		vspeed = -2;

		vwant = -8;
		ywant = GMLib.choose(y, y + 32, y - 32);
		dir = false;
		alarm[0] = 55;
		alarm[1] = 5;
		// This is the lifetime in steps: for example, a choice of 60 with time_hit 2, moad false
		// and level 1 gives 200 - 60 - 20 + 20 = 140.
		alarm[3] = 200 - GMLib.choose(0, 10, 30, 60, 100, 150, 120) - GMLib.instance(Obj_theghost.class).time_hit * 10
				+ ((CrazdGlobals.global.moad ? 1 : 0) + CrazdGlobals.global.level) * 20;
		aaa = 0;
	}

	@Override
	public void step() {
		final double direction = getDirection();
		// Turns at most 1 degree per step (80 × 0.0125) toward the heading.
		if (image_angle < direction)
			for ( int i = 0; i < 80; i++ )
				if (image_angle != direction)
					image_angle += 0.0125;

		if (image_angle > direction)
			for ( int i = 0; i < 80; i++ )
				if (image_angle != direction)
					image_angle -= 0.0125;

		// aaa alternates every step, so a trail part appears on every second step.
		final int prevToggle = aaa;
		if (prevToggle == 0) {
			aaa = 1;
		}
		if (prevToggle == 1) {
			aaa = 0;
		}

		if (aaa == 0) {
			Obj_cf_parts part = GMLib.instance_create(x, y + GMLib.lengthdir_y(getSpeed() * 1.25, image_angle), Obj_cf_parts.class);
			part.depth = -276447231;
		}
	}

	Sprite spr_bounce_ghosts = Sprite.get("spr_bounce_ghosts");

	@Override
	public void render() {
		GMLib.draw_sprite_ext(spr_bounce_ghosts, img, x, y, 1, 1, image_angle, -1, 0.7);
		GMLib.draw_sprite_ext(spr_bounce_ghosts, img + 2, x, y, 1, 1, image_angle, -1, 1);
	}

	@Override
	public void alarmTriggered(int alarmIndex) {
		switch (alarmIndex) {
		case 0: {
			vwant = 0;
			vspeed = 0;
			dir = true;
			final Obj_cha obj_cha = GMLib.instance(Obj_cha.class);
			// It aims at the player's floored position. time_hit / 4 is integer division, so
			// time_hit 3 adds nothing and time_hit 4 adds 1.
			final double direction = GMLib.point_direction(x, y, GMLib.floor(obj_cha.x), GMLib.floor(obj_cha.y));
			final double speed = 5 + GMLib.instance(Obj_theghost.class).time_hit / 4
					+ (CrazdGlobals.global.moad ? 1 : 0) + CrazdGlobals.global.level / 3;
			setDirSp(direction, speed);
			// The re-aim interval is 45 steps, minus 10 with moad, minus level / 10.
			alarm[2] = 45 - (CrazdGlobals.global.moad ? 1 : 0) * 10 - CrazdGlobals.global.level / 10;
			break;
		}
		case 1: {
			boolean did = false;
			if (img == 0) {
				img = 1;
				did = true;
			}
			if (img == 1)
				if (!did) {
					img = 0;
				}
			alarm[1] = 5;
			break;
		}
		case 2: {
			final Obj_cha obj_cha = GMLib.instance(Obj_cha.class);
			setDirection(GMLib.point_direction(x, y, GMLib.floor(obj_cha.x), GMLib.floor(obj_cha.y)));
			alarm[2] = 45 - (CrazdGlobals.global.moad ? 1 : 0) * 10 - CrazdGlobals.global.level / 10;
			break;
		}
		case 3: {
			// When the lifetime ends, eight light-grey stars appear within 4 pixels and the ghost
			// is removed.
			for ( int i = 0; i < 8; i++ ) {
				final int rx = GMLib.choose(-4, -3, -2, -1, 0, 1, 2, 3, 4);
				final int ry = GMLib.choose(-4, -3, -2, -1, 0, 1, 2, 3, 4);
				Obj_magic_star star = GMLib.instance_create(x + rx, y + ry, Obj_magic_star.class);
				star.depth = -276447231;
				star.image_blend = GMLib.c_ltgray;
			}
			destroy();
			break;
		}
		default:
			super.alarmTriggered(alarmIndex);
		}
	}

	@Override
	public void handleCollisions() {
		for ( Obj_cha other : getCollisions(Obj_cha.class) ) {
			// Any contact deals 32 damage and uses the ghost up at once, so the return skips
			// super.handleCollisions.
			CrazdScripts.damage(32);
			for ( int i = 0; i < 8; i++ ) {
				final int rx = GMLib.choose(-4, -3, -2, -1, 0, 1, 2, 3, 4);
				final int ry = GMLib.choose(-4, -3, -2, -1, 0, 1, 2, 3, 4);
				Obj_magic_star star = GMLib.instance_create(x + rx, y + ry, Obj_magic_star.class);
				star.depth = -276447231;
				star.image_blend = GMLib.c_ltgray;
			}
			destroy();
			if (isDisposed()) return;
		}


		super.handleCollisions();
	}
}
