/*
 * A persistent, invisible, non-solid spr_block marker with no events of its own. It only supplies
 * a position.
 */
package owg.lgm.crazd.collisions;

import owg.lgm.Entity;

public class Obj_race_start extends Entity {
	public Obj_race_start(double x, double y) {
		super(x, y, 0, true, false, false, "spr_block", null);
	}

	protected Obj_race_start(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}
}
