/*
 * Runs a short closing scene after a fight. A conversation with one line appears from step 1. At
 * step 131 the conversation and every Obj_noup and Obj_nodown instance are removed, global
 * vars[53] is set to 1, and coins are paid out from self.
 */
package owg.lgm.crazd.timelines.shockhorror;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Timeline;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.etc.Obj_converse;
import owg.lgm.crazd.etc.Obj_nodown;
import owg.lgm.crazd.etc.Obj_noup;

public class Tml_kill_shockhorror extends Timeline {
	public final Entity self;
	
	Obj_converse converse;
							public static final int END_TIME = 131;
	public Tml_kill_shockhorror(Entity self) {this.self = self;}
	
	@Override public void execute(int ts) {
		switch(ts) {
			
			case 1:converse = GMLib.instance_create(0, 0, Obj_converse.class);
			converse.whoabrah = false;
			CrazdGlobals.global.trackSet = 14;
			break;
			
			case 16:converse.fadetyp = 0;
			converse.txt = "...Best of luck to you...";
			break;
			
			case 116:converse.fadetyp = 1;
			break;
			
			case 131:GMLib.instance_destroy_all(Obj_converse.class);
			GMLib.instance_destroy_all(Obj_noup.class);
			GMLib.instance_destroy_all(Obj_nodown.class);
			CrazdGlobals.global.vars[53] = 1;
			// self is moved to 320, 240 before coinC receives it.
			self.x = 320;
			self.y = 240;
			CrazdScripts.coinC(self, 50);
			break;}}
	
	@Override
	public int getEndTime() {
		return END_TIME;
	}}
