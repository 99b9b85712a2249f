/*
 * Shows a sprite that fades in once the ice torch instance reports DO equal to 1. global.vars[32]
 * records that this happened, so later creations start fully visible. The fade adds 0.1 alpha per
 * step and plays snd_nice once when alpha reaches 1.
 */
package owg.lgm.crazd.scenery;

import static owg.lgm.GMLib.instance;
import static owg.lgm.GMLib.sound_play;
import static owg.lgm.crazd.accessories.CrazdGlobals.global;

import owg.lgm.Entity;

public class Obj_nice_work extends Entity
{
	boolean lit;
	boolean kill;
	
	public Obj_nice_work(double x, double y)
	{
		super(x, y, 8, false, true, false, "spr_nice_work", null);
	}
	
	protected Obj_nice_work(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask)
	{
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent()
	{
		lit = false;
		
		image_alpha = 0;
		if (global.vars[32] == 1)
			image_alpha = 1;
		
		kill = false;
		
		image_speed = 0.275;
	}
	
	@Override
	public void step()
	{
		if (instance(Obj_ice_torch.class).DO == 1)
			lit = true;
		
		// The vars[32] == 0 check lets the fade and sound run only on the first lighting.
		if (lit && global.vars[32] == 0)
		{
			global.vars[32] = 1;
			kill = true;
		}
		
		if (kill)
		{
			if (image_alpha < 1)
				image_alpha+=0.1;
			
			// Alpha rises from 0 in steps of 0.1, so the sound plays about 10 steps after
			// lighting.
			if (image_alpha >= 1)
			{
				kill = false;
				sound_play("snd_nice");
			}
		}
	}
}
