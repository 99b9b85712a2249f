/*
 * Runs the polish minigame. It creates four Obj_gems_polish at y 424 right away, then one more
 * after 110 steps and then every 170 steps. After 2 steps alarm 1 sets can. From then on, as soon
 * as no Obj_minigame_timer exists, it sets drop to false and fad to 2 on every polish, then
 * destroys itself, which stops spawning.
 */
package owg.lgm.crazd.scenery.gamestuph;

import owg.lgm.Entity;
import owg.lgm.GMLib;

public class Obj_gems_game_controller extends Entity {
	boolean can;
	int sety;
	public Obj_gems_game_controller(double x, double y) {
		super(x, y, 0, false, true, false, null, null);
	}

	protected Obj_gems_game_controller(double x, double y, int depth, boolean persistent, boolean visible,
			boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	public void createEvent() {
		// The single spawn row that every polish instance is created on.
		sety = 424;
		for (int i = 0; i < 4; i++) {
			GMLib.instance_create(0, sety, Obj_gems_polish.class);
		}
		// The first additional polish comes after 110 steps and later ones every 170.
		alarm[0] = 110;
		can = false;
		alarm[1] = 2;
	}
	
	public void step() {
		if (GMLib.instance_exists(Obj_minigame_timer.class))
			return;
		if (can) {
			if (GMLib.instance_exists(Obj_gems_polish.class)) {
				for (Obj_gems_polish pol: GMLib.instances(Obj_gems_polish.class)) {
					pol.drop = false;
					pol.fad = 2;
				}
			}
			destroy();
		}
	}
	public void alarmTriggered(int i) {
		switch(i) {
		case 0:
			GMLib.instance_create(0, sety, Obj_gems_polish.class);
			alarm[0] = 17*10;
		break;
		case 1:
			can = true;
		break;
		default:
			super.alarmTriggered(i);
		break;
		}
	}
}
