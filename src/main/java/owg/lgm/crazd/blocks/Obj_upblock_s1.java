/*
 * Variant of the one-way block that appears only once the global z_press flag is set. If z_press
 * is false at creation it starts invisible and non-solid, then fades in by 0.1 per step after
 * z_press turns true. Solidity still follows the character's height but is forced off while alpha
 * is exactly 0. Its step does not call the parent's, so the frame is chosen once, at creation.
 */
package owg.lgm.crazd.blocks;

import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_upblock_s1 extends Obj_upblock {

	public Obj_upblock_s1(double x, double y) {
		super(x, y, 0, false, true, false, "spr_upblock", "spr_upblock");
	}

	protected Obj_upblock_s1(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override 
	public void createEvent() {
		final Obj_cha obj_cha = GMLib.instance(Obj_cha.class);
		if (obj_cha != null) {
			if (obj_cha.y < (y - 15))
				solid = true;
			else
				solid = false;
		}

		// When z_press is false at creation the block starts transparent and not solid, overriding
		// the height check above.
		image_alpha = 0.0;
		if (CrazdGlobals.global.z_press)
			image_alpha = 1.0;
		else
			solid = false;

		boolean bRpos = false, bLpos = false, bDpos = false, bUpos = false;
		image_blend = CrazdGlobals.global.ground_color;

		if (place_meeting(x + 16, y, Obj_upblock.class))
			bRpos = true;
		if (place_meeting(x - 06, y, Obj_upblock.class))
			bLpos = true;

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

	@Override
	public void step() {
		final Obj_cha obj_cha = GMLib.instance(Obj_cha.class);
		if (obj_cha != null) {
			if (obj_cha.y < (y - 15))
				solid = true;
			else
				solid = false;
		}
		// The height check runs before the alpha test, so the block can be solid while still
		// partly transparent during the fade-in.
		if (CrazdGlobals.global.z_press && image_alpha < 1.0)
			image_alpha += 0.1;
		image_blend = CrazdGlobals.global.ground_color;

		if (image_alpha == 0.0)
			solid = false;

		// Forced visible; transparency comes only from image_alpha.
		visible = true;
	}
}
