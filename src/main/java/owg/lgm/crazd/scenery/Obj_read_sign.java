/*
 * A sign whose text createEvent chooses by CC id. Some placements instead remove themselves based
 * on global flags or a room colour. The player character can read it by overlapping it and giving
 * the action input while tlk is set. Reading clears every Obj_tut1_active instance and shows the
 * text in a dialog, and talking is re-enabled after 90 steps. The rm_1_25#1 sign is handled apart:
 * its dialog names the action key from the keyboard object's binding and starts the tutorial intro
 * timeline on a new Obj_test. Its alarm 3 then replaces it with an explosion one step after the
 * read.
 */
package owg.lgm.crazd.scenery;

import static owg.lgm.GMLib.draw_sprite;
import static owg.lgm.GMLib.instance;
import static owg.lgm.GMLib.instance_create;
import static owg.lgm.GMLib.instances;
import static owg.lgm.crazd.accessories.CrazdGlobals.global;
import static owg.lgm.crazd.accessories.CrazdScripts.draw_self;
import static owg.lgm.crazd.accessories.CrazdScripts.key_str;
import static owg.lgm.crazd.accessories.CrazdScripts.rm_col;
import static owg.lgm.crazd.accessories.CrazdScripts.s_action;

import java.util.Calendar;
import java.util.Locale;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.Actionable;
import owg.lgm.crazd.accessories.CrazdDialog;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.character.Obj_test;
import owg.lgm.crazd.collisions.Obj_tut1_active;
import owg.lgm.crazd.effects.Obj_splode;
import owg.lgm.crazd.keyboardcontrol.Obj_keyboard;
import owg.lgm.crazd.timelines.tutorial.Tml_tut_intro;
import owg.lgm.room.CCHandled;

@CCHandled({"rm_13_16#1", "rm_29_16#2", "rm_32_25#3",
	"rm_1_25#1", "rm_3_25#1", "rm_32_14#1", "rm_40_17#16",
	"rm_32_26#1", "rm_32_26#2", "rm_31_26#1", "rm_31_26#2",
	"rm_30_26#1", "rm_30_26#2", "rm_29_26#2", "rm_28_26#1",
	"rm_27_26#1", "rm_27_26#2", "rm_27_26#3", "rm_23_24#1"})
public class Obj_read_sign extends Entity implements Actionable
{
	String text;
	boolean tlk;
	
	public Obj_read_sign(double x, double y)
	{
		super(x, y, 0, false, true, false, "spr_read_sign", null);
	}
	
	protected Obj_read_sign(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask)
	{
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent()
	{
		if (hasCCId("rm_23_24#1"))
		{
			// Once global.boss_klyde is set, this sign is removed; the return skips setting text
			// and tlk.
			if (global.boss_klyde)
			{
				destroy();
				return;
			}
			text = "Hold the jump button to bounce on balloons.\nThey will reappear if you leave the room and come back.";
		}
		else if (hasCCId("rm_13_16#1"))
		{
			// Same removal rule as the rm_23_24#1 sign.
			if (global.boss_klyde)
			{
				destroy();
				return;
			}
			text = "This ladder has a troubled history.";
		}
		else if (hasCCId("rm_29_16#2"))
			text = "DDONN':T psUSH BOUTTUN-!!!";
		else if (hasCCId("rm_32_25#3"))
			text = "WARNING:#MAGICAL LAND AHEAD";
		else if (hasCCId("rm_1_25#1"))
		{
			// The rm_1_25#1 sign survives only while rm_col(2,25) equals c_black. Any other
			// value removes it.
			if (GMLib.c_black != rm_col(2,25))
			{
				// The return keeps the removed sign from reaching the tlk setup below.
				destroy();
				return;
			}
		}
		else if (hasCCId("rm_3_25#1"))
			text = "Hint: Go left.";
		else if (hasCCId("rm_32_14#1"))
			text = "Actually, this is quite a secret area.";
		else if (hasCCId("rm_40_17#16"))
			text = "WARNING!: NO INTERESTING GAMEPLAY AHEAD!";
		else if (hasCCId("rm_32_26#1"))
			text = "Air#Discovered in 1215 by Aslanian scientists.";
		else if (hasCCId("rm_32_26#2"))
			text = "Black Outlines#Discovered by underwater pizza monsters.";
		else if (hasCCId("rm_31_26#1"))
		{
			// Reads the current year from the system calendar at creation, so this text changes
			// with the clock.
			int year = Calendar.getInstance(Locale.ENGLISH).get(Calendar.YEAR);
			text = "This Sign#Discovered by Tibbet in "+year+".";
		}
		else if (hasCCId("rm_31_26#2"))
			text = "The Dassmann and Knuxhaema#From the Hemmaverse.";
		else if (hasCCId("rm_30_26#1"))
			text = "The Flying Fruits#Banaan, Limonne, and Apeel#These fruits were once spiritual figures in tribal ceremonies.";
		else if (hasCCId("rm_30_26#2"))
			text = "The Ancient Words of Hubbell#It is said that when put together in the correct order, these words form a special message.";
		else if (hasCCId("rm_29_26#2"))
		{
			// This sign appears only once global.z_press5 is set.
			if (!global.z_press5)
			{
				destroy();
				return;
			}
			text = "Gold Statue#Discovered Recently";
		}
		else if (hasCCId("rm_28_26#1"))
			text = "Yellow Platform#It is said this very platform holds the spirit of a man. A man who is yellow. Not red or green, but yellow.";
		else if (hasCCId("rm_27_26#1"))
			text = "Strange Microwaved Noodles#Microwaved noodles are now much more popular, thanks to them no longer being cancerous.";
		else if (hasCCId("rm_27_26#2"))
			text = "A Sheep#We have free sheep samples available in the lobby. Today only.";
		else if (hasCCId("rm_27_26#3"))
			text = "Mysterious Sign";
			
		// Also reached by rm_1_25#1, which leaves text unset because its dialog supplies its own
		// line.
		tlk = true;
	}
	
	@Override
	public void beginStep()
	{
		if (place_meeting(x, y, Obj_cha.class) && s_action() && tlk)
		{
			tlk = false;
			// rm_1_25#1 never gets alarm 2, so tlk is not restored; alarm 3 removes it after one
			// step instead.
			if (hasCCId("rm_1_25#1"))
				alarm[3] = 1;
			else
				alarm[2] = 90;
		
			// Reading any sign clears all active tutorial prompts, whichever CC id this sign has.
			for (Obj_tut1_active self : instances(Obj_tut1_active.class))
				self.destroy();
			
			new CrazdDialog()
			{
				@Override
				public void dialog()
				{
					if (hasCCId("rm_1_25#1"))
					{
						Obj_keyboard obj_keyboard = instance(Obj_keyboard.class);
						
						// key_str turns the keyboard object's current action binding into text, so
						// the hint follows remapped keys.
						converse("In general, pressing "+key_str(obj_keyboard.k_action)+" when you see a '!' will perform an action.");
						Obj_test test = instance_create(0, 0, Obj_test.class);
						// The intro timeline is bound to the newly created Obj_test and set as its
						// timeline.
						test.timeline = new Tml_tut_intro(test);
					}
					else
						converse(text);
				}
			}.start();
		}
	}
	
	Sprite spr_action = Sprite.get("spr_action");
	
	@Override
	public void render()
	{
		draw_self(this);
		// The prompt sits 30 pixels above the sign and shows under the same conditions as a talk,
		// apart from the action input.
		if (canAction())
			draw_sprite(spr_action, 0, x, y-30);
	}
	
	@Override
	public void alarmTriggered(int alarmIndex)
	{
		switch (alarmIndex)
		{
		case 2:
			tlk = true;
			break;
		case 3:
			// The explosion effect is created at the sign's position before the sign removes
			// itself.
			instance_create(x, y, Obj_splode.class);
			destroy();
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
