/*
 * Draws a sprite that hops 16 pixels sideways every 25 steps and fades on an 80-step cycle. Both
 * are driven by alarms that re-arm themselves in alarmTriggered, while step eases alpha toward
 * want.
 */
package owg.lgm.crazd.scenery;

import owg.lgm.Entity;
import owg.lgm.room.CCHandled;

@CCHandled("rm_26_19#2")
public class Obj_delicious extends Entity {

	public Obj_delicious(double x, double y) {
		super(x, y, -276447231, false, true, false, "spr_delicious", null);
	}
	protected Obj_delicious(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}
	double want;
	@Override
	public void createEvent() {
		if (hasCCId("rm_26_19#2"))
			depth = 8;
		alarm[0] =25;
		alarm[1] =80;
		image_alpha = 0;
		want =1;
	}
	@Override
	public void step()
	{
		// At 0.00125 per step, an 80-step phase moves alpha only about 0.1. Starting from 0, it
		// swings between roughly 0 and 0.1 and never reaches full opacity.
		if(image_alpha <want)
			image_alpha +=.00125;
		if(image_alpha >want)
			image_alpha -=.00125;		
	}
	@Override
	public void alarmTriggered(int alarmIndex) {
		switch(alarmIndex)	{
			case 0:
			{
				// Compare against the value before toggling
				double oldX = x;
				if (oldX ==xstart)
					x = xstart +16;
				if (oldX ==xstart +16)
					x =xstart;
				alarm[0] =25;
			}	
			break;
			case 1:
			{
				double oldWant = want;
				if (oldWant ==1)
					want =0;
				if (oldWant ==0)
					want =1;
				alarm[1] =80;
			}	
			break;
			default:
				super.alarmTriggered(alarmIndex);
		}
	}

}
