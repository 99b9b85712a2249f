/*
 * Shows one fixed line of story text in a few rooms. createEvent picks the line and a tilt angle
 * from the instance's CC id, and render draws it as white text with a black outline. text and
 * angle are set only in createEvent, so it has to run before render.
 */
package owg.lgm.crazd.scenery;

import owg.lgm.Fonts;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.effects.Obj_quotes3;
import owg.lgm.gl.BMFontRenderer;
import owg.lgm.room.CCHandled;

@CCHandled({"rm_badend#1" ,"rm_31_24#1" ,"rm_32_24#1" ,"rm_33_24#1" ,"rm_34_24#1" ,"rm_35_24#1" })
public class Obj_deathcut_text extends Obj_quotes3 {

	public Obj_deathcut_text(double x, double y) {
		super(x, y, 3, false, true, false, null, null);
	}
	protected Obj_deathcut_text(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}
	String text;
	double angle;
	@Override
	public void createEvent() {
		// In the bad-end room the text is dropped once stage_x passes 17 or vars[54] is positive.
		// Returning right after destroy also skips super.createEvent.
		if (hasCCId("rm_badend#1"))
		{
			if( CrazdGlobals.global.stage_x > 17 || CrazdGlobals.global.vars[54]>0)
			{
				destroy();
				return;
			}
			text = "At some point in time, you made a wrong turn.\nBasically, you're doomed."
					;
			angle = 0;
		}
		else if (hasCCId("rm_31_24#1"))
		{
			text = "Did you come here to die?"
					;
			angle = 10;
		}
		else if (hasCCId("rm_32_24#1"))
		{
			text = "I did not think so."
					;
			angle = -10;
		}
		else if (hasCCId("rm_33_24#1"))
		{
			text = "You are the world's last hope, Loon."
					;
			angle = -15;
		}
		else if (hasCCId("rm_34_24#1"))
		{
			text = "That thing must be stopped."
					;
			angle = 0;
		}
		else if (hasCCId("rm_35_24#1"))
		{
			text = "Keep going Loon,\nwe are all counting on you."
					;
			angle = 2;
		}
		// Parent setup runs last. An id that matches no branch leaves text null and angle 0.
		super.createEvent();
	}
	BMFontRenderer fnt_menu_small = Fonts.get("fnt_menu_small");
	@Override
	public void render() {
		GMLib.draw_set_font(fnt_menu_small);
		GMLib.draw_set_alpha(1);
		GMLib.draw_set_halign(1);
		GMLib.draw_set_valign(1);
		GMLib.draw_set_color(0xff000000);
		// Eight black copies, 2 and 4 pixels left, right, up and down, build a thick outline
		// before the white copy is drawn on top at the exact position. Every copy wraps at 640
		// pixels and is rotated by angle.
		GMLib.draw_text_ext_transformed(x+2,y,text,-1,640,1,1,angle);
		GMLib.draw_text_ext_transformed(x-2,y,text,-1,640,1,1,angle);
		GMLib.draw_text_ext_transformed(x,y+2,text,-1,640,1,1,angle);
		GMLib.draw_text_ext_transformed(x,y-2,text,-1,640,1,1,angle);
		GMLib.draw_text_ext_transformed(x+4,y,text,-1,640,1,1,angle);
		GMLib.draw_text_ext_transformed(x-4,y,text,-1,640,1,1,angle);
		GMLib.draw_text_ext_transformed(x,y+4,text,-1,640,1,1,angle);
		GMLib.draw_text_ext_transformed(x,y-4,text,-1,640,1,1,angle);
		GMLib.draw_set_color(0xffffffff);
		GMLib.draw_text_ext_transformed(x,y,text,-1,640,1,1,angle);
		
	}

}
