/*
 * Invisible controller that keeps spawning Obj_the_crazy_explode near two targets. Alarm 0 spawns
 * near the Obj_the_crazy instance and alarm 1 near the Obj_finalboss_kill7 instance, each offset
 * by up to 32 pixels on both axes. Each chain rearms itself every 20 to 35 steps, but only while
 * its target exists.
 */
package owg.lgm.crazd.bosses.finale;

import owg.lgm.Entity;
import owg.lgm.GMLib;

public class Obj_ending_explosion extends Entity {
	
	public Obj_ending_explosion(double x, double y) {
		super(x, y, 0, false, true, false, null, null);
	}
	protected Obj_ending_explosion(double x, double y, int _depth, boolean _persistent, boolean _visible, boolean _solid, String sprite, String mask) {
		super(x, y, _depth, _persistent, _visible, _solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		// The two chains start 20 to 40 steps apart from each other and then run independently.
		alarm[0] = 20 + GMLib.round(GMLib.random(20));
		alarm[1] = 20 + GMLib.round(GMLib.random(20));
		amt = 0;
		alarm[2] = GMLib.round(60 + GMLib.random(30));
	}

	int amt;
	@Override
	public void alarmTriggered(int _alarm) {
		switch(_alarm) {
		case 0:
			Obj_the_crazy crazy = GMLib.instance(Obj_the_crazy.class);
			
			if (crazy != null) {
				double cx = crazy.x;
				double cy = crazy.y;
				
				
				// random(32) times a random sign gives an offset between -32 and 32. For example,
				// 10.5 times -1 puts the blast 10.5 pixels left of the target.
				double xi = GMLib.random(32) * GMLib.choose(1,-1);
				double yi = GMLib.random(32) * GMLib.choose(1, -1);
				
				cx += xi;
				cy += yi;
				
				GMLib.instance_create(cx, cy, Obj_the_crazy_explode.class);
				// The rearm sits inside the null check, so this chain stops for good the first
				// time the target is missing.
				alarm[0] = 20 + GMLib.round(GMLib.random(15));
			}
			break;
		case 1:
			Obj_finalboss_kill7 kill = GMLib.instance(Obj_finalboss_kill7.class);
			
			if (kill != null) {
				double cx = kill.x;
				double cy = kill.y;
				
				
				double xi = GMLib.random(32) * GMLib.choose(1,-1);
				double yi = GMLib.random(32) * GMLib.choose(1, -1);
				
				cx += xi;
				cy += yi;
				
				GMLib.instance_create(cx, cy, Obj_the_crazy_explode.class);
				// Alarm 1 follows the same rule: no Obj_finalboss_kill7 means no rearm.
				alarm[1] = 20 + GMLib.round(GMLib.random(15));
			}
			break;
		case 2:
			break;
		default:
			super.alarmTriggered(_alarm);
			break;
		}
	}

}
