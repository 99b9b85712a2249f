/*
 * A decorative animated sprite; each instance starts on a random frame from 0 to 18 and advances
 * 0.385 frames per step, so neighbouring instances animate out of step.
 */
package owg.lgm.crazd.scenery;

import owg.lgm.Entity;
import owg.lgm.GMLib;

public class Obj_speed_up extends Entity  {
	
	public Obj_speed_up(double x, double y) {
		super(x, y, -276447231, false, true, false, "spr_speed_up", null);
	}
	
	protected Obj_speed_up(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}
	
	@Override
	public void createEvent() {
		image_single(GMLib.floor(GMLib.random(19)));
		image_speed = 0.385;
	}

}
