/*
 * Picks one of sixteen frames, 0 to 15, once at creation, from which of its four sides touch an
 * Obj_block. It tints itself with the shared global ground colour at creation and again on every
 * step, so a later change to that colour shows on the next step.
 */
package owg.lgm.crazd.blocks;

import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.collisions.Obj_solid;

public class Obj_invisi_block extends Obj_solid {

	public Obj_invisi_block(double x, double y) {
		super(x, y, 0, false, false, true, "spr_block", null);
	}

	boolean blockRight;
	boolean blockLeft;
	boolean blockBelow;
	boolean blockAbove;

	@Override
	public void createEvent() {
		blockRight = false;
		blockLeft = false;
		blockBelow = false;
		blockAbove = false;
		image_blend = CrazdGlobals.global.ground_color;
		// The right neighbour is probed 16 pixels away, while the left, upper and lower sides are
		// probed only 6 pixels away.
		if(place_meeting(x+16, y, Obj_block.class)){
			blockRight = true;
		}
		if(place_meeting(x-6, y, Obj_block.class)){
			blockLeft = true;
		}
		if(place_meeting(x, y-6, Obj_block.class)){
			blockAbove = true;
		}
		if(place_meeting(x, y+6, Obj_block.class)){
			blockBelow = true;
		}
		// With no block above or below, only the left and right flags decide the frame: both give
		// 3, right alone gives 1, left alone gives 2, and neither gives 0.
		if(!blockBelow && !blockAbove){
			if(blockRight && blockLeft){
				image_single(3);
			}
			else{
			if(blockRight){	
				image_single(1);
			}
			if(blockLeft){
				image_single(2);
			}
			if(!blockRight && !blockLeft){
				image_single(0);
			}}
		}
		// Each of the other twelve combinations maps to its own frame; for example, a block below
		// and to the right gives 5, and one above and to the left gives 12.
		if(blockBelow || blockAbove){
			if(blockBelow && !blockAbove){
				if(!blockRight && !blockLeft){
					image_single(4);
				}
				if(blockRight && !blockLeft){
					image_single(5);
				}
				if(!blockRight && blockLeft){
					image_single(6);
				}
				if(blockRight && blockLeft){
					image_single(14);
				}
			}
			if(!blockBelow && blockAbove){
				if(!blockRight && !blockLeft){
					image_single(9);
				}
				if(blockRight && !blockLeft){
					image_single(11);
				}
				if(!blockRight && blockLeft){
					image_single(12);
				}
				if(blockRight && blockLeft){
					image_single(15);
				}
			}
			if(blockBelow && blockAbove){
				if(!blockRight && !blockLeft){
					image_single(10);
				}
				if(!blockRight && blockLeft){
					image_single(7);
				}
				if(blockRight && !blockLeft){
					image_single(8);
				}
				if(blockRight && blockLeft){
					image_single(13);
				}
			}
		}
	}

	
	@Override
	public void step() {
		image_blend = CrazdGlobals.global.ground_color;
	}
}
