/*
 * A sprite pinned at (320, 240) and redrawn every frame with a random blend colour; the sign of
 * inc sets which way it faces.
 */
package owg.lgm.crazd.bosses.theghost;

import owg.lgm.Entity;
import owg.lgm.crazd.accessories.CrazdScripts;

public class Obj_wind_control extends Entity {

	public double inc, spd, tim;
	public int amt;
	public double wan;

	public Obj_wind_control(double x, double y) {
		super(x, y, -276447234, false, true, false, "spr_wind_overlay", null);
	}

	@Override
	public void createEvent() {
		inc = 0;
		spd = 0;
		tim = 0;
		amt = 0;
		wan = 0;
		// An x scale of 0 hides it until alarm 0, one step later, sets it to 4 if inc is positive,
		// or to -4 otherwise, including when inc is still 0.
		image_xscale = 0;
		image_yscale = 4;
		image_speed = 0.25;
		alarm[0] = 1;
	}

	@Override
	public void step() {}

	@Override
	public void render() {
		image_blend = CrazdScripts.randcol();
		x = 320;
		y = 240;
		CrazdScripts.draw_self(this);
	}

	@Override
	public void alarmTriggered(int alarmIndex) {
		switch (alarmIndex) {
		case 0:
			if (inc > 0) {
				image_xscale = 4;
			} else {
				image_xscale = -4;
			}
			break;
		default:
			super.alarmTriggered(alarmIndex);
			break;
		}
	}
}
