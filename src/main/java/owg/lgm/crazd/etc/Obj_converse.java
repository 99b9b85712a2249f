/*
 * Shows a dialogue box that follows the first view and fades its sprite and text in or out
 * according to fadetyp, while hiding the HUD, area and coin displays whenever an Obj_crazy exists.
 * A separate skip prompt fades by s_sho each step. When the prompt is more than half visible and
 * CrazdScripts.c_pause() returns true, one jump of the entity in ad to timeline position pos is
 * made. The engine is kept alive from creation until the last Obj_converse is disposed.
 */
package owg.lgm.crazd.etc;

import owg.lgm.Entity;
import owg.lgm.Fonts;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.bosses.finale.Obj_finalboss_kill7;
import owg.lgm.crazd.hud.Obj_crazy;
import owg.lgm.crazd.keyboardcontrol.Obj_keyboard;
import owg.lgm.gl.BMFontRenderer;
import owg.lgm.plaf.Engine;
import owg.lgm.room.Room;
import owg.lgm.room.RoomData;

public class Obj_converse extends Entity
{
	
	public Obj_converse(double x, double y) {
		super(x, y, -727379970, true, true, false, "spr_converse", null);
	}

	public String txt;
	public boolean whoabrah;
	public int fadetyp;//0-- fade in, 1 -- fadeout, -1 -- do nothing...
	public boolean top;
	
	@Override
	public void createEvent() {
		image_alpha = 0.0;
		txt = "";
		whoabrah = false;
		fadetyp = -1;
		if(GMLib.instance_exists(Obj_crazy.class))
		{
			CrazdScripts.hideHUD();
			CrazdScripts.hideAREA();
			CrazdScripts.hideCOINS();
		}
		s_alp = 0.0;
		s_sho = 0.0;
		top = true;
		can = true;
		ad = null;
		alarm[0] = 150;
		Engine.EN.setKeepAlive(true);
	}
	
	@Override
	public void dispose()
	{
		super.dispose();
		// This check runs after super.dispose so that this instance no longer counts, and
		// keep-alive is released only when no other dialogue box remains.
		if(!GMLib.instance_exists(Obj_converse.class))
			Engine.EN.setKeepAlive(false);
	}
	
	@Override
	public void destroyEvent() {
		if(GMLib.instance_exists(Obj_crazy.class))
			if(!GMLib.instance_exists(Obj_finalboss_kill7.class))
			{
				CrazdScripts.showHUD();
				CrazdScripts.showAREA();
				CrazdScripts.showCOINS();
			}
	}

	@Override
	public void step() {
		RoomData.ViewInfo view = Room.CURRENT.views[0];
		if(!whoabrah)
			y = view.yview + 80;
		else
			y = view.yview + 320;
		x = view.xview + 320;
		// At 0.1 per step, going from clear to opaque takes about ten steps; fadetyp -1 leaves the
		// alpha as it is.
		if(image_alpha < 1.0 && fadetyp == 0) image_alpha += 0.1;
		if(image_alpha > 0.0 && fadetyp == 1) image_alpha -= 0.1;
		if(GMLib.instance_exists(Obj_crazy.class))
		{
			CrazdScripts.hideHUD();
			CrazdScripts.hideAREA();
			CrazdScripts.hideCOINS();
		}
		// s_alp is clamped to 0..1, so with s_sho at 0.1 it reaches full opacity in about ten
		// steps and holds there until alarm 0 flips the sign.
		s_alp += s_sho;
		if(s_alp > 1) s_alp = 1;
		if(s_alp < 0) s_alp = 0;
		// can is set true only in createEvent, so the timeline jump happens at most once per
		// instance, and it is skipped while ad or pos is null.
		if(s_alp > 0.5 && CrazdScripts.c_pause() && can)
		{
			can = false;
			if(ad != null && pos != null)
				ad.timeline_position = pos;
		}
	}
	
	BMFontRenderer fnt_secondary = Fonts.get("fnt_secondary");

	@Override
	public void render() {
		// This replaces the y worked out in step: top gives 80, otherwise 400, while x keeps its
		// view-relative value from step.
		if(top) y = 0.0;
		if(!top) y = 320.0;
		y += 80.0;
		GMLib.draw_set_alpha(image_alpha);
		GMLib.draw_set_font(fnt_secondary);
		GMLib.draw_set_color(GMLib.c_black);
		GMLib.draw_set_halign(1);
		GMLib.draw_set_valign(1);
		GMLib.draw_sprite_ext(sprite, image_index, x, y, image_xscale, image_yscale, image_angle, image_blend, image_alpha);
		GMLib.draw_text_ext(x, y, txt, -1, 620);
		GMLib.draw_set_alpha(s_alp);
		GMLib.draw_set_valign(0);
		GMLib.draw_set_halign(1);
		GMLib.draw_set_font(fnt_secondary);
		GMLib.draw_set_color(GMLib.c_black);
		int ant = 6;
		Obj_keyboard obj_keyboard = GMLib.instance(Obj_keyboard.class);
		// The prompt is drawn in black one pixel up, down, right and left to form an outline, then
		// in colour -1 on top at y 430.
		GMLib.draw_text(320.0, 425 + ant, "Press "+CrazdScripts.key_str(obj_keyboard.k_pause)+" to skip.");
		GMLib.draw_text(320.0, 423 + ant, "Press "+CrazdScripts.key_str(obj_keyboard.k_pause)+" to skip.");
		GMLib.draw_text(321.0, 424 + ant, "Press "+CrazdScripts.key_str(obj_keyboard.k_pause)+" to skip.");
		GMLib.draw_text(319.0, 424 + ant, "Press "+CrazdScripts.key_str(obj_keyboard.k_pause)+" to skip.");
		GMLib.draw_set_color(-1);
		GMLib.draw_text(320.0, 424 + ant, "Press "+CrazdScripts.key_str(obj_keyboard.k_pause)+" to skip.");
	}
	
	double s_alp;
	public double s_sho;
	public Entity ad;
	public Double pos;
    boolean can;

	@Override
    public void alarmTriggered(int alarmIndex) {
		switch (alarmIndex) {
		case 0:
			// Only a prompt that is rising at exactly 0.1 is reversed, so after the 150 steps set
			// in createEvent it fades back out; any other s_sho is left alone.
			if(s_sho == 0.1) s_sho = -0.1;
			break;
		default:
			super.alarmTriggered(alarmIndex);
			break;
		}
	}

}
