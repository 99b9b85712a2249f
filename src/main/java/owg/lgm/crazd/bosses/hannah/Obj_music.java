/*
 * A note that drifts with slowly decaying speed while rocking between -30 and 30 degrees. It is
 * drawn as a tinted frame with a black frame on top. Alarm 0 destroys it, and its destroyEvent
 * leaves five Obj_magic_star sparkles in its colour.
 */
package owg.lgm.crazd.bosses.hannah;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.bosses.klyde.Obj_magic_star;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_music extends Entity implements Collider 
{
	int col;
	int img;
	double rot;
	int dir;

	public Obj_music(double x, double y) 
	{
		super(x, y, 0, false, true, false, "spr_music", null);
	}
	
	protected Obj_music(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) 
	{
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override 
	public void createEvent() 
	{
		col = CrazdScripts.randcol();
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
			// The y list has more positive values, so stars scatter more toward positive y than
			// negative.
			int bal = GMLib.choose(-4, -2, 0, 2, 4, 6,-6 ,10,-1,11,14,15);
			Obj_magic_star at= GMLib.instance_create(x + auf, y + bal, Obj_magic_star.class);
			at.image_blend=col;
		}
	}
	
	@Override 
	public void step() 
	{
		// Dividing by 1.00075 per step leaves about 95.6% of the speed after 60 steps.
		hspeed /= 1.00075;
		vspeed /= 1.00075;
		
		if(dir == 1) 
		{
			// Moving one degree per step, a sweep from -30 to 30 takes 60 steps.
			if(rot < 30) rot += 1;
			if(rot >= 30) 
			{
				rot = 30;
				dir = 2;
			}
		}
		if (dir == 2) 
		{
			if (rot > -30) rot -= 1;
			if (rot <= -30) {
				rot = -30;
				dir = 1;
				}
			}
		}
	
	@Override 
	public void render() 
	{
		GMLib.draw_sprite_ext(sprite, img, x, y, 1, 1, rot, col, 1);
		// Frame img is 0 or 1, so the black overlay uses frame 2 or 3, the pair of the tinted one.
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
	
	@Override 
	public void handleCollisions() 
	{
		for(Obj_cha other:getCollisions(Obj_cha.class))
		{
			if(isDisposed()) return;
		}
		super.handleCollisions();
	}
}
