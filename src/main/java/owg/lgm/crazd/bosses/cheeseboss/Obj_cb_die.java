/*
 * Plays the cheese boss's death: it gives coins and heals the player on creation, then tumbles off
 * screen. While tumbling it first rises, and after 50 steps it falls. Leaving the room destroys
 * it, which marks the boss beaten and then either drops an orb or lowers the boss wall, depending
 * on vars[54].
 */
package owg.lgm.crazd.bosses.cheeseboss;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_test;
import owg.lgm.crazd.collects.orbs.Obj_orb1;

public class Obj_cb_die extends Entity
{
	int hw;
	int vw;
	public Obj_cb_die(double x, double y)
	{
		super(x, y, 1, false, true, false, "spr_cheese_boss", null);
	}
	protected Obj_cb_die(double x, double y, int depth, boolean persistent, boolean image, 
			boolean solid, String sprite, String mask)
	{
		super(x, y, depth, persistent, image, solid, sprite, mask);
	}

	@Override
	public void createEvent()
	{
		Obj_test aaa = (Obj_test)GMLib.instance_create(320, 240, Obj_test.class);	
		// The coin amount is 20 when vars[54] is 0 and 15 otherwise.
		if (CrazdGlobals.global.vars[54] == 0)
		{
			CrazdScripts.coinC(aaa, 20);	
		}
		else
		{
			CrazdScripts.coinC(aaa, 15);	
		}
		CrazdScripts.heal_player();

		
		// hw and vw are target speeds, and step eases hspeed and vspeed toward them. For example,
		// with vw -4 the body rises at full speed after 16 steps, and once alarm 0 sets vw to 6 it
		// needs 40 more steps to fall at full speed.
		hspeed = GMLib.choose(0.1,-0.1,0.5,-0.5);
		hw = GMLib.choose(6,-6);
		vspeed = 0;
		vw = GMLib.choose(-3,-4,-5);
		alarm[0]=50;
		image_single(1);
		image_blend=0xFF0000FF;
	}

	@Override
	public void destroyEvent()
	{
		GMLib.sound_play("snd_boss_kill");
		CrazdGlobals.global.boss_cheese=true;
		// vars[54] is the same value Obj_boss_revisit needs to stay, so that path lowers the wall
		// the revisit raised.
		if (CrazdGlobals.global.vars[54] == 0)
		{
			GMLib.instance_create(312, 352, Obj_orb1.class);
		}
		else
		{
			CrazdScripts.hide_boss_wall();
		}
	}

	@Override
	public void step()
	{
		if (hspeed < hw)
		{
			hspeed += 0.1;
		}
		if (hspeed > hw)
		{
			hspeed -= 0.1;
		}
		if (vspeed < vw)
		{
			vspeed += 0.25;
		}
		if (vspeed > vw)
		{
			vspeed -= 0.25;
		}
		// The spin rate follows horizontal speed, so the body turns faster as it drifts sideways.
		image_angle += hspeed;
	}

	@Override
	public void alarmTriggered(int id)
	{
		switch (id)
		{
		case 0:
			vw=6;
			break;
		default:
			super.alarmTriggered(id);
		}
	}


	@Override
	public void outsideRoom()
	{
		destroy();
	}
}
