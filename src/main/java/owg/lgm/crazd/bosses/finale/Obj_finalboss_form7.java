/*
 * Starts the boss's destruction phase. It sets globals 56 and 57, encases the player in eight ice
 * blocks, sends Obj_the_crazy toward (96, 64) and later along a path, and spawns the countdown
 * counter. In step the boss homes on (320, 240). Every 120 steps, once the ice has broken and
 * while the counter exists, it fires a shot at the player. Rendering draws effect sprites, the
 * body and glow as form 6 does, but with ten effects and an angle that stays at 0.
 */
package owg.lgm.crazd.bosses.finale;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdPaths;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.enemies.Obj_enemy1_shot;
import owg.lgm.crazd.scenery.Obj_frozen;

public class Obj_finalboss_form7 extends Entity {
	int type;

	int ar, br;

	double ang;

	boolean escaped;

	public Obj_finalboss_form7(double x, double y) {
		super(x, y, -2, false, true, false, "spr_doctor_destroy", null);
	}

	protected Obj_finalboss_form7(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		CrazdGlobals.global.vars[57] = 9;
		CrazdGlobals.global.vars[56] = 1;

		alarm[5] = 120;

		escaped = false;

		Obj_cha cha = GMLib.instance(Obj_cha.class);

		Obj_frozen freez[] = new Obj_frozen[8];

		int i = 0;
		// Builds the eight cells of a 3x3 grid around the player, skipping the centre, spaced 64
		// pixels across and 40 down.
		for (int y = -1; y <= 1; y++) {
			for (int x = -1; x <= 1; x++) {
				if (x != 0 || y != 0) {
					freez[i] = new Obj_frozen(cha.x + (x * 64), cha.y + (y * 40)) {
						@Override
						public void destroyEvent() {
							super.destroyEvent();
							
							// Destroying any one block frees the player from all eight; escaped
							// stops the cascade, since each of those destroy calls re-enters this
							// handler.
							if (!escaped) {
								escaped = true;

								for (int i = 0; i < 8; i++) {
									freez[i].destroy();
								}
							}
						}
					};
					// Blocks made with new get createEvent called directly; afterwards alarm 0 is
					// set to 1500, the same length as the counter's T, along with the sprite and
					// mask.
					freez[i].createEvent();
					
					freez[i].alarm[0] = 1500;
					freez[i].sprite = Sprite.get("spr_ice_6440");
					freez[i].mask = Sprite.get("spr_im6440");

					i++;
				}
			}
		}

		Obj_the_crazy crz = GMLib.instance(Obj_the_crazy.class);
		crz.tx = 3 * 32;
		crz.ty = 2 * 32;

		GMLib.instance_create(0, 0, Obj_finalboss_form7_counter.class);
		alarm[4] = 30;

		image_speed = 1;

		type = 1;

		ar = 320;
		br = 240;

		ang = 0;
	}

	@Override
	public void step() {
		if (type == 1) {
			CrazdScripts.move_to(this, ar, br, 16, 16);
		}
	}

	Sprite spr_inspector_effect = Sprite.get("spr_inspector_effect");
	Sprite spr_doctor_glow = Sprite.get("spr_doctor_glow");

	@Override
	public void render() {
		CrazdScripts.crazify(this);

		for (int i = 0; i < 10; i++) {
			int auf = GMLib.floor(GMLib.random(16));
			int aug = GMLib.floor(GMLib.random(16));

			auf *= GMLib.choose(1, -1);
			aug *= GMLib.choose(1, -1);

			GMLib.draw_sprite_ext(spr_inspector_effect, GMLib.floor(GMLib.random(10)), x + auf, y + aug,
					image_xscale / GMLib.choose(1, 1.25, 1.5, 1.75, 2), image_xscale / GMLib.choose(1, 1.25, 1.5, 1.75, 2),
					GMLib.floor(GMLib.random(360)), CrazdScripts.randcol(), .175);
		}

		CrazdScripts.draw_self(this);

		double alp2 = .5 + GMLib.random(.5);
		for (int ag = 0; ag < 8; ag++) {
			GMLib.draw_sprite_ext(spr_doctor_glow, ag, x, y, image_xscale, image_yscale, ang, CrazdScripts.randcol(),
					alp2 * image_alpha);
		}
	}

	@Override
	public void alarmTriggered(int index) {
		switch (index) {
		case 5:
			if (GMLib.instance_exists(Obj_finalboss_form7_counter.class)) {
				// Shots start only after the ice has broken, and the alarm is re-armed only while
				// the counter exists, so shooting ends with the countdown.
				if (escaped) {
					Obj_cha c = GMLib.instance(Obj_cha.class);
					Obj_enemy1_shot s = GMLib.instance_create(x, y, Obj_enemy1_shot.class);
					s.setDirSp(GMLib.point_direction(x, y, c.x, c.y), 2);

					GMLib.sound_play("snd_shoot1");
				}

				alarm[5] = 120;
			}
			break;
		case 4:
			Obj_the_crazy crz = GMLib.instance(Obj_the_crazy.class);
			// Runs 30 steps after Obj_the_crazy was aimed at (96, 64), putting it on pth_leftright
			// at speed 8.
			crz.path_start(CrazdPaths.pth_leftright, 8, 1, true);
			break;
		default:
			super.alarmTriggered(index);
			break;
		}
	}
}
