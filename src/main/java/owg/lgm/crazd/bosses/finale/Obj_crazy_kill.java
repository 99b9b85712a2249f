/*
 * Invisible timer that fires every 60 to 120 steps and sets the next entry of k on the
 * Obj_the_crazy instance to 1.
 */
package owg.lgm.crazd.bosses.finale;

import owg.lgm.Entity;
import owg.lgm.GMLib;

public class Obj_crazy_kill extends Entity {
	
	public Obj_crazy_kill(double x, double y) {
		super(x, y, 0, false, true, false, null, null);
	}
	protected Obj_crazy_kill(double x, double y, int _depth, boolean _persistent, boolean _visible, boolean _solid, String sprite, String mask) {
		super(x, y, _depth, _persistent, _visible, _solid, sprite, mask);
	}

	int amt;
	@Override
	public void createEvent() {
		amt = 0;
		alarm[2] = 60 + GMLib.round(GMLib.random(60));
	}
	@Override
	public void alarmTriggered(int _alarm) {
		switch(_alarm) {
		case 2:
			// amt is incremented before it is used, so only entries 1 through 11 are ever set and
			// index 0 never is. From the twelfth firing on, nothing is set, but the timer keeps
			// rearming.
			amt++;
			
			Obj_the_crazy crazy = GMLib.instance(Obj_the_crazy.class);
			
			if (amt < 12 && crazy != null) {
				crazy.k[amt] = 1;
			}
			
			alarm[2] = GMLib.round(60 + GMLib.random(60));
			break;
		default:
			super.alarmTriggered(_alarm);
			break;
		}
	}

}
