/*
 * Keeps one persistent foreground overlay and, once per room, loads an image into the
 * spr_foreground sprite, picked from the room name and global state. The first step after
 * roomStart clears hasload tries special rooms, then an easy file, then the stage's own file, then
 * a good-ending image. Later in every step, menu, warning and end-sequence rooms remove or hide
 * it.
 */
package owg.lgm.crazd.hud;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.blocks.Obj_block;
import owg.lgm.crazd.blocks.Obj_upblock;
import owg.lgm.plaf.Engine;

public class Obj_foreground extends Entity {
	public Obj_foreground(double x0, double y0) {
		super(x0, y0, -276447230, true, true, false, "spr_foreground", null);
	}
	protected Obj_foreground(double x0, double y0, int depth0,
			boolean persistent0, boolean visible0, boolean solid0,
			String sprite0, String mask0) {
		super(x0, y0, depth0, persistent0, visible0, solid0, sprite0, mask0);
	}

	/**
	 * False after roomStart and true once this room's load has run, so the file lookups happen on
	 * one step per room.
	 */
	boolean hasload;
	
	@Override public void createEvent() {
		visible = false;
	}
	
	/**
	 * Uses the same sprite name the constructor gives this entity, so replacing this sprite's
	 * image changes what the entity draws.
	 */
	Sprite spr_foreground = Sprite.get("spr_foreground");

	@Override public void step() {
		if (GMLib.room().equals("rm_menu")) {
			this.destroy();
		}
		// Removes this instance when another Obj_foreground exists.
		if (GMLib.instance_number(Obj_foreground.class) > 1) {
			this.destroy();
		}
		if (!hasload) {
			boolean fail = false;
			hasload = true;
			// determine the correct foreground...
			if (GMLib.room().equals("rm_27_24")) {
				if (!CrazdGlobals.global.z_press4) {
					spr_foreground.replace(Engine.EN.gl, 
							   GMLib.file("files/CRAZ'D BGs/fg27_24_N.PNG", false), 1, false, false, 0, 0);
				} else {
					spr_foreground.replace(Engine.EN.gl, 
							   GMLib.file("files/CRAZ'D BGs/fg27_24_Y.PNG", false), 1, false, false, 0, 0);
				}
			} else if (GMLib.room().equals("rm_21_21")) {
				if (CrazdGlobals.global.map_c.getInt(19, 14) == 0xFF000000) {
					spr_foreground.replace(Engine.EN.gl, 
										   GMLib.file("files/CRAZ'D BGs/fg21_21_N.PNG", false), 1, false, false, 0, 0);
				} else {
					spr_foreground.replace(Engine.EN.gl, 
										   GMLib.file("files/CRAZ'D BGs/fg21_21_Y.PNG", false), 1, false, false, 0, 0);
				}
			} else {
				// easy/normal, fg<x>_<y>_easy.PNG / fg<x>_<y>.PNG
				if (CrazdScripts.easify() && GMLib.file_exists("files/CRAZ'D BGs/fg" + CrazdGlobals.global.stage_x + "_" + CrazdGlobals.global.stage_y + "_easy.PNG", false)) {
					spr_foreground.replace(Engine.EN.gl,
							GMLib.file("files/CRAZ'D BGs/fg" + CrazdGlobals.global.stage_x + "_" + CrazdGlobals.global.stage_y + "_easy.PNG", false), 1, false, false, 0, 0);
				} else {
					// <x>_<y>.PNG
					if (GMLib.file_exists("files/CRAZ'D BGs/fg" + CrazdGlobals.global.stage_x + "_" + CrazdGlobals.global.stage_y + ".PNG", false)) {
						spr_foreground.replace(Engine.EN.gl,
								GMLib.file("files/CRAZ'D BGs/fg" + CrazdGlobals.global.stage_x + "_" + CrazdGlobals.global.stage_y + ".PNG", false), 1, false, false, 0, 0);
					} else {
						// A stage_x from 7 to 31 with stage_y 6 falls back to the shared
						// good-ending image when the stage has no file of its own.
						if (CrazdGlobals.global.stage_x > 6 && CrazdGlobals.global.stage_x < 32 && CrazdGlobals.global.stage_y == 6) {
							// Good Endings
							spr_foreground.replace(Engine.EN.gl,
																   GMLib.file("files/CRAZ'D BGs/fgGoodEnd.PNG", false), 1, false, false, 0, 0);
						} else {
							// Nope... some stage that just doesn't have a foreground.
							for (Obj_block block : GMLib.instances(Obj_block.class)) {
								block.visible = false;
							}
							for (Obj_upblock upblock : GMLib.instances(Obj_upblock.class)) {
								upblock.visible = false;
							}
							this.visible = false;
							fail = true;
						}
					}
				}
			}
			if (!fail) {
				// the foreground image replaces the drawn blocks
				for (Obj_block block : GMLib.instances(Obj_block.class)) {
					block.visible = false;
				}
				for (Obj_upblock upblock : GMLib.instances(Obj_upblock.class)) {
					upblock.visible = false;
				}

				this.visible = true;
			}
		}
		if (GMLib.room().equals("rm_warn")) {
			this.destroy();
		}
		// Runs every step after the load, so in these rooms the overlay stays hidden even after
		// the load set it visible.
		if (GMLib.room().equals("rm_endscores") 
			|| GMLib.room().equals("rm_credits") 
			|| GMLib.room().equals("rm_finalexplain") 
			|| GMLib.room().equals("rm_veryend")
			|| GMLib.room().equals("rm_totalcomplete")) {
			this.visible = false;
		}
	}
	/**
	 * Clearing hasload makes the next step reload for the new room.
	 */
	@Override public void roomStart() {
		this.hasload = false;
	}
}
