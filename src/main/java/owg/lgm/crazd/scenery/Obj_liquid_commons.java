/*
 * Holds the state every liquid tile shares: a blend colour that stays null until a subclass sets
 * it, a type where 0 means water, speed caps and draw alpha.
 */
package owg.lgm.crazd.scenery;

import owg.lgm.Entity;

public abstract class Obj_liquid_commons extends Entity {

	public Obj_liquid_commons(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String spriteName, String maskName) {
		super(x, y, depth, persistent, visible, solid, spriteName, maskName);
	}
	
	Integer col = null; //blend color
	int type = 0; //0 for water
	public double maxh;
	public double maxv;
	double alp;
}
