/*
 * Runs a stationary turret that fires one Obj_enemy1_shot per cycle and uses three chained alarms
 * for timing. Alarm 0 aims at the player and picks a speed. Alarm 1 fires the shot five steps
 * later. Alarm 2 shows the idle frame again and schedules the next cycle.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_enemy1 extends Entity {

	int img;
	double dir;

	int strength;

	public Obj_enemy1(double x, double y) {
		super(x, y, 0, false, true, false, "spr_enemy1", null);
	}

	protected Obj_enemy1(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		// The first shot comes after 90 to 135 steps.
		alarm[0] = 90 + GMLib.round(GMLib.random(45));

		img = 0;
		dir = 0;
	}

	@Override
	public void render() {
		GMLib.draw_sprite_ext(sprite, 2, x, y, 1, 1, 0, GMLib.c_dkgray, 1);

		GMLib.draw_sprite_ext(sprite, img, x, y, 1, 1, 0, GMLib.c_gray, 1);
	}

	@Override
	public void alarmTriggered(int alarmIndex) {
		switch (alarmIndex) {
			case 0: {
				img = 1;

				Obj_cha obj_cha = GMLib.instance(Obj_cha.class);
				// The direction is stored at this point and not when the shot is fired, so the
				// shot goes to where the player stood five steps earlier.
				dir = GMLib.point_direction(x, y, obj_cha.x, obj_cha.y);

				strength = GMLib.choose(8, 9, 10);

				alarm[1] = 5;

				break;
			}
			case 1: {
				Obj_enemy1_shot shot = GMLib.instance_create(x, y, Obj_enemy1_shot.class);

				shot.setDirSp(dir, strength);

				alarm[2] = 15;

				break;
			}
			case 2: {
				img = 0;

				// Later cycles wait 90 to 145 steps, a longer range than the first wait.
				alarm[0] = 90 + GMLib.round(GMLib.random(55));

				break;
			}
			default:
				super.alarmTriggered(alarmIndex);
				break;
		}
	}

}
