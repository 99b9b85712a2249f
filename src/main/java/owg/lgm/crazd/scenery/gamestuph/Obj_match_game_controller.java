/*
 * Starts a matching minigame by switching every Obj_gametarget on and clearing its did flag. It
 * ends the game by setting on = -1 on them all and destroying itself once no Obj_minigame_timer
 * exists.
 */
package owg.lgm.crazd.scenery.gamestuph;

import owg.lgm.Entity;
import owg.lgm.GMLib;

public class Obj_match_game_controller extends Entity {
	boolean can;

	public Obj_match_game_controller(double x, double y) {
		super(x, y, 0, false, true, false, null, null);
	}

	protected Obj_match_game_controller(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}
	
	@Override
	public void createEvent() {
		can = false;
		// The end check waits for this 30-frame alarm, so the controller cannot end in its first
		// 30 frames even if no timer exists yet.
		alarm[2] = 30;
		for (Obj_gametarget self : GMLib.instances(Obj_gametarget.class)) {
			self.on = 1;
			self.did = false;
		}
	}

	@Override
	public void step() {
		if (!GMLib.instance_exists(Obj_minigame_timer.class) && can) {
			for (Obj_gametarget self : GMLib.instances(Obj_gametarget.class)) {
				self.on = -1;
			}
			destroy();
			return;
		}
	}

	@Override
	public void alarmTriggered(int alarmIndex) {
		switch (alarmIndex) {
		case 2:
			can = true;
			break;
		default:
			super.alarmTriggered(alarmIndex);
		}
	}

}
