/*
 * Sets the player's hurt flag at once, then three steps later moves the player onto the Obj_tele
 * instance and removes itself.
 */
package owg.lgm.crazd.character;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.scenery.statues.Obj_tele;

public class Obj_new_cha_pos extends Entity {

	public Obj_new_cha_pos(double x, double y) {
		super(x, y, 0, true, true, false, null, null);
	}

	protected Obj_new_cha_pos(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		GMLib.instance(Obj_cha.class).hurt = true;
		// Alarm 0 fires after 3 steps, so hurt is set before the move.
		alarm[0] = 3;
	}
	
	@Override
	public void alarmTriggered(int alarmIndex) {
		switch (alarmIndex) {
		case 0:
			// Both the player and a teleporter must exist when the alarm fires.
			Obj_cha at = GMLib.instance(Obj_cha.class);
			Obj_tele at2 = GMLib.instance(Obj_tele.class);
			at.x = at2.x;
			at.y = at2.y;
			destroy();
			break;
		default:
			super.alarmTriggered(alarmIndex);
			break;
		}
	}

}
