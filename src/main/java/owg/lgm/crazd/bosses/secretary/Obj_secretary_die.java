/*
 * Plays the boss's death. On creation it tints red, sets trackSet to 14, hands control to
 * Tml_kill_secretary, floats along pth_float and heals the player. Once typ is 1, it leaves the
 * path and drifts upward faster each step while growing and fading. It is destroyed when alpha
 * reaches zero, about 200 steps from full alpha.
 */
package owg.lgm.crazd.bosses.secretary;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdPaths;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.timelines.secretary.Tml_kill_secretary;

public class Obj_secretary_die extends Entity {

	public Obj_secretary_die(double x, double y) {
		super(x, y, -4, false, true, false, "spr_secretary_die", null);
	}
	
	protected Obj_secretary_die(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String spriteName, String maskName) {
		super(x, y, depth, persistent, visible, solid, spriteName, maskName);
	}

	public int typ;

	@Override
	public void createEvent() {
		image_blend = GMLib.c_red;
		CrazdGlobals.global.trackSet = 14;
		typ = 0;
		timeline = new Tml_kill_secretary(this);
		path_start(CrazdPaths.pth_float, 0.125, 1, false);
		CrazdScripts.heal_player();
	}//end creation scr_inst;

	@Override
	public void step() {
		if (typ == 1) {
			vspeed -= 0.0125;
			image_alpha -= 0.005;
			image_xscale += 0.01;
			image_yscale += 0.01;
			path_end();
		}

		if (image_alpha <= 0) {
			destroy();
		}
	}//end step scr_inst;
}
