/*
 * Invisible spawner that creates an Obj_crazy_lightning with a screen shake each time alarm 0
 * fires. It rearms the alarm for another 30 to 149 steps, so bolts keep coming for as long as it
 * exists.
 */
package owg.lgm.crazd.bosses.finale;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdScripts;

public class Obj_crazy_lightning_control extends Entity {

	public Obj_crazy_lightning_control(double x, double y) {
		super(x, y, 0, false, true, false, null, null);
	}
	protected Obj_crazy_lightning_control(double x, double y, int _depth, boolean _persistent, boolean _visible, boolean _solid, String sprite, String mask) {
		super(x, y, _depth, _persistent, _visible, _solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		alarm[0] = 30 + GMLib.floor(GMLib.random(120));
	}
	
	@Override
	public void alarmTriggered(int _alarm) {
		switch(_alarm) {
		case 0:
			// The (0,0) position does not matter, because the bolt places itself in its own
			// creation code.
			GMLib.instance_create(0,0,Obj_crazy_lightning.class);
			
			CrazdScripts.shake(5);
			
			alarm[0] = 30 + GMLib.floor(GMLib.random(120));
			break;
		default:
			super.alarmTriggered(_alarm);
			break;
		}
	}
	
}
