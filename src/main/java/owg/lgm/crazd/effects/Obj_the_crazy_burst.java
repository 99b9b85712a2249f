/*
 * Decorative burst piece drawn with any registered sprite. Creation picks the sprite, frame, tint,
 * mirroring, spin rate, heading, speed and fade rate at random, scaling the sprite to roughly 32
 * pixels wide. Each step it spins, bends its heading by a quarter of its spin rate, speeds up
 * slightly and fades until it is destroyed.
 */
package owg.lgm.crazd.effects;

import java.util.Iterator;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdScripts;

public class Obj_the_crazy_burst extends Entity {
	public Obj_the_crazy_burst(double x, double y) {
		super(x, y, 11, false, true, false, null, null);
	}
	
	protected Obj_the_crazy_burst(double x, double y, int depth, boolean persistent, boolean visible,
			boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	int wid, hei;
	double ang_add, alph_sub;
	@Override
	public void createEvent() {
		image_blend=CrazdScripts.randcol();
		// pick a random registered sprite
		final int spr = (int)GMLib.random(Sprite.registry.size());
		// Registry values have no index access, so the iterator is advanced spr times and the
		// element after that is taken.
		final Iterator<Sprite> it = Sprite.registry.values().iterator();
		for (int i=0;i<spr;i++) it.next();
		sprite=it.next();
		image_single(GMLib.random(image_number()));
		image_speed=0.15d+GMLib.floor(GMLib.random(1d));
		image_speed /=2d;
		wid=sprite.width;
		hei=sprite.height;
		// Scales the sprite so its drawn width is 32 pixels; for example, a 64-pixel-wide sprite
		// gets 0.5.
		image_xscale=32d/wid;
		image_yscale=32d/wid;
		image_xscale+=GMLib.choose(0.025,0.050,0.075,0.1,-0.025,-0.050,-0.075,-0.1);
		image_yscale+=GMLib.choose(0.025,0.050,0.075,0.1,-0.025,-0.050,-0.075,-0.1);
		image_xscale*=GMLib.choose(1,-1);
		image_yscale*=GMLib.choose(1,-1);
		image_angle=GMLib.floor(GMLib.random(360d));
		ang_add=GMLib.choose(1, 2, 3, 4, -1, -2, -3, -4);
		final int direction=GMLib.floor(GMLib.random(360d));
		alph_sub=GMLib.choose(0.25,0.2,0.15,0.1,0.1,0.1,0.1,0.1);
		// The list makes 0.1 the most likely pick, which gives about 0.0167 alpha per step, so
		// from an alpha of 1 a piece lives about 60 steps, or 24 at the 0.25 pick.
		alph_sub/=6d;
		double speed=GMLib.choose(1,1.2,1.5,0.75	,0.5);
		speed*=1.5;
		setDirSp(direction, speed);
	}

	@Override
	public void step() {
		image_angle+=ang_add;
		double direction = getDirection();
		direction+=ang_add/4d;
		// Wrapping keeps the angle between 0 and 360 whichever way ang_add spins it.
		if (image_angle>=360d)
			image_angle-=360d;
		if (image_angle<=0d)
			image_angle+=360d;
		image_alpha-=alph_sub;
		// Speed is multiplied by 1.00015 each surviving step, a very slow acceleration along the
		// curving heading.
		if (image_alpha<=0d) destroy(); else setDirSp(direction, getSpeed()*1.00015d);
	}
}
