/*
 * Plays the final boss's opening speech as a fixed schedule. execute is handed a time value and
 * acts only on the times listed in its switch; any other time does nothing. Time 5 creates one
 * Obj_converse attached to the intro object and sets the music track. From then on, each speech
 * line is assigned to txt together with fadetyp 0, and fadetyp is set to 1 fifteen steps before
 * the next line, e.g. 80 then 95. At 3946 the boss is powered up. At 4400 the player's motion is
 * stored in globals before the fade to the next room.
 */
package owg.lgm.crazd.timelines.finalboss;

import owg.lgm.GMLib;
import owg.lgm.Timeline;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.bosses.finale.Obj_finalboss_intro;
import owg.lgm.crazd.bosses.finale.Obj_the_crazy;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.etc.Obj_converse;

public class Tml_meet_finalboss extends Timeline {
	/**
	 * Created at time 5 and reused by every later case, so those cases depend on time 5 having run
	 * first; any case reached before it would find this field null.
	 */
	Obj_converse converse;

	public final Obj_finalboss_intro self;
	/**
	 * Equal to the last case in execute, so getEndTime reports the time of the room change.
	 */
	public static final int END_TIME = 4400;

	public Tml_meet_finalboss(Obj_finalboss_intro self) {
		this.self = self;
	}

	@Override
	public void execute(int time) {
		switch(time) {
			case 5:
				converse = GMLib.instance_create(0.0,0.0,Obj_converse.class);
				converse.whoabrah = false;
				converse.ad = self;
				// The 3945.0 given to pos is one step before the 3946 case that powers the boss
				// up.
				converse.pos = 3945.0;
				converse.s_sho = 0.1;
				CrazdGlobals.global.trackSet = 22;

				break;

			case 20:
				converse.fadetyp = 0;
				converse.txt = "Hello.";
				break;

			case 80:
				converse.fadetyp = 1;
				break;

			case 95:
				converse.fadetyp = 0;
				converse.txt = "You have no idea as to how much I've heard of you...";
				break;

			case 295:
				converse.fadetyp = 1;
				break;

			case 310:
				converse.fadetyp = 0;
				converse.txt = "Destroying minion after minion, solving puzzle after puzzle...";
				break;

			case 410:
				converse.fadetyp = 1;
				break;

			case 425:
				converse.fadetyp = 0;
				converse.txt = "...but there is something you have not yet come to understand...";
				break;

			case 525:
				converse.fadetyp = 1;
				break;

			case 540:
				converse.fadetyp = 0;
				converse.txt = "...in fact, you probably wouldn't want to be here if you knew the extent of my plans.";
				break;

			case 697:
				converse.fadetyp = 1;
				break;

			case 712:
				converse.fadetyp = 0;
				converse.txt = "I think you deserve an explanation, since I am feeling so jolly today.";
				break;

			case 845:
				converse.fadetyp = 1;
				break;

			case 860:
				converse.fadetyp = 0;
				converse.txt = "You see, many years ago, doctors and physicians discovered a disease.#This disease was called cancer.";
				break;

			case 1068:
				converse.fadetyp = 1;
				break;

			case 1083:
				converse.fadetyp = 0;
				converse.txt = "Being a very well-known doctor and surgeon who worked with people with this disease, the government paid me to attempt to create a cure.";
				break;

			case 1286:
				converse.fadetyp = 1;
				break;

			case 1301:
				converse.fadetyp = 0;
				converse.txt = "There are many forms of cancer you see, so each form must have something certain in common, which is what I thought then.";
				break;

			case 1526:
				converse.fadetyp = 1;
				break;

			case 1541:
				converse.fadetyp = 0;
				converse.txt = "... but, I never did find this thing each form had in common... So after many years of work, I decided to abandon the idea of curing people...";
				break;

			case 1826:
				converse.fadetyp = 1;
				break;

			case 1841:
				converse.fadetyp = 0;
				converse.txt = "...and instead, I would focus on becoming something bigger and better... I created a disease, the thing that floats by me, and infected the world with it by selling it as a cure...";
				break;

			case 2231:
				converse.fadetyp = 1;
				break;

			case 2246:
				converse.fadetyp = 0;
				converse.txt = "...this disease was designed to hide itself for months, which would be until everyone had received it...";
				break;

			case 2566:
				converse.fadetyp = 1;
				break;

			case 2581:
				converse.fadetyp = 0;
				converse.txt = "Everyone was infected: mothers, fathers, children, and even animals. I had successfully given everyone a disease that would hide its side effects for months...";
				break;

			case 2916:
				converse.fadetyp = 1;
				break;

			case 2931:
				converse.fadetyp = 0;
				converse.txt = "Eventually, most of these people and animals died off. All except for your race... in fact, it has made your kind even stronger.";
				break;

			case 3196:
				converse.fadetyp = 1;
				break;

			case 3211:
				converse.fadetyp = 0;
				converse.txt = "Which is why I sent my minions out to collect you, and keep you here. But, you escaped.";
				break;

			case 3426:
				converse.fadetyp = 1;
				break;

			case 3441:
				converse.fadetyp = 0;
				converse.txt = "You have proven yourself the strongest out of your race, which is why I must dissect you at once.";
				break;

			case 3641:
				converse.fadetyp = 1;
				break;

			case 3656:
				converse.fadetyp = 0;
				converse.txt = "I simply must find what keeps you going and healthy. But, for now, I need to power up my disease.";
				break;

			case 3816:
				converse.fadetyp = 1;
				break;

			case 3831:
				converse.fadetyp = 0;
				converse.txt = "This is only so I can make our battle as fair as possible...";
				break;

			case 3946:
				converse.fadetyp = 1;
				// Every Obj_the_crazy instance has show turned on, not only one.
				for(Obj_the_crazy c : GMLib.instances(Obj_the_crazy.class)) {
					c.show = true;
				}

				self.powered = true;

				self.alp2 = 0.1;
				self.wnt = 0.6;
				self.alarm[0] = 15;

				break;

			case 4236:
				converse.fadetyp = 0;
				converse.txt = "Mwahahahahaha.";
				break;

			case 4400:
				// Stage 31, 24 matches the "rm_31_24" room passed to fade_to_room below.
				CrazdGlobals.global.stage_x = 31;
				CrazdGlobals.global.stage_y = 24;

				// Assumes an Obj_cha instance exists; its fields are read and written without a
				// check.
				Obj_cha obj_cha = GMLib.instance(Obj_cha.class);

				// The speeds are copied into globals before being zeroed, so the vertical speed
				// survives in v_farts and the rounded horizontal speed in vars[8].
				CrazdGlobals.global.v_farts = obj_cha.vspeed;
				obj_cha.vspeed = 0;
				CrazdGlobals.global.vars[8] = GMLib.round((obj_cha.hspeed));
				obj_cha.hspeed = 0;

				// The current position is kept in mixx and miyy, and dog is cleared before the
				// room change.
				obj_cha.mixx = obj_cha.x;
				obj_cha.miyy = obj_cha.y;
				obj_cha.dog = false;

				// The fixed values 320 and 240 go into vars[6] and vars[7]; with alarm 4 at 2 and
				// vars[50] at 1, all are set before fade_to_room is called.
				CrazdGlobals.global.vars[6] = 320;
				CrazdGlobals.global.vars[7] = 240;

				obj_cha.alarm[4] = 2;

				CrazdGlobals.global.vars[50] = 1;

				// fade to black (0xFF000000)
				CrazdScripts.fade_to_room(0,0,"rm_31_24", GMLib.c_black);

				break;
		}
	}

	@Override
	public int getEndTime() { return END_TIME; }
}
