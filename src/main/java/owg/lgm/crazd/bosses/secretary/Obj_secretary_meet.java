/*
 * Shows the boss before the fight. It starts transparent, floats along pth_float at speed 0.25
 * while Tml_meet_secretary drives it, and uses its own sprite as the collision mask.
 */
package owg.lgm.crazd.bosses.secretary;

import owg.lgm.Entity;
import owg.lgm.crazd.accessories.CrazdPaths;
import owg.lgm.crazd.timelines.secretary.Tml_meet_secretary;

public class Obj_secretary_meet extends Entity {

	public Obj_secretary_meet(double x, double y) {
		super(x, y, -4, false, true, false, "spr_secretary", "spr_secretary");
	}
	
	protected Obj_secretary_meet(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String spriteName, String maskName) {
		super(x, y, depth, persistent, visible, solid, spriteName, maskName);
	}

	@Override
	public void createEvent() {
		image_alpha = 0;
		this.image_single(0);
		path_start(CrazdPaths.pth_float, 0.25, 1, false);
		timeline = new Tml_meet_secretary(this);
	}//end creation scr_inst;

	@Override
	public void step() {
		// At 0.1 per step it is fully visible after about ten steps.
		if (image_alpha < 1)	{ image_alpha += 0.1; }
	}//end step scr_inst;
}
