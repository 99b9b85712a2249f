/*
 * Star particle with a random frozen frame and a random heading. Each step it fades by a random
 * amount and turns one way or the other, so it flies along a curve.
 */
package owg.lgm.crazd.effects;

import owg.lgm.Entity;
import owg.lgm.GMLib;

public class Obj_tele_star extends Entity {
	public Obj_tele_star(double x, double y) {
		super(x, y, -2, false, true, false, "spr_magic_star", null);
	}
	/**
	 * When true, the angle decreases each step, otherwise it increases; this is set once at
	 * creation with even odds.
	 */
	boolean bobes;

	@Override
	public void createEvent() {
		image_speed=0;
		image_index=GMLib.choose(0,1,2,3,4,5);
		image_xscale=0.75d;
		image_yscale=0.75d;
		image_angle=GMLib.random(360d);
		image_alpha=1d;
		bobes=GMLib.random()<0.5d;
		
		setDirSp(image_angle, GMLib.choose(2, 3, 4));
	}

	@Override
	public void step() {
		image_alpha -= 0.025d - GMLib.random(0.015d);
		if (image_alpha<=0)
			destroy();
		if (!bobes) image_angle+=0.4d+GMLib.random(0.4d);
		if (bobes) image_angle-=0.4d+GMLib.random(0.4d);
		
		// The movement direction tracks the sprite angle, so the star always points where it
		// flies.
		setDirection(image_angle);
	}
}
