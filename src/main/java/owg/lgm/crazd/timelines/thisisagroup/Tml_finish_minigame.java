/*
 * Shows how many coins a minigame gave or took. A conversation starts at step 0, and its text is
 * chosen from amount at step 15. At step 122 the conversation is removed and the boss wall hidden.
 */
package owg.lgm.crazd.timelines.thisisagroup;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Timeline;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.etc.Obj_converse;

public class Tml_finish_minigame extends Timeline {
	public final Entity self;
	public int amount;
	
	Obj_converse converse;
	
							public static final int END_TIME = 122;
	public Tml_finish_minigame(Entity self,int amount) {this.self = self;this.amount = amount;}
	
	@Override public void execute(int ts) {
		switch(ts) {
		
		case 0:
			converse = GMLib.instance_create(0, 0, Obj_converse.class);
			converse.whoabrah = false;
		break;
		
		case 15:
			converse.fadetyp = 0;
			if(amount>0)converse.txt = "You got "+amount+" coins!";
			if(amount==0)converse.txt = "You didn't get any coins...";
			// A negative amount is negated in place so the message prints its size; for example,
			// -7 becomes "You lost 7 coins.".
			if(amount<0){amount*=-1;converse.txt = "You lost "+amount+" coins.";}
		break;
		
		case 105:
			converse.fadetyp = 1;
		break;
		
		case 122:
			GMLib.instance_destroy_all(Obj_converse.class);
			CrazdScripts.hide_boss_wall();
		break;
		}
	}
	
	@Override
	public int getEndTime() {
		return END_TIME;
	}
}
