/*
 * Sprite-only entity with no behaviour of its own. Obj_magician creates it, sets its position and
 * angle each step and destroys every instance on defeat.
 */
package owg.lgm.crazd.bosses.klyde;

import owg.lgm.Entity;

public class Obj_wand extends Entity {
	public Obj_wand(double x, double y) {
		super(x, y, -1, false, true, false, "spr_wand", null);
	}

	protected Obj_wand(double x, double y, int depth, boolean isPersisted, boolean visible, boolean isSolid,
			String sprite, String mask) {
		super(x, y, depth, isPersisted, visible, isSolid, sprite, mask);
	}
}
