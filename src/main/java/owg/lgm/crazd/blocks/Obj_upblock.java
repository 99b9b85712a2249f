/*
 * One-way ground block that is solid only while the Obj_cha instance is more than 15 pixels above
 * it, rechecked on creation, at room start and every step. It also takes the global ground colour
 * and picks a frame from adjacent Obj_upblock instances. Only right and left are probed, so
 * neighborDown and neighborUp stay false and the frame is always one of 0 to 3.
 */
package owg.lgm.crazd.blocks;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_upblock extends Entity {

	public Obj_upblock(double x, double y) {
		super(x, y, 0, false, true, false, "spr_upblock", "spr_upblock");
	}

	protected Obj_upblock(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		// For a block at y 100, a character at y 84 makes it solid, while one at y 85 does not.
		final Obj_cha obj_cha = GMLib.instance(Obj_cha.class);
		if (obj_cha != null) {
			if (obj_cha.y < (y - 15))
				solid = true;
			else
				solid = false;
		}

		neighborRight = false;
		neighborLeft = false;
		neighborDown = false;
		neighborUp = false;
		image_blend = CrazdGlobals.global.ground_color;

		// Right probe moves 16 pixels, left probe 6; only horizontal neighbours of this class are
		// checked.
		if (place_meeting(x + 16, y, Obj_upblock.class))
			neighborRight = true;
		if (place_meeting(x - 06, y, Obj_upblock.class))
			neighborLeft = true;

		// With the vertical flags left false this branch always runs: 3 with neighbours on both
		// sides, 1 or 2 for one side, 0 for none.
		if (!neighborDown && !neighborUp) {
			if (neighborRight && neighborLeft)
				image_single(3);
			else {
				if (neighborRight)
					image_single(1);
				if (neighborLeft)
					image_single(2);
				if (!neighborRight && !neighborLeft)
					image_single(0);
			}
		}

		if (neighborDown || neighborUp) {

			if (neighborDown && !neighborUp) {
				if (!neighborRight && !neighborLeft)
					image_single(4);
				if (neighborRight && !neighborLeft)
					image_single(5);
				if (!neighborRight && neighborLeft)
					image_single(6);
				if (neighborRight && neighborLeft)
					image_single(14);
			}

			if (!neighborDown && neighborUp) {
				if (!neighborRight && !neighborLeft)
					image_single(9);
				if (neighborRight && !neighborLeft)
					image_single(11);
				if (!neighborRight && neighborLeft)
					image_single(12);
				if (neighborRight && neighborLeft)
					image_single(15);
			}

			if (neighborDown && neighborUp) {
				if (!neighborRight && !neighborLeft)
					image_single(10);
				if (!neighborRight && neighborLeft)
					image_single(7);
				if (neighborRight && !neighborLeft)
					image_single(8);
				if (neighborRight && neighborLeft)
					image_single(13);
			}
		}
	}

	/**
	 * Neighbour flags are fields shared by createEvent and step, each of which rewrites them from
	 * scratch.
	 */
	boolean neighborRight;
	boolean neighborLeft;
	boolean neighborDown;
	boolean neighborUp;

	@Override
	public void step() {
		final Obj_cha obj_cha = GMLib.instance(Obj_cha.class);
		if (obj_cha != null) {
			if (obj_cha.y < (y - 15))
				solid = true;
			else
				solid = false;
		}
		// Cleared before probing because, as fields, they would otherwise carry the previous
		// step's result.
		neighborRight = false;
		neighborLeft = false;
		neighborDown = false;
		neighborUp = false;
		image_blend = CrazdGlobals.global.ground_color;

		if (place_meeting(x + 16, y, Obj_upblock.class))
			neighborRight = true;
		if (place_meeting(x - 06, y, Obj_upblock.class))
			neighborLeft = true;

		if (!neighborDown && !neighborUp) {
			if (neighborRight && neighborLeft)
				image_single(3);
			else {
				if (neighborRight)
					image_single(1);
				if (neighborLeft)
					image_single(2);
				if (!neighborRight && !neighborLeft)
					image_single(0);
			}
		}

		if (neighborDown || neighborUp) {

			if (neighborDown && !neighborUp) {
				if (!neighborRight && !neighborLeft)
					image_single(4);
				if (neighborRight && !neighborLeft)
					image_single(5);
				if (!neighborRight && neighborLeft)
					image_single(6);
				if (neighborRight && neighborLeft)
					image_single(14);
			}

			if (!neighborDown && neighborUp) {
				if (!neighborRight && !neighborLeft)
					image_single(9);
				if (neighborRight && !neighborLeft)
					image_single(11);
				if (!neighborRight && neighborLeft)
					image_single(12);
				if (neighborRight && neighborLeft)
					image_single(15);
			}

			if (neighborDown && neighborUp) {
				if (!neighborRight && !neighborLeft)
					image_single(10);
				if (!neighborRight && neighborLeft)
					image_single(7);
				if (neighborRight && !neighborLeft)
					image_single(8);
				if (neighborRight && neighborLeft)
					image_single(13);
			}
		}
	}

	/**
	 * Repeats the one-way solidity check when a room starts, so solidity reflects the character's
	 * position at that point.
	 */
	@Override
	public void roomStart() {
		if (GMLib.instance_exists(Obj_cha.class)) {
			if (GMLib.instance(Obj_cha.class).y < (y - 15)) {
				solid = true;
			} else
				solid = false;
		}
	}
}
