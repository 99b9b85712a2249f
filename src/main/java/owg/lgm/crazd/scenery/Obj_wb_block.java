/*
 * Block that becomes Obj_thewhoa_block once bit 0 of global vars[4] is set. If the bit is already
 * on at creation, it is swapped quietly; otherwise step swaps it with an Obj_splode burst.
 */
package owg.lgm.crazd.scenery;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.blocks.Obj_thewhoa_block;
import owg.lgm.crazd.effects.Obj_splode;

public class Obj_wb_block extends Entity
{
	int str;
	
	public Obj_wb_block(double px, double py)
	{
		super(px, py, 2, false, true, false, "spr_whoa_blocks", null);
	}

	protected Obj_wb_block(double px, double py, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(px, py, depth, persistent, visible, solid, sprite, mask);
	}
	
	@Override
	public void createEvent() {
		if((CrazdGlobals.global.vars[4]&1) == 1) {
			GMLib.instance_create(x, y, Obj_thewhoa_block.class);
			destroy();
		}
		// str keeps the bit seen at creation, so only a block that started with it off triggers
		// the swap in step.
		str = CrazdGlobals.global.vars[4]&1;
		image_single(0);
	}
	
	@Override
	public void step() {
		if(str == 0 && (CrazdGlobals.global.vars[4]&1) == 1)
		{
			GMLib.instance_create(x+8, y+8, Obj_splode.class);
			GMLib.instance_create(x, y, Obj_thewhoa_block.class);
			destroy();
		}
	}
}
