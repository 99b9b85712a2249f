/*
 * Solid boss block shown on one of four random frames that watches bit 0 of global vars[4]. If the
 * bit was set at creation and later clears, the block spawns an Obj_splode at its centre offset,
 * leaves an Obj_wb_block in its place and destroys itself.
 */
package owg.lgm.crazd.blocks;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.effects.Obj_splode;
import owg.lgm.crazd.scenery.Obj_wb_block;

public class Obj_thewhoa_block extends Entity {

	public Obj_thewhoa_block(double x, double y) {
		super(x, y, 0, false, true, true, "spr_boss_block", "spr_boss_block_mask");
	}

	protected Obj_thewhoa_block(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	int str;

	@Override
	public void createEvent() {

		image_blend = 0xFF0000FF;
		image_alpha = 1.00;
		solid = true;

		image_single(GMLib.choose(0, 1, 2, 3));
		// Snapshot of the bit at creation; a block created while the bit is clear never breaks.
		str = CrazdGlobals.global.vars[4] & 1;

	}

	@Override
	public void step() {

		if (str == 1 && (CrazdGlobals.global.vars[4] & 1) == 0) {
			GMLib.instance_create(x + 8, y + 8, Obj_splode.class);
			GMLib.instance_create(x, y, Obj_wb_block.class);
			destroy();
		}
	}

}
