/*
 * Runs the coin-catching minigame through four repeating alarms. Two small coins appear first at
 * step 15 and then every 11 steps. An anvil appears first at step 120 and then every 80 to 120
 * steps. A large coin appears at step 180 and then every 140 steps. Once the game has ended, it
 * marks every coin and anvil to fade, then destroys itself, which stops all spawning.
 */
package owg.lgm.crazd.scenery.gamestuph;

import owg.lgm.Entity;
import owg.lgm.GMLib;

public class Obj_catch_game_controller extends Entity {
	boolean can;
	public Obj_catch_game_controller(double x, double y) {
		super(x, y, 0, false, true, false, null, null);
	}

	protected Obj_catch_game_controller(double x, double y, int depth, boolean persistent, boolean visible,
			boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	public void createEvent() {
		can = false;
		alarm[0] = 15;
		alarm[1] = 4*30;
		alarm[2] = 30;
		alarm[3] = 180;
	}
	public void step() {
		// The game ends only when no Obj_minigame_timer exists and can has been set by alarm 2,
		// which happens 30 steps after creation.
		if (GMLib.instance_exists(Obj_minigame_timer.class)) {
			return;
		}
		if (can) {
			for (Obj_coinMini m : GMLib.instances(Obj_coinMini.class)) {
				m.kill = true;
			}
			for (Obj_coinMiniLarge m : GMLib.instances(Obj_coinMiniLarge.class)) {
				m.kill = true;
			}
			for (Obj_anvilMini m: GMLib.instances(Obj_anvilMini.class)) {
				m.kill = true;
			}
			destroy();
		}
	}
	public void alarmTriggered(int i) {
		switch(i){
		case 0:
			for (int h= 0; h < 2; h++) {
				GMLib.instance_create(0,0, Obj_coinMini.class);
			}
			alarm[0] = 11;	
		break;
		case 1:
			GMLib.instance_create(0,0,Obj_anvilMini.class);
			// round(random(40)) gives 0 to 40, so the next anvil comes 80 to 120 steps later.
			alarm[1] = 80+GMLib.round(GMLib.random(40));
		break;
		case 2:
			can = true;
		break;
		case 3:
			GMLib.instance_create(0, 0, Obj_coinMiniLarge.class);
			alarm[3] = 140;
		break;
		default:
			super.alarmTriggered(i);
		break;
		}
	}

}
