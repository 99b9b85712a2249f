/*
 * A ghost that travels horizontally away from the side it spawns on, eases its speeds toward
 * target values, leaves a particle trail, and can be stomped. createEvent picks a horizontal
 * target speed and a target height; alarm 0 later starts a vertical drift toward that height, and
 * step snaps it into place once it is close. step also turns the sprite toward the travel
 * direction, while alarm 1 keeps swapping between two frames. A player landing on it from above
 * destroys it and bounces the player; any other contact deals damage.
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

public class Obj_bounce_ghost extends Obj_up_ghost implements Collider {

	double hwant, ywant;
	boolean can;

	public Obj_bounce_ghost(double x, double y) {
		super(x, y, -276447232, false, true, false, "spr_bounce_ghosts", "spr_bounce_ghosts_mask");
	}

	protected Obj_bounce_ghost(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		img = GMLib.choose(0, 1);

		// Spawning left of x = 320 gives a rightward target of run_max + 0.5, otherwise a leftward
		// one; step moves hspeed from ±1 toward that target in steps of 0.5.
		if (x < 320) {
			hspeed = 1;
			hwant = CrazdGlobals.global.run_max + 0.5;
		} else {
			hspeed = -1;
			hwant = -(CrazdGlobals.global.run_max + 0.5);
		}

		// The target height is the spawn row or up to three 32-pixel rows above or below it.
		ywant = GMLib.choose(y, y + 32, y - 32, y + 64, y - 64, y + 96, y - 96);
		vwant = 0;
		can = false;
		alarm[0] = GMLib.choose(5, 10, 15, 20);
		alarm[1] = 5;
		aaa = 0;
	}

	@Override
	public void step() {
		// This only runs once alarm 0 has started the drift: within 3 pixels of ywant it snaps
		// there and stops moving vertically.
		if (can)
			if (vspeed != 0)
				if (GMLib.point_distance(x, y, x, ywant) < 3) {
					y = ywant;
					vspeed = 0;
					vwant = 0;
					can = false;
				}

		final double direction = getDirection();
		// Turns at most 80 × 0.0125 = 1 degree per step toward the heading.
		if (image_angle < direction)
			for ( int i = 0; i < 80; i++ )
				if (image_angle != direction)
					image_angle += 0.0125;

		if (image_angle > direction)
			for ( int i = 0; i < 80; i++ )
				if (image_angle != direction)
					image_angle -= 0.0125;

		if (vspeed < vwant)
			vspeed += 0.5;

		if (vspeed > vwant)
			vspeed -= 0.5;

		if (hspeed < hwant)
			hspeed += 0.5;

		if (hspeed > hwant)
			hspeed -= 0.5;

		// aaa flips between 0 and 1 every step, so a trail part spawns on every second step.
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
		// Frame img (0 or 1) is drawn at 0.7 alpha, then frame img + 2 is drawn fully opaque over
		// it.
		GMLib.draw_sprite_ext(spr_bounce_ghosts, img, x, y, 1, 1, image_angle, -1, 0.7);
		GMLib.draw_sprite_ext(spr_bounce_ghosts, img + 2, x, y, 1, 1, image_angle, -1, 1);
	}

	@Override
	public void outsideRoom() {
		if (x >= 700 || x <= -60) {
			destroy();
		}
	}

	@Override
	public void alarmTriggered(int alarmIndex) {
		switch (alarmIndex) {
		case 0: {
			// If ywant equals y, neither branch runs and vwant stays 0.
			if (ywant < y) {
				vwant = -2;
			}
			if (ywant > y) {
				vwant = 2;
			}
			can = true;
			break;
		}
		case 1: {
			// did stops the second test from undoing the first, so img swaps between 0 and 1 every
			// 5 steps.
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
		default:
			super.alarmTriggered(alarmIndex);
			break;
		}
	}

	@Override
	public void handleCollisions() {
		for ( Obj_cha other : getCollisions(Obj_cha.class) ) {
			// A stomp needs the player above the ghost's origin and falling; c_up decides between
			// a bounce of the full jumph and one of half of it.
			if (other.y < y) {
				if (other.vspeed > 0) {
					for ( int i = 0; i < 8; i++ ) {
						final int rx = GMLib.choose(-4, -3, -2, -1, 0, 1, 2, 3, 4);
						final int ry = GMLib.choose(-4, -3, -2, -1, 0, 1, 2, 3, 4);
						Obj_magic_star star = GMLib.instance_create(x + rx, y + ry, Obj_magic_star.class);
						star.depth = -276447231;
						star.image_blend = GMLib.c_ltgray;
					}
					destroy();

					other.y -= 2;
					if (CrazdScripts.c_up()) {
						other.vspeed = -other.jumph;
					} else {
						other.vspeed = -other.jumph / 2.0;
					}
					other.starty = other.y;
					GMLib.sound_play("snd_jump");
				} else {
					CrazdScripts.damage(60);
				}
			} else {
				CrazdScripts.damage(60);
			}
			// After destroy, the loop and super.handleCollisions are skipped; a ghost that only
			// dealt damage goes on to its remaining collisions.
			if (isDisposed()) {
				return;
			}
		}

		super.handleCollisions();
	}
}
