/*
 * Enlarging flash that fades in, removes every Obj_the_crazy when it reaches full opacity, then
 * shrinks away. In phase dir 1, alpha and scale each rise by 0.25 per step, so full opacity takes
 * four steps. It then switches to dir 2, jumps to scale 5 and shrinks by 0.25 per step until
 * destroyed, unless the animation ends first.
 */
package owg.lgm.crazd.bosses.finale;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdScripts;

public class Obj_crazy_fadeout extends Entity {
	
	public Obj_crazy_fadeout(double x, double y) {
		super(x, y, 1, false, true, false, "spr_jump_parts", null);
	}
	protected Obj_crazy_fadeout(double x, double y, int _depth, boolean _persistent, boolean _visible, boolean _solid, String sprite, String mask) {
		super(x, y, _depth, _persistent, _visible, _solid, sprite, mask);
	}

	int dir;
	@Override
	public void createEvent() {
		image_xscale = 4;
		image_yscale = 4;
		image_alpha = 0;
		
		image_speed = 0.35 + GMLib.random(0.25);
		
		dir = 1;
	}
	
	@Override
	public void step() {
		// crazify may change the scale, so the scale is saved and restored to keep the scripted
		// growth and shrink.
		double scl = image_xscale;
		
		CrazdScripts.crazify(this);
		
		image_xscale = scl;
		
		// This branch is checked before the dir 1 branch, so the step that switches to dir 2 does
		// not also shrink. From scale 5 it takes 20 steps to reach 0.
		if (dir == 2) {
			if (image_xscale > 0)
				image_xscale -= 0.25;
			
			if (image_xscale <= 0) {
				image_xscale = 0;
				destroy();
			}
		}
		if (dir == 1) {
			image_alpha += 0.25;
			image_xscale += 0.25;
			
			if (image_alpha >= 1) {
				dir = 2;
				image_xscale = 5;
				image_alpha = 1;
				
				GMLib.instance_destroy_all(Obj_the_crazy.class);
			}
		}
		
		image_yscale = image_xscale;
	}

	@Override
	public void animationEnd() {
		destroy();
	}
}
