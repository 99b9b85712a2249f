/*
 * Scripts a boss death scene in which only the listed steps passed to execute do anything. At step
 * 0 a conversation object is created and bound to self. Two lines of text are then shown, with
 * fadetyp switched between 0 and 1. At step 200 the conversation is removed, global state is
 * updated, coins are paid out from self, and self is switched to typ 1 with a small upward vspeed.
 */
package owg.lgm.crazd.timelines.secretary;

import owg.lgm.GMLib;
import owg.lgm.Timeline;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.bosses.secretary.Obj_secretary_die;
import owg.lgm.crazd.etc.Obj_converse;

public class Tml_kill_secretary extends Timeline {
	public final Obj_secretary_die self;
	
	Obj_converse converse;
	public static final int END_TIME = 200;
	public Tml_kill_secretary(Obj_secretary_die self) {this.self = self;}
	
	@Override public void execute(int ts) {
		switch(ts) {
		
		case 0:
			
			converse = GMLib.instance_create(0,0,Obj_converse.class);
			converse.whoabrah = false;
			converse.ad = self;
			// pos is 180.0, the same step at which the last line gets fadetyp 1.
			converse.pos = 180.0;
			converse.s_sho = .1;
		break;
		
		case 15:
			converse.fadetyp = 0;
			converse.txt = "Unngggghhhh...";
		break;
		
		case 75:
			converse.fadetyp = 1;
		break;
		
		case 92:
			converse.fadetyp = 0;
			converse.txt = "Tell my boss... that I have failed him...";
		break;
		
		case 180:
			converse.fadetyp = 1;
		break;
		
		case 200:
			GMLib.sound_play("snd_boss_kill");
			GMLib.instance_destroy_all(Obj_converse.class);
			CrazdScripts.hide_boss_wall();
			CrazdGlobals.global.vars[0]=1;
			CrazdScripts.coinC(self, 15);
			
			self.typ = 1;
			self.vspeed = -.025;
		break;
		}
	}
	
	@Override
	public int getEndTime() {
		return END_TIME;
	}
}
