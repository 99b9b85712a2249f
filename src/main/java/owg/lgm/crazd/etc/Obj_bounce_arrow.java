package owg.lgm.crazd.etc;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdConstants;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.room.CCHandled;

/**
 * Each id listed here needs a branch in createEvent. An id without one keeps ang, spd and rot at
 * 0, so it launches the character at zero speed.
 */
@CCHandled({   
	"rm_31_13#1",    //at room 31,13, in room entity 1
	"rm_28_12#1",    //at room 28,12, in room entity 1
	"rm_28_11#1",    //at room 28,11, in room entity 1
	"rm_28_11#2",    //at room 28,11, in room entity 2
	"rm_28_11#3",    //at room 28,11, in room entity 3
	"rm_28_11#4",    //at room 28,11, in room entity 4
	"rm_28_11#5",    //at room 28,11, in room entity 5
	"rm_28_11#6",    //at room 28,11, in room entity 6
	"rm_32_9#1",    //at room 32,9, in room entity 1
	"rm_32_9#2",    //at room 32,9, in room entity 2
	"rm_32_7#2",    //at room 32,7, in room entity 2
	"rm_4_6#1",    //at room 4,6, in room entity 1
	"rm_5_6#1",    //at room 5,6, in room entity 1
	"rm_5_6#2",    //at room 5,6, in room entity 2
	"rm_5_6#3",    //at room 5,6, in room entity 3
	"rm_6_6#1",    //at room 6,6, in room entity 1
	"rm_6_6#2",    //at room 6,6, in room entity 2
	"rm_6_6#3",    //at room 6,6, in room entity 3
	"rm_6_6#4",    //at room 6,6, in room entity 4
	"rm_6_6#5",    //at room 6,6, in room entity 5
	"rm_6_6#6",    //at room 6,6, in room entity 6
	"rm_6_6#7",    //at room 6,6, in room entity 7
	"rm_6_6#8",    //at room 6,6, in room entity 8
	"rm_5_5#1",    //at room 5,5, in room entity 1
	"rm_5_5#2",    //at room 5,5, in room entity 2
	"rm_4_5#1",    //at room 4,5, in room entity 1
	"rm_4_5#2",    //at room 4,5, in room entity 2
	"rm_4_5#3",    //at room 4,5, in room entity 3
	"rm_4_5#4",    //at room 4,5, in room entity 4
	"rm_4_5#5",    //at room 4,5, in room entity 5
	"rm_4_5#6",    //at room 4,5, in room entity 6
	"rm_3_5#1",    //at room 3,5, in room entity 1
	"rm_3_5#2",    //at room 3,5, in room entity 2
	"rm_3_5#3",    //at room 3,5, in room entity 3
	"rm_3_5#4",    //at room 3,5, in room entity 4
	"rm_3_5#5",    //at room 3,5, in room entity 5
	"rm_3_5#6",    //at room 3,5, in room entity 6
	"rm_3_5#7",    //at room 3,5, in room entity 7
	"rm_3_5#8",    //at room 3,5, in room entity 8
	"rm_3_5#9",    //at room 3,5, in room entity 9
	"rm_3_5#10",    //at room 3,5, in room entity 10
	"rm_3_5#11",    //at room 3,5, in room entity 11
	"rm_3_5#12",    //at room 3,5, in room entity 12
	"rm_34_15#1",    //at room 34,15, in room entity 1
	"rm_15_19#2",    //at room 15,19, in room entity 2
	"rm_15_19#3",    //at room 15,19, in room entity 3
	"rm_15_20#2",    //at room 15,20, in room entity 2
	"rm_15_20#3",    //at room 15,20, in room entity 3
	"rm_15_20#4",    //at room 15,20, in room entity 4
	"rm_15_20#5",    //at room 15,20, in room entity 5
	"rm_15_20#6",    //at room 15,20, in room entity 6
	"rm_15_21#1",    //at room 15,21, in room entity 1
	"rm_15_21#2",    //at room 15,21, in room entity 2
	"rm_40_18#11",    //at room 40,18, in room entity 11
	"rm_40_17#15",    //at room 40,17, in room entity 15
	"rm_40_16#1",    //at room 40,16, in room entity 1
	"rm_40_16#2",    //at room 40,16, in room entity 2
	"rm_40_16#3",    //at room 40,16, in room entity 3
	"rm_40_16#4",    //at room 40,16, in room entity 4
	"rm_40_16#5",    //at room 40,16, in room entity 5
	"rm_40_16#6",    //at room 40,16, in room entity 6
	"rm_40_16#7",    //at room 40,16, in room entity 7
	"rm_40_16#8",    //at room 40,16, in room entity 8
	"rm_40_15#1",    //at room 40,15, in room entity 1
	"rm_40_15#2",    //at room 40,15, in room entity 2
	"rm_40_15#3",    //at room 40,15, in room entity 3
	"rm_40_15#4",    //at room 40,15, in room entity 4
	"rm_40_15#5",    //at room 40,15, in room entity 5
	"rm_40_15#6",    //at room 40,15, in room entity 6
	"rm_40_15#7",    //at room 40,15, in room entity 7
	"rm_40_15#8",    //at room 40,15, in room entity 8
	"rm_40_14#1",    //at room 40,14, in room entity 1
	"rm_40_13#1",    //at room 40,13, in room entity 1
	"rm_40_13#2",    //at room 40,13, in room entity 2
	"rm_40_13#3",    //at room 40,13, in room entity 3
	"rm_40_13#4",    //at room 40,13, in room entity 4
	"rm_40_13#5",    //at room 40,13, in room entity 5
	"rm_40_12#1",    //at room 40,12, in room entity 1
	"rm_40_11#1",    //at room 40,11, in room entity 1
	"rm_40_11#2",    //at room 40,11, in room entity 2
	"rm_40_10#1",    //at room 40,10, in room entity 1
	"rm_40_9#1",    //at room 40,9, in room entity 1
	"rm_40_9#2",    //at room 40,9, in room entity 2
	"rm_40_9#3",    //at room 40,9, in room entity 3
	"rm_40_8#1",    //at room 40,8, in room entity 1
	"rm_40_8#2",    //at room 40,8, in room entity 2
	"rm_40_8#3",    //at room 40,8, in room entity 3
	"rm_40_8#4",    //at room 40,8, in room entity 4
	"rm_40_7#1",    //at room 40,7, in room entity 1
	"rm_40_6#1",    //at room 40,6, in room entity 1
	"rm_40_6#2",    //at room 40,6, in room entity 2
	"rm_40_6#3",    //at room 40,6, in room entity 3
	"rm_39_21#1",    //at room 39,21, in room entity 1
	"rm_29_23#1",    //at room 29,23, in room entity 1
	"rm_29_22#1",    //at room 29,22, in room entity 1
	"rm_39_12#1",    //at room 39,12, in room entity 1
	"rm_39_11#2",    //at room 39,11, in room entity 2
	"rm_35_24#2",    //at room 35,24, in room entity 2

})
public class Obj_bounce_arrow extends Entity implements Collider {
	// 0 = idle (spinning, can launch), 1 = swelling after a launch, 2 = shrinking back. Launches
	// happen only at 0.
	int grow;
	double scale;
	double ang;
	double spd;
	// Degrees added to ang each idle step. 3 makes the arrow spin, 0 keeps it fixed.
	double rot;
	
	// Placed instance at depth 0, visible, not solid, no separate mask.
	public Obj_bounce_arrow(double x, double y) {
		super(x, y, 0, false, true, false, "spr_arrow_dude", null);
	}

	// For subclasses that need another depth, other flags or another sprite.
	protected Obj_bounce_arrow(double x, double y, int depth,  boolean persistent,
			boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}
	
	@Override
	public void createEvent() {
		// The first matching id wins. The rm_5_6 arrows shift y before anything reads it.
		// point_direction aims from the spawn point at a fixed room coordinate. rm_4_5#3 to #6 are
		// destroyed when level is above 0 and return before grow and scale are set.
		if (hasCCId("rm_31_13#1")) { ang = 90; spd = 18; rot = 0; }
		else if (hasCCId("rm_28_12#1")) { ang = 90; spd = 18; rot = 0; }  
		else if (hasCCId("rm_28_11#1")) { ang = 0; spd = 18; rot = 0; }    
		else if (hasCCId("rm_28_11#2")) { ang = 90; spd = 18; rot = 0; }
		else if (hasCCId("rm_28_11#3")) { ang = 180; spd = 18; rot = 0; }
		else if (hasCCId("rm_28_11#4")) { ang = 90; spd = 18; rot = 0; }        
		else if (hasCCId("rm_28_11#5")) { ang = 0; spd = 18; rot = 0; }    
		else if (hasCCId("rm_28_11#6")) { ang = 90; spd = 18; rot = 0; }  
		else if (hasCCId("rm_32_9#1")) { ang = 90; spd = 18; rot = 0; }  
		else if (hasCCId("rm_32_9#2")) { ang = 180; spd = 18; rot = 0; }  
		else if (hasCCId("rm_32_7#2")) { ang = 90; spd = 16; rot = 0; }  
		else if (hasCCId("rm_4_6#1")) { ang = 15; spd = 16; rot = 0; }  
		else if (hasCCId("rm_5_6#1")) { ang = 0; spd = 16; rot = 0; y += 24; }  
		else if (hasCCId("rm_5_6#2")) { ang = 270; spd = 22; rot = 0; y += 24; }  
		else if (hasCCId("rm_5_6#3")) { ang = 0; spd = 20; rot = 0; y += 16; }  
		else if (hasCCId("rm_6_6#1")) { ang = 0; spd = 16; rot = 0; }  
		else if (hasCCId("rm_6_6#2")) { ang = 90; spd = 16; rot = 0; }  
		else if (hasCCId("rm_6_6#3")) { ang = 180; spd = 16; rot = 0; }  
		else if (hasCCId("rm_6_6#4")) { ang = 90; spd = 16; rot = 0; }  
		else if (hasCCId("rm_6_6#5")) { ang = 0; spd = 16; rot = 0; }  
		else if (hasCCId("rm_6_6#6")) { ang = 270; spd = 16; rot = 0; }  
		else if (hasCCId("rm_6_6#7")) { ang = 0; spd = 16; rot = 0; }  
		else if (hasCCId("rm_6_6#8")) { ang = 90; spd = 22; rot = 0; }  
		else if (hasCCId("rm_5_5#1")) { ang = 90; spd = 16; rot = 0; }  
		else if (hasCCId("rm_5_5#2")) { ang = 270; spd = 16; rot = 3; }  
		else if (hasCCId("rm_4_5#1")) { ang = 90; spd = 16; rot = 0; }  
		else if (hasCCId("rm_4_5#2")) { ang = 180; spd = 16; rot = 0; }  
		else if (hasCCId("rm_4_5#3")) { ang = 270; spd = 16; rot = 0; if (CrazdGlobals.global.level > 0) { destroy(); return; }  } 
		else if (hasCCId("rm_4_5#4")) { ang = 270; spd = 16; rot = 0; if (CrazdGlobals.global.level > 0) { destroy(); return; }  } 
		else if (hasCCId("rm_4_5#5")) { ang = 0; spd = 16; rot = 0; if (CrazdGlobals.global.level > 0) { destroy(); return; }  } 
		else if (hasCCId("rm_4_5#6")) { ang = 180; spd = 16; rot = 0; if (CrazdGlobals.global.level > 0) { destroy(); return; }  } 
		else if (hasCCId("rm_3_5#1")) { ang = 180; spd = 16; rot = 0; }  
		else if (hasCCId("rm_3_5#2")) { ang = 90; spd = 16; rot = 0; }  
		else if (hasCCId("rm_3_5#3")) { ang = 270; spd = 16; rot = 0; }  
		else if (hasCCId("rm_3_5#4")) { ang = 180; spd = 16; rot = 0; }  
		else if (hasCCId("rm_3_5#5")) { ang = 270; spd = 16; rot = 0; }  
		else if (hasCCId("rm_3_5#6")) { ang = 180; spd = 16; rot = 0; }  
		else if (hasCCId("rm_3_5#7")) { ang = 90; spd = 16; rot = 0; }  
		else if (hasCCId("rm_3_5#8")) { ang = 0; spd = 16; rot = 0; }  
		else if (hasCCId("rm_3_5#9")) { ang = 270; spd = 16; rot = 0; }  
		else if (hasCCId("rm_3_5#10")) { ang = 180; spd = 16; rot = 0; }  
		else if (hasCCId("rm_3_5#11")) { ang = 270; spd = 16; rot = 0; }  
		else if (hasCCId("rm_3_5#12")) { ang = 180; spd = 16; rot = 0; }  
		else if (hasCCId("rm_34_15#1")) { ang = 90; spd = 18; rot = 0; }  
		else if (hasCCId("rm_15_19#2")) { ang = 180; spd = 16; rot = 0; }  
		else if (hasCCId("rm_15_19#3")) { ang = 270; spd = 16; rot = 0; }  
		else if (hasCCId("rm_15_20#2")) { ang = 90; spd = 16; rot = 0; }  
		else if (hasCCId("rm_15_20#3")) { ang = GMLib.point_direction(x,y,288,208); spd = 16; rot = 0; }  
		else if (hasCCId("rm_15_20#4")) { ang = 0; spd = 16; rot = 3; }  
		else if (hasCCId("rm_15_20#5")) { ang = 180; spd = 16; rot = 0; }  
		else if (hasCCId("rm_15_20#6")) { ang = 270; spd = 16; rot = 0; }  
		else if (hasCCId("rm_15_21#1")) { ang = 90; spd = 16; rot = 0; }  
		else if (hasCCId("rm_15_21#2")) { ang = 0; spd = 16; rot = 3; }  
		else if (hasCCId("rm_40_18#11")) { ang = 90; spd = 16; rot = 0; }  
		else if (hasCCId("rm_40_17#15")) { ang = 90; spd = 16; rot = 0; }  
		else if (hasCCId("rm_40_16#1")) { ang = 90; spd = 16; rot = 0; }  
		else if (hasCCId("rm_40_16#2")) { ang = 0; spd = 16; rot = 0; }  
		else if (hasCCId("rm_40_16#3")) { ang = 90; spd = 16; rot = 0; }  
		else if (hasCCId("rm_40_16#4")) { ang = 0; spd = 16; rot = 0; }  
		else if (hasCCId("rm_40_16#5")) { ang = 270; spd = 16; rot = 0; }  
		else if (hasCCId("rm_40_16#6")) { ang = 180; spd = 16; rot = 0; }  
		else if (hasCCId("rm_40_16#7")) { ang = 90; spd = 16; rot = 0; }  
		else if (hasCCId("rm_40_16#8")) { ang = 180; spd = 16; rot = 0; }  
		else if (hasCCId("rm_40_15#1")) { ang = 90; spd = 16; rot = 0; }  
		else if (hasCCId("rm_40_15#2")) { ang = 0; spd = 16; rot = 0; }  
		else if (hasCCId("rm_40_15#3")) { ang = 90; spd = 16; rot = 0; }  
		else if (hasCCId("rm_40_15#4")) { ang = 0; spd = 16; rot = 0; }  
		else if (hasCCId("rm_40_15#5")) { ang = 270; spd = 16; rot = 0; }  
		else if (hasCCId("rm_40_15#6")) { ang = 180; spd = 16; rot = 0; }  
		else if (hasCCId("rm_40_15#7")) { ang = 90; spd = 16; rot = 0; }  
		else if (hasCCId("rm_40_15#8")) { ang = 180; spd = 16; rot = 0; }  
		else if (hasCCId("rm_40_14#1")) { ang = 90; spd = 16; rot = 0; }  
		else if (hasCCId("rm_40_13#1")) { ang = 90; spd = 16; rot = 0; }  
		else if (hasCCId("rm_40_13#2")) { ang = 0; spd = 16; rot = 0; }  
		else if (hasCCId("rm_40_13#3")) { ang = 270; spd = 16; rot = 0; }  
		else if (hasCCId("rm_40_13#4")) { ang = 0; spd = 16; rot = 0; }  
		else if (hasCCId("rm_40_13#5")) { ang = 90; spd = 19; rot = 0; }  
		else if (hasCCId("rm_40_12#1")) { ang = 90; spd = 16; rot = 0; }  
		else if (hasCCId("rm_40_11#1")) { ang = 180; spd = 16; rot = 0; }  
		else if (hasCCId("rm_40_11#2")) { ang = 90; spd = 16; rot = 0; }  
		else if (hasCCId("rm_40_10#1")) { ang = 90; spd = 16; rot = 0; }  
		else if (hasCCId("rm_40_9#1")) { ang = 90; spd = 16; rot = 0; }  
		else if (hasCCId("rm_40_9#2")) { ang = 0; spd = 16; rot = 0; }  
		else if (hasCCId("rm_40_9#3")) { ang = 90; spd = 16; rot = 0; }  
		else if (hasCCId("rm_40_8#1")) { ang = 90; spd = 16; rot = 0; }  
		else if (hasCCId("rm_40_8#2")) { ang = GMLib.point_direction(x,y,272,352); spd = 16; rot = 0; }  
		else if (hasCCId("rm_40_8#3")) { ang = 90; spd = 16; rot = 0; }  
		else if (hasCCId("rm_40_8#4")) { ang = GMLib.point_direction(x,y,240,112); spd = 16; rot = 0; }  
		else if (hasCCId("rm_40_7#1")) { ang = 90; spd = 16; rot = 0; }  
		else if (hasCCId("rm_40_6#1")) { ang = 0; spd = 16; rot = 0; }  
		else if (hasCCId("rm_40_6#2")) { ang = 270; spd = 16; rot = 0; }  
		else if (hasCCId("rm_40_6#3")) { ang = 90; spd = 16; rot = 0; }  
		else if (hasCCId("rm_39_21#1")) { ang = 90; spd = 16; rot = 0; }  
		else if (hasCCId("rm_29_23#1")) { ang = 90; spd = 20; rot = 0; }  
		else if (hasCCId("rm_29_22#1")) { ang = GMLib.point_direction(x,y,32,416); spd = 20; rot = 0; }  
		else if (hasCCId("rm_39_12#1")) { ang = 90; spd = 16; rot = 0; }  
		else if (hasCCId("rm_39_11#2")) { ang = 270; spd = 16; rot = 0; }  
		else if (hasCCId("rm_35_24#2")) { ang = 90; spd = 18; rot = 0; }

		// Set after the chain so every arrow that survives starts idle at normal size.
		grow = 0; scale = 1;
	}
	
	@Override
	public void step() {
		// Rotation runs only while idle, so a spinning arrow holds its angle during the pulse.
		if (grow == 0) {
			ang += rot;
			// Keeps ang within 0..360, e.g. 359 + 3 = 362 becomes 2.
			if (ang > 360) ang -= 360;
			if (ang < 0) ang += 360;
		}
		// The three blocks run in sequence, so a state change acts in the same step. The step that
		// clamps 2.0 to 1.8 also takes 0.125 off, leaving 1.675. The full pulse is 1.25, 1.5,
		// 1.75, 1.675, 1.55, 1.425, 1.3, 1.175, 1.05, then 0.925 clamped to 1. That is ten steps
		// during which no launch can happen.
		if (grow == 1) {
			if (scale < 1.8) scale += 0.25;
			if (scale >= 1.8) { scale = 1.8; grow = 2; }
		}
		if (grow == 2) {
			if (scale > 1) scale -= 0.125;
			// The grow == 0 block already ran this step, so spinning resumes on the next one.
			if (scale <= 1) { scale = 1; grow = 0; }
		}
	}
	
	@Override
	public void render() {

		// Both tints start from c_sky. col2 is blended further (0.25 against 0.1).
		int col = GMLib.merge_color(CrazdConstants.c_sky, GMLib.c_aqua, 0.1);
		int col2 = GMLib.merge_color(CrazdConstants.c_sky, GMLib.c_aqua, 0.25);

		// Glow layer, drawn first so it sits under the rest. It uses 1.2× the current scale, so it
		// swells with the pulse.
		GMLib.draw_sprite_ext(sprite, 0, x, y, scale*1.2, scale*1.2, ang, col2, 0.8);
		// The four gold copies shift by only one axis each: x copies by the x component of a 4 px
		// offset, y copies by the y component. At ang 0 the two y copies land on the centre.
		GMLib.draw_sprite_ext(sprite, 0, x + GMLib.lengthdir_x(-4, ang), y, 1, 1, ang, CrazdConstants.c_gold, 1);
		GMLib.draw_sprite_ext(sprite, 0, x + GMLib.lengthdir_x(4, ang), y, 1, 1, ang, CrazdConstants.c_gold, 1);
		GMLib.draw_sprite_ext(sprite, 0, x, y + GMLib.lengthdir_y(4, ang), 1, 1, ang, CrazdConstants.c_gold, 1);
		GMLib.draw_sprite_ext(sprite, 0, x, y + GMLib.lengthdir_y(-4, ang), 1, 1, ang, CrazdConstants.c_gold, 1);
		// Drawn last at normal scale, so it covers the gold copies.
		GMLib.draw_sprite_ext(sprite, 0, x, y, 1, 1, ang, 0xFF000000, 1);

		// col is reassigned from itself, so each ghost drifts further from the sky tint toward
		// random colours. It restarts from the sky tint every frame.
		for (int i = 0; i < 4; i++) {
			col = GMLib.merge_color(col, CrazdScripts.randcol(), 0.1);

			// Whole-pixel offsets, sign chosen separately for each axis. Up to 15 px either way if
			// random stays below its argument.
			int auf = GMLib.floor(GMLib.random(16));
			int aug = GMLib.floor(GMLib.random(16));
			auf *= GMLib.choose(-1, 1);
			aug *= GMLib.choose(-1, 1);

			// Angle jitter of up to 9 degrees either way, on the same assumption.
			int pl = GMLib.floor(GMLib.random(10));
			pl *= GMLib.choose(-1, 1);

			// Ghosts use frames 1 to 5, while frame 0 is used by the solid layers above.
			GMLib.draw_sprite_ext(sprite, 1+GMLib.floor(GMLib.random(5)), x+auf, y+aug, 1, 1, ang+pl, col, 0.15);
		}
	}
	
	@Override
	public void handleCollisions() {
		// Only the first character met while grow is 0 is launched. Setting grow to 1 blocks the
		// others in this loop and any retouch until the pulse ends.
		for (Obj_cha i : getCollisions(Obj_cha.class)) {
			if (grow == 0) { grow = 1; GMLib.sound_play("snd_launch");
			    // The character is moved to the arrow's position before setDirSp, so every launch
			    // starts from the same point.
			    i.x = this.x; i.y = this.y; i.setDirSp(ang, spd); i.bnc = true; i.alarm[10] = 30;
			}
			// Stops iterating and skips the base handling once this arrow is gone.
			if (isDisposed())
				return;
		}
		super.handleCollisions();
	}
	
}
