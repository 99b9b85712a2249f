/*
 * Provides a solid wall tile that Obj_kingsley bounces off horizontally. At creation it chooses a
 * fixed sprite frame from which sides touch an Obj_block, and every step it takes on the global
 * ground colour.
 */
package owg.lgm.crazd.bosses.jhabibi;

import owg.lgm.Entity;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.blocks.Obj_block;

public class Obj_vertical_block extends Entity {

	public Obj_vertical_block(double x, double y) { super(x, y, 0, false, true, true, "spr_block", null); }

	protected Obj_vertical_block(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String spriteName, String maskName) { super(x, y, depth, persistent, visible, solid, spriteName, maskName); }

	@Override
	public void createEvent() {
		boolean hasRightNeighbor = false;
		boolean hasLeftNeighbor = false;
		boolean hasBelowNeighbor = false;
		boolean hasAboveNeighbor = false;
		image_blend = CrazdGlobals.global.ground_color;
		// The right probe reaches 16 px, while the left, above and below probes reach 6 px.
		if (place_meeting(x + 16.0, y, Obj_block.class)) hasRightNeighbor = true;
		if (place_meeting(x - 6.0, y, Obj_block.class)) hasLeftNeighbor = true;
		if (place_meeting(x, y - 6.0, Obj_block.class)) hasAboveNeighbor = true;
		if (place_meeting(x, y + 6.0, Obj_block.class)) hasBelowNeighbor = true;
		// Frames with no vertical neighbour: 0 alone, 1 right, 2 left, 3 both sides. Below only:
		// 4, 5, 6 and 14 in the same order. Above only: 9, 11, 12 and 15.
		if (!hasBelowNeighbor && !hasAboveNeighbor) {
			if (hasRightNeighbor && hasLeftNeighbor) image_single(3.0);
			else {
				if (hasRightNeighbor) image_single(1.0);
				if (hasLeftNeighbor) image_single(2.0);
				if (!hasRightNeighbor && !hasLeftNeighbor) image_single(0.0);
			}
		}
		if (hasBelowNeighbor || hasAboveNeighbor) {
			if (hasBelowNeighbor && !hasAboveNeighbor) {
				if (!hasRightNeighbor && !hasLeftNeighbor) image_single(4.0);
				if (hasRightNeighbor && !hasLeftNeighbor) image_single(5.0);
				if (!hasRightNeighbor && hasLeftNeighbor) image_single(6.0);
				if (hasRightNeighbor && hasLeftNeighbor) image_single(14.0);
			}
			if (!hasBelowNeighbor && hasAboveNeighbor) {
				if (!hasRightNeighbor && !hasLeftNeighbor) image_single(9.0);
				if (hasRightNeighbor && !hasLeftNeighbor) image_single(11.0);
				if (!hasRightNeighbor && hasLeftNeighbor) image_single(12.0);
				if (hasRightNeighbor && hasLeftNeighbor) image_single(15.0);
			}
			// With both vertical neighbours, the frame is 10 alone, 7 left only, 8 right only and
			// 13 both. For example, blocks above, below and to the left give frame 7.
			if (hasBelowNeighbor && hasAboveNeighbor) {
				if (!hasRightNeighbor && !hasLeftNeighbor) image_single(10.0);
				if (!hasRightNeighbor && hasLeftNeighbor) image_single(7.0);
				if (hasRightNeighbor && !hasLeftNeighbor) image_single(8.0);
				if (hasRightNeighbor && hasLeftNeighbor) image_single(13.0);
			}
		}
	}

	@Override
	public void step() { image_blend = CrazdGlobals.global.ground_color; }
}
