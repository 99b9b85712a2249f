/*
 * Plays the closing cutscene with five Obj_actor figures in a row and a conversation whose lines
 * are tied to each speaker's anim. Step 0 places the actors and sets trackSet to 50, and the lines
 * run from step 130. The text at step 630 and the jump at step 770 both depend on
 * CrazdGlobals.global.moad. The scene ends with cha turning back and forth, getting anim 2 and
 * hspeed of -run_max, and a fade to rm_endscores at step 1180.
 */
package owg.lgm.crazd.timelines.thisisagroup;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Timeline;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_actor;
import owg.lgm.crazd.etc.Obj_converse;

public class Tml_ending extends Timeline {
	public final Entity self;
	/**
	 * Set to 125 at step 0 and read only by the jump at step 770.
	 */
	int amount;
	Obj_actor farleft;
	Obj_actor left;
	Obj_actor cha;
	Obj_actor right;
	Obj_actor farright;
	
	Obj_converse converse;
	
							public static final int END_TIME = 1180;
	public Tml_ending(Entity self) {this.self = self;}
	
	@Override public void execute(int ts) {
		switch(ts) {
case 0:
	amount=125;
	// Actors sit 80 apart at y 400, from x 160 to 480, with cha in the middle as the only type 0;
	// the right two get image_xscale -1 so they are mirrored.
	farleft = GMLib.instance_create(160, 400, Obj_actor.class);
	farleft.type = 1;
	left = GMLib.instance_create(240, 400, Obj_actor.class);
	left.type = 1;
	cha = GMLib.instance_create(320, 400, Obj_actor.class);
	cha.type = 0;
	right = GMLib.instance_create(400, 400, Obj_actor.class);
	right.type = 1;
	right.image_xscale = -1;
	farright = GMLib.instance_create(480, 400, Obj_actor.class);
	farright.type = 1;
	farright.image_xscale = -1;

	CrazdGlobals.global.trackSet = 50;
break;

case 130:
	converse = GMLib.instance_create(0, 0, Obj_converse.class);
	converse.whoabrah = false;
break;

case 145:
	converse.fadetyp = 0;
	// Each speaker's anim is 1 while its line is shown and returns to 0 when fadetyp goes to 1.
	left.anim = 1;
	converse.txt = "You okay, man?";
break;

case 205:
	left.anim = 0;
	converse.fadetyp = 1;
break;

case 220:
	converse.fadetyp = 0;
	left.anim = 1;
	converse.txt = "Buddy! Buddy! Wake up!";
break;

case 350:
	left.anim = 0;
	converse.fadetyp = 1;
break;

case 380:
	cha.image_xscale = -1;
	cha.anim = 1;
break;

case 405:
	converse.fadetyp = 0;
	right.anim = 1;
	converse.txt = "Finally you get up.";
break;

case 485:

	right.anim = 0;
	converse.fadetyp = 1;
break;

case 500:
	converse.fadetyp = 0;
	farright.anim = 1;
	converse.txt = "You did some brave things back there, Loon.";
break;

case 615:
	farright.anim = 0;
	converse.fadetyp = 1;
break;

case 630:
	converse.fadetyp = 0;
	farright.anim = 1;
	// The two checks are opposite, so exactly one text is set.
	if(!CrazdGlobals.global.moad) converse.txt = "And now you have reached the end...";
	if(CrazdGlobals.global.moad) converse.txt = "But there are still more things to explore.";
break;

case 755:
	farright.anim = 0;
	converse.fadetyp = 1;
break;

case 770:
	// With amount 125 this gives 890, the step of farleft's line; without moad the position goes
	// to 1030, past farleft's lines to cha's turning.
	if(CrazdGlobals.global.moad) self.timeline_position = 765 + amount;
	else self.timeline_position = 1030;
break;

case 875:
	farleft.anim = 0;
	converse.fadetyp = 1;
break;

case 890:
	converse.fadetyp = 0;
	farleft.anim = 1;
	converse.txt = "Keep searching for more, never give up until the very end.";
break;

case 1015:
	farleft.anim = 0;
	converse.fadetyp = 1;
break;

case 1030:
	cha.image_xscale = 1;
break;

case 1045:
	cha.image_xscale = -1;
break;

case 1060:
	cha.image_xscale = 1;
break;

case 1075:
	cha.image_xscale = -1;
break;

case 1105:
	cha.anim = 2;
	cha.hspeed = -CrazdGlobals.global.run_max;
break;

case 1180:
	CrazdScripts.fade_to_room(3, 2, "rm_endscores", -1);
break;


		}
	}
	
	@Override
	public int getEndTime() {
		return END_TIME;
	}
}
