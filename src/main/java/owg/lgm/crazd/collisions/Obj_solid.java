package owg.lgm.crazd.collisions;

import owg.lgm.Entity;

public class Obj_solid extends Entity {
	public Obj_solid(double x, double y) {
		// This default is visible but passes solid as false, with no sprite and no mask. Callers
		// wanting other flags use the full constructor.
		super(x, y, 0, false, true, false, null, null);
	}

	/**
	 * @param x The X starting position.
	 * @param y The Y starting position.
	 * @param depth The depth placement of this object.
	 * @param persistent Whether this object is persistent.
	 * @param visible Whether this object is visible or invisible by default.
	 * @param solid Whether this object is solid.
	 * @param spriteName The sprite this object uses.
	 * @param maskName The mask this object uses.
	 */
	public Obj_solid(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String spriteName, String maskName) {
		super(x, y, depth, persistent, visible, solid, spriteName, maskName);
	}
}
