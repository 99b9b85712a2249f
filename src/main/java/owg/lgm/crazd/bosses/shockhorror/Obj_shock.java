/*
 * The shock twin of the boss pair. Its behaviour lives in Obj_shockhorror_common, which branches
 * on instanceof Obj_shock, and this class only supplies shock's sprite and mask.
 */
package owg.lgm.crazd.bosses.shockhorror;

public class Obj_shock extends Obj_shockhorror_common {
	public Obj_shock(double x, double y) {
		super(x, y, 0, false, true, false, "spr_shock", "spr_shock_mask");
	}
	protected Obj_shock(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}
}
