/*
 * Draws a rectangle from 0,0 to 640,480 in room coordinates, filled with 0xFFFFFFFF at alpha 0.75.
 * It does not follow the view.
 */
package owg.lgm.crazd.hud;

import owg.lgm.Entity;
import owg.lgm.GMLib;

public class Obj_bright extends Entity {
	public Obj_bright(double x, double y) {
		super(x, y, -276447232, false, true, false, null, null);
	}
	
	protected Obj_bright(double x, double y, int depth, boolean persistent, boolean visible,
			boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void render() {
	    GMLib.draw_set_color(0xFFFFFFFF);
	    GMLib.draw_set_alpha(0.75);
	    GMLib.draw_rectangle(0,0,640,480,false);
	}
}
