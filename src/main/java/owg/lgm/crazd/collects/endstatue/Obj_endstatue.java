/*
 * Runs one of five plaque statues. The room marker it was placed under picks its type, and the
 * type fixes its two portrait images, its two plaque lines and the shared progress slot
 * CrazdGlobals.global.vars[38 + type]. When the player stands at the plaque and presses action, a
 * dialog shows the damaged line until the slot passes 2, and after that the full line. The first
 * read moves the slot from 0 to 1 and unlocks the warp. Obj_endstatue_item, Obj_endstatue_hole and
 * Obj_endstatue_block read and advance the same slot.
 */
package owg.lgm.crazd.collects.endstatue;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.Actionable;
import owg.lgm.crazd.accessories.CrazdDialog;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.etc.Obj_tele_warp;
import owg.lgm.plaf.Engine;
import owg.lgm.room.CCHandled;

@CCHandled({ "rm_26_14#1", "rm_28_14#1", "rm_29_13#1", "rm_28_10#1", "rm_31_10#1" })
public class Obj_endstatue extends Entity implements Actionable {

	// Index 0 to 4 of the marker matched in createEvent; it stays null when no marker matches, and
	// the statue is then destroyed.
	Integer type;
	String file, file2;

	public Obj_endstatue(double x, double y) {
		super(x, y, 1, false, true, false, "spr_endstatue_mask", null);
	}

	protected Obj_endstatue(double x, double y, int depth, boolean persistent,
						 	boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}
	
	// Index 0 holds the plaque with letters missing; index 1 holds the complete wording, shown
	// once the slot passes 2.
	String[] text = new String[2];
	boolean col;
	// Cleared while a dialog is open and set again by alarm 0 three steps after the dialog ends,
	// so one press starts only one dialog.
	boolean can;
	// Progress variable of this statue: 0 unread, 1 read, 2 item collected, 3 item placed
	int num; 
	Sprite sprite2;

	@Override
	public void createEvent() {
		if (this.hasCCId("rm_26_14#1")) { this.type = 0; }
		else if (this.hasCCId("rm_28_14#1")) { this.type = 1; }
		else if (this.hasCCId("rm_29_13#1")) { this.type = 2; }
		else if (this.hasCCId("rm_28_10#1")) { this.type = 3; }
		else if (this.hasCCId("rm_31_10#1")) { this.type = 4; }
		
		if (type != null) {
			if (type == 0) { file = "files/CRAZ'D MISC/blankMan.PNG"; file2 = "files/CRAZ'D MISC/blankManHappy.PNG";text[0] = "YOU MU-T LE--N THE WAY OF THE DODO.";text[1] = "YOU MUST LEARN THE WAY OF THE DODO.";}
			if (type == 1) { file = "files/CRAZ'D MISC/eggDude.PNG"; file2 = "files/CRAZ'D MISC/eggDudeHappy.PNG";text[0] = "E--ER THE N--T.";text[1] = "ENTER THE NEST."; }
			if (type == 2) { file = "files/CRAZ'D MISC/mailMan.PNG"; file2 = "files/CRAZ'D MISC/mailManHappy.PNG";text[0] = "YOU WILL BE S--T TO\nTHE POST OF--CE.";text[1] = "YOU WILL BE SENT TO\nTHE POST OFFICE."; }
			if (type == 3) { file = "files/CRAZ'D MISC/sweetPea.PNG"; file2 = "files/CRAZ'D MISC/sweetPeaHappy.PNG";text[0] = "P--S THE PE-S PLEASE.";text[1] = "PASS THE PEAS PLEASE."; }
			if (type == 4) { file = "files/CRAZ'D MISC/theMoon.PNG"; file2 = "files/CRAZ'D MISC/theMoonHappy.PNG";text[0] = "T-KE TO THE ST--S.";text[1] = "TAKE TO THE STARS."; }
			// Slot for this statue; for example, type 2 reads vars[40].
			num = 38 + type;
			// Deferred by one step to alarm 1, which sets the warp object to match the slot.
			this.alarm[1] = 1;
		}
		else { destroy(); }

		// Each portrait loads only if its file exists; a missing file leaves that sprite unset.
		if (GMLib.file_exists(file, false)) { sprite = Sprite.add(Engine.EN.gl, GMLib.file(file, false), 1, false, false, 0, 0); bindDisposal(sprite); }
		if (GMLib.file_exists(file2, false)) { sprite2 = Sprite.add(Engine.EN.gl, GMLib.file(file2, false), 1, false, false, 0, 0); bindDisposal(sprite2); }

		this.can = true;
		
		// The boss wall stays up until the slot reaches 3, that is, until the item has been
		// placed.
		if (CrazdGlobals.global.vars[num] < 3) { CrazdScripts.show_boss_wall(); }
		
		col = false;
	}

	@Override
	public void beginStep() {

		if (col &&CrazdScripts.s_action()&&can) {

			can = false;

				new CrazdDialog() {

					@Override
					public void dialog() throws ConverseException {
						
						if (CrazdGlobals.global.vars[num] == 0) { converse("There is a message written on this plaque, some of the letters are missing."); }
						// A slot of 0 to 2 gives the damaged text; 3 gives the full text.
						converse(text[CrazdGlobals.global.vars[num] > 2 ? 1 : 0]);
						// The first read marks the slot 1 and schedules alarm 2, which plays a
						// sound and activates the warp with dar set.
						if (CrazdGlobals.global.vars[num] == 0) { CrazdGlobals.global.vars[num] = 1; alarm[2] = 5; }
						
						alarm[0] = 3;
					}

				}.start();
		}
	}

	@Override
	public void step() {

		// Player overlap is tested at the single point (x + 128, y + 220).
		if (position_meeting(x + 128, y + 220, Obj_cha.class)) {
			col = true;
		} else {
			col = false;
		}

		// While a dialog is running there is no prompt and no new action.
		if (!can) {
			col = false;
		}

	}
	
	Sprite spr_action = Sprite.get("spr_action");
	
	@Override
	public void render() {
		
		// The plain portrait is drawn until the item is placed, and the happy one when the slot is
		// exactly 3.
		if (CrazdGlobals.global.vars[num] < 3) {
			GMLib.draw_sprite_ext(sprite, 0, x, y, 1, 1, 0, -1, 1);
		}
		
		if (CrazdGlobals.global.vars[num] == 3) {
			GMLib.draw_sprite_ext(sprite2, 0, x, y, 1, 1, 0, -1, 1);
		}
		
		if (col) { GMLib.draw_sprite(spr_action, 0, x + 124, y + 183); }
	}

	@Override
	public void alarmTriggered(int alarmIndex) {
		switch (alarmIndex) {
		case 0:
			can = true;
			break;
			
		case 1:
			// The warp is looked up before it is deactivated, so the slot-2 branch can still reach
			// it.
			Obj_tele_warp obj = GMLib.instance(Obj_tele_warp.class);
			GMLib.instance_deactivate_object(Obj_tele_warp.class);
			// A read plaque (slot 1) reactivates the warp with dar set. At slot 0 or 3 the warp
			// stays deactivated, and at slot 2 it stays deactivated and its buts object is
			// destroyed.
			if (CrazdGlobals.global.vars[num] == 1) {
				GMLib.instance_activate_object(Obj_tele_warp.class);
				GMLib.instance(Obj_tele_warp.class).dar = true;
			}
			if (CrazdGlobals.global.vars[num] == 2) {
				obj.buts.destroy();
			}
			break;
		case 2:
			GMLib.sound_play("snd_secret");
			GMLib.instance_activate_object(Obj_tele_warp.class);
			GMLib.instance(Obj_tele_warp.class).dar = true;
			break;
		default:
			super.alarmTriggered(alarmIndex);
			break;
		}
	}

	@Override
	public boolean canAction() {
		return col;
	}
}
