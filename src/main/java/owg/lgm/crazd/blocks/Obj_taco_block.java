/*
 * Ground block that tints itself with the global ground colour and picks its frame from which
 * sides touch other Obj_block instances. Because this class extends Obj_block, other taco blocks
 * count as neighbours. The same check runs on creation and again every step, so the frame tracks
 * changes in surrounding blocks.
 */
package owg.lgm.crazd.blocks;

import owg.lgm.crazd.accessories.CrazdGlobals;

public class Obj_taco_block extends Obj_block {

	public Obj_taco_block(double x, double y) {
		super(x, y, 0, false, true, true, "spr_block", null);
	}

	protected Obj_taco_block(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		boolean bRpos = false, bLpos = false, bDpos = false, bUpos = false;
		image_blend = CrazdGlobals.global.ground_color;

		// Probe offsets are uneven: 16 pixels to the right, 6 to the left, up and down.
		if (place_meeting(x + 16, y, Obj_block.class))
			bRpos = true;
		if (place_meeting(x - 06, y, Obj_block.class))
			bLpos = true;
		if (place_meeting(x, y - 06, Obj_block.class))
			bUpos = true;
		if (place_meeting(x, y + 06, Obj_block.class))
			bDpos = true;

		// Without vertical neighbours the frame is 0 for none, 1 for right, 2 for left and 3 for
		// both.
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

		// Down only uses frames 4–6 and 14, up only uses 9, 11, 12 and 15, and both use 7, 8, 10
		// and 13; for example up plus left gives 12.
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
	/**
	 * Repeats the creation logic each step, including re-reading ground_color, so a global colour
	 * change shows on the next step.
	 */
	@Override
	public void step() {
		boolean bRpos = false, bLpos = false, bDpos = false, bUpos = false;
		image_blend = CrazdGlobals.global.ground_color;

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

	}

}
