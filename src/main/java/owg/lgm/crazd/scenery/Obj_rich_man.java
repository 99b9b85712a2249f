/*
 * A quest giver that is removed at creation while global.vars[54] is 0. global.vars[68] holds
 * quest stage: 0 before any talk, 1 after declining, 2 once accepted and 3 once rewarded. Each
 * talk opens the dialog for the stage read when the talk began. The sum of global.vars[58] through
 * [67] serves as the count of bags found. render draws that many bag sprites in a 4-3-2-1 pyramid
 * and turns the figure toward the player. tlk gates talking and is restored by alarm 2, 90 steps
 * after each talk.
 */
package owg.lgm.crazd.scenery;

import static owg.lgm.GMLib.draw_sprite;
import static owg.lgm.GMLib.draw_sprite_ext;
import static owg.lgm.GMLib.instance;
import static owg.lgm.GMLib.instance_exists;
import static owg.lgm.crazd.accessories.CrazdGlobals.global;
import static owg.lgm.crazd.accessories.CrazdScripts.draw_self;
import static owg.lgm.crazd.accessories.CrazdScripts.s_action;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.Actionable;
import owg.lgm.crazd.accessories.CrazdDialog;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_rich_man extends Entity implements Actionable
{
	boolean can;
	boolean tlk;
	
	public Obj_rich_man(double x, double y)
	{
		super(x, y, 0, false, true, false, "spr_rich_stand", "spr_dodo_mask");
	}
	
	protected Obj_rich_man(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask)
	{
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent()
	{
		can = true;
		tlk = true;
		image_single(0);
		if (global.vars[54] == 0)
			destroy();
	}
	
	@Override
	public void beginStep()
	{
		if (place_meeting(x, y, Obj_cha.class) && s_action() && tlk)
		{
			// Read once before any dialog starts. A dialog that advances vars[68] therefore cannot
			// also open the next stage's dialog within the same talk, since the four checks below
			// all test this copy.
			final int start = global.vars[68];
			tlk = false;
			alarm[2] = 90;
			
			// Summed at talk time and captured by the stage 2 dialog; final is needed for that
			// capture. A total of 10 triggers the reward.
			final int coin_got =
				global.vars[58]+
				global.vars[59]+
				global.vars[60]+
				global.vars[61]+
				global.vars[62]+
				global.vars[63]+
				global.vars[64]+
				global.vars[65]+
				global.vars[66]+
				global.vars[67];
			
			if (start == 0)
			{
				new CrazdDialog()
				{
					@Override
					public void dialog() throws ConverseException
					{
						converse("Hello there.");
						// The result is compared with 0 for the first listed reply; choosing "Eh,
						// who are you?" gives the long introduction.
						if (question("I probably don't need to explain who I am, as you have obviously heard of me.", "Eh, who are you?", "I know you...") == 0)
						{
							converse("What?! How could you have not heard of me?");
							converse("I am the great and excellent Rich Daniels.");
							if (question("You must not have recognized me.", "Haven't heard of you.", "Huge fan!") == 0)
							{
								converse("Never heard of me? I was the richest man on the planet!");
								converse("Unfortunately, my love of money eventually got to me...");
								converse("Long ago, I met a wizard. Not a wizard, more of a prankster really.");
								converse("One day, he noticed that I loved money more than anything else, and he turned me into a solid block of gold.");
								converse("I could not move. He took every last penny I had.");
							}
							else
							{
								converse("Oh really?");
							}
						}
						else
						{
							// Compared with 1 here: only the second reply, "No, actually.", hears
							// the story.
							if (question("Good then. You probably know why I am like this then.", "Yeah I heard.", "No, actually.") == 1)
							{
								converse("Well, long ago, I met a wizard. Not a wizard, more of a prankster really.");
								converse("One day, he noticed that I loved money more than anything else, and he turned me into a solid block of gold.");
								converse("I could not move. He took every last penny I had.");
							}
						}
						// Every path out of this first dialog sets vars[68] to 1 or 2, so a first
						// talk can never be repeated.
						if (question("I have a favor to ask of you...", "I'm listening.", "Let me stop you there.") == 0)
						{
							converse("I would like to see my money again...");
							converse("Although I cannot spend it, just seeing it would make me a happy block of gold.");
							if (question("Will you reunite me with my money?", "Sure.", "I'm a little busy.") == 0)
							{
								converse("Thank you! Thank you!");
								converse("Try looking all over for bags of money. Some may be hidden in portals or in complex hidden puzzles.");
								converse("When you find one, it will automatically ship to me. When you've found all ten, return here for your prize.");
								// Stage 2: the next talk reports bag progress.
								global.vars[68] = 2;
							}
							else
							{
								converse("Okay. When you're ready, come talk to me.");
								// Stage 1: the next talk repeats the offer.
								global.vars[68] = 1;
							}
						}
						else
						{
							converse("Alright then. I'll be waiting.");
							global.vars[68] = 1;
						}
					}
				}.start();
			}
			if (start == 1)
			{
				new CrazdDialog()
				{
					@Override
					public void dialog() throws ConverseException
					{
						if (question("Would you like to take on my task for you now?", "Alright.", "Nah.") == 0)
						{
							converse("I would like to see my money again...");
							converse("Although I cannot spend it, just seeing it would make me a happy block of gold.");
							if (question("Will you reuninte me with my money?", "Sure.", "I'm a little busy.") == 0)
							{
								converse("Thank you! Thank you!");
								converse("Try looking all over for bags of money. Some may be hidden in portals or in complex hidden puzzles.");
								converse("When you find one, it will automatically ship to me. When you've found all ten, return here for your prize.");
								global.vars[68] = 2;
							}
							else
							{
								// Declining again leaves vars[68] at 1, so the offer comes back on
								// the next talk.
								converse("Okay. But when you're ready, come talk to me.");
							}
						}
						else
						{
							converse("Ugh, fine.");
						}
					}
				}.start();
			}
			if (start == 2)
			{
				new CrazdDialog()
				{
					@Override
					public void dialog() throws ConverseException
					{
						// Ranges map 0, 1, 2 to 3, 4 to 6 and 7 to 9 to one line each. Only
						// exactly 10 pays the 100 coins and sets stage 3, so the reward is paid at
						// most once.
						if (coin_got == 0)
							converse("Have you started searching?");
						if (coin_got == 1)
							converse("Oooh good. You found one.");
						if (coin_got == 2 || coin_got == 3)
							converse("Nice.");
						if (coin_got > 3 && coin_got < 7)
							converse("Ah, you've found quite a bit of my money.");
						if (coin_got > 6 && coin_got < 10)
							converse("Just a few more to go!");
						if (coin_got == 10)
						{
							converse("Thank you! You found them all!");
							converse("Take your 100 coins!");
							global.b_coins += 100;
							global.vars[68] = 3;
						}
					}
				}.start();
			}
			if (start == 3)
			{
				new CrazdDialog()
				{
					@Override
					public void dialog() throws ConverseException
					{
						converse("Thanks again!");
					}
				}.start();
			}
		}
	}
	
	Sprite spr_coin_bag = Sprite.get("spr_coin_bag");
	Sprite spr_action = Sprite.get("spr_action");
	
	@Override
	public void render()
	{
		if (instance_exists(Obj_cha.class))
		{
			// Faces left while the player's x is less than this object's x, right otherwise; it is
			// skipped when no player character exists.
			double t = instance(Obj_cha.class).x;
			if (t < x)
			{
				image_xscale =-1;
			}
			else
			{
				image_xscale = 1;
			}
		}
		draw_self(this);
		
		int coin_got =
			global.vars[58]+
			global.vars[59]+
			global.vars[60]+
			global.vars[61]+
			global.vars[62]+
			global.vars[63]+
			global.vars[64]+
			global.vars[65]+
			global.vars[66]+
			global.vars[67];
		// Offsets of the collected bags, stacked as a pyramid
		int px[] = new int[10];
		int py[] = new int[10];
		// Bottom row of four slots 32 pixels apart. Rows of three, two and one follow, each 32
		// pixels higher and centred, so slot 9 sits at (0, -96).
		px[0] =-48; py[0] = 0;
		px[1] =-16; py[1] = 0;
		px[2] = 16; py[2] = 0;
		px[3] = 48; py[3] = 0;
		px[4] =-32; py[4] =-32;
		px[5] =  0; py[5] =-32;
		px[6] = 32; py[6] =-32;
		px[7] =-16; py[7] =-64;
		px[8] = 16; py[8] =-64;
		px[9] =  0; py[9] =-96;
		// Bag aaa uses slot aaa. For example, 5 bags fill the bottom row plus the leftmost slot of
		// the second row at (-32, -32).
		for (int aaa = 0; aaa < coin_got; aaa++)
		{
			// Each bag is drawn with a c_yellow blend at full alpha.
			draw_sprite_ext(spr_coin_bag, 0, x+px[aaa], y+py[aaa], 1, 1, 0, GMLib.c_yellow, 1);
		}
		
		// The prompt is drawn 58 pixels above, whenever canAction allows a talk.
		if (canAction())
			draw_sprite(spr_action, 0, x, y-58);
	}
	
	@Override
	public void alarmTriggered(int alarmIndex)
	{
		switch (alarmIndex)
		{
		case 1:
			can = true;
			break;
		case 2:
			tlk = true;
			break;
		default:
			super.alarmTriggered(alarmIndex);
			break;
		}
	}
	
	@Override
	public boolean canAction()
	{
		// Matches the talk condition in beginStep apart from the action input, so the prompt shows
		// exactly when a press would start a dialog.
		if (place_meeting(x, y, Obj_cha.class) && tlk)
			return true;
		return false;
	}
}
