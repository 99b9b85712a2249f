/*
 * Removes itself at creation under one of two id-specific conditions read from global state; an
 * instance matching neither id, or failing its condition, stays as a blocker.
 */
package owg.lgm.crazd.etc;

import owg.lgm.Entity;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.room.CCHandled;

/**Blocker against going left.*/
@CCHandled({"rm_badend#8", "rm_32_6#1"})
public class Obj_noleft extends Entity {

	public Obj_noleft(double sx, double sy) {
		super(sx, sy, 0, false, true, false, null, null);
	}
	
	protected Obj_noleft(double sx, double sy, int sdepth, boolean spersists, boolean sis_visible, boolean sis_solid, String sspr, String smask){
		super(sx, sy, sdepth, spersists, sis_visible, sis_solid, sspr, smask);
	}
	
	@Override
	public void createEvent()
	{
		// For rm_badend#8 a stage_x of 18 or more clears it, while 17 keeps it.
		if(hasCCId("rm_badend#8") && CrazdGlobals.global.stage_x > 17){
			destroy();
			return;
		}
		
		// For rm_32_6#1 any positive vars[54] clears it; each return ends the checks after a
		// removal.
		if(hasCCId("rm_32_6#1") && CrazdGlobals.global.vars[54] > 0){
			destroy();
			return;
		}
	}
	
}
