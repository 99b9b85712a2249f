/*
 * Fills the room with a background whose image depends on the current stage. After each roomStart
 * clears hasload, the next step loads the sprite once. If a file named after stage_x and stage_y
 * exists, it is shown unscaled and untinted. Otherwise the shared backgrounds.PNG sheet is shown,
 * scaled by 20 and tinted with bg_col. When that stage file exists, roomStart also swaps blocks
 * for invisible ones. Each step also removes the instance in the menu or warning rooms, or when
 * more than one exists, and hides it in the ending rooms.
 */
package owg.lgm.crazd.hud;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.blocks.Obj_block;
import owg.lgm.crazd.blocks.Obj_invisi_block;
import owg.lgm.crazd.blocks.Obj_upblock;
import owg.lgm.plaf.Engine;

public class Obj_background extends Entity {
	public Obj_background(double x, double y) {
		super(x, y, 1215752192, true, true, false, "spr_background", null);
	}
	
	protected Obj_background(double x, double y, int depth, boolean persistent, boolean visible,
			boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}
	
	@Override
	public void createEvent() {
		image_single(CrazdGlobals.global.bg_img);
		image_blend = CrazdGlobals.global.bg_col;
		// Pinned to the room origin with a scale of 20, so the default sprite covers the view
		// before the first step loads its image.
		x = 0;
		y = 0;
		image_xscale = 20;
		image_yscale = 20;
	}
	
	/**
	 * Cleared in roomStart, so the sprite is reloaded once per room for that room's stage
	 * coordinates.
	 */
	boolean hasload;
	
	Sprite spr_background = Sprite.get("spr_background");
	
	@Override
	public void step() {
		if( GMLib.room().equals("rm_menu")) { destroy(); }
		
		if( GMLib.instance_number(Obj_background.class) > 1) {
			destroy();
		}
		
		image_single(CrazdGlobals.global.bg_img);
	    
	    if(!hasload) {
	    	hasload = true;
	    	// A stage-specific background image replaces the tiled default if present
	    	if(GMLib.file_exists("files/CRAZ'D BGs/bg"+CrazdGlobals.global.stage_x+"_"+CrazdGlobals.global.stage_y+".PNG", false)) {
	    		image_xscale = 1f;
	    		image_yscale = 1f;
	    		image_blend = 0xFFFFFFFF;
	    		
	    		// Overwrites the shared spr_background sprite, passing 1 for the per-stage image
	    		// and 26 for the default sheet below.
	    		spr_background.replace(Engine.EN.gl, GMLib.file("files/CRAZ'D BGs/bg"+CrazdGlobals.global.stage_x+"_"+CrazdGlobals.global.stage_y+".PNG", false),1,false,false,0,0);
	    	} else {
	    		image_blend = CrazdGlobals.global.bg_col;
	    		
	    		image_xscale = 20;
	    		image_yscale = 20;
	    		
	    		spr_background.replace(Engine.EN.gl, GMLib.file("files/CRAZ'D BGs/backgrounds.PNG", false),26,false,false,0,0);
			}
	    }
	    
	    // Hidden rather than destroyed in these rooms, so the persistent instance is still there
	    // for later rooms.
	    if( GMLib.room().equals("rm_warn")) { destroy(); }
	    
	    if( GMLib.room().equals("rm_endscores")
	    		|| GMLib.room().equals("rm_credits")
	    		|| GMLib.room().equals("rm_finalexplain")
	    		|| GMLib.room().equals("rm_veryend")
	    		|| GMLib.room().equals("rm_totalcomplete")) {
	    	visible=(false);
	    } else {
	    	visible=(true);
		}
	}

	@Override
	public void roomStart() {
		hasload = false;
		
		if(GMLib.file_exists("files/CRAZ'D BGs/bg"+CrazdGlobals.global.stage_x+"_"+CrazdGlobals.global.stage_y+".PNG", false)) {

			// Each Obj_block is replaced by an Obj_invisi_block at the same coordinates and then
			// destroyed, while Obj_upblock instances are kept but hidden.
			for( Obj_block block : GMLib.instances(Obj_block.class)) {
				GMLib.instance_create(block.x, block.y, Obj_invisi_block.class);
				
				block.destroy();
			}
			for( Obj_upblock block : GMLib.instances(Obj_upblock.class)) {
				
				block.visible = false;
				
			}
		}
	}
	
}
