/*
 * Plays the boss death: it copies the boss's facing, destroys it, heals the player and switches
 * trackSet, then moves toward the room centre while swinging image_xscale between 1 and -1. Each
 * swing goes slower, and after 16 full swings it fades out. It then drops coins, calls
 * o_music_splode, sets boss_hannah, plays the kill sound and destroys itself.
 */
package owg.lgm.crazd.bosses.hannah;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;

public class Obj_hannah_splode extends Entity 
{
	int count;
	int dir;
	
	public Obj_hannah_splode(double x, double y) 
	{
		super(x, y, 0, false, true, false, "spr_hannah", null);
	}

	protected Obj_hannah_splode(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) 
	{
		super(x,y,depth,persistent,visible,solid,sprite,mask);
	}
		

	
	@Override
	public void createEvent() {
		
		CrazdScripts.heal_player();
		
		Obj_hannah obj_hannah = GMLib.instance(Obj_hannah.class);
		image_xscale = obj_hannah.image_xscale;
		obj_hannah.destroy();
		// Which direction will we go?
		if (image_xscale <= 0) dir = 1;
		else dir = 2;
		CrazdGlobals.global.trackSet = 12;
		count = 0;

		
	}
	
	@Override
	public void step() {
		CrazdScripts.move_to(this,320,240,4,4);
		// Wiggle around
		if (dir == 1) 
		{
			// The step is .25 - count/100, so swings slow down: at count 15 it is only .10.
			if (image_xscale < 1) image_xscale += .25 - (count / 100.0);
			if (image_xscale >= 1) 
			{
				image_xscale = 1;
				dir = 2;
			}
		}

		if (dir == 2) 
		{
			if (image_xscale > -1) image_xscale -= .25 - (count / 100.0);
			if (image_xscale <= -1) 
			{
				image_xscale = -1;
				count++;
				dir = 1;
			}
		}

		// And then dissolve
		if (dir == 3) 
		{
			if (image_alpha > 0) image_alpha -= .1;
			if (image_alpha <= 0) 
			{
				if(CrazdGlobals.global.vars[54]==0) CrazdScripts.coinC(this,15);
				else CrazdScripts.coinC(this,10);
				CrazdScripts.o_music_splode(x,y,35,4.0);
				destroy();
				CrazdGlobals.global.boss_hannah = true;
				GMLib.sound_play("snd_boss_kill");
				if(CrazdGlobals.global.vars[54]>0) CrazdScripts.hide_boss_wall();
			}
		}

		// count rises once per full swing, on reaching -1. At 16 the fade starts, taking 10 steps
		// from alpha 1.
		if (count >= 16) 
		{
			dir = 3;
		}
	}


}
