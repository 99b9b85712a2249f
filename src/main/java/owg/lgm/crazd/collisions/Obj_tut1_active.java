/*
 * First tutorial trigger: on first contact with an Obj_cha it opens an Obj_converse dialogue and
 * sets every Obj_boss_wall's set to 1. It then runs three chained alarms that show a welcome line,
 * fade it and show a movement prompt. The converse field links the collision handler, the alarms
 * and destroyEvent, so the trigger outlives its contact to drive the text.
 */
package owg.lgm.crazd.collisions;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.blocks.Obj_boss_wall;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.etc.Obj_converse;
import owg.lgm.crazd.keyboardcontrol.Obj_keyboard;
import owg.lgm.plaf.Engine;

public class Obj_tut1_active extends Entity implements Collider {

	public Obj_tut1_active(final double x, final double y) {
		super(x, y, 0, false, false, false, "spr_cha_mask", null);
	}

	protected Obj_tut1_active(double x, double y, int dp, boolean p, boolean v, boolean s, String imgs, String animi) {
		super(x, y, dp, p, v, s, imgs, animi);
	}

	@Override
	public void createEvent() {
		// The trigger is kept only when rm_col(2, 25) returns exactly 0xff000000.
		if (CrazdScripts.rm_col(2, 25) != 0xff000000) {
			destroy();
		}

		// Clearing converse here makes the first overlap the one that starts the dialogue.
		converse = null;
	}

	@Override
	public void destroyEvent() {
		// Destroys the dialogue object together with the trigger, so no Obj_converse is left
		// behind.
		if (converse != null) {
			converse.destroy();
			converse = null;
		}
	}

	@Override
	public void handleCollisions() {
		// The null check makes this fire once per instance, even if the character stays inside.
		if ((converse == null) && (place_meeting(x, y, Obj_cha.class))) {
			converse = GMLib.instance_create(0, 0, Obj_converse.class);
			converse.whoabrah = false;

			for (Obj_boss_wall self : GMLib.instances(Obj_boss_wall.class)) {
				self.set = 1;
			}

			// Alarm timing: 15 ticks to the welcome text, 90 more to the fade, then 17 to the
			// prompt, 122 ticks in all.
			alarm[0] = 15;

			// This instance is kept because its alarms and converse must keep running; only the
			// duplicates are removed.
			for (Obj_tut1_active self : GMLib.instances(Obj_tut1_active.class)) {
				if (self != this) {
					self.destroy();
				}
			}

			if (isDisposed()) {
				return;
			}
		}

		super.handleCollisions();
	}

	@Override
	public void alarmTriggered(final int alarmIndex) {
		if (alarmIndex == 0) {
			converse.fadetyp = 0;
			converse.txt = "Welcome to CRAZ'D Tutorial 1.";
			alarm[1] = 90;
		} else if (alarmIndex == 1) {
			converse.fadetyp = 1;
			alarm[2] = 17;
		} else if (alarmIndex == 2) {
			Obj_keyboard obj_keyboard = GMLib.instance(Obj_keyboard.class);
			converse.fadetyp = 0;
			// The touch wording is used only when touch mode and the keyboard's touch grid are
			// both on. Otherwise the plain key names are shown.
			if ((Engine.EN.isTouchMode()) && (obj_keyboard.touchGrid)) {
				converse.txt = ("Move to the sign by pressing " + CrazdScripts.key_str(obj_keyboard.k_left) + " and " + CrazdScripts.key_str(obj_keyboard.k_right) + " on the screen, then press " + CrazdScripts.key_str(obj_keyboard.k_action) + " to read it.");
			} else {
				converse.txt = ("Move to the sign by pressing " + CrazdScripts.key_str(obj_keyboard.k_left) + " and " + CrazdScripts.key_str(obj_keyboard.k_right) + " to move, then press " + CrazdScripts.key_str(obj_keyboard.k_action) + " to read it.");
			}
		}
	}

	Obj_converse converse;
}
