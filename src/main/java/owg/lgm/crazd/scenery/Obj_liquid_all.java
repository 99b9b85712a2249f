/*
 * Fills the screen with a liquid overlay in the rooms named by the CCHandled ids. On creation it
 * sets type 1 when the instance carries one of those ids. Colour, speed caps and alpha then follow
 * from type and from global vars[36]. Each frame it paints a filled 640 by 480 rectangle in that
 * colour and alpha. Its collide override is empty, so a touching Obj_cha gets nothing from this
 * class.
 */
package owg.lgm.crazd.scenery;

import owg.lgm.Collider;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdConstants;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.room.CCHandled;

@CCHandled(
		{
				"rm_31_15#1",
				"rm_31_16#1",
				"rm_31_17#1",
				"rm_31_18#1",
				"rm_31_19#1",
				"rm_31_20#1",
				"rm_31_21#2"
		})
public class Obj_liquid_all extends Obj_liquidtop implements Collider {


	public Obj_liquid_all(double x, double y) {
		super(x, y, -2, false, true, false, "spr_liquid_top", "spr_big_mask");
	}

	protected Obj_liquid_all(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		//Instances that use liquid type 1.
		if (hasCCId("rm_31_15#1")) {
			type = 1;
		} else if (hasCCId("rm_31_16#1")) {
			type = 1;
		} else if (hasCCId("rm_31_17#1")) {
			type = 1;
		} else if (hasCCId("rm_31_18#1")) {
			type = 1;
		} else if (hasCCId("rm_31_19#1")) {
			type = 1;
		} else if (hasCCId("rm_31_20#1")) {
			type = 1;
		} else if (hasCCId("rm_31_21#2")) {
			type = 1;
		}

		// Any type above 1 falls back to 0, so only the two branches below can apply; type 3, for
		// example, becomes 0 and gets the water colour.
		if (type > 1) {
			type = 0;
		}

		if (type == 0) {
			col = CrazdConstants.c_water;
			maxv = 6;
			maxh = CrazdGlobals.global.run_max * 0.75;
		}
		if (type == 1) {
			col = -1;
			maxv = 6;
			maxh = CrazdGlobals.global.run_max * 0.75;
		}

		if (CrazdGlobals.global.vars[36] == 1) {
			alp = 0.5;
		} else {
			alp = 1;
		}

		//Draw in front of everything else in these rooms
		if (GMLib.room().equals("rm_31_14") || GMLib.room().equals("rm_31_21")) {
			depth = -276447231; //lower it a whole heck of a lot
		}

	}

	@Override
	public void step() {
		// The caps are reset every frame to 6 vertical and three quarters of run_max horizontal;
		// run_max 8 gives maxh 6.
		maxv = 6;
		maxh = CrazdGlobals.global.run_max * 0.75;

	}

	@Override
	public void render() {

		if (type > 1) {
			type = 0;
		}

		if (type == 0) {
			col = CrazdConstants.c_water;
			maxv = 6;
			maxh = CrazdGlobals.global.run_max * 0.75;
		}
		if (type == 1) {
			col = -1;
			maxv = 6;
			maxh = CrazdGlobals.global.run_max * 0.75;
		}

		if (CrazdGlobals.global.vars[36] == 1) {
			alp = 0.5;
		} else {
			alp = 1;
		}

		GMLib.draw_set_color(col);
		GMLib.draw_set_alpha(alp);
		// The final false asks for a filled rectangle anchored at 0,0 whatever this instance's own
		// x and y are.
		GMLib.draw_rectangle(0, 0, 640, 480, false);
		maxv = 6;
		maxh = CrazdGlobals.global.run_max * 0.75;
	}

	@Override
	protected void collide(final Obj_cha other) {
		// An empty body means a character touching this overlay gets no bounce and no splash here.
		return;
	}
}
