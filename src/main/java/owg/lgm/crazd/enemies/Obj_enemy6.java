/*
 * Runs a turret that turns to face the player every step and fires a spread of three
 * Obj_enemy6_shot projectiles each cycle. Alarm 0 stores the aim and speed, alarm 1 fires one step
 * later and alarm 2 restarts the 55 to 65 step wait. The instance with the marked id from the
 * annotation drops coins through its dest callback when it is destroyed.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.room.CCHandled;

@CCHandled("rm_30_16#1")
public class Obj_enemy6 extends Entity {

	int img;
	double dir;
	Runnable dest;

	int strength;

	public Obj_enemy6(double x, double y) {
		super(x, y, 2, false, true, false, "spr_enemy4", null);
	}

	protected Obj_enemy6(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		dest = null;

		if (hasCCId("rm_30_16#1")) {
			// Only the instance with this id gets the callback, and it calls CrazdScripts.coinA
			// with this instance and 8 when the instance is destroyed.
			dest = () -> CrazdScripts.coinA(this, 8);
		}

		alarm[0] = 55 + GMLib.round(GMLib.random(10));

		img = 0;
		dir = 0;
	}

	@Override
	public void destroyEvent() {
		if (dest != null) {
			dest.run();
		}
	}

	@Override
	public void step() {
		Obj_cha obj_cha = GMLib.instance(Obj_cha.class);
		// The sprite is mirrored when the player is on the left, and it is also rotated toward the
		// player.
		if (obj_cha.x > x) {
			image_xscale = 1;
		} else {
			image_xscale = -1;
		}
		image_angle = GMLib.point_direction(x, y, obj_cha.x, obj_cha.y);
	}

	@Override
	public void render() {
		GMLib.draw_sprite_ext(sprite, 2, x, y, image_xscale, 1, image_angle, GMLib.c_black, 1);
		GMLib.draw_sprite_ext(sprite, img, x, y, image_xscale, 1, image_angle, -1, 1);
	}

	@Override
	public void alarmTriggered(int alarmIndex) {
		switch (alarmIndex) {
			case 0: {
				img = 1;

				Obj_cha obj_cha = GMLib.instance(Obj_cha.class);
				// The aim is stored here, one step before the shots are fired.
				dir = GMLib.point_direction(x, y, obj_cha.x, obj_cha.y);

				strength = GMLib.choose(12, 13, 14);

				alarm[1] = 1;

				break;
			}
			case 1: {
				Obj_enemy6_shot shot;

				shot = GMLib.instance_create(x, y, Obj_enemy6_shot.class);
				shot.setDirSp(dir, strength);
				shot.boobs = 0;

				// The side shots go at right angles to the aim; with strength 13, the speeds are
				// 13 straight ahead, 12 at dir - 90 and 15 at dir + 90.
				shot = GMLib.instance_create(x, y, Obj_enemy6_shot.class);
				shot.setDirSp(dir - 90, strength - 1);
				// Damage on a player hit becomes 55 - 15 = 40 for this shot and 55 + 15 = 70 for
				// the next one.
				shot.boobs = -15;

				shot = GMLib.instance_create(x, y, Obj_enemy6_shot.class);
				shot.setDirSp(dir + 90, strength + 2);
				shot.boobs = 15;

				alarm[2] = 15;

				break;
			}
			case 2: {
				img = 0;

				alarm[0] = 55 + GMLib.round(GMLib.random(10));

				break;
			}
			default:
				super.alarmTriggered(alarmIndex);
				break;
		}
	}

}
