/*
 * Plays the meeting scene before a boss fight and then starts the fight. Step 0 shows the boss
 * wall, sets trackSet to 29 and creates a conversation bound to self. Five lines follow, each set
 * with fadetyp 0 and later given fadetyp 1. At step 572 the conversation is removed, trackSet
 * becomes 17 with to_play set, and an Obj_secretary2 is created where self stands before self is
 * destroyed.
 */
package owg.lgm.crazd.timelines.secretary;

import owg.lgm.GMLib;
import owg.lgm.Timeline;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.bosses.secretary.Obj_secretary2;
import owg.lgm.crazd.bosses.secretary.Obj_secretary_meet;
import owg.lgm.crazd.etc.Obj_converse;

public class Tml_meet_secretary extends Timeline {
	public final Obj_secretary_meet self;
	
	Obj_converse converse;
							public static final int END_TIME = 572;
	public Tml_meet_secretary(Obj_secretary_meet self) {this.self = self;}
	
	@Override public void execute(int ts) {
		switch(ts) {
		case 0:
			converse = GMLib.instance_create(0, 0, Obj_converse.class);
			converse.whoabrah = false;
			CrazdScripts.show_boss_wall();
			CrazdGlobals.global.trackSet = 29;
			
			converse.ad = self;
			// 555.0 matches the step where the last line receives fadetyp 1.
			converse.pos = 555.0;
			converse.s_sho = .1;
		break;
		case 15:
			converse.fadetyp = 0;
			converse.txt = "Hello there.";
		break;
	
		case 75:
			converse.fadetyp = 1;
		break;
		case 92:
			converse.fadetyp = 0;
			converse.txt = "You managed to escape from\nhere earlier, didn't you?";
		break;
	
		case 205:
			converse.fadetyp = 1;
		break;
		case 222:
			converse.fadetyp = 0;
			converse.txt = "No matter, Patient \n115, I've decided to\nend your little journey here.";
		break;
	
		case 340:
			converse.fadetyp = 1;
		break;
		case 357:
			converse.fadetyp = 0;
			converse.txt = "I just can't have you\nrunning around anymore. Too risky.";
		break;
		
		case 480:
			converse.fadetyp = 1;
		break;
		case 497:
			converse.fadetyp = 0;
			converse.txt = "Enough of me rambling!\nLet's settle this!";
		break;
	
		case 555:
			converse.fadetyp = 1;
		break;
		
		case 572:{
			GMLib.instance_destroy_all(Obj_converse.class);
			self.path_end();
			GMLib.sound_play("snd_boss_start");
			CrazdGlobals.global.trackSet = 17;
			CrazdGlobals.global.to_play = true;
			// self.x and self.y are read here, before self.destroy on the next line, so the new
			// boss is created at the meeting spot.
			GMLib.instance_create(self.x, self.y, Obj_secretary2.class);
			self.destroy();
		}break;
		}
	}
	
	@Override
	public int getEndTime() {
		return END_TIME;
	}
}
