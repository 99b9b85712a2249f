/*
 * The horror twin of the boss pair. All of its behaviour comes from Obj_shockhorror_common, and
 * this class only supplies the horror sprite and mask.
 */
package owg.lgm.crazd.bosses.shockhorror;

public class Obj_horror extends Obj_shockhorror_common {
	public Obj_horror(double x, double y) {
		super(x, y, 0, false, true, false, "spr_horror", "spr_horror_mask");
	}
	protected Obj_horror(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}
}
