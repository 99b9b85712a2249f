/*
 * The defeated boss floats along pth_float, heals the player and runs the kill timeline on
 * creation. Once typ becomes true it rises, grows and fades until alpha reaches zero and it is
 * destroyed.
 */
package owg.lgm.crazd.bosses.inspector;

import static owg.lgm.crazd.accessories.CrazdGlobals.global;
import static owg.lgm.crazd.accessories.CrazdPaths.pth_float;
import static owg.lgm.crazd.accessories.CrazdScripts.heal_player;

import owg.lgm.Entity;
import owg.lgm.crazd.timelines.inspector.Tml_kill_inspector;

public class Obj_inspector_die extends Entity {

	public boolean typ;

	public Obj_inspector_die(double x, double y) {
		super(x, y, -4, false, true, false, "spr_inspector_dying", null);
	}

	protected Obj_inspector_die(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	public void createEvent() {
		global.trackSet = 14;
		typ = false;
		timeline = new Tml_kill_inspector(this);
		path_start(pth_float, 0.125, 1, false);
		heal_player();
	}

	public void step() {
		if (typ) {
			vspeed -= 0.0125;
			image_alpha -= 0.005;
			image_xscale += 0.01;
			image_yscale += 0.01;
			// Leaving the path each step lets the accumulating vspeed move it upward instead.
			path_end();
		}
		if (image_alpha <= 0) {
			destroy();
		}
	}
}
