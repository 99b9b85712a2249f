/*
 * Short-lived lightning bolt placed at x 320 and a random height from 128 to 448, with two sounds
 * on creation. Each step it randomly shows or hides itself, draws at five times size with a random
 * mirror on each axis, and takes a random colour. Alarm 0 destroys it after 7 to 17 steps.
 */
package owg.lgm.crazd.bosses.finale;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdScripts;

public class Obj_crazy_lightning extends Entity {

	
	public Obj_crazy_lightning(double x, double y) {
		super(x, y, 0, false, true, false, "spr_crazy_lightning", null);
	}
	protected Obj_crazy_lightning(double x, double y, int _depth, boolean _persistent, boolean _visible, boolean _solid, String sprite, String mask) {
		super(x, y, _depth, _persistent, _visible, _solid, sprite, mask);
	}

	int xi;
	int yi;

	@Override
	public void createEvent() {
		GMLib.sound_play("snd_launch");
		GMLib.sound_play("snd_explode");
		
		image_index = GMLib.random(6);
		image_speed = 0.45 + GMLib.random(0.35);
		
		visible = true;
		
		// These +1 or -1 signs are multiplied into the scale in step, so they fix the mirroring
		// for the bolt's whole life.
		yi = GMLib.choose(1,-1);
		xi = GMLib.choose(1,-1);
		
		// Any position given at creation is overwritten here.
		y = 128 + GMLib.random(320);
		x = 320;
		
		alarm[0] = 7 + GMLib.round(GMLib.random(10));
	}
	
	@Override
	public void step() {
		// Flicker on and off at random
		visible = GMLib.random() < 0.5;
		
		image_xscale = 5 * xi;
		image_yscale = 5 * yi;
		
		image_blend = CrazdScripts.randcol();
	}
	
	@Override
	public void alarmTriggered(int _alarm) {
		switch(_alarm) {
		case 0:
			destroy();
			break;
		default:
			super.alarmTriggered(_alarm);
			break;
		}
	}
	
	
}
