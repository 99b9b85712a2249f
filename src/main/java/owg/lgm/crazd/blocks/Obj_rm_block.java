/*
 * Draws a ground tile whose presence follows the global race_man flag: at 1 it is solid and
 * opaque, otherwise passable and fading out. createEvent sets that state at once. Each step after
 * that fades alpha 0.1 toward the target and re-tints with the global ground colour. Both methods
 * probe for Obj_block on four sides and pick one of frames 0–15 from which sides are occupied.
 */
package owg.lgm.crazd.blocks;

import owg.lgm.Entity;
import owg.lgm.crazd.accessories.CrazdGlobals;

public class Obj_rm_block extends Entity {

	public Obj_rm_block(double x, double y) {
		super(x, y, 0, false, true, false, "spr_block", null);
	}

	protected Obj_rm_block(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		boolean bRpos = false, bLpos = false, bDpos = false, bUpos = false;

		// Creation sets solidity and alpha outright, so a tile made while race_man is 1 appears
		// fully opaque with no fade-in.
		if (CrazdGlobals.global.race_man == 1) {
			solid = true;
			image_alpha = 1.0;
		}
		if (CrazdGlobals.global.race_man != 1) {
			solid = false;
			image_alpha = 0.0;
		}
		image_blend = CrazdGlobals.global.ground_color;

		// The right probe moves 16 pixels while left, up and down each move 6; each probe only
		// sets its flag, and the four flags drive the frame choice below.
		if (place_meeting(x + 16, y, Obj_block.class))
			bRpos = true;
		if (place_meeting(x - 06, y, Obj_block.class))
			bLpos = true;
		if (place_meeting(x, y - 06, Obj_block.class))
			bUpos = true;
		if (place_meeting(x, y + 06, Obj_block.class))
			bDpos = true;

		// With no vertical neighbour: none gives 0, right only 1, left only 2, both 3.
		if (!bDpos && !bUpos) {
			if (bRpos && bLpos)
				image_single(3);
			else {
				if (bRpos)
					image_single(1);
				if (bLpos)
					image_single(2);
				if (!bRpos && !bLpos)
					image_single(0);
			}
		}

		// With a vertical neighbour, the down/up pair picks a group and left/right picks within
		// it; e.g. below and right but not up or left gives frame 5, all four sides give 13.
		if (bDpos || bUpos) {

			if (bDpos && !bUpos) {
				if (!bRpos && !bLpos)
					image_single(4);
				if (bRpos && !bLpos)
					image_single(5);
				if (!bRpos && bLpos)
					image_single(6);
				if (bRpos && bLpos)
					image_single(14);
			}

			if (!bDpos && bUpos) {
				if (!bRpos && !bLpos)
					image_single(9);
				if (bRpos && !bLpos)
					image_single(11);
				if (!bRpos && bLpos)
					image_single(12);
				if (bRpos && bLpos)
					image_single(15);
			}

			if (bDpos && bUpos) {
				if (!bRpos && !bLpos)
					image_single(10);
				if (!bRpos && bLpos)
					image_single(7);
				if (bRpos && !bLpos)
					image_single(8);
				if (bRpos && bLpos)
					image_single(13);
			}
		}
	}
	@Override
	public void step() {

		// Fades in by 0.1 per step, so from transparent the tile is opaque after roughly ten
		// steps; solidity switches at once, not with the fade.
		if (CrazdGlobals.global.race_man == 1) {
			solid = true;
			if (image_alpha > 1.0)
				image_alpha = 1.0;
			if (image_alpha < 1.0)
				image_alpha += 0.1;
		}
		if (CrazdGlobals.global.race_man != 1) {
			solid = false;
			if (image_alpha > 0.0)
				image_alpha -= 0.1;
			if (image_alpha < 0.0)
				image_alpha = 0;
		}
		boolean bRpos = false, bLpos = false, bDpos = false, bUpos = false;
		image_blend = CrazdGlobals.global.ground_color;
		
		// Neighbours are rechecked every step, so the frame follows blocks that appear or vanish
		// beside this one.
		if (place_meeting(x + 16, y, Obj_block.class))
			bRpos = true;
		if (place_meeting(x - 06, y, Obj_block.class))
			bLpos = true;
		if (place_meeting(x, y - 06, Obj_block.class))
			bUpos = true;
		if (place_meeting(x, y + 06, Obj_block.class))
			bDpos = true;

		if (!bDpos && !bUpos) {
			if (bRpos && bLpos)
				image_single(3);
			else {
				if (bRpos)
					image_single(1);
				if (bLpos)
					image_single(2);
				if (!bRpos && !bLpos)
					image_single(0);
			}
		}

		if (bDpos || bUpos) {

			if (bDpos && !bUpos) {
				if (!bRpos && !bLpos)
					image_single(4);
				if (bRpos && !bLpos)
					image_single(5);
				if (!bRpos && bLpos)
					image_single(6);
				if (bRpos && bLpos)
					image_single(14);
			}

			if (!bDpos && bUpos) {
				if (!bRpos && !bLpos)
					image_single(9);
				if (bRpos && !bLpos)
					image_single(11);
				if (!bRpos && bLpos)
					image_single(12);
				if (bRpos && bLpos)
					image_single(15);
			}

			if (bDpos && bUpos) {
				if (!bRpos && !bLpos)
					image_single(10);
				if (!bRpos && bLpos)
					image_single(7);
				if (bRpos && !bLpos)
					image_single(8);
				if (bRpos && bLpos)
					image_single(13);
			}
		}
		// Forced visible each step; hiding relies on image_alpha reaching 0.
		visible = true;
	}
}
