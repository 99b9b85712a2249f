/*
 * Stretches its sprite by 20 when created and sets alarm 0, which destroys it two steps later.
 */
package owg.lgm.crazd.hud;

import owg.lgm.Entity;

public class Obj_blind extends Entity {
	public Obj_blind(double x, double y) {
		super(x, y, -276447232 - 1, false, true, false, "spr_blind", null);
	}
	
	protected Obj_blind(double x, double y, int depth, boolean persistent, boolean visible,
			boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}
	
	@Override
	public void createEvent() {
		image_xscale= 20;
		image_yscale= 20;
		
		alarm[0] = 2;

	}
	
	@Override
	public void alarmTriggered(int alarm) {
		switch(alarm) {
			// Other alarms go to the base handling.
			default:
				super.alarmTriggered(alarm);
				break;
			case 0:
				destroy();
				break;
		}
	}
}
