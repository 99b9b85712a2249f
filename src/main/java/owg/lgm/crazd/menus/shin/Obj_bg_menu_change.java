/*
 * Draws spr_change_bg scaled tenfold at the position and alpha that Obj_bg_menu gives its flash
 * overlay, so the panel sweeping over each background switch becomes visible. It keeps no state of
 * its own.
 */
package owg.lgm.crazd.menus.shin;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;

public class Obj_bg_menu_change extends Entity {

	public Obj_bg_menu_change(double x, double y) {
		super(x, y, 727379967, false, true, false, null, null);
	}

	protected Obj_bg_menu_change(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	Sprite spr_change_bg = Sprite.get("spr_change_bg");

	public void render() {
		// Relies on an Obj_bg_menu instance being present in the room while this renders.
		Obj_bg_menu obj_bg_menu = GMLib.instance(Obj_bg_menu.class);

		GMLib.draw_sprite_ext(spr_change_bg, 0, obj_bg_menu.fl_x, 0, 10, 10, 0, -1, obj_bg_menu.fl_a);
	}

}
