/*
 * Invisible spawner that launches a cheese bomb at its own x and at y 500, first after 5 steps and
 * then every 45 steps by re-arming alarm 0 for as long as it exists.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Entity;
import owg.lgm.GMLib;

public class Obj_cheese_burst extends Entity {
	public Obj_cheese_burst(double x, double y) {
		super(x, y, 0, false, false, false, "spr_cheese_bombs", null);
	}
	
	protected Obj_cheese_burst(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		alarm[0]=5;
	}

	@Override
	public void alarmTriggered(int alarm) {
		switch (alarm) {
			case 0:
				GMLib.instance_create(x, 500,Obj_cheese_fly.class);
				this.alarm[0]=45;
				break;
		
			default:
				super.alarmTriggered(alarm);
				break;
		}
	}
}
