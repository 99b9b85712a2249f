/*
 * Runs the shock-and-horror encounter once. It removes itself if global flag 53 is already set.
 * Otherwise it plays the meeting timeline, then the kill timeline once both twins are gone.
 */
package owg.lgm.crazd.bosses.shockhorror;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.etc.Obj_converse;
import owg.lgm.crazd.timelines.shockhorror.Tml_kill_shockhorror;
import owg.lgm.crazd.timelines.shockhorror.Tml_meet_shockhorror;

public class Obj_shockhorror_controller extends Entity {
	boolean can;
	int didgo;
	boolean balt;
	public Obj_shockhorror_controller(double x, double y) {
		super(x, y, 0, false, true, false, null, null);
	}
	protected Obj_shockhorror_controller(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}
	
	@Override
	public void createEvent() {
		didgo=0;
		can=false;
		// can is still false here, so only flag 53 decides.
		if(CrazdGlobals.global.vars[53]!=0 && can==false) {
			destroy();
		} else {
			didgo=1;
			timeline = new Tml_meet_shockhorror(this);
		}
		balt=false;
	}
	@Override
	public void step() {
		// didgo counts steps since the meeting timeline started; it stays 0 if that timeline never
		// started.
		if(didgo>0) didgo+=1;
		if(!balt) {
			if(didgo>=50) {
				if(
						!GMLib.instance_exists(Obj_shock.class) &&
						!GMLib.instance_exists(Obj_horror.class) &&
						!GMLib.instance_exists(Obj_converse.class)
				) {
					if(CrazdGlobals.global.vars[53]==0) {
						balt=true;
						CrazdScripts.heal_player();
						timeline_position = 0;
						// Setting balt above makes this switch happen only once, and resetting the
						// position starts the kill timeline from its beginning.
						timeline = new Tml_kill_shockhorror(this);
					}
				}
			}
		}

	}
}
