/*
 * Handles the hole where a statue's collected item is set. The room marker picks the type, which
 * selects the hole frame, the item frame and the progress slot vars[38 + type]. When the player is
 * within 24 pixels on each axis, the slot is 2 and action is pressed, the item fades in over about
 * ten steps. The slot then becomes 3, which Obj_endstatue and Obj_endstatue_block read.
 */
package owg.lgm.crazd.collects.endstatue;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.Actionable;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.room.CCHandled;

@CCHandled({ "rm_26_14#3", "rm_28_14#3", "rm_29_13#2", "rm_28_10#3", "rm_31_10#3" })
public class Obj_endstatue_hole extends Entity implements Actionable {

	public Obj_endstatue_hole(double x, double y) {
		super(x, y, 1, false, true, false, "spr_endstatue_holes", "spr_orb_door_mask");
	}

	protected Obj_endstatue_hole(double x, double y, int depth, boolean persistent,
							  	  boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}
	
	Integer type = null;
	int num;
	boolean draw;
	double alph;
	boolean col;
	boolean can;
	int inc;
	
	@Override
	public void createEvent() {
		if (this.hasCCId("rm_26_14#3")) { this.type = 0; }
		else if (this.hasCCId("rm_28_14#3")) { this.type = 1; }
		else if (this.hasCCId("rm_29_13#2")) { this.type = 2; }
		else if (this.hasCCId("rm_28_10#3")) { this.type = 3; }
		else if (this.hasCCId("rm_31_10#3")) { this.type = 4; }
		
		if (type != null) {
			num = 38 + type;
		}
		else { destroy(); }
		
		image_single(type);
		
		draw = false; alph = 0;
		// If the item was placed earlier, it is shown fully at once.
		if (CrazdGlobals.global.vars[num] > 2) { draw = true; alph = 1; }
		col = false;
		can = true;
		inc = -1;
		
	}
	
	@Override
	public void step() {

		Obj_cha obj = GMLib.instance(Obj_cha.class);
		if (obj != null) {
			// A 48 by 48 box centred on the hole.
			if (collision_rectangle(x-24, y-24, x+24, y+24, Obj_cha.class, false, true) != null) {
				col = true;
			}
			else { col = false; }
		}

		// Local, so it starts false on every step; it marks that a placement began this step.
		boolean has = false;
		if (CrazdScripts.s_action() &&(col) && can) {

			if (CrazdGlobals.global.vars[num] == 2 &&!has) {
				GMLib.sound_play("snd_place_orb");
				has = true;
				inc = 1;
				draw = true;
				alph = 0;
			}
			
			// Blocks further presses until the fade finishes.
			if (has) { can = false;}

		}
		
		if (inc != -1) {
			if (alph < 1) { alph += 0.1; }
			// The slot is set to 3 only once the fade completes; can is then restored and inc goes
			// back to -1.
			if (alph >= 1) { CrazdGlobals.global.vars[num] = 3; alph = 1; can = true; inc = -1; }
		}


	}
	
	Sprite spr_endstatue_items = Sprite.get("spr_endstatue_items");
	Sprite spr_action = Sprite.get("spr_action");
	
	@Override
	public void render() {
		
		GMLib.draw_sprite(sprite, type, x, y);
		if (draw) {
			GMLib.draw_sprite_ext(spr_endstatue_items, type, x, y, 1, 1, 0, -1, alph);
		}
		
		// The prompt appears only while placement is possible, matching canAction.
		if (col && can && CrazdGlobals.global.vars[num] == 2) {
			GMLib.draw_sprite(spr_action, 0, x, y - 38);
		}

	}

	@Override
	public boolean canAction() {
		if (col&&can && CrazdGlobals.global.vars[num] == 2) { return true; }
		return false;
	}
}
