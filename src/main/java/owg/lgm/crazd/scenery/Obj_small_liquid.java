/*
 * A small liquid tile that takes its colour and alpha from the surface liquid instance, or failing
 * that from a liquid bottom instance. It copies them on the first render where either one exists
 * and draws nothing until it has a colour.
 */
package owg.lgm.crazd.scenery;

import owg.lgm.GMLib;

public class Obj_small_liquid extends Obj_liquid {
	
	public Obj_small_liquid(double x, double y) {
		super(x, y, -2, false, true, false, "spr_liquid_small", null);
	}
	
	protected Obj_small_liquid(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}
	
	@Override
	public void render() {
		Obj_liquidtop liqt = GMLib.instance(Obj_liquidtop.class);
		if (liqt != null) {
			if (col == null) {
				col = liqt.col;
				alp = liqt.alp;
			}
		}
		Obj_liquid_bottom pem = GMLib.instance(Obj_liquid_bottom.class);
		if (pem != null) {
			if (col == null) {
				col = pem.col;
				alp = pem.alp;
			}
		}
		if (col != null) {
			GMLib.draw_sprite_ext(sprite, image_index, x, y, 1, 1, 0, col, alp);
		}
	}

}
