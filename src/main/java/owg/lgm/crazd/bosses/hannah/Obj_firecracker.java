/*
 * Follows one of two firecracker paths, picked at random and turned by a random whole-degree
 * angle, with the sprite facing its direction of travel. When the path ends, it calls
 * CrazdScripts.o_music with values taken from the boss's time_hit, then destroys itself.
 */
package owg.lgm.crazd.bosses.hannah;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Path;
import owg.lgm.crazd.accessories.CrazdPaths;
import owg.lgm.crazd.accessories.CrazdScripts;

public class Obj_firecracker extends Entity 
{

	public Obj_firecracker(double x, double y) 
	{
		super(x, y, 0, false, true, false, "spr_firecracker", null);
	}
	
	protected Obj_firecracker(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) 
	{
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}
	
	@Override
	public void createEvent() 
	{
		image_blend = CrazdScripts.randcol();
		Path path=GMLib.random()<.5?CrazdPaths.pth_firecracker1:CrazdPaths.pth_firecracker2;
		path=path.clone();
		// floor(random(360)) gives a whole angle from 0 to 359.
		path.rotate(GMLib.floor(GMLib.random(360)));
		path_start(path,17.5,0,true);
	}
	
	@Override
	public void step() 
	{
		image_angle = getDirection();
		image_speed = 0.085;
	}
	
	@Override
	public void endOfPath() 
	{
		// time_hit rises with each hit on the boss, so later firecrackers pass larger values to
		// o_music.
		Obj_hannah obj_hannah = GMLib.instance(Obj_hannah.class);
		// The boss may already be gone when the path ends
		if (obj_hannah != null) CrazdScripts.o_music(x,y,obj_hannah.time_hit + 12,obj_hannah.time_hit + 3.75);
		destroy();
	}
}
