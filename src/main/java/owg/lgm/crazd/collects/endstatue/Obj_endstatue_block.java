/*
 * Draws a solid, colour-tinted barrier for one of five statues, keyed by the same room-marker
 * index and progress slot vars[38 + type] as Obj_endstatue. It is removed at creation if the item
 * has already been placed. Once the slot turns 3 during play, it plays a sound, fades and
 * stretches, then destroys itself.
 */
package owg.lgm.crazd.collects.endstatue;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.room.CCHandled;

@CCHandled({ "rm_26_14#2", "rm_28_14#2", "rm_29_13#3", "rm_28_10#2", "rm_31_10#2" })
public class Obj_endstatue_block extends Entity {

	public Obj_endstatue_block(double x, double y) {
		super(x, y, 0, false, true, true, "spr_endstatue_block", null);
	}

	protected Obj_endstatue_block(double x, double y, int depth, boolean persistent,
							  	  boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}
	
	Integer type = null;
	int num;
	double alp, ix;
	int col;

	@Override
	public void createEvent() {
		
		if (this.hasCCId("rm_26_14#2")) { this.type = 0; }
		else if (this.hasCCId("rm_28_14#2")) { this.type = 1; }
		else if (this.hasCCId("rm_29_13#3")) { this.type = 2; }
		else if (this.hasCCId("rm_28_10#2")) { this.type = 3; }
		else if (this.hasCCId("rm_31_10#2")) { this.type = 4; }
		
		if (type != null) {
			num = 38 + type;
		}
		else { destroy(); }
		
		if (type == 0) { col = GMLib.c_red; }
		if (type == 1) { col = GMLib.c_purple; }
		// Type 2 uses -1, the same colour value the other draws in these files pass.
		if (type == 2) { col = -1; }
		if (type == 3) { col = GMLib.c_green; }
		if (type == 4) { col = GMLib.c_yellow; }
		
		if (CrazdGlobals.global.vars[num] == 3) { destroy(); }
		
		alp = 1; ix = 1;

	}
	
	@Override
	public void step() {
		
		// Each step lowers alpha by 0.075 and widens the x scale by 0.05, so the barrier vanishes
		// after 14 steps at about 1.7 times its width. The sound plays only on the first of these
		// steps, while alpha is still 1.
		if (CrazdGlobals.global.vars[num] == 3) {
			if (alp == 1) { GMLib.sound_play("snd_secret"); }
			alp -= 0.075;
			ix += 0.05;
		}
		if (alp <= 0) { destroy(); }
	}

	@Override
	public void render() {	
		GMLib.draw_sprite_ext(sprite, 0, x, y, ix, 1, 0, col, alp);
	}

}
