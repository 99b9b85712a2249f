/*
 * Draws a spark sprite that fades by 0.025 to 0.05 alpha per step while speeding up, and is
 * destroyed once its alpha reaches zero.
 */
package owg.lgm.crazd.effects;

import owg.lgm.Entity;
import owg.lgm.GMLib;

public class Obj_sparks extends Entity {
	public Obj_sparks(double x, double y) {
		super(x, y,0,  false, true, false, "spr_spark", null);
	}
	public void createEvent() {
		image_alpha=1;
	}
	public void step() {
		if(image_alpha>0){
			image_alpha-=(0.05)-GMLib.random(0.025);
		}
		else destroy();
		setSpeed(getSpeed()+GMLib.random(0.5));
	}
}
