/*
 * Implements a readable note. When the player character overlaps it and the action input fires
 * while tlk is true, it opens a three-line dialog. Opening the dialog clears tlk for 90 ticks of
 * alarm 2, which blocks reopening and hides the action prompt shown by render.
 */
package owg.lgm.crazd.scenery;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.Actionable;
import owg.lgm.crazd.accessories.CrazdDialog;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_guide_journal extends Entity implements Actionable {

	public Obj_guide_journal(double x, double y) {
		super(x, y, 0, false, true, false, "spr_read_sign", null);
	}

	protected Obj_guide_journal(double x, double y, int depth,
			boolean persistent, boolean visible, boolean solid, String sprite,
			String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	/**
	 * Talk gate. It is cleared when the dialog opens and set again by alarm 2; canAction also
	 * reads it, so the prompt disappears during the cooldown.
	 */
	boolean tlk;

	@Override
	public void createEvent() {
		tlk = true;
	}

	@Override
	public void beginStep() {
		if (place_meeting(x, y, Obj_cha.class)) {
			if (CrazdScripts.s_action()) {
				if (tlk) {
					tlk = false;
					// Alarm 2 is handled in alarmTriggered, which sets tlk back to true after 90
					// ticks.
					alarm[2] = 90;
					new CrazdDialog() {

						@Override
						public void dialog() {
							converse("I have decided to retire from being a professional Guide, but I leave this note behind as my last piece of guidance to whoever finds it:");

							converse("Be wary of greed, in yourself and in others.");

							converse("Do not spend your time in search of excessive material possessions. In the end, it will bring you no happiness.");

						}
					}.start();
				}
			}
		}
	}

	Sprite spr_action = Sprite.get("spr_action");

	@Override
	public void render() {
		// OR-ing with 0x80808080 sets the high bit of every byte, so each component of the random
		// colour is at least 128 and the tint stays light.
		image_blend = CrazdScripts.randcol() | 0x80808080;
		CrazdScripts.draw_self(this);
		if (canAction())
			GMLib.draw_sprite(spr_action, 0, x, y - 30);
	}

	@Override
	public void alarmTriggered(int index) {
		switch (index) {
		case 2:
			tlk = true;
			break;
		default:
			// Other alarm indices fall through to Entity's own handling.
			super.alarmTriggered(index);
			break;
		}
	}

	@Override
	public boolean canAction() {
		// Uses the same overlap and tlk test as beginStep, without the key press, so the prompt
		// shows exactly when a press would open the dialog.
		if (place_meeting(x, y, Obj_cha.class)) {
			if (tlk) {
				return true;
			}
		}
		return false;
	}

}
