/*
 * One column of the scrolling menu band, 16 pixels wide, moving left 4 pixels per step.
 * Obj_controller_menu sets blockTop, blockBottom and blockColor right after creating it. Render
 * fills the span between them and draws sprite frames at both ends.
 */
package owg.lgm.crazd.mergemenu;

import owg.lgm.Entity;
import owg.lgm.GMLib;

public class Obj_blockM extends Entity {

	public Obj_blockM(double x, double y) {
		super(x, y, -1, false, true, false, "spr_block_menu", "spr_block_mask_menu");
	}

	protected Obj_blockM(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	double blockTop;
	double blockBottom;
	int vary;
	int blockColor;

	@Override
	public void createEvent() {
		hspeed = -4;
		vary = 0;
		// Picks a random frame from 0 to 6; render also uses the frame after it for the bottom
		// cap.
		image_single(GMLib.floor(GMLib.random(7)));
	}

	@Override
	public void step() {
		// At x = -16 the column's right edge, x + 15, has left the screen.
		if (x <= -16)
			destroy();

		// Neighbours are probed just beyond the column's right edge and one pixel to its left;
		// vary is zeroed if either neighbour's top differs from this one's.
		if (place_meeting(x + 17, y, Obj_blockM.class)) {
			Obj_blockM aaa = instance_place(x + 17, y, Obj_blockM.class);
			if (aaa.blockTop != blockTop)
				vary = 0;
		}
		if (place_meeting(x - 1, y, Obj_blockM.class)) {
			Obj_blockM aaa = instance_place(x - 1, y, Obj_blockM.class);
			if (aaa.blockTop != blockTop)
				vary = 0;
		}
	}

	@Override
	public void render(){
		GMLib.draw_set_alpha(1);
		// Moving y along with the drawn top keeps the collision mask aligned with what is shown.
		y = blockTop + vary;
		GMLib.draw_set_color(blockColor);
		GMLib.draw_rectangle(x, blockTop + vary, x + 15, blockBottom + vary, false);
		GMLib.draw_sprite(sprite, image_index, x, blockTop + vary);
		GMLib.draw_sprite(sprite, image_index + 1, x, blockBottom + vary);
	}

}
