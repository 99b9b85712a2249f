/*
 * Invisible, non-solid entity drawn from spr_block that Obj_cha_fall uses as its landing line.
 */
package owg.lgm.crazd.menus.death;

import owg.lgm.Entity;

public class Obj_cha_fall_col extends Entity {

	public Obj_cha_fall_col(double x, double y) {
		super(x, y, 0, false, false, false, "spr_block", null);
	}

	protected Obj_cha_fall_col(double x, double y, int depth, boolean persistent,
			boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}
}
