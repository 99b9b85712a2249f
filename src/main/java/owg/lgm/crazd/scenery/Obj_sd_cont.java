/*
 * An invisible controller that removes itself at creation if global vars[varIndex] is 1. Otherwise
 * it runs checker each step, and once unlocked is set it sets DO on every seal door in the room
 * and destroys itself.
 */
package owg.lgm.crazd.scenery;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;

public class Obj_sd_cont extends Entity {
	
	public Obj_sd_cont(double x, double y) {
		super(x, y, 0, false, false, false, "spr_unlock_door", "spr_ud_mask");
	}
	
	protected Obj_sd_cont(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}
	
	Runnable checker;
	int varIndex;
	boolean unlocked,kill;
	
	@Override
	public void createEvent() {
		if (CrazdGlobals.global.vars[varIndex] == 1) {
			destroy();		
		}
		kill = false;
	}
	
	@Override
	public void step() {
		checker.run();
		if (unlocked) {
			for (Obj_seal_door self : GMLib.instances(Obj_seal_door.class)) {
				self.DO = true;		
			}
			destroy();
		}
	}

}
