/*
 * A talking scenery character that idles by switching between frames 0 and 1 every 10 steps and
 * facing a random side every 1 to 90 steps. The player character can start a talk by overlapping
 * it and giving the action input while tlk is set. The character then faces the player and opens a
 * dialog. The lines depend on which of three CC ids it was placed with and on global.vars[40] and
 * [54]. While the dialog runs, flap swaps the idle frame for a two-frame animation. tlk, which
 * canAction also reports, stays false until alarm 2 fires 90 steps later.
 */
package owg.lgm.crazd.scenery;

import static owg.lgm.GMLib.choose;
import static owg.lgm.GMLib.draw_sprite;
import static owg.lgm.GMLib.draw_sprite_ext;
import static owg.lgm.GMLib.floor;
import static owg.lgm.GMLib.random;
import static owg.lgm.crazd.accessories.CrazdGlobals.global;
import static owg.lgm.crazd.accessories.CrazdScripts.s_action;
import static owg.lgm.plaf.Engine.EN;

import owg.lgm.Entity;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.Actionable;
import owg.lgm.crazd.accessories.CrazdDialog;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.room.CCHandled;

@CCHandled({"rm_28_23#2", "rm_29_23#3", "rm_28_22#2"})
public class Obj_mailrd extends Entity implements Actionable
{
	// Talk gate: cleared when a talk starts and set again by alarm 2, so a new dialog can begin at
	// most once per 90 steps.
	boolean tlk;
	// Set when a talk starts and cleared when the dialog body finishes; render uses it to choose
	// the animated frames over image_index.
	boolean flap;
	// Becomes 1 after any talk at rm_28_23#2 while vars[40] is below 2, so later talks there get
	// the second line; createEvent resets it to 0.
	int nmb;
	
	public Obj_mailrd(double x, double y)
	{
		super(x, y, 0, false, true, false, "spr_mailrd", null);
	}
	
	protected Obj_mailrd(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask)
	{
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent()
	{
		tlk = true;
		flap = false;
		nmb = 0;
		image_single(0);
		alarm[0] = 10;
		// floor(random(90)) gives 0 to 89, so the first facing change comes after 1 to 90 steps.
		alarm[1] = 1+floor(random(90));
	}

	@Override
	public void beginStep()
	{
		Obj_cha obj_cha = instance_place(x, y, Obj_cha.class);
		if (obj_cha != null && s_action() && tlk)
		{
			flap = true;
			tlk = false;
			// Scale 1 when the player is to the right of this object, -1 otherwise, including when
			// both x values are equal.
			image_xscale = obj_cha.x > x ? 1 : -1;
			alarm[2] = 90;
			
			new CrazdDialog()
			{
				@Override
				public void dialog() throws ConverseException
				{
					if (hasCCId("rm_28_23#2"))
					{
						if (global.vars[40] < 2)
						{
							if (nmb == 0)
							{
								converse("Your queue number is 0x73, proceed with haste.");
							}
							else
							{
								converse("There is no time for idle chatter my friend.");
							}
							nmb = 1;
						}
						else if (global.vars[54] == 0)
						{
							converse("Truly, there is nothing as edifying as mail.");
						}
						else
						{
							converse("I dream that one day mail will deliver itself.");
							converse("Until then I will serve as an emissary of truth.");
						}
					}
					else if (hasCCId("rm_29_23#3"))
					{
						if (global.vars[54] == 0)
						{
							converse("I am newspaper.");
						}
						else
						{
							converse("Being mail is respectable profession.");
						}
					}
					else if (hasCCId("rm_28_22#2"))
					{
						if (global.vars[40] < 2)
						{
							converse("There can be no justice until you accept your mail.");
						}
						else
						{
							if (global.vars[54] == 0)
							{
								converse("These are dark times, but you must believe in the power of mail.");
							}
							else
							{
								converse("To think that your conviction to mail helped you to liberate your people.");
								converse("I am truly privileged to have witnessed this.");
							}
						}
					}
					// Reached after the chosen branch's converse calls return, which stops the
					// flap animation.
					flap = false;
				}
			}.start();
		}
	}
	
	Sprite spr_action = Sprite.get("spr_action");
	
	@Override
	public void render()
	{
		// With flap set, EN.time % 30 below 15 shows frame 2 and 15 to 29 shows frame 0, giving a
		// 30-tick cycle.
		double i = flap ? (EN.time%30 < 15 ? 2 : 0) : image_index;
		draw_sprite_ext(sprite, i, x, y, image_xscale, 1, 0, -1, 1);
		if (canAction())
			draw_sprite(spr_action, 0, x, y-42);
	}
	
	@Override
	public void alarmTriggered(int alarmIndex)
	{
		switch (alarmIndex)
		{
		case 0:
			image_single(image_index==0 ? 1 : 0);
			alarm[0] = 10;
			break;
		case 1:
			// Picks a new random facing and schedules the next change 1 to 90 steps ahead, the
			// same as createEvent.
			image_xscale = choose(-1,1);
			alarm[1] = 1+floor(random(90));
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
		if (place_meeting(x, y, Obj_cha.class) && tlk)
			return true;
		return false;
	}
}
