/*
 * Stages a two-boss introduction. At step 45 an Obj_shock and an Obj_horror are created, and a
 * conversation bound to self starts. Six lines then each stay up for 60 to 200 steps between
 * fadetyp 0 and fadetyp 1. At step 834 both bosses are looked up, their alarms armed, their paths
 * ended and their positions reset, the track set switches from 29 to 17, and the conversation is
 * destroyed.
 */
package owg.lgm.crazd.timelines.shockhorror;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Timeline;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.bosses.shockhorror.Obj_horror;
import owg.lgm.crazd.bosses.shockhorror.Obj_shock;
import owg.lgm.crazd.etc.Obj_converse;

public class Tml_meet_shockhorror extends Timeline {
	public final Entity self;
	
	Obj_converse converse;
							public static final int END_TIME = 834;
	public Tml_meet_shockhorror(Entity self) {this.self = self;}
	
	@Override public void execute(int ts) {
		switch(ts) {
			
			case 45:converse = GMLib.instance_create(0, 0, Obj_converse.class);
			converse.whoabrah = false;
			converse.ad = self;
			// 817.0 equals the step where the final line gets fadetyp 1.
			converse.pos = 817.0;
			converse.s_sho = .1;
			
			// Shock is placed 80 pixels right of horror, each 40 pixels to one side of x 320.
			GMLib.instance_create(360, 240, Obj_shock.class);
			GMLib.instance_create(280, 240, Obj_horror.class);
			
			CrazdGlobals.global.trackSet = 29;
			break;
			
			case 60:converse.fadetyp = 0;
			converse.txt = "Sup?";
			break;
			
			case 120:converse.fadetyp = 1;
			break;
			
			case 137:converse.fadetyp = 0;
			converse.txt = "We've been awaiting your " +
					"arrival for quite some time now...";
			break;	
			
			case 337:converse.fadetyp = 1;
			break;
			
			case 354:converse.fadetyp = 0;
			converse.txt = "How did you like those traps " +
					"we set for you?";
			break;
			
			case 454:converse.fadetyp = 1;
			break;
			
			case 471:converse.fadetyp = 0;
			converse.txt = "Pretty innovative, huh?";
			break;
			
			case 571:converse.fadetyp = 1;
			break;
			
			case 588:converse.fadetyp = 0;
			converse.txt = "Enough about that though, you know why we are here.";
			break;
			
			case 700:converse.fadetyp = 1;
			break;
			
			case 717:converse.fadetyp = 0;
			converse.txt = "Get ready for the fight of your life!";
			break;
			
			case 817:converse.fadetyp = 1;
			break;
			
			case 834:{
			// Both bosses are handled the same way: alarms 0, 1 and 2 get 1, 2 and 400, the path
			// ends, and x and y return to xstart and ystart.
			Obj_shock s = GMLib.instance(Obj_shock.class);
			Obj_horror h = GMLib.instance(Obj_horror.class);
			
			s.alarm[0]=1;
			s.alarm[1]=2;
			s.alarm[2]=400;
			
			s.path_end();
			s.x = s.xstart;
			s.y = s.ystart;
			
			h.alarm[0]=1;
			h.alarm[1]=2;
			h.alarm[2]=400;
			
			h.path_end();
			h.x = h.xstart;
			h.y = h.ystart;
			
			CrazdGlobals.global.trackSet = 17;
			
			converse.destroy();
			CrazdScripts.bossName();
			break;}}}
	
	@Override
	public int getEndTime() {
		return END_TIME;
	}}
