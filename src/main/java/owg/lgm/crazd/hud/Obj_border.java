/*
 * Draws a two-pixel outline around the 640x480 view each frame. The colour is picked each step. In
 * rm_seizure it follows the frame of Obj_menutitle, and in rm_death and five numbered rooms it is
 * always 0xFFFFFFFF. Elsewhere it is 0xFF000000.
 */
package owg.lgm.crazd.hud;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.tp.Obj_menutitle;
import owg.lgm.room.Room;
import owg.lgm.room.RoomData;

public class Obj_border extends Entity {
	public Obj_border(double x, double y) {
		super(x, y, -276447232 - 13, true, true, false, null, null);
	}
	
	int color;
	
	@Override
	public void createEvent() {
		color = 0xFF000000;
	}
	
	@Override
	public void step() {
		if(GMLib.room().equals("rm_seizure")) {
			Obj_menutitle MT = GMLib.instance(Obj_menutitle.class);
			// The floored image_index selects the colour. For example, form 2 on frame 7 gives
			// 0xFFFFFFFF, and frame 8 gives 0xFF000000. A form other than 1 to 3 keeps the
			// previous colour.
			if(MT.form==1) {
				int f = GMLib.floor(MT.image_index);
				if(f==2 || f==3 || f==4 || f==18 || f==21) {
					color = 0xFFFFFFFF;
				} else {
					color = 0xFF000000;
				}
			}
			if(MT.form==2) {
				int f = GMLib.floor(MT.image_index);
				if(f==3 || f==7 || f==11 || f==15) {
					color = 0xFFFFFFFF;
				} else {
					color = 0xFF000000;
				}
			}
			if(MT.form==3) {
				int f = GMLib.floor(MT.image_index);
				if(f==1) {
					color = 0xFFFFFFFF;
				} else {
					color = 0xFF000000;
				}
			}
		}
		else if(GMLib.room().equals("rm_death") ||
				GMLib.room().equals("rm_31_24") ||
				GMLib.room().equals("rm_32_24") ||
				GMLib.room().equals("rm_33_24") ||
				GMLib.room().equals("rm_34_24") ||
				GMLib.room().equals("rm_35_24")) {
			color = 0xFFFFFFFF;
		} else {
			color = 0xFF000000;
		}
		
			visible = true;
			x = Room.CURRENT.views[0].xview;
			y = Room.CURRENT.views[0].yview;
	}
	
	@Override
	public void render() {
		GMLib.draw_set_color(color);
	    GMLib.draw_set_alpha(1);
	    
		// Recomputed at draw time so the border sits on the view's current position.
		x = Room.CURRENT.views[0].xview;
		y = Room.CURRENT.views[0].yview;
		
	    // Outlines offset by 0 and 1 pixel make the border two pixels thick, with x+639 being the
	    // last column of a 640-wide view.
	    GMLib.draw_rectangle(x,y,x + 639,y + 479,true);
	    GMLib.draw_rectangle(x+1,y+1,x + 638,y + 478,true);
	}
	
	@Override
	public void roomStart() {
		// With no Obj_crazy present, view 0 is enabled at 640x480, fixed at the room origin.
		if(!GMLib.instance_exists(Obj_crazy.class)) {
			RoomData.ViewInfo view = Room.CURRENT.views[0];
			
			Room.CURRENT.info.viewsEnabled = true;
			
			view.visible = true;
			
			view.wview = 640;
			view.hview = 480;
			view.wport = 640;
			view.hport = 480;
			
			view.xview = 0;
			view.yview = 0;
		}
	}
	
}
