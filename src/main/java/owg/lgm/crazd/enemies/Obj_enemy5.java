/*
 * Runs a stronger variant of the single-shot turret: aim on alarm 0, fire on alarm 1 three steps
 * later, reset on alarm 2 after 15 steps. The shots it fires are faster and deal more damage than
 * those from Obj_enemy4. A dest callback set elsewhere runs when it is destroyed.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_enemy5 extends Entity {

	int img;
	double dir;
	Runnable dest;

	int strength;

	public Obj_enemy5(double x, double y) {
		super(x, y, 2, false, true, false, "spr_enemy1", null);
	}

	protected Obj_enemy5(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		// The first shot comes after 70 to 85 steps.
		alarm[0] = 70 + GMLib.round(GMLib.random(15));

		img = 0;
		dir = 0;

		dest = null;
	}

	@Override
	public void destroyEvent() {
		if (dest != null) {
			dest.run();
		}
	}

	@Override
	public void render() {
		GMLib.draw_sprite_ext(sprite, 2, x, y, 1, 1, 0, GMLib.c_black, 1);
		GMLib.draw_sprite_ext(sprite, img, x, y, 1, 1, 0, -1, 1);
	}

	@Override
	public void alarmTriggered(int alarmIndex) {
		switch (alarmIndex) {
			case 0: {
				img = 1;

				Obj_cha obj_cha = GMLib.instance(Obj_cha.class);
				dir = GMLib.point_direction(x, y, obj_cha.x, obj_cha.y);

				// Speeds 10 to 12.
				strength = GMLib.choose(10, 11, 12);

				alarm[1] = 3;

				break;
			}
			case 1: {
				Obj_enemy1_shot shot = GMLib.instance_create(x, y, Obj_enemy1_shot.class);

				shot.setDirSp(dir, strength);
				// A value of 30 makes a hit on the player deal 50 + 30 = 80 damage.
				shot.boobs = 30;

				alarm[2] = 15;

				break;
			}
			case 2: {
				img = 0;

				// Later waits are 70 to 100 steps, a wider range than the first wait.
				alarm[0] = 70 + GMLib.round(GMLib.random(30));

				break;
			}
			default:
				super.alarmTriggered(alarmIndex);
				break;
		}
	}

}
