/*
 * Caged character that animates slowly and drops 8 pixels while on frame 1, with the cage sprite
 * drawn over it at the same position.
 */
package owg.lgm.crazd.scenery;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdScripts;

public class Obj_lemmonne_caged extends Entity {

	public Obj_lemmonne_caged(double x, double y) {
		super(x, y, 1, false, true, false, "spr_limonne", null);
	}

	protected Obj_lemmonne_caged(double x, double y, int depth,
			boolean persistent, boolean visible, boolean solid, String sprite,
			String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		// At 0.06125 frames per step, each frame lasts about 16 steps.
		image_speed = .06125;
	}

	Sprite spr_chafriends_cage = Sprite.get("spr_chafriends_cage");

	@Override
	public void render() {
		if (GMLib.floor(image_index) == 1) {
			// Derived from ystart on every render, so the offset never accumulates. The cage is
			// drawn at this y and moves with the character.
			y = ystart + 8;
		} else {
			y = ystart;
		}
		CrazdScripts.draw_self(this);
		GMLib.draw_sprite(spr_chafriends_cage, 0, x, y);
	}

}
