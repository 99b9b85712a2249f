/*
 * An invisible block whose create event shifts its x by a fixed amount, chosen by which of the
 * four listed ids it carries.
 */
package owg.lgm.crazd.collisions;

import owg.lgm.Entity;
import owg.lgm.room.CCHandled;

@CCHandled(value={
		"rm_38_26#3",
		"rm_14_23#1",
		"rm_15_19#1",
		"rm_15_20#1"
})
public class Obj_enemy2_turner extends Entity {
	public Obj_enemy2_turner(double x, double y) {
		super(x, y, 0, false, false, false, "spr_block", null);
	}

	protected Obj_enemy2_turner(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		// For example, rm_14_23#1 at x=100 ends at 131, rm_15_19#1 at x=100 ends at 69, and an
		// untagged instance does not move.
		if (hasCCId("rm_38_26#3")) {
			x += 15;
		} else if (hasCCId("rm_14_23#1")) {
			x += 31;
		} else if (hasCCId("rm_15_19#1")) {
			x -= 31;
		} else if (hasCCId("rm_15_20#1")) {
			x -= 31;
		}
	}
}
