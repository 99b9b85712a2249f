/*
 * Builds a one-way platform tied to the z_press3 flag that also depends on the stage row and on
 * whether an Obj_magician exists. createEvent sets the starting solidity, opacity and frame from
 * nearby Obj_upblock instances, and step refreshes solidity every frame and fades the block in
 * while the flag is set.
 */
package owg.lgm.crazd.blocks;

import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.bosses.klyde.Obj_magician;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_upblock_s3 extends Obj_upblock {
	
	/* Constructor. */
	public Obj_upblock_s3(double x, double y) {
		
		super(x, y, 0, false, true, false, "spr_upblock", "spr_upblock");
	}
	
	protected Obj_upblock_s3(double x, double y, int depth, boolean persistent, boolean isvisible, boolean issolid, String spr, String mask) {
		
		super(x, y, depth, persistent, isvisible, issolid, spr, mask);
	}
	
	@Override
	public void createEvent() {

		Obj_cha obj_cha = GMLib.instance(Obj_cha.class);
		
		if (obj_cha != null) {	
			
			// Solid only while the player's y is less than the block's y minus 15: a block at 100
			// is solid for a player at 80 but not at 90.
			if (obj_cha.y < y - 15) {
				
				solid = true;				
			}		  
			else {
				
				solid = false;		
			}
		}
	    
		image_alpha = 0;
		
		// If z_press3 is already set the block appears fully opaque; if not it starts transparent
		// and passable, whatever the player test decided.
		if (CrazdGlobals.global.z_press3) {
			
			image_alpha = 1;				
		}
		else {
			
			solid = false;
		}
		
		// Picks the sprite frame from the neighbouring blocks.
		boolean rightwall = false, leftwall = false, upwall = false, downwall = false;
		image_blend = CrazdGlobals.global.ground_color;
		// Neighbours are probed 16 units right and 6 units left; the frame is 3 for both, 1 for
		// right only, 2 for left only and 0 for neither.
		if (place_meeting(x + 16, y, Obj_upblock.class)) rightwall = true;
		if (place_meeting(x - 6, y, Obj_upblock.class)) leftwall = true;
		if (!downwall && !upwall) {
		    if (rightwall && leftwall) {
		    	image_single(3);
			}
		    else {
			    if (rightwall) image_single(1);
				if (leftwall) image_single(2);
				if (!rightwall && !leftwall) image_single(0);			
			}
		}
		if (downwall || upwall) {
		    if (downwall && !upwall) {
		    	if (!rightwall && !leftwall) image_single(4);
				if (rightwall && !leftwall) image_single(5);
				if (!rightwall && leftwall) image_single(6);
				if (rightwall && leftwall) image_single(14);
		    }
		    if (!downwall && upwall) {
		    	if (!rightwall && !leftwall) image_single(9);
				if (rightwall && !leftwall) image_single(11);
				if (!rightwall && leftwall) image_single(12);
				if (rightwall && leftwall) image_single(15);
				
			}
		    if (downwall && upwall) {
		    	if (!rightwall && !leftwall) image_single(10);
				if (!rightwall && leftwall) image_single(7);
				if (rightwall && !leftwall) image_single(8);
				if (rightwall && leftwall) image_single(13);
		    }
		}		
	}
	
	@Override
	public void step() {
		
		Obj_cha obj_cha = GMLib.instance(Obj_cha.class);
		
		if (obj_cha != null) {	
			
			if (obj_cha.y < y - 15) {
				
				solid = true;			
			}		  
			else {
				
				solid = false;		
			}
		}
	   
		// Opacity climbs by 0.1 per step until it reaches 1, so a fade from 0 lasts about ten
		// steps.
		if (CrazdGlobals.global.z_press3 && image_alpha < 1) {
			
			image_alpha += 0.1;
		} 
		
		// Retrieving the current color of the ground blocks.
		image_blend = CrazdGlobals.global.ground_color;
			
		// Checked after the player test so a block that is still fully transparent can never be
		// solid.
		if (image_alpha == 0) solid = false;		
		
		// At stage_y 23 the blocks become visible.
		if (CrazdGlobals.global.stage_y == 23) {
			
			// The blocks should now be visible.
			visible = true;			
		}	
		
		// While the magician exists the blocks are hidden and not solid.
		if (GMLib.instance_exists(Obj_magician.class)) {
		
			// Runs last in step, so for as long as an Obj_magician exists it overrides both the
			// stage_y visibility and the solidity set above.
			visible = false;
			solid = false;			
		}
	}
}
