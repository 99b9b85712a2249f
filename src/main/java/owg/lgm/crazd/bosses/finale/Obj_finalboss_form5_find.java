/*
 * Places one stop of a chase: each instance belongs to one of eight rooms and stays only when
 * global 55 equals its number in the sequence. When the player comes within 80 pixels, it seals
 * the room with four blockers and a boss wall, jumps and lands. Alarm 0 then either sends it
 * running off one side or, for numbers 6 to 8, finishes the stop without running. Leaving the room
 * advances global 55 (capped at 9) and removes only the blockers this instance added.
 */
package owg.lgm.crazd.bosses.finale;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.etc.Obj_nodown;
import owg.lgm.crazd.etc.Obj_noleft;
import owg.lgm.crazd.etc.Obj_noright;
import owg.lgm.crazd.etc.Obj_noup;
import owg.lgm.room.CCHandled;

@CCHandled({"rm_27_19#1", "rm_22_24#2", "rm_24_22#1", "rm_31_23#1", "rm_18_7#1", "rm_2_5#1", "rm_17_19#1",
		"rm_39_11#1" })
public class Obj_finalboss_form5_find extends Entity {
	int num;

	boolean up;
	boolean dw;
	boolean ri;
	boolean le;

	double alp;
	Sprite idleSprite;
	Sprite spinSprite;
	boolean fall;
	boolean did;
	boolean shr;
	double scaleX;
	double scaleY;

	int dir;

	public Obj_finalboss_form5_find(double x, double y) {
		super(x, y, 2, false, true, false, "spr_fb2", null);
	}

	protected Obj_finalboss_form5_find(double x, double y, int depth, boolean persistent, boolean visible,
			boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		// Each room id maps to a position in the chase order, and that position is compared with
		// global 55 further down.
		if (hasCCId("rm_27_19#1")) {
			num = 3;
		} else if (hasCCId("rm_22_24#2")) {
			num = 6;
		} else if (hasCCId("rm_24_22#1")) {
			num = 7;
		} else if (hasCCId("rm_31_23#1")) {
			num = 4;
		} else if (hasCCId("rm_18_7#1")) {
			num = 8;
		} else if (hasCCId("rm_2_5#1")) {
			num = 1;
		} else if (hasCCId("rm_17_19#1")) {
			num = 2;
		} else if (hasCCId("rm_39_11#1")) {
			num = 5;
		}

		// Records which blockers the room already had, so outsideRoom can leave those in place and
		// remove only the ones this boss created.
		up = GMLib.instance_exists(Obj_noup.class);
		dw = GMLib.instance_exists(Obj_nodown.class);
		ri = GMLib.instance_exists(Obj_noright.class);
		le = GMLib.instance_exists(Obj_noleft.class);
		CrazdScripts.kill_rexy();

		alp = 1;
		idleSprite = Sprite.get("spr_fb2");
		spinSprite = Sprite.get("spr_fb2_spin");
		sprite = spinSprite;
		scaleX = 1;
		scaleY = 1;
		fall = false;
		did = false;
		shr = false;

		if (CrazdGlobals.global.vars[55] != num) {
			destroy();
			GMLib.instance_destroy_all(Obj_the_crazy.class);
			destroy();
		}

		// A dir of 1 or -1 makes the boss run off that way after landing; 2 or -2 ends the stop in
		// alarm 0 instead. Example: num 2 gives dir 2, and num 7 gives -2 with a mirrored sprite.
		dir = 1;
		if (num == 1 || num == 3) {
			dir = -1;
		}
		if (num == 2) {
			dir = 2;
		}
		if (num == 4 || num == 5) {
			dir = -1;
		}
		if (num == 6 || num == 7 || num == 8) {
			dir = -2;
		}

		if (dir == -1 || dir == -2) {
			scaleX = -1;
		}
	}

	@Override
	public void step() {
		CrazdScripts.crazify(this);

		image_alpha = alp;
		image_speed = 0.8;
		image_xscale = scaleX;
		image_yscale = scaleY;

		Obj_cha cha = GMLib.instance(Obj_cha.class);

		// Within 80 pixels of the player, the arena is sealed once, guarded by did: four blockers,
		// the boss wall, a jump at vspeed -4 and later a crash landing.
		if (GMLib.point_distance(x, y, cha.x, cha.y) < 80) {
			if (!did) {
				GMLib.instance_create(0, 0, Obj_noup.class);
				GMLib.instance_create(0, 0, Obj_nodown.class);
				GMLib.instance_create(0, 0, Obj_noleft.class);
				GMLib.instance_create(0, 0, Obj_noright.class);

				CrazdScripts.show_boss_wall();
				
				alarm[3] = 4;
				
				GMLib.sound_play("snd_jump");
				vspeed = -4;
				fall = true;
				did = true;
			}
		}

		if (fall) {
			vspeed += .4;

			if (vspeed >= 8) {
				vspeed = 8;
			}

			// Requiring vspeed > 0 ignores ground contact while the jump is still rising.
			if (!place_free(x, y + 1) && vspeed > 0) {
				fall = false;
				vspeed = 0;
				GMLib.sound_play("snd_crash");
				alarm[0] = 30;
			}
		}
	}

	@Override
	public void outsideRoom() {
		if (x > 700 || x < -60) {
			// Example: leaving with global 55 at 3 sets it to 4, so the instance in rm_31_23#1
			// (num 4) is the one that survives next.
			CrazdGlobals.global.vars[55]++;

			if (CrazdGlobals.global.vars[55] > 9) {
				CrazdGlobals.global.vars[55] = 9;
			}

			CrazdScripts.kill_crazy();

			if (!up) {
				GMLib.instance_destroy_all(Obj_noup.class);
			}

			if (!le) {
				GMLib.instance_destroy_all(Obj_noleft.class);
			}

			if (!ri) {
				GMLib.instance_destroy_all(Obj_noright.class);
			}

			if (!dw) {
				GMLib.instance_destroy_all(Obj_nodown.class);
			}

			destroy();
		}
	}

	@Override
	public void alarmTriggered(int index) {
		switch (index) {
		case 0:
			CrazdScripts.hide_boss_wall();
			if (dir == 1 || dir == -1) {
				sprite = idleSprite;
				hspeed = 4 * dir;
				scaleX = 1 * dir;
			} else {
				// For dir of 2 or -2, the stop ends here: global 55 advances (capped at 9),
				// Obj_latekill is spawned, and every blocker is lifted, including ones the room
				// had.
				CrazdGlobals.global.vars[55]++;

				if (CrazdGlobals.global.vars[55] > 9) {
					CrazdGlobals.global.vars[55] = 9;
				}

				GMLib.instance_create(0, 0, Obj_latekill.class);

				GMLib.instance_destroy_all(Obj_noup.class);
				GMLib.instance_destroy_all(Obj_noleft.class);
				GMLib.instance_destroy_all(Obj_noright.class);
				GMLib.instance_destroy_all(Obj_nodown.class);
				CrazdScripts.kill_find();
			}
			break;
		case 3:
			fall = true;
			break;
		default:
			super.alarmTriggered(index);
			break;
		}
	}
}
