/*
 * Models a short-lived drop that launches roughly rightward, curves to the left and fades.
 * createEvent picks one of three frames, a direction of 0 plus or minus up to 20 degrees and a
 * speed of 5 to 7, and arms alarm 0 for 8 to 14 ticks. step pushes hspeed toward -8 and turns the
 * sprite to face its motion. Once the alarm sets kill, alpha falls by 0.1 per step until the drop
 * destroys itself.
 */
package owg.lgm.crazd.scenery;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;

public class Obj_lr_drop extends Entity {

	public Obj_lr_drop(double x, double y) {
		super(x, y, -1, false, true, false, "spr_liquid_drop", null);
	}

	protected Obj_lr_drop(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	//instance vars
	boolean kill;

	@Override
	public void createEvent() {
		this.image_single(GMLib.floor(GMLib.random(3.0)));
		// Starting from 0 aims the launch rightward; random(20) with choose(1, -1) tilts it up to
		// 20 degrees either way.
		double dir = 0.0;
		final double add = GMLib.random(20.0);
		dir += (add * GMLib.choose(1, -1));
		this.image_angle = dir;
		final double spd = 5.0 + GMLib.random(2.0);
		this.setDirSp(dir, spd);
		this.alarm[0] = 8 + GMLib.floor(GMLib.random(7.0));
		this.kill = false;
		if((CrazdGlobals.global.vars[36] == 1)){
			this.image_alpha = 0.5;
		}else{
			this.image_alpha = 1.0;
		}
	}

	@Override
	public void step() {
		// Subtracting 0.4 per step turns the rightward launch around: hspeed 5 passes zero after
		// 13 steps and stops falling once it reaches -8 or less.
		if((this.hspeed > -8.0)){
			this.hspeed -= 0.4;
		}
		if(this.kill){
			// From alpha 1.0 the fade takes about 10 steps, and from 0.5 about 5; it only starts
			// after alarm 0 has fired.
			if((this.image_alpha > 0.0)){
				this.image_alpha -= 0.1;
			}
			if((this.image_alpha <= 0.0)){
				this.destroy();
			}
		}
		// The angle is taken from the actual direction of motion each step, so the sprite follows
		// the curve that the changing hspeed creates.
		this.image_angle = this.getDirection();
	}

	@Override
	public void alarmTriggered(int alarmIndex) {
		switch(alarmIndex){
			case 0:
				this.kill = true;
				break;
			default:
				super.alarmTriggered(alarmIndex);
				break;
		}
	}
}
