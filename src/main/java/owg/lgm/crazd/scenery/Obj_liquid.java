/*
 * Liquid body tile that copies colour and alpha from an Obj_liquidtop instance the first time one
 * exists. It then draws its current frame with those values. In rooms rm_31_14 and rm_31_21 it
 * moves to a far negative depth.
 */
package owg.lgm.crazd.scenery;

import owg.lgm.GMLib;

public class Obj_liquid extends Obj_liquid_commons {

	public Obj_liquid(double x, double y) {
		super(x, y, -2, false, true, false, "spr_liquid", null);
	}

	protected Obj_liquid(double x, double y, int depth,
			boolean persistent, boolean visible, boolean solid, String sprite,
			String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void render() {
		// The depth is set again on every render in these two rooms.
		if (GMLib.room().equals("rm_31_14") || GMLib.room().equals("rm_31_21")) {
			depth = -276447231;
		}
		if (GMLib.instance_exists(Obj_liquidtop.class)) {
			// A null col means nothing has been copied yet. The copy happens once, so later
			// changes to the liquidtop's values are not followed.
			if (col == null) {
				Obj_liquidtop liquidTop = GMLib.instance(Obj_liquidtop.class);
				col = liquidTop.col;
				alp = liquidTop.alp;
			}
		}
		GMLib.draw_sprite_ext(sprite, image_index, x, y, 1, 1, 0, col, alp);
	}

}
