/*
 * Removes itself at creation depending on its CC id and on global state, so the blocker only
 * remains in the stage positions and story states listed below; instances with neither id always
 * stay.
 */
package owg.lgm.crazd.etc;

import owg.lgm.Entity;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.room.CCHandled;

/**Blocker against going right.*/
@CCHandled({"rm_badend#7", "rm_32_6#2"})
public class Obj_noright extends Entity {

	public Obj_noright(double sx, double sy) {
		super(sx, sy, 0, false, true, false, null, null);
	}
	
	protected Obj_noright(double sx, double sy, int sdepth, boolean spersists, boolean sis_visible, boolean sis_solid, String sspr, String smask){
		super(sx, sy, sdepth, spersists, sis_visible, sis_solid, sspr, smask);
	}
	
	@Override
	public void createEvent(){
		if(hasCCId("rm_badend#7")){
			// Under rm_badend#7 it is removed at every stage_x except 31 and 17; at those two,
			// only a positive vars[54] removes it.
			if(CrazdGlobals.global.stage_x != 31 && CrazdGlobals.global.stage_x != 17){
				destroy();
			}else{
				if(CrazdGlobals.global.vars[54] > 0){
					destroy();
				}
			}
		}else if(hasCCId("rm_32_6#2")){
			// Under rm_32_6#2 a vars[55] from 1 to 8 removes it; 0 or 9 falls through to the
			// vars[54] check.
			if(CrazdGlobals.global.vars[55] > 0 && CrazdGlobals.global.vars[55] < 9){
				destroy();
			}else{
				if(CrazdGlobals.global.vars[54] > 0){
					destroy();
				}
			}
		}
	}
	
}
