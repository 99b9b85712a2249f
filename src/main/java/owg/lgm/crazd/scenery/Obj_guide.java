/*
 * Implements a wandering guide character that sells or gives progress hints. Hint lists every tip
 * as an enum constant whose precondition() and completion() read flags in global, and whose bits
 * choose a dialog slot and whether the tip is free. When the player overlaps the guide and presses
 * action, beginStep builds a dialog that scans Hint.VALUES in declaration order and keeps the
 * first open hint for each slot. It then charges price coins unless the tip is free or was bought
 * before. createEvent sets the nickname and price from the placement id and removes the guide once
 * every hint is complete, while step, the alarms and collisions with Obj_enemy2_turner drive the
 * idle pacing.
 */
package owg.lgm.crazd.scenery;

import static owg.lgm.GMLib.choose;
import static owg.lgm.GMLib.floor;
import static owg.lgm.GMLib.instance_create;
import static owg.lgm.GMLib.random;
import static owg.lgm.GMLib.room;
import static owg.lgm.crazd.accessories.CrazdGlobals.global;
import static owg.lgm.crazd.accessories.CrazdScripts.calc_level;
import static owg.lgm.crazd.accessories.CrazdScripts.canAfford;
import static owg.lgm.crazd.accessories.CrazdScripts.s_action;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.Actionable;
import owg.lgm.crazd.accessories.CrazdDialog;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.collisions.Obj_enemy2_turner;
import owg.lgm.room.CCHandled;

/**
 * These four ids are the same strings createEvent tests with hasCCId to pick nickname and price,
 * so a placement id listed here without a matching branch there keeps nickname null and price 0.
 */
@CCHandled({"rm_13_15#2", "rm_38_26#2", "rm_1_6#1", "rm_36_14#1"})
public class Obj_guide extends Entity implements Collider, Actionable
{
	// Each constant is one tip; a hint is offered while precondition() is true and completion() is
	// false, and declaration order is priority, because the dialog keeps only the first such hint
	// per slot (bits & 1) and createEvent checks completion() of every constant before removing
	// the guide.
	public enum Hint
	{
		JUMP1(0, "Not many people know this, but if you descend from the FloatLands you will arrive at the GreenLands.",
		          "Going right from the very bottom of the GreenLands will lead you to the Tree.",
		          "If you pass through the Tree, you will find a Jump Upgrade on the other side!!")
		{
			@Override
			public boolean precondition()
			{
				return true;
			}
			
			@Override
			public boolean completion()
			{
				return global.jump1;
			}
		},
		RUN1(0, "I can't believe you're paying me to say this, but there's a Run Upgrade right below the starting area in the FloatLands.",
		        "You can't miss it!")
		{
			@Override
			public boolean precondition()
			{
				return true;
			}
			
			@Override
			public boolean completion()
			{
				return global.run1;
			}
		},
		/**
		 * Built with no static text, so it depends on the text() override below for its lines.
		 */
		LIFE1(0)
		{
			@Override
			public boolean precondition()
			{
				return global.get_choco;
			}
			
			@Override
			public boolean completion()
			{
				return global.life1;
			}
			
			@Override
			public String[] text()
			{
				// Picks the wording by the current room: in rm_13_15 the tip says "right here"
				// (LF10), anywhere else it points to the left side of the FloatLands (LF11).
				return room().equals("rm_13_15") ? LF10 : LF11;
			}
		},
		
		JUMP2(0, "Hold to the right while falling into PaperLand from the Dark and you will find a Jump Upgrade!",
		          "It's very impressive.")
		{
			@Override
			public boolean precondition()
			{
				return true;
			}
			
			@Override
			public boolean completion()
			{
				return global.jump2;
			}
		},
		RUN2(0, "Ok so, if you jump up the steps where you started in the FloatLands, there's an easy Run Upgrade.")
		{
			@Override
			public boolean precondition()
			{
				return true;
			}
			
			@Override
			public boolean completion()
			{
				return global.run2;
			}
		},
		LIFE2(0, "Remember back when you found a Jump Upgrade in the secret area behind KlydeTown?",
		          "Good times.", "But here's a twist for you: There's a secret area in the left wall of the secret area...",
		          "... and then there's another secret area in the left wall of that secret area!!",
		          "And there you will find a Life Upgrade!!!")
		{
			@Override
			public boolean precondition()
			{
				return global.jump4;
			}
			
			@Override
			public boolean completion()
			{
				return global.life2;
			}
		},
		
		JUMP3(0, "The elites don't want you to know this, but there's a free Jump Upgrade just sitting at the bottom of PaperLand!")
		{
			@Override
			public boolean precondition()
			{
				return true;
			}
			
			@Override
			public boolean completion()
			{
				return global.jump3;
			}
		},
		RUN3(0, "So you know the Save Stone in Paperland? You can actually jump up into a room above it.",
		        "Go left, fall down the stairs, and BAM! Run Upgrade!")
		{
			@Override
			public boolean precondition()
			{
				return true;
			}
			
			@Override
			public boolean completion()
			{
				return global.run3;
			}
		},
		LIFE3(0, "You know the long long corridor in the Asylum, right?", "Some nutjob told me there's actually a Life Upgrade hidden on a secret shelf there.", "I don't know, but maybe you should jump around and check.")
		{
			@Override
			public boolean precondition()
			{
				// This numbered flag is the same one ASYLUM_PZL treats as its completion and
				// INSPECTOR as its precondition, so this tip opens only after that step.
				return global.vars[30] == 1;
			}
			
			@Override
			public boolean completion()
			{
				return global.life3;
			}
		},
		
		JUMP4(0, "Alright, get this:", "There was a secret tunnel in the rightmost wall in KlydeTown all along, and if you go all the way in there's a Jump Upgrade!")
		{
			@Override
			public boolean precondition()
			{
				return global.boss_klyde;
			}
			
			@Override
			public boolean completion()
			{
				return global.jump4;
			}
		},
		RUN4(0, "You might not believe me, but you can actually run through the left wall at the bottom of PaperLand and find a Run Upgrade!")
		{
			@Override
			public boolean precondition()
			{
				return true;
			}
			
			@Override
			public boolean completion()
			{
				return global.run4;
			}
		},
		LIFE4(0, "If you've been to CheeseLand above KlydeTown, you may have seen that one Life Upgrade, but how do you get it?!",
		          "Put your straitjacket on, because this is going to absolutely flabbergast you:",
		          "In the room to the right of it, go under the step on the right side, through the wall...",
		          "... then run to the left, ignoring any walls in your way, and the fact that you're not even walking on anything!!!",
		          "Absolutely heinous!")
		{
			@Override
			public boolean precondition()
			{
				return global.z_press3;
			}
			
			@Override
			public boolean completion()
			{
				// Only the exact value 1 counts as done; any other value in vars[5] keeps the hint
				// open.
				if (global.vars[5] == 1) { return true; }
				return false;
			}
		},
		
		JUMP5(0, "If you take the upper route in Jhabibi's Jungle and go all the way to the right...",
		          "... there's a Jump Upgrade just sitting there for the taking!")
		{
			@Override
			public boolean precondition()
			{
				return global.down_pressed;
			}
			
			@Override
			public boolean completion()
			{
				return global.jump5;
			}
		},
		RUN5(0, "Going to the right in the upper part of GreenLands takes you to the Alley.",
		        "There's a Run Upgrade right in the middle of the road, amazing.")
		{
			@Override
			public boolean precondition()
			{
				return true;
			}
			
			@Override
			public boolean completion()
			{
				return global.run5;
			}
		},
		LIFE5(0, "Pretty sure you've seen it, but there's a Life Upgrade in ChequerLand.",
		          "There's not much of a trick, you just gotta go fast to get it.",
		          "Though if you're having trouble, remember you have some abilities that may help with the enemies.")
		{
			@Override
			public boolean precondition()
			{
				if (global.vars[22] == 1) { return true; }
				return false;
			}
			
			@Override
			public boolean completion()
			{
				if (global.vars[20] == 1) { return true; }
				return false;
			}
		},
		
		RUN6(0, "I promised not to tell anyone, but there's a Run Upgrade on the far right of the Alley!")
		{
			@Override
			public boolean precondition()
			{
				return true;
			}
			
			@Override
			public boolean completion()
			{
				return global.run6;
			}
		},
		LIFE6(0, "Remember when you defeated that sentient tomato? I'm sure you saw the Life Upgrade on the way out.",
		          "The trick to unboxing it is to go through the Garden again, but avoid pressing the last button this time.")
		{
			@Override
			public boolean precondition()
			{
				if (global.vars[34] == 1) { return true; }
				return false;
			}
			
			@Override
			public boolean completion()
			{
				if (global.vars[35] == 1) { return true; }
				return false;
			}
		},
		
		JHABIBI(0, "It's hard to find stuff, right? Well there's a high tech item that can help you, called the Cornea of Truth.",
		            "Only problem is that wannabe monarch Jhabibi has it. He's hiding in his castle at the bottom of Jhabibi's Jungle.",
		            "It's not a very good name if you ask me. I mean, is it even a Jungle?")
		{
			@Override
			public boolean precondition()
			{
				return global.down_pressed;
			}
			
			@Override
			public boolean completion()
			{
				return global.boss_king;
			}
		},
		/**
		 * bits 2 sets FREE but not IMPORTANT, so this tip sits in slot 0 and is spoken without a
		 * charge.
		 */
		CARNIVAL(2, "If you ever need some extra cash you can try going to the Carnival. You can find it in a hole in the first room of the Stars.")
		{
			@Override
			public boolean precondition()
			{
				// Reads one map_c cell; any value other than 0xff000000 satisfies the condition,
				// and completion() below tests the cell one row lower in the same way.
				if (global.map_c.getInt(32, 12) != 0xff000000) { return true; }
				return false;
			}
			
			@Override
			public boolean completion()
			{
				if (global.map_c.getInt(32, 13) != 0xff000000) { return true; }
				return false;
			}
		},
		LIFE7(0, "I see you bought that water droplet from the shady guy in Content Cave.",
		          "Kind of a scam really, but people are saying it does allow you to get to the Life Upgrade at the deepest point in the cave.")
		{
			@Override
			public boolean precondition()
			{
				if (global.vars[36] == 1) { return true; }
				return false;
			}
			
			@Override
			public boolean completion()
			{
				if (global.vars[44] == 1) { return true; }
				return false;
			}
		},
		
		CHQ0(0)
		{
			@Override
			public boolean precondition()
			{
				if (global.vars[1] == 1) { return true; }
				return false;
			}
			
			@Override
			public boolean completion()
			{
				if (global.vars[11] == 1) { return true; }
				return false;
			}
			
			@Override
			public String[] text()
			{
				// Tests only the lowest bit of vars[4]: an odd value gives the three-line CHQ00,
				// an even value the two-line CHQ01; GHOST uses the same test.
				return (global.vars[4] & 1) == 1 ? CHQ00 : CHQ01;
			}
		},
		CHQ1(2, "Um, did you forget? You haven't explored ChequerLand properly. Just remember to light the torches on fire!")
		{
			@Override
			public boolean precondition()
			{
				if (global.vars[11] == 1) { return true; }
				return false;
			}
			
			@Override
			public boolean completion()
			{
				if (global.vars[21] == 1) { return true; }
				return false;
			}
		},
		CHQ2(2, "You really got stuck in ChequerLand, huh?", "It's okay, it took me years to figure out...",
		         "You have to find a subtle picture of an arrow etched into the ground, stand above it, and press down on it!!")
		{
			@Override
			public boolean precondition()
			{
				if (global.vars[21] == 1) { return true; }
				return false;
			}
			
			@Override
			public boolean completion()
			{
				if (global.vars[22] == 1) { return true; }
				return false;
			}
		},
		JOURNAL(2, "Apparently some guy tried to break into the Asylum, but died right at the entrance??",
		            "The journal he left behind is a good read though, you should flip through the pages some time.")
		{
			@Override
			public boolean precondition()
			{
				if (global.race_man == 4) { return true; }
				return false;
			}
			
			@Override
			public boolean completion()
			{
				if (global.vars[24] == 1) { return true; }
				return false;
			}
		},
		Z_PRESS5(0)
		{
			@Override
			public boolean precondition()
			{
				if (global.vars[10] > 0) { return true; }
				return false;
			}
			
			@Override
			public boolean completion()
			{
				return global.z_press5;
			}
			
			@Override
			public String[] text()
			{
				// The same map_c cell that WATER's precondition tests chooses the text: equal to
				// 0xff000000 gives MP0 with the 350-coin portal note, anything else gives MP1.
				return global.map_c.getInt(32, 14) == 0xff000000 ? MP0 : MP1;
			}
		},
		GARDEN(0)
		{
			@Override
			public boolean precondition()
			{
				if (global.vars[26] > 0) { return true; }
				return false;
			}
			
			@Override
			public boolean completion()
			{
				if (global.vars[33] > 0) { return true; }
				return false;
			}
			
			@Override
			public String[] text()
			{
				// vars[54] is also the flag FINAL treats as done; while it is 0 the tip names the
				// Fridge portal (GRD0), otherwise DodoLand (GRD1).
				return global.vars[54] == 0 ? GRD0 : GRD1;
			}
		},
		JOBROS(2, "I can hardly believe this myself, but it turns out there are even worse singers than the one that assaulted me the other day.",
		           "I believe the secret to their monstrous potency lies in their use of a certain forbidden potion.",
		           "You can find them in the JoLands, past the right side of ChequerLand.")
		{
			@Override
			public boolean precondition()
			{
				if (global.vars[22] == 1) { return true; }
				return false;
			}
			
			@Override
			public boolean completion()
			{
				if (global.vars[9] == 1) { return true; }
				return false;
			}
		},
		TOMMY(0, "Ok, maybe you're not into gardening, but I just can't believe you'd pass up the chance to fight Tommy the Tomato.",
		         "He's still in the Garden, I don't know what else to tell you.")
		{
			@Override
			public boolean precondition()
			{
				if (global.vars[33] > 0) { return true; }
				return false;
			}
			
			@Override
			public boolean completion()
			{
				if (global.vars[34] == 1) { return true; }
				return false;
			}
		},
		
		WATER(2)
		{
			@Override
			public boolean precondition()
			{
				if (global.map_c.getInt(32, 14) != 0xff000000) { return true; }
				return false;
			}
			
			@Override
			public boolean completion()
			{
				if (global.vars[44] == 1) { return true; }
				return false;
			}
			
			@Override
			public String[] text()
			{
				// A new array is built on each call, so the quoted price follows calc_level() at
				// the moment the dialog opens; for example calc_level() of 3 gives 220 + 60 = 280
				// coins.
				return new String[] {
					"There's a portal to a grotto in Mt. Political. It's a popular tourist destination, but it's a bit too mainstream for me.",
					"I mean you're practically assaulted by peddlers.",
					"I heard they try to sell the stupidest things, like a singular Water Droplet for " + (220 + 20*calc_level()) + " coins."
				};
			}
		},
		ICE_TORCH(2, "At the very end of the fridge, there was a torch.",
			          "It was incredibly rude of you to not light it using ice, and you should go fix this right now, to be honest.")
		{
			@Override
			public boolean precondition()
			{
				if (global.vars[2] == 1) { return true; }
				return false;
			}
			
			@Override
			public boolean completion()
			{
				if (global.vars[32] == 1) { return true; }
				return false;
			}
		},
		EGGS(2, "Listen, Jan called and she told me some of her eggs are still missing.",
		        "She really has her knickers in a twist and I just can't deal with her when she's like this.",
		        "Could you just go to the Nest and take care of this? I'll make sure you get an extra percentage point.")
		{
			@Override
			public boolean precondition()
			{
				if (global.vars[39] >= 2) { return true; }
				return false;
			}
			
			@Override
			public boolean completion()
			{
				// All seven entries vars[85] through vars[91] must exceed 1; a single entry at 0
				// or 1 keeps the hint open.
				if (global.vars[85] > 1 && global.vars[86] > 1
				 && global.vars[87] > 1 && global.vars[88] > 1
				 && global.vars[89] > 1 && global.vars[90] > 1
				 && global.vars[91] > 1) { return true; }
				return false;
			}
		},
		LIFE8(2, "I visited the Asylum once, and I liked the room with the Pea Statue.",
		         "However, a couple of rooms to the right of it, there was a block of water stuck in the corner. I didn't like that.",
		         "To make matters worse, there was a guy inside of it trying to sell me a Life Upgrade.",
		         "As if I'd buy that from a someone who doesn't even breathe air.",
		         "Maybe your sensibilities are different though.")
		{
			@Override
			public boolean precondition()
			{
				if (global.vars[36] == 1 && global.vars[41] > 2) { return true; }
				return false;
			}
			
			@Override
			public boolean completion()
			{
				if (global.vars[48] == 1) { return true; }
				return false;
			}
		},
		HORST(0, "My guy told me that there was a time when he went on a journey to a secret area beyond the Garden.",
			     "He wasn't the same when he returned. I don't really know what happened.")
		{
			@Override
			public boolean precondition()
			{
				if (global.vars[34] == 1) { return true; }
				return false;
			}
			
			@Override
			public boolean completion()
			{
				if (global.vars[37] == 1) { return true; }
				return false;
			}
		},
		
		KLYDE(3, "Let's face it: You're not going to get very far without any Chocolate.",
		         "Unfortunately, the powerful magician known as Klyde is hoarding all of it!",
		         "I have nothing against the guy personally, but you're going to have to go beat him up to get it. It's just how it is.",
		         "You'll find his hideout eventually if you take the right path at the bottom of Greenlands.")
		{
			@Override
			public boolean precondition()
			{
				return true;
			}
			
			@Override
			public boolean completion()
			{
				return global.get_choco;
			}
		},
		DOWN_PRESS(3, "In the upper right part of the GreenLands there's a strange object called a spring. You can bounce on it, and hold up to bounce higher!",
		               "If you manage to bounce over the chasm you will get to the Alley. There's some kind of mysterious puzzle there.",
		               "It was too difficult for me though.")
		{
			@Override
			public boolean precondition()
			{
				return global.get_choco;
			}
			
			@Override
			public boolean completion()
			{
				return global.down_pressed;
			}
		},
		/**
		 * bits 1 puts this tip in slot 1 but without FREE, so the player pays price unless
		 * global.givenHint already records it.
		 */
		HANNAH(1, "Alright so, recently I encountered an awful singer, and I almost died! Those infernal shrieks will never leave my soul.",
		          "I have since learned her power is amplified by The Microphone, an ancient magical artifact.",
		          "Please, go and stop her before she claims more victims!",
		          "She lives atop a tower at the far end of the lower path in Jhabibi's Jungle. I'm sure you'll make the climb if you try.")
		{
			@Override
			public boolean precondition()
			{
				return global.down_pressed;
			}
			
			@Override
			public boolean completion()
			{
				return global.get_micro;
			}
		},
		Z_PRESS1(1, "There is a strange statue at the very top of the FloatLands. I wonder what happens if you sing to it?")
		{
			@Override
			public boolean precondition()
			{
				return global.get_micro;
			}
			
			@Override
			public boolean completion()
			{
				return global.z_press;
			}
		},
		
		ASYLUM(1, "If you go right over the bridge at the top of the FloatLands, there's a secret entrance to some kind of ominous institution.",
		          "There's a complicated lock on the door to the inner chambers... I'm not sure how it works, but you should investigate!")
		{
			@Override
			public boolean precondition()
			{
				return global.z_press;
			}
			
			@Override
			public boolean completion()
			{
				if (global.map_c.getInt(19, 14) != 0xff000000) { return true; }
				return false;
			}
		},
		Z_PRESS2(1, "There's another one of those song statues atop some platforms on the upper path in Jhabibi's Jungle. What mysteries lie within?")
		{
			@Override
			public boolean precondition()
			{
				return global.get_micro;
			}
			
			@Override
			public boolean completion()
			{
				return global.z_press2;
			}
		},
		WHOABOSS(1, "You should check out the area atop the ladder in the upper right of Jhabibi's Jungle, there's definitely something going on there.")
		{
			@Override
			public boolean precondition()
			{
				return global.z_press2;
			}
			
			@Override
			public boolean completion()
			{
				if (global.orb[0] > 0) { return true; }
				return false;
			}
		},
		
		Z_PRESS4(1, "Someone left a song statue in TacoSauceLand too, but it's stuck on a high ledge so you can only get to it from the top.")
		{
			@Override
			public boolean precondition()
			{
				return global.get_micro;
			}
			
			@Override
			public boolean completion()
			{
				return global.z_press4;
			}
		},
		GHOST(1)
		{
			@Override
			public boolean precondition()
			{
				return global.z_press4;
			}
			
			@Override
			public boolean completion()
			{
				if (global.vars[1] == 1) { return true; }
				return false;
			}
			
			@Override
			public String[] text()
			{
				return (global.vars[4] & 1) == 1 ? G0 : G1;
			}
		},
		FRIDGE(1, "My contacts are informing me that there is a new portal in the Tree.")
		{
			@Override
			public boolean precondition()
			{
				if (global.vars[10] == 1) { return true; }
				return false;
			}
			
			@Override
			public boolean completion()
			{
				if (global.vars[2] == 1) { return true; }
				return false;
			}
		},
		
		Z_PRESS3(1, "It seems Klyde was also hiding a song statue. You should go check it out.")
		{
			@Override
			public boolean precondition()
			{
				return global.get_micro;
			}
			
			@Override
			public boolean completion()
			{
				return global.z_press3;
			}
		},
		CHEESE(1, "If you climb the steps over KlydeTown and jump to the left, there's something that doesn't smell right.",
		          "I heard there's an Orb there, but to earn it you have to eat a giant wheel of cheese or something.")
		{
			@Override
			public boolean precondition()
			{
				return global.z_press3;
			}
			
			@Override
			public boolean completion()
			{
				if (global.orb[1] > 0) { return true; }
				return false;
			}
		},
		RACEMAN(1, "I met a peculiar fellow in PaperLand. Kind of looked like you, but seemed to be some kind of fitness freak.",
		           "He would go on and on about foot races. Really annoying to be honest.",
		           "But he did say he had an Orb for anyone who could beat him at his stupid game.",
		           "I'm sure you can do it if you get enough Run Upgrades. If that doesn't work, maybe try singing a really annoying song too.")
		{
			@Override
			public boolean precondition()
			{
				if (global.map_c.getInt(19, 14) != 0xff000000) { return true; }
				return false;
			}
			
			@Override
			public boolean completion()
			{
				if (global.orb[2] > 0) { return true; }
				return false;
			}
		},
		SPINCITY(1, "Hey, remember CheeseLand? People are saying they installed a new portal to Spin City.",
		            "I've been thinking about moving there, it's a cool place.",
		            "You can't get in without lighting the torches though. Seems like a strange requirement, but such is life.")
		{
			@Override
			public boolean precondition()
			{
				if (global.vars[0] == 1 && global.vars[1] == 1) { return true; }
				return false;
			}
			
			@Override
			public boolean completion()
			{
				if (global.orb[3] > 0) { return true; }
				return false;
			}
		},
		ROKKETTE(1, "A new portal literally just opened in the left part of FloatLands. They're advertising it like crazy!",
		            "I guess they're really proud to finally have this technology in the neighborhood.",
		            "They say there's an Orb in there, but apparently it's guarded by a bunch of cows and some kind of sentient firework.")
		{
			@Override
			public boolean precondition()
			{
				if (global.orb[3] > 0) { return true; }
				return false;
			}
			
			@Override
			public boolean completion()
			{
				if (global.orb[4] > 0) { return true; }
				return false;
			}
		},
		
		/**
		 * Opens once every orb entry is above 0 and closes only when all five equal 2, so a value
		 * of 1 in any entry keeps the tip active.
		 */
		ORB_DOOR(3, "Go to the Asylum and place all the orbs into the thing you absolute dingus!!")
		{
			@Override
			public boolean precondition()
			{
				if (global.orb[0] > 0 && global.orb[1] > 0 && global.orb[2] > 0 && global.orb[3] > 0 && global.orb[4] > 0) { return true; }
				return false;
			}
			
			@Override
			public boolean completion()
			{
				// The same five-way test of value 2 opens ASYLUM_PZL below, which also requires
				// vars[1] and vars[2] to be 1.
				if (global.orb[0] == 2 && global.orb[1] == 2 && global.orb[2] == 2
				 && global.orb[3] == 2 && global.orb[4] == 2) { return true; }
				return false;
			}
		},
		
		ASYLUM_PZL(1, "It's finally time to break into the Asylum, but you'll have to use everything you've learned so far!",
		              "You're going to have to light some of the torches using fire...",
		              "... and light some of the torches using ice.",
		              "The pattern is written on the wall: Fire, ice, fire, ice, fire ice.",
		              "And another thing: You can change the color of a lit torch by shooting at it with the opposite ability.")
		{
			@Override
			public boolean precondition()
			{
				if (global.orb[0] == 2 && global.orb[1] == 2 && global.orb[2] == 2 
				 && global.orb[3] == 2 && global.orb[4] == 2
				 && global.vars[1] == 1 && global.vars[2] == 1) { return true; }
				return false;
			}
			
			@Override
			public boolean completion()
			{
				if (global.vars[30] == 1) { return true; }
				return false;
			}
		},
		
		INSPECTOR(1, "Despite appearances, it's time for you to venture deeper into the Asylum.",
		             "You'll have to get on top of the corridor to get past that wall of spikes, though.",
		             "The least painful way to do this is to climb the hidden ladder around the middle of the corridor.")
		{
			@Override
			public boolean precondition()
			{
				if (global.vars[30] == 1) { return true; }
				return false;
			}
			
			@Override
			public boolean completion()
			{
				if (global.vars[26] == 1) { return true; }
				return false;
			}
		},
		HEART0(3, "So you know how humans drove the Dodo to extinction in 17th century?",
		          "People are saying they actually escaped to a secret hideout, and that they're now accepting visitors via a portal in the Asylum.",
		          "Also, tourists are apparently required to complete a quiz in order to get any souvenirs. I'm not sure where they even got this idea.")
		{
			@Override
			public boolean precondition()
			{
				if (global.vars[26] == 1) { return true; }
				return false;
			}
			
			@Override
			public boolean completion()
			{
				if (global.vars[38] > 1) { return true; }
				return false;
			}
		},
		HEART1(3, "Did you hit your head or something? Take the Heart key back to the Asylum and open the door.")
		{
			@Override
			public boolean precondition()
			{
				if (global.vars[26] == 2) { return true; }
				return false;
			}
			
			@Override
			public boolean completion()
			{
				if (global.vars[38] > 2) { return true; }
				return false;
			}
		},
		EGG(3, "You must proceed to the next door in the Asylum. It will require you to get the Egg key.",
		       "Jan has it in the Nest, but she's freaking out over losing her eggs again, so watch out.")
		{
			@Override
			public boolean precondition()
			{
				if (global.vars[38] > 1) { return true; }
				return false;
			}
			
			@Override
			public boolean completion()
			{
				if (global.vars[39] > 1) { return true; }
				return false;
			}
		},
		MAIL(3, "You must proceed through the next door in the Asylum. It will require you to get the Mail key.",
		        "It's not hard to get or anything, but the Post Office workers can be a little intense.")
		{
			@Override
			public boolean precondition()
			{
				if (global.vars[39] > 1) { return true; }
				return false;
			}
			
			@Override
			public boolean completion()
			{
				if (global.vars[40] > 1) { return true; }
				return false;
			}
		},
		
		ASYLUM_PZL2(1, "You must proceed further into the Asylum. That said, I wish to impart a cool trick upon you:",
		               "If you freeze enemies, you can step on them!!",
		               "Oh, but you're also going to face another torch puzzle. The pattern is written on the wall in the preceding room (again):",
		               "Fire, fire, ice, ice, fire, ice.")
		{
			@Override
			public boolean precondition()
			{
				if (global.vars[40] > 1) { return true; }
				return false;
			}
			
			@Override
			public boolean completion()
			{
				if (global.vars[51] == 1) { return true; }
				return false;
			}
		},
		
		PEA(3, "You need to go to the next door in the Asylum. It will require you to get the Pea key.",
		       "You should know the drill by now. Take the portal to the Pea Plate and do the thing!!")
		{
			@Override
			public boolean precondition()
			{
				if (global.vars[51] == 1) { return true; }
				return false;
			}
			
			@Override
			public boolean completion()
			{
				if (global.vars[41] > 1) { return true; }
				return false;
			}
		},
		MOON(3, "Alright, next up is the final door in the Asylum.",
		        "Take the portal to the Stars and get the Star key! You can do it!!")
		{
			@Override
			public boolean precondition()
			{
				if (global.vars[41] > 1) { return true; }
				return false;
			}
			
			@Override
			public boolean completion()
			{
				if (global.vars[42] > 1) { return true; }
				return false;
			}
		},
		DOCTOR(3, "Keep going deeper into the Asylum! You'll soon reach the core.")
		{
			@Override
			public boolean precondition()
			{
				if (global.vars[42] > 1) { return true; }
				return false;
			}
			
			@Override
			public boolean completion()
			{
				if (global.vars[50] == 2) { return true; }
				return false;
			}
		},
		
		/**
		 * Open from the first nonzero vars[55] until it reaches exactly 9, the value FINAL needs
		 * as its precondition.
		 */
		HIDEANDSEEK(1)
		{
			@Override
			public boolean precondition()
			{
				if (global.vars[55] > 0) { return true; }
				return false;
			}
			
			@Override
			public boolean completion()
			{
				if (global.vars[55] == 9) { return true; }
				return false;
			}
			
			@Override
			public String[] text()
			{
				// With global.get_cornea set the tip explains the map markers (HNS0); without it
				// the tip sends the player for the Cornea (HNS1).
				return global.get_cornea ? HNS0 : HNS1;
			}
		},
		/**
		 * The last constant, so it only fills slot 1 when no earlier odd-bits hint is open.
		 */
		FINAL(3, "The Doctor has returned to the Asylum! You must go and fulfill your destiny.")
		{
			@Override
			public boolean precondition()
			{
				if (global.vars[55] == 9) { return true; }
				return false;
			}
			
			@Override
			public boolean completion()
			{
				if (global.vars[54] > 0) { return true; }
				return false;
			}
		};
		
		/**
		 * Cached so the scans in createEvent and the dialog reuse one array; the ordinal of each
		 * entry also indexes global.givenHint, so reordering or inserting constants changes which
		 * stored purchase flag each hint reads.
		 */
		public static Hint[] VALUES = values();
		
		/**
		 * Bit 0 equals IMPORTANT and selects dialog slot 1 when set; bit 1 equals FREE and skips
		 * the charge; values used are 0 to 3.
		 */
		public final int bits;
		
		/**
		 * Null for constants built with the one-argument constructor; each of those overrides
		 * text(), so the dialog never loops over a null array from this field.
		 */
		protected final String[] staticText;
		
		/**
		 * Used by constants whose lines depend on game state and are returned by their own text()
		 * override.
		 */
		Hint(int bits)
		{
			this.bits = bits;
			staticText = null;
		}
		
		/**
		 * The varargs lines are kept as given and spoken in order by the dialog, one converse call
		 * each.
		 */
		Hint(int bits, String ... text)
		{
			this.bits = bits;
			staticText = text;
		}
		
		/**
		 * Evaluated fresh at each scan, so a hint becomes available or drops out as soon as the
		 * flags it reads change.
		 */
		public abstract boolean precondition();
		public abstract boolean completion();
		
		/**
		 * Default for constants with fixed lines; state-dependent constants replace it.
		 */
		public String[] text()
		{
			return staticText;
		}
	}
	
	// The variants in each pair below share opening lines and differ only where a Hint's text()
	// override chooses between them.
	protected static String[] G0 =
	{
		"I know what you need!!", "JALAPENO PEPPERS.", "Unfortunately they've been seized by the ghost mafia. Their headquarters are to the left of TacoSauceLand.",
	};
	protected static String[] G1 =
	{
		"I know what you need!!", "JALAPENO PEPPERS.", "Unfortunately they've been seized by the ghost mafia. Their headquarters are to the left of TacoSauceLand.",
		"But you might not able to reach the boss ghost without flipping the switch in the Whoa first."
	};
	protected static String[] MP0 =
	{
		"There's a song statue in Mt. Political of all places.",
		"Oh, but to get there you have to get the 350 coins for the portal at the starting location in FloatLands."
	};
	protected static String[] MP1 =
	{
		"There's a song statue in Mt. Political of all places.",
		"I'm not convinced it actually does anything, but it says in the script I'm supposed to tell you anyway."
	};
	protected static String[] CHQ00 =
	{
		"I heard there's some pretty cool stuff under the Graveyard, and that grave robbery is definitely the profession of the future.",
		"I have it on good authority that there's a hidden tunnel that goes down there. But you gotta remember to light the torches.",
		"It's currently sealed off, but you should be able to open it using the switch in the upper right corner of Jhabibi's Jungle."
	};
	protected static String[] CHQ01 =
	{
		"I heard there's some pretty cool stuff under the Graveyard, and that grave robbery is definitely the profession of the future.",
		"I have it on good authority that there's a hidden tunnel that goes down there. But you gotta remember to light the torches."
	};
	protected static String[] GRD0 =
	{
		"Did you know vegetables are grown in dirt??",
		"If you want to see for yourself, there's a new portal that just opened back in the Fridge. For a limited time only!"
	};
	protected static String[] GRD1 =
	{
		"Did you know vegetables are grown in dirt??",
		"If you want to see for yourself, there's a new portal that just opened back in DodoLand.",
		"Apparently the entrance was somewhere else before, but it was moved due to some kind of legal technicality."
	};
	protected static String[] HNS0 =
	{
		"So the Doctor ran away and you're trying to find him?",
		"Well don't worry, the Cornea of Truth allows you to tell where he is. Just look for exclamation points on your map!"
	};
	protected static String[] HNS1 =
	{
		"So the Doctor ran away and you're trying to find him?",
		"Don't tell anyone, but I think your best option is to cheat...",
		"You should go look for the Cornea of Truth below Jhabibi's Jungle."
	};
	protected static String[] LF10 =
	{
		"One time I was having a gamer moment, so I jumped off this cliff right here.",
		"On the way down I saw a Life Upgrade!",
		"There's no way to get there normally, but since you have the Chocolate, you should be able to teleport there once you've seen it."
	};
	protected static String[] LF11 =
	{
		"One time I was having a gamer moment, so I jumped off a cliff on the left side of the FloatLands.",
		"On the way down I saw a Life Upgrade!",
		"There's no way to get there normally, but since you have the Chocolate, you should be able to teleport there once you've seen it."
	};
	
	// Bit masks tested against Hint.bits: bits & IMPORTANT picks the slot, bits & FREE waives the
	// charge.
	public static final int IMPORTANT = 1, FREE = 2;
	
	// Set by createEvent from the placement id and inserted into every line the guide speaks.
	public String nickname;
	// Coin cost of a paid hint, taken from global.b_coins after canAfford succeeds; placements set
	// it between 10 and 40.
	public int price;
	
	// can blocks repeated turns while overlapping a turner and is restored by alarm 1; tlk blocks
	// reopening the dialog and is restored by alarm 2.
	boolean can, tlk;
	
	// Counts 0 to 15 in step; the first half shows frame 0 and the second half frame 1 while
	// walking.
	int animFrame;
	// 0 until a dialog finishes, then 1, which switches the greeting to "Hello again"; createEvent
	// resets it to 0.
	int amt;
	
	// Default placement: depth 0, not persistent, visible, not solid, drawn with spr_guide and no
	// separate mask.
	public Obj_guide(double x, double y)
	{
		super(x, y, 0, false, true, false, "spr_guide", null);
	}
	
	// Lets subclasses choose their own depth, flags, sprite and mask.
	protected Obj_guide(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
	                   String sprite, String mask)
	{
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}
	
	// Sets up identity, pacing and flags, then removes the guide if no hint is left to give.
	@Override
	public void createEvent()
	{
		// Only the first matching id applies; if none matches, nickname and price keep their field
		// defaults.
		if (hasCCId("rm_13_15#2"))
		{
			nickname = "traveler";
			price = 40;
		}
		else if (hasCCId("rm_38_26#2"))
		{
			nickname = "brah";
			price = 30;
		}
		else if (hasCCId("rm_1_6#1"))
		{
			nickname = "astronaut";
			price = 20;
		}
		else if (hasCCId("rm_36_14#1"))
		{
			nickname = "dude";
			price = 10;
		}
		
		animFrame = 0;
		image_single(0);
		// choose returns one of the three values, so the guide starts walking right, walking left
		// or standing still.
		hspeed = choose(1, -1, 0);
		can = true;
		tlk = true;
		amt = 0;
		// Schedules the next direction change; for example if random(100) returned 37.6 the alarm
		// would be set to 137.
		alarm[0] = 100 + floor(random(100));
		
		// Only completion() is checked here, so a hint whose precondition is still false still
		// keeps the guide alive.
		boolean remaining = false;
		for (int i = 0; i < Hint.VALUES.length; ++i)
		{
			if (!Hint.VALUES[i].completion())
			{
				remaining = true;
				break;
			}
		}
		// When every constant reports completion() true the guide is destroyed; in placement
		// rm_13_15#2 an Obj_guide_journal is created at the same spot first.
		if (!remaining)
		{
			if (hasCCId("rm_13_15#2")) instance_create(x, y, Obj_guide_journal.class);
			destroy();
		}
	}
	
	// Opens the hint dialog when the player overlaps the guide, presses action and talking is not
	// locked.
	@Override
	public void beginStep()
	{
		if (place_meeting(x, y, Obj_cha.class))
		{
			// The tlk check stops one press from opening several dialogs while the player stays in
			// contact.
			if (s_action() && tlk)
			{
				tlk = false;
				// After 90 steps alarm 2 sets tlk back to true, so the player can talk again.
				alarm[2] = 90;
				
				new CrazdDialog()
				{
					// Index 0 holds the chosen slot-0 hint, index 1 the slot-1 hint; currentText
					// keeps that hint's lines as read when the dialog was built.
					Hint[] current = new Hint[2];
					String[][] currentText = new String[2][];
					
					{
						// Runs once when the dialog is created, so later flag changes during the
						// conversation do not change the chosen hints.
						for (int i = 0; i < Hint.VALUES.length; ++i)
						{
							Hint h = Hint.VALUES[i];
							// The null check keeps the earliest matching constant per slot; for
							// example with JUMP1 and RUN1 both open, JUMP1 stays in slot 0 and
							// RUN1 waits.
							if (h.precondition() && !h.completion() && current[h.bits & 1] == null)
							{
								current[h.bits & 1] = h;
								currentText[h.bits & 1] = h.text();
							}
						}
					}
					
					@Override
					public void dialog()
					{
						// amt is set to 1 only at the end of dialog(), so the first conversation
						// with this instance uses the long greeting.
						if (amt == 0)
							converse("Why hello " + nickname + ".");
						else
							converse("Hello again " + nickname + ".");
						
						// With both slots empty the guide skips the question entirely.
						if (current[0] == null && current[1] == null)
						{
							converse("It seems there is nothing more I can help you with, " + nickname + ".");
						}
						else
						{
							// question returns the chosen option's index: 0 for direction, 1 for
							// loot, 2 for declining.
							int type = question("Are you lost, " + nickname + "?",
							                    "I don't know where to go.", "I'm looking for cool stuff.", "I'm fine.");
							if (type < 2)
							{
								// Maps the answer to a slot: type 0 (don't know where to go)
								// becomes slot 1, type 1 (cool stuff) becomes slot 0.
								int important = 1 - type;
								// The chosen slot can be empty while the other holds a hint, so
								// each slot gets its own message here.
								if (current[important] == null)
								{
									if (important == 0)
										converse("It seems there's no more loot for you to find until you advance your quest, " + nickname + ".");
									else
										converse("It seems there's nowhere you need to go because you've already completed your quest, " + nickname + ".");
								}
								else
								{
									// givenHint is indexed by ordinal(), so it must have at least
									// as many entries as Hint has constants; a tip bought once is
									// repeated later for free.
									if ((current[important].bits & FREE) != 0 || global.givenHint[current[important].ordinal()])
									{
										for (int i = 0; i < currentText[important].length; ++i)
											converse(currentText[important][i]);
									}
									else
									{
										// Option 0 ("Yes please.") accepts the price; any other
										// answer ends with a goodbye.
										if (question("I believe I can help you, but it's going to cost you " + price + " coins.",
										             "Yes please.", "No thanks.") == 0)
										{
											// Text, purchase flag and coin deduction all happen
											// only inside this branch, so a failed purchase
											// changes nothing.
											if (canAfford(price))
											{
												for (int i = 0; i < currentText[important].length; ++i)
													converse(currentText[important][i]);
												// Recording the purchase before the next
												// conversation is what lets the check above replay
												// the same hint without charging.
												global.givenHint[current[important].ordinal()] = true;
												global.b_coins -= price;
											}
											else
											{
												converse("Nice try, " + nickname + ". You gotta have the cash before I can tell you anything.");
											}
										}
										else
										{
											converse("Okay, see ya later, " + nickname + ".");
										}
									}
								}
							}
							else
							{
								
								converse("Alright, " + nickname + ", I'll be here if you need me.");
							}
						}
						
						// Set after every path through the dialog, including the empty and
						// declined ones.
						amt = 1;
					}
				}.start();
			}
		}
	}
	
	// Animates the guide: facing follows the sign of hspeed and the two walking frames alternate
	// every eight steps.
	@Override
	public void step()
	{
		animFrame++;
		// Wraps after 15, so animFrame runs through 16 values.
		if (animFrame > 15) animFrame = 0;
		
		// When hspeed is 0 neither test fires, so the guide keeps facing its last direction.
		if (hspeed > 0) image_xscale = 1;
		if (hspeed < 0) image_xscale = -1;
		
		// j is the absolute speed; only whether it is zero matters below.
		double j = hspeed;
		if (j < 0) j *= -1.0;
		
		// Standing still always shows frame 0, regardless of animFrame.
		if (j == 0) image_single(0);
		if (j != 0)
		{
			// For example animFrame 5 shows frame 0 and animFrame 12 shows frame 1.
			if (animFrame < 8)
				image_single(0);
			else
				image_single(1);
		}
	}
	
	@Override
	public void render()
	{
		// A new blend colour is chosen on every draw, so the tint changes each frame.
		image_blend = CrazdScripts.randcol();
		CrazdScripts.draw_self(this);
		
		// Draws the action prompt 34 pixels above the guide whenever canAction reports that
		// talking is possible.
		if (canAction()) GMLib.draw_sprite(Sprite.get("spr_action"), 0, x, y - 34);
	}
	
	@Override
	public void alarmTriggered(int alarmIndex)
	{
		// Each alarm index has its own job; unknown indices go to the parent.
		switch (alarmIndex)
		{
			// Picks a new direction and reschedules itself, so the guide changes course repeatedly
			// for as long as it exists.
			case 0:
				hspeed = choose(1, -1, 0);
				alarm[0] = 100 + floor(random(100));
				break;
			
			// Ends the turn cooldown started in handleCollisions.
			case 1:
				can = true;
				break;
			
			// Ends the talk lockout started in beginStep.
			case 2:
				tlk = true;
				break;
			
			default:
				super.alarmTriggered(alarmIndex);
				break;
		}
	}
	
	@Override
	public void handleCollisions()
	{
		// Reverses the guide when it walks into an Obj_enemy2_turner.
		for (Obj_enemy2_turner other : getCollisions(Obj_enemy2_turner.class))
		{
			// A standing guide is not turned, and the can flag stops a second flip while it still
			// overlaps the same turner.
			if (hspeed != 0 && can)
			{
				can = false;
				hspeed *= -1;
				// Fifteen steps of cooldown give the guide time to walk out of the turner before
				// it can be reversed again.
				alarm[1] = 15;
			}
			
			// Stop without the parent's collision handling once this instance is gone
			if (isDisposed()) return;
		}
		
		// Runs after the turner loop so the parent's collision handling still applies to this
		// guide.
		super.handleCollisions();
	}
	
	@Override
	public boolean canAction()
	{
		// Uses the same overlap test and tlk flag as beginStep, so the prompt appears exactly when
		// an action press would open the dialog.
		if (place_meeting(x, y, Obj_cha.class))
		{
			if (tlk) return true;
		}
		return false;
	}
}
