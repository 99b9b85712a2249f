/*
 * Rising healing particle. It starts opaque at zero scale and moves with a randomly picked drift,
 * then each step it grows, fades and accelerates upward slightly.
 */
package owg.lgm.crazd.effects;

import owg.lgm.Entity;
import owg.lgm.GMLib;

public class Obj_tele_heal extends Entity {
	public Obj_tele_heal(double x, double y) {
		super(x, y, 0, false, true, false, "spr_life_up", null);
	}

	@Override
	public void createEvent() 
	{
		image_alpha=1;
		image_xscale=0;
		image_yscale=0;
		vspeed=GMLib.choose(-0.25d, -0.5d, -0.75d, -1d);
		hspeed=GMLib.choose(0.1d, -0.1d, 0.2d, -0.2d, 0.5d, -0.5d, 0.75d, -0.75d);
	}

	@Override
	public void step() {
		vspeed -= 0.0005d;
		
		if (image_alpha>0) image_alpha-=0.0125d;
		// Alpha falls by 0.0125 per step from 1, so the particle lasts about 80 steps and reaches
		// a scale of about 4 by then.
		if (image_alpha<=0) destroy();
		image_xscale+=0.05d;
		image_yscale+=0.05d;
	}
}
