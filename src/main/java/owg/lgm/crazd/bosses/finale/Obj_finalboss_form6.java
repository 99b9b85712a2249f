/*
 * Runs the boss's last-stand phase. The boss wanders toward random targets kept away from the
 * player and picks a new one every 80 steps. Alarms drop boulders and flames every 45 steps and
 * fire shocks every 70, with counts that grow through odds. Alarm 9 fires after 2000 steps and
 * sets type 2; step then drives the boss and Obj_the_crazy back to their start points and spawns
 * Obj_finalboss_kill6. Rendering layers random effect sprites, the body, spinning glow frames and
 * the countdown.
 */
package owg.lgm.crazd.bosses.finale;

import owg.lgm.Entity;
import owg.lgm.Fonts;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.gl.BMFontRenderer;

public class Obj_finalboss_form6 extends Entity {
	int type;
	double odds;
	double ang;

	int ar, br;

	public Obj_finalboss_form6(double x, double y) {
		super(x, y, -2, false, true, false, "spr_doctor_laststand", null);
	}

	protected Obj_finalboss_form6(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		Obj_the_crazy crz = GMLib.instance(Obj_the_crazy.class);
		crz.tx = 48;
		crz.ty = 48;

		image_speed = 1;

		type = 1;
		Obj_cha cha = GMLib.instance(Obj_cha.class);
		// Redraws until the target lies more than 60 pixels from the player, so the boss is never
		// aimed within that radius.
		do {
			ar = GMLib.floor(GMLib.random(580));
			br = GMLib.floor(GMLib.random(380));
		} while (GMLib.point_distance(ar, br, cha.x, cha.y) <= 60);

		odds = 0;

		alarm[1] = 80;
		alarm[0] = 45;
		alarm[2] = 70;
		alarm[9] = 2000;

		ang = GMLib.random(360);
	}

	@Override
	public void step() {
		ang += 4;

		// Past x 620 the boss is pulled back to 619 and given a new target in the left strip, x 0
		// to 179.
		if (x > 620) {
			x = 619;

			Obj_cha cha = GMLib.instance(Obj_cha.class);
			do {
				ar = GMLib.floor(GMLib.random(180));
				br = GMLib.floor(GMLib.random(380));
			} while (GMLib.point_distance(ar, br, cha.x, cha.y) <= 60);
		}

		if (ang > 360) {
			ang -= 360;
		}

		if (type == 1) {
			CrazdScripts.move_to(this, ar, br, 16, 16);
		}

		// After alarm 9 sets type to 2, type counts up once per step while the boss returns home;
		// at 20, which is 18 steps later, it hands over to Obj_finalboss_kill6.
		if (type > 1) {
			type++;
			CrazdScripts.move_to(this, xstart, ystart, 16, 16);

			Obj_the_crazy crz = GMLib.instance(Obj_the_crazy.class);
			crz.tx = crz.xstart;
			crz.ty = crz.ystart;

			if (type >= 20) {
				GMLib.instance_create(x, y, Obj_finalboss_kill6.class);
				destroy();
			}
		}

		// odds rises by 1 every 800 steps, which raises the boulder, flame and shock counts in the
		// alarms.
		odds += 0.00125;
	}

	Sprite spr_inspector_effect = Sprite.get("spr_inspector_effect");
	Sprite spr_doctor_glow = Sprite.get("spr_doctor_glow");
	BMFontRenderer fnt_large = Fonts.get("fnt_large");

	@Override
	public void render() {
		image_angle = ang;
		// Eight effect copies are jittered up to 15 pixels either way, drawn faintly at alpha
		// 0.175 beneath the body.
		for (int i = 0; i < 8; i++) {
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

		GMLib.draw_set_color(CrazdScripts.randcol());
		GMLib.draw_set_halign(1);
		GMLib.draw_set_valign(1);
		GMLib.draw_set_font(fnt_large);

		int ax = 320;
		ax += GMLib.round(GMLib.random(4)) * GMLib.choose(1, -1);

		int ay = 80;
		ay += GMLib.round(GMLib.random(4)) * GMLib.choose(1, -1);

		// Shows the steps left on alarm 9 as a countdown, shaken by up to 4 pixels around (320,
		// 80).
		GMLib.draw_text(ax, ay, String.valueOf(alarm[9]));
	}

	@Override
	public void alarmTriggered(int index) {
		switch (index) {
		case 1:
			Obj_cha cha = GMLib.instance(Obj_cha.class);
			do {
				ar = GMLib.floor(GMLib.random(580));
				br = GMLib.floor(GMLib.random(380));
			} while (GMLib.point_distance(ar, br, cha.x, cha.y) <= 60);

			alarm[1] = 80;
			break;
		case 0:
			// With odds at 0, each count is 1, 2 or 3 with chances 1/2, 1/3 and 1/6; the boulder
			// and flame loops each draw their own count.
			for (int i = GMLib.round(odds + 1 + GMLib.choose(0, 0, 0, 1, 1, 2)); i > 0; i--) {
				GMLib.instance_create(0, 0, Obj_boulderjunk.class);
			}

			for (int i = GMLib.round(odds + 1 + GMLib.choose(0, 0, 0, 1, 1, 2)); i > 0; i--) {
				GMLib.instance_create(0, 0, Obj_doctor_flame.class);
			}

			alarm[0] = 45;
			break;
		case 2:
			CrazdScripts.o_doctor_shock(this, 3 + GMLib.round(odds));
			alarm[2] = 70;
			break;
		case 9:
			type = 2;
			break;
		default:
			super.alarmTriggered(index);
			break;
		}
	}
}
