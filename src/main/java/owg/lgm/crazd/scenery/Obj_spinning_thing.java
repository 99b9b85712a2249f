/*
 * Spawns a decorative drifter: createEvent gives it a random registered sprite and frame, a spot
 * inside 640 by 480, a scale, an angle, a blend colour and a slow heading. Each step then spins it
 * by rotp degrees and turns its heading by a tenth of that, so it traces a curve.
 */
package owg.lgm.crazd.scenery;

import java.util.Iterator;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdScripts;

public class Obj_spinning_thing extends Entity
{
	int rotp;
	
	public Obj_spinning_thing(double px, double py)
	{
		super(px, py, -276447231, false, true, false, null, null);
	}

	protected Obj_spinning_thing(double px, double py, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(px, py, depth, persistent, visible, solid, sprite, mask);
	}
	
	@Override
	public void createEvent()
	{
		int spr = (int) (Math.random() * Sprite.registry.size());
		Iterator<Sprite> it = Sprite.registry.values().iterator();
		// Advances the registry iterator spr places to pick one sprite; with an empty registry,
		// it.next() has nothing to return and throws.
		for(int i = 0; i < spr; i++) it.next();
		sprite = it.next();
		image_single(GMLib.random(image_number()));
		image_speed = 0.15+GMLib.floor(GMLib.random(1));
		image_speed /= 2;
		x = GMLib.floor(GMLib.random(640));
		y = GMLib.floor(GMLib.random(480));
		image_xscale = 0.1 + GMLib.random(0.9);
		image_yscale = 0.1 + GMLib.random(0.9);
		image_angle = GMLib.floor(GMLib.random(360));
		image_blend = CrazdScripts.randcol();
		image_alpha = 0.25+GMLib.floor(GMLib.random(0.75));
		rotp = GMLib.floor(GMLib.random(5));
		// rotp gets a random sign, e.g. 3 may become -3, so the spin and the curve can go either
		// way.
		rotp *= GMLib.choose(1, -1);
		
		double speed = 1 + GMLib.random(2);
		double direction = GMLib.floor(GMLib.random(360));
		// Example: 1 + random(2) yielding 2.4 becomes 0.24 pixels per step.
		speed /= 10;
		
		setDirSp(direction, speed);
	}
	
	@Override
	public void step()
	{
		image_angle += rotp;
		setDirection(getDirection() + (rotp/10.0));
	}
}
