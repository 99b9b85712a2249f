/*
 * Removes itself at creation when it is the instance with CC id rm_35_8#2 and the global flag
 * vars[53] equals 1; otherwise it stays in place as a blocker.
 */
package owg.lgm.crazd.etc;

import owg.lgm.Entity;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.room.CCHandled;

/**Blocker against going down.*/
@CCHandled("rm_35_8#2")
public class Obj_nodown extends Entity {

	public Obj_nodown(double sx, double sy) {
		super(sx, sy, 0, false, true, false, null, null);
	}
	
	protected Obj_nodown(double sx, double sy, int sdepth, boolean spersists, boolean sis_visible, boolean sis_solid, String sspr, String smask){
		super(sx, sy, sdepth, spersists, sis_visible, sis_solid, sspr, smask);
	}
	
	@Override
	public void createEvent()
	{
		// Both conditions must hold, so any other vars[53] value, or an instance with a different
		// id, keeps the blocker.
		if(hasCCId("rm_35_8#2") && CrazdGlobals.global.vars[53] == 1){
			destroy();
		}
	}
}
