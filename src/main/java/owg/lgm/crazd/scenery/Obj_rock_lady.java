/*
 * A wandering quest giver who paces within 48 pixels of her start point. When the player touches
 * her and presses action, she opens one of four dialogs, chosen by the quest stage in global
 * vars[69]. Her first talks move the stage from 0 to 1 or 2. Once the ten flags vars[70] to
 * vars[79] add up to 10, the stage moves from 2 to 3 and she pays 50 coins. Alarm 0 re-picks her
 * direction, alarm 1 ends the turn-around lockout, alarm 2 ends the talk cooldown and alarm 3
 * toggles a shimmer overlay.
 */
package owg.lgm.crazd.scenery;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.Actionable;
import owg.lgm.crazd.accessories.CrazdDialog;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_rock_lady extends Entity implements Actionable {

	/**
	 * can blocks a second turn-around until alarm 1 fires, and talkReady gates both talking and
	 * the action icon.
	 */
	boolean can,talkReady;
	int moveDelay,stepCounter,shimmerFrame;
	
	public Obj_rock_lady(double x, double y) {
		super(x, y, 0, false, true, false, "spr_rock_walk", "spr_dodo_mask");
	}
	
	protected Obj_rock_lady(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}
	
	@Override
	public void createEvent() {
		can = true;
		talkReady = true;
		// The entity only stays in the room while global vars[54] is nonzero.
		if (CrazdGlobals.global.vars[54] == 0) {
			destroy();	
		}
		stepCounter = 0;
		image_single(0);
		hspeed = GMLib.choose(1,-1,0);
		moveDelay = GMLib.round(GMLib.random(100));
		// The wait is between moveDelay and roughly twice that, so with moveDelay 40 the alarm
		// lands on 40 to 79 steps.
		alarm[0] = moveDelay+GMLib.floor(GMLib.random(moveDelay)); 
		shimmerFrame = 0;
		alarm[3] = 30;
	}
	
	@Override
	public void alarmTriggered(int alarmIndex) {
		switch (alarmIndex) {
		case 2:
			talkReady = true;
			break;
		case 1:
			can = true;
			break;
		case 0:
			// This is the same random re-pick as in createEvent, so she keeps walking left,
			// walking right or standing still at random intervals.
			hspeed = GMLib.choose(1,-1,0);
			moveDelay = GMLib.round(GMLib.random(100));
			alarm[0] = moveDelay+GMLib.floor(GMLib.random(moveDelay)); 
			break;
		case 3:
			// The frame flips from 0 to 1 and back; testing the copy ugi stops the second test
			// from undoing the first in the same call.
			int ugi = shimmerFrame;
			if (ugi == 1) {
				shimmerFrame = 0;	
			}
			if (ugi == 0) {
				shimmerFrame = 1;	
			}
			alarm[3] = 30;
			break;
		default:
			super.alarmTriggered(alarmIndex);
		}
	}
	
	@Override
	public void beginStep() {
		if (place_meeting(x,y,Obj_cha.class) && CrazdScripts.s_action() && talkReady) {
			// Stage is read once into a local, so only one branch below runs per press, even if a
			// dialog changes vars[69].
			int start = CrazdGlobals.global.vars[69];
			talkReady = false;
			// Alarm 2 blocks another dialog for 90 steps.
			alarm[2] = 90;
			
			// This is the sum of ten global flags; the stage-2 dialog treats it as the number of
			// gems found, so 10 means all of them.
			int coin_got = CrazdGlobals.global.vars[70]+CrazdGlobals.global.vars[71]+
					CrazdGlobals.global.vars[72]+CrazdGlobals.global.vars[73]+
					CrazdGlobals.global.vars[74]+CrazdGlobals.global.vars[75]+
					CrazdGlobals.global.vars[76]+CrazdGlobals.global.vars[77]+
					CrazdGlobals.global.vars[78]+CrazdGlobals.global.vars[79];
			
			// MET RUBY
			if (start == 0) {
				new CrazdDialog() {
					@Override
					public void dialog() throws ConverseException {
						converse("Hi!");
						if (question("Do you know who I am?", "Uhh, no?", "Oh yeah!") == 0) {
							converse("I'm Ruby. I'm the local gem collector.");
							converse("Before those doctors captured us, I had a large collection of jewels.");
							converse("I looked where I had last seen them, and they are gone.");
							converse("It's still a bit too dangerous to go out looking for them, so I could use a little help.");
						}
						else {
							converse("Ah, okay.");	
						}
						// Declining either question leaves the stage at 1, which skips the
						// introduction next time; accepting sets stage 2.
						if (question("Could you do me a little favor?", "Let's hear the details.", "Gotta go!") == 0) {
							converse("I would like to have my gem collection again.");
							if (question("Will you get my gems back for me?", "Sure.", "No thanks.") == 0) {
								converse("Oh, thanks!");
								converse("Try looking all over for my gems. They could not have gone too far.");
								CrazdGlobals.global.vars[69] = 2;
							}
							else {
								converse("Oh, alright. When you're ready, come talk to me.");
								CrazdGlobals.global.vars[69] = 1;	
							}
						}
						else {
							converse("Okay then. I'll be waiting.");	
							CrazdGlobals.global.vars[69] = 1;
						}
					}
				}.start();
			}
			// TALK MORE
			if (start == 1) {
				new CrazdDialog() {
					@Override
					public void dialog() throws ConverseException {
						if (question("Could you do me a little favor?", "Let's hear the details.", "Gotta go!") == 0) {
							converse("I would like to have my gem collection again.");
							if (question("Will you get my gems back for me?", "Sure.", "No thanks.") == 0) {
								converse("Oh, thanks!");
								converse("Try looking all over for my gems. They could not have gone too far.");
								CrazdGlobals.global.vars[69] = 2;
							}
							else {
								converse("Oh, alright. Well, when you're ready, come talk to me.");	
							}
						}
						else {
							converse("Afgh, fine.");	
						}
					}
				}.start();
			}
			// ASKING
			if (start == 2) {
				new CrazdDialog() {
					@Override
					public void dialog() throws ConverseException {
						// A sum above 10 matches none of these tests, so this dialog says nothing.
						if (coin_got == 0) {
							converse("Have you found any gems yet?");
						}
						if (coin_got > 0 && coin_got < 10) {
							// The word defaults to "one", so a count of 1 needs no test of its
							// own; a count of 7 ends as "seven".
							String ty = "one";
							if (coin_got == 2) {
								ty = "two";
							}
							if (coin_got == 3) {
								ty = "three";
							}
							if (coin_got == 4) {
								ty = "four";
							}
							if (coin_got == 5) {
								ty = "five";
							}
							if (coin_got == 6) {
								ty = "six";
							}
							if (coin_got == 7) {
								ty = "seven";
							}
							if (coin_got == 8) {
								ty = "eight";
							}
							if (coin_got == 9) {
								ty = "nine";
							}
							converse("You've found "+ty+" of my precious gems.");
						}
						if (coin_got == 10) {
							converse("Thank you! You found all ten gems!");	
							converse("Please take your 50 coins!");
							CrazdGlobals.global.b_coins += 50;
							CrazdGlobals.global.vars[69] = 3;
						}
					}
				}.start();
			}
			// FINISHED
			if (start == 3) {
				new CrazdDialog() {
					@Override
					public void dialog() throws ConverseException {
						converse("Thank you soooo much!");	
					}
				}.start();
			}
		}	
	}
	
	@Override
	public void step() {
		stepCounter++;
		// The counter cycles 0 to 15; frame 0 below 8 and frame 1 for the rest give a two-frame
		// walk that switches every 8 steps.
		if (stepCounter > 15) {
			stepCounter = 0;	
		}
		if (hspeed > 0) {
			image_xscale = 1;
		}
		if (hspeed < 0) {
			image_xscale = -1;	
		}
		double j = hspeed;
		if (j < 0) {
			j *= -1;	
		}
		if (j == 0) {
			image_single(0);	
		}
		if (j != 0) {
			if (stepCounter < 8) {
				image_single(0);	
			}
			else {
				image_single(1);	
			}
		}
		if (can && hspeed != 0) {
			// Leaving the 48-pixel band reverses her. can stays false for 15 steps so she can walk
			// back inside before another flip, which would otherwise repeat on every step spent
			// outside.
			if (x < xstart-48 || x > xstart+48) {
				can = false;	
				hspeed *= -1;
				alarm[1] = 15;
			}
		}
	}
	
	/**
	 * Both sprites are looked up once per instance, when it is constructed.
	 */
	Sprite spr_rock_shimmer = Sprite.get("spr_rock_shimmer");
	Sprite spr_action = Sprite.get("spr_action");
	
	@Override
	public void render() {
		CrazdScripts.draw_self(this);
		GMLib.draw_sprite(spr_rock_shimmer, shimmerFrame, x, y);
		// The icon is drawn 34 pixels above her under the same conditions as talking, minus the
		// action press.
		if (canAction()) {
			GMLib.draw_sprite(spr_action, 0, x, y-34);
		}
	}
	
	@Override
	public boolean canAction() {
		if (place_meeting(x,y,Obj_cha.class) && talkReady) {
			return true;
		}
		return false;
	}

	
}
