/*
 * Runs a fix-up once at creation that depends on which CCHandled id placed it. With rm_24_14#1 it
 * destroys every Obj_new_spike if the player's x is past 320. With rm_19_18#1 it moves every spike
 * up 4 pixels, and with neither id it does nothing.
 */
package owg.lgm.crazd.character;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.enemies.Obj_new_spike;
import owg.lgm.room.CCHandled;

@CCHandled({"rm_24_14#1", "rm_19_18#1"})
public class Obj_test extends Entity {

	public Obj_test(double x, double y) {
		super(x, y, 0, false, true, false, null, null);
	}

	protected Obj_test(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		if (hasCCId("rm_24_14#1")) {
			if (GMLib.instance(Obj_cha.class).x > 320) {
				for (Obj_new_spike self : GMLib.instances(Obj_new_spike.class)) {
					self.destroy();
				}
			}
		} else if (hasCCId("rm_19_18#1")) {
			for (Obj_new_spike self : GMLib.instances(Obj_new_spike.class)) {
				self.y = self.y - 4;
			}
		}
	}

}
