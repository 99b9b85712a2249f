/*
 * Liquid drop particle launched roughly downward. Its vspeed is reduced by 0.4 each step until it
 * reaches -8, so it slows and turns back upward. The sprite rotates to follow its motion. After
 * alarm 0 fires, it fades by 0.1 per step and destroys itself at alpha 0. It starts half
 * transparent when vars[36] equals 1.
 */
package owg.lgm.crazd.scenery;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;

public class Obj_lb_drop extends Entity {

	public Obj_lb_drop(double x, double y) {
		super(x, y, -1, false, true, false, "spr_liquid_drop", null);
	}

	protected Obj_lb_drop(double x, double y, int depth,
			boolean persistent, boolean visible, boolean solid, String sprite,
			String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	boolean kill;

	@Override
	public void createEvent() {
		// Picks frame 0, 1 or 2.
		image_single(GMLib.floor(GMLib.random(3)));
		double direction = 270;
		double add = GMLib.random(20);
		// The offset in [0, 20) gets a random sign, so the direction falls in (250, 290) around
		// straight down at 270.
		add *= GMLib.choose(1, -1);
		direction += add;
		image_angle = direction;
		double speed = 5 + GMLib.random(2);
		setDirSp(direction, speed);
		// Lifetime before fading is 8 to 14 steps.
		alarm[0] = 8 + GMLib.floor(GMLib.random(7));
		kill = false;
		if (CrazdGlobals.global.vars[36] == 1) {
			// Starting at 0.5 means the fade takes 5 steps instead of 10.
			image_alpha = .5;
		} else {
			image_alpha = 1;
		}
	}

	@Override
	public void step() {
		if (vspeed > -8) {
			vspeed -= .4;
		}
		if (kill) {
			if (image_alpha > 0) {
				image_alpha -= .1;
			}
			if (image_alpha <= 0) {
				destroy();
			}
		}
		// The angle tracks the current motion, so the drop turns as vspeed bends its path.
		image_angle = getDirection();

	}

	@Override
	public void alarmTriggered(int index) {
		switch (index) {
		case 0:
			kill = true;
			break;
		default:
			super.alarmTriggered(index);
			break;
		}
	}

}
