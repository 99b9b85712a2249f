/*
 * Shows the spr_buthol sprite at depth -7 and adds one to its image_angle every step.
 */
package owg.lgm.crazd.etc;

import owg.lgm.Entity;

public class Obj_buthol extends Entity {

	public Obj_buthol(double x, double y) {
		super(x, y, -7, false, true, false, "spr_buthol", null);
	}

	@Override
	public void step() {
		image_angle += 1;
	}
}
