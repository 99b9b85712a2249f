/*
 * Plays a scripted tutorial on game modes, health bars and pause menus as a run of numbered steps.
 * execute receives a step value tm and switches on it. Each case shows a new line on a shared
 * Obj_converse text box, flips its fadetyp, or changes the fad flags, top flag or alarm of the
 * owning object. Step 0 creates the text box and every later step dereferences it, so they rely on
 * step 0 having run first on this instance. Steps that match no case do nothing.
 */
package owg.lgm.crazd.timelines.tutorial;

import owg.lgm.GMLib;
import owg.lgm.Timeline;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.etc.Obj_converse;
import owg.lgm.crazd.etc.Obj_tutorial2;
import owg.lgm.in.VK;

public class Tml_tut2 extends Timeline{

	
	/**
	 * Owning tutorial object. The steps below write its fad flags and alarm array, which is why
	 * this takes Obj_tutorial2 rather than a plain Entity.
	 */
	public final Obj_tutorial2 self;
	
	public Tml_tut2( Obj_tutorial2 self_obj){
		this.self = self_obj;
	}
	
	
	
	@Override
	public void execute( int tm )  {
	
		// Text steps follow one rhythm: fadetyp goes to 1 a while after a line appears and back to
		// 0 when the next txt is set, usually 15 or 17 steps later. For example, the welcome line
		// is set at 15, fadetyp becomes 1 at 105, and the next line arrives at 122.
		switch(tm){
		
			// Creates the single text box that all later steps write to. whoabrah is cleared right
			// after creation, before any text is set.
			case   0: converse = GMLib.instance_create( 0, 0, Obj_converse.class ); converse.whoabrah = false; break;
			// The two sentences are joined with a '#' char where the other tutorial timelines use
			// '\n'. key_str turns the escape key code into display text.
			case  15: converse.fadetyp = 0; converse.txt = "Welcome to CRAZ'D Tutorial 2."+ '#' + "Press "+CrazdScripts.key_str(VK.ESCAPE) +" at any time to leave."; break;
			case 105: converse.fadetyp = 1; break;
			case 122: converse.fadetyp = 0; converse.txt = "This will teach you about the health system and pause menus."; break;
			case 250: converse.fadetyp = 1; break;
			case 267: converse.fadetyp = 0; converse.txt = "This is definitely not the most exciting part of the game, but it is crucial to know this."; break;
			case 440: converse.fadetyp = 1; break;
			// Starts the fad sequence with index 0 on and index 11 off; 11 is the last flag this
			// timeline turns on. From here each hand-off clears the previous index and sets the
			// next, giving the order 0, 1, 2, 0, 3, 4, 5, 6, 7, 8, 9, 10, 11.
			case 467: converse.fadetyp = 0; self.fad[ 0] = true; self.fad[11] = false; converse.txt = "When you begin a new game file, the game will ask you what mode you want to play on."; break;
			case 645: converse.fadetyp = 1; break;
			case 662: converse.fadetyp = 0; converse.txt = "There are two different options, they both affect how you play and the difficulty of the game."; break;
			case 840: converse.fadetyp = 1; break;
			case 857: converse.fadetyp = 0; self.fad[ 0] = false; self.fad[ 1] = true ; converse.txt = "Beginner Mode has a scoring system and most importantly you cannot die."; break;
			case 940: converse.fadetyp = 1; break;
			case 957: converse.fadetyp = 0; self.fad[ 1] = false; self.fad[ 2] = true ; converse.txt = "Awesome Mode has more difficult bosses, does not have a scoring system, and you can die."; break;
			case 1070: converse.fadetyp = 1; break;
			case 1087: converse.fadetyp = 0; converse.txt = "This mode also has more content."; break;
			case 1175: converse.fadetyp = 1; break;
			case 1192: converse.fadetyp = 0; self.fad[ 2] = false; self.fad[ 0] = true ; converse.txt = "Let's see how both affect you in-game."; break;
			case 1280: converse.fadetyp = 1; break;
			// First of several top toggles. top is false from here, true again at 2645, false at
			// 3140, true at 3505, false at 3765 and true at 3900.
			case 1295: converse.fadetyp = 0; self.fad[ 0] = false; self.fad[ 3] = true ; converse.top = false; converse.txt = "Beginner Mode has a healthbar type thing in the upper-left corner of the screen. It is filled slowly, and faster when you are hurt."; break;
			case 1495: converse.fadetyp = 1; break;
			case 1510: converse.fadetyp = 0; converse.txt = "When the top four rectangles of the bar fill, and the skinny bottom bar fill, you will have a ''Questionable Moment''."; break;
			case 1710: converse.fadetyp = 1; break;
			case 1725: converse.fadetyp = 0; converse.txt = "When you do, the game will flash and make sounds, and your score will lower."; break;
			case 1875: converse.fadetyp = 1; break;
			case 1890: converse.fadetyp = 0; converse.txt = "You can view your score on the pause menu, but I will tell you about that later."; break;
			case 2010: converse.fadetyp = 1; break;
			case 2025: converse.fadetyp = 0; self.fad[ 3] = false; self.fad[ 4] = true ; converse.txt = "In Awesome Mode, you will see a strange bar in the upper-left hand corner."; break;
			case 2175: converse.fadetyp = 1; break;
			case 2190: converse.fadetyp = 0; converse.txt = "This bar shows your percentage of craziness. The percentage is always rising, but rises faster when you are hurt."; break;
			case 2390: converse.fadetyp = 1; break;
			case 2405: converse.fadetyp = 0; converse.txt = "When you die, the game will give you a game over screen. You can choose to restart or go to the menu."; break;
			case 2630: converse.fadetyp = 1; break;
			case 2645: converse.fadetyp = 0; converse.top = true ; self.fad[ 4] = false; self.fad[ 5] = true ; converse.txt = "Let's talk about that pause menu shall we?"; break;
			case 2745: converse.fadetyp = 1; break;
			case 2760: converse.fadetyp = 0; converse.txt = "The map on the pause menu shows, well, a map. Each circle on the map represents a place you have been. The small icon of you shows your current location."; break;
			case 3010: converse.fadetyp = 1; break;
			case 3025: converse.fadetyp = 0; converse.txt = "You can watch as you explore more, the map becomes bigger and bigger."; break;
			case 3125: converse.fadetyp = 1; break;
			case 3140: converse.fadetyp = 0; self.fad[ 5] = false; self.fad[ 6] = true ; converse.top = false; converse.txt = "The status menu tracks different statistics for you."; break;
			case 3240: converse.fadetyp = 1; break;
			case 3255: converse.fadetyp = 0; converse.txt = "The Beginner Mode status menu shows things like your score and Questionable Moments."; break;
			case 3375: converse.fadetyp = 1; break;
			case 3390: converse.fadetyp = 0; self.fad[ 6] = false; self.fad[ 7] = true ; converse.txt = "While the Awesome Mode status menu shows your deaths."; break;
			case 3490: converse.fadetyp = 1; break;
			case 3505: converse.fadetyp = 0; self.fad[ 7] = false; self.fad[ 8] = true ; converse.top = true; converse.txt = "The discoveries menu shows a lot of what you have found."; break;
			case 3605: converse.fadetyp = 1; break;
			case 3620: converse.fadetyp = 0; converse.txt = "You can scroll up and down to view all the stuff you've found, and see what you've missed."; break;
			case 3750: converse.fadetyp = 1; break;
			case 3765: converse.fadetyp = 0; self.fad[ 8] = false; self.fad[ 9] = true ; converse.top = false; converse.txt = "You can set important things on the options menu to improve the game's speed."; break;
			case 3885: converse.fadetyp = 1; break;
			case 3900: converse.fadetyp = 0; self.fad[ 9] = false; self.fad[10] = true ; converse.top = true; converse.txt = "You can quit the game from the quit menu."; break;
			case 4000: converse.fadetyp = 1; break;
			case 4015: converse.fadetyp = 0; converse.txt = "Please note that you will lose all of your progress without saving."; break;
			case 4115: converse.fadetyp = 1; break;
			case 4130: converse.fadetyp = 0; self.fad[10] = false; self.fad[11] = true ; converse.txt = "I apologize for using your precious game time."; break;
			case 4230: converse.fadetyp = 1; break;
			case 4245: converse.fadetyp = 0; converse.txt = "Hopefully, the game will make you want to forgive me. Happy playing!"; break;
			case 4375: converse.fadetyp = 1; break;
			// Final step, equal to END_TIME. There is no text change; only the owner's alarm 0 is
			// set to 1.
			case 4404: self.alarm[0] = 1; break;
			
			default: break;
		
		}
	
	}
	
	@Override
	public int getEndTime() {
		return END_TIME;
	}
	
	/**
	 * Matches the last case label, 4404, so keep the two in step when adding later steps.
	 */
	public static final int END_TIME = 4404;

	
	// objects
	Obj_converse converse ;
	
}
