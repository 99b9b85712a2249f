/*
 * A trail particle made by Obj_star_attack. It starts hidden, and one step later it copies the
 * star's angle, alpha, frame, position and current trail colour. It then drifts, rescales and
 * fades until it destroys itself. If the star is already gone at that point, the particle destroys
 * itself instead.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Entity;
import owg.lgm.GMLib;

public class Obj_star_fade extends Entity {
	
	// Properties ========================================
	public Obj_star_attack aaa;

	// Variables =========================================
	double xStep;
	double yStep;
	double xScaleStep;
	double yScaleStep;

	// Constructors ======================================
	public Obj_star_fade(double x, double y) {
		super(x, y, -1, false, true, false, "spr_attack_star", null);
	}

	protected Obj_star_fade(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		visible=false;
		// The copy waits for alarm 0 so that the creating star has assigned aaa before it is read.
		alarm[0]=1;
	}

	@Override
	public void step() {
		if (visible) {
			// Each step removes between .075 and .1 alpha, so a particle starting at full opacity
			// lasts about ten to fourteen steps.
			image_alpha-=.1-GMLib.random(.025);
			if (image_alpha<=0)destroy();
			x+=xStep;
			y+=yStep;
			image_xscale+=xScaleStep;
			image_yscale+=yScaleStep;
		}
	}

	@Override
	public void alarmTriggered(int alarmIndex) {
		switch (alarmIndex) {
			case 0:
				visible=true;
				if (!aaa.isDisposed()) {
					image_angle=aaa.image_angle;
					image_alpha=aaa.image_alpha;
					image_single(aaa.image_index);
					image_blend=aaa.col[aaa.cur];
					x=aaa.x;
					y=aaa.y;
				} else {
					destroy();
				}
				// Drift is half or one pixel per step on each axis in either direction, chosen
				// independently.
				xStep=GMLib.choose(1.0,.5,-.5,-1.0);
				yStep=GMLib.choose(1.0,.5,-.5,-1.0);
				xScaleStep=GMLib.choose(.015,-.015,-.0125,.0125,.035,-.035,.01,-.01);
				yScaleStep=GMLib.choose(.015,-.015,-.0125,.0125,.035,-.035,.01,-.01);
				break;
				
			default:
				super.alarmTriggered(alarmIndex);
		}
	}
}
