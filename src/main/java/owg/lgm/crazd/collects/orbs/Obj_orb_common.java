/*
 * Abstract base for the orb collectibles, adding only the public mine field that Obj_orb0 through
 * Obj_orb4 set to their orb index.
 */
package owg.lgm.crazd.collects.orbs;

import owg.lgm.Entity;

public abstract class Obj_orb_common extends Entity {
	public int mine;

	public Obj_orb_common(final double x, final double y, final int depth, final boolean persistent,
			final boolean visible, final boolean solid, final String spriteName, final String maskName) {
		super(x, y, depth, persistent, visible, solid, spriteName, maskName);
	}
}
