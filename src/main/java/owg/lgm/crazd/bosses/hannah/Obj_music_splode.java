/*
 * A variant of Obj_music without collision handling. It is a randomly tinted note that slows by
 * 1.00075 per step and rocks between -30 and 30 degrees in whole steps. Alarm 0 destroys it, and
 * the destroyEvent leaves five Obj_magic_star sparkles tinted to match.
 */
package owg.lgm.crazd.bosses.hannah;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.bosses.klyde.Obj_magic_star;

public class Obj_music_splode extends Entity 
{
	int col;
	int img;
	/**
	 * An int, so the rocking angle moves in whole degrees; all start values are multiples of 5, so
	 * the ±30 limits are reached exactly.
	 */
	int rot;
	int dir;

	public Obj_music_splode(double x, double y) 
	{
		super(x, y, 0, false, true, false, "spr_music", null);
	}
	
	protected Obj_music_splode(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) 
	{
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}
	

	@Override
	public void createEvent() 
	{
		col =CrazdScripts.randcol();
		img = GMLib.choose(0, 1);
		rot = GMLib.choose(-20, -15, -10, -5, 0, 5, 10, 15, 20);
		dir = GMLib.choose(1, 2);
	}
	
	@Override
	public void destroyEvent() 
	{
		for (int i = 0; i < 5; i++) 
		{
			// spawn your friends
			int auf = GMLib.choose(-4, -2, 0, 2, 4, 6,-6);
			// Offsets run -6..6 in x and -6..15 in y, so the sparkles lean toward positive y.
			int bal = GMLib.choose(-4, -2, 0, 2, 4, 6,-6 ,10,-1,11,14,15);
			Obj_magic_star at= GMLib.instance_create(x + auf, y + bal, Obj_magic_star.class);
			at.image_blend=col;
		}
	}
	
	@Override
	public void step() 
	{
		hspeed /= 1.00075;
		vspeed /= 1.00075;
		
		if(dir == 1) 
		{
			if (rot < 30) rot++;
			if (rot >= 30) 
			{
				rot = 30;
				dir = 2;
			}
		}
		if (dir == 2) 
		{
			if (rot > -30) rot--;
			if (rot <= -30) 
			{
				rot = -30;
				dir = 1;
			}
		}
	}
	
	@Override
	public void render() 
	{
		GMLib.draw_sprite_ext(sprite, img, x, y, 1, 1, rot, col, 1);
		// A black copy of frame img+2 is drawn over the tinted frame img.
		GMLib.draw_sprite_ext(sprite, img + 2, x, y, 1, 1, rot, GMLib.c_black, 1);
	}
	
	@Override
	public void alarmTriggered(int alarmIndex) 
	{
		switch (alarmIndex) 
		{
		case 0:
			destroy(); // Good bye!
			break;
		default:
			super.alarmTriggered(alarmIndex);
		}
	}
}
