/*
 * Plays the closing monologue. If CrazdScripts.check_final() holds on creation, it shows seven
 * lines one after another; otherwise it destroys itself at once. Alarm 0 times each line from its
 * letter count and, after the last line, fades to rm_totalcomplete. On its first step it sets the
 * global track to 50, removes Obj_goleft_naow and spawns one each of Obj_noup, Obj_noright,
 * Obj_noleft and Obj_nodown. Rendering shakes the text with a random tilt, alpha and colour over a
 * black outline.
 */
package owg.lgm.crazd.etc;

import owg.lgm.Entity;
import owg.lgm.Fonts;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.bosses.finale.Obj_goleft_naow;
import owg.lgm.gl.BMFontRenderer;

public class Obj_gameend_check extends Entity {

	public Obj_gameend_check(double x, double y) {
		super(x, y, 0, false, true, false, null, null);
	}

	protected Obj_gameend_check(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}
	
	double ang;
	int plu;
	int dir;
	String[] line = new String[7];
	String text;
	int did;
	int current;
	
	@Override
	public void createEvent() {
		ang = 0.0;
		plu = 0;
		text = "";
		dir = 0;
		did = 0;
		current = 0;
		line[0] = "You have come quite far\nto view these words.";
		line[1] = "Why you came so far for this\nis what confuses me.";
		line[2] = "Perhaps, you just wanted\nto know what happens\nin the end.";
		line[3] = "This. This is the end.";
		line[4] = "This is the very end.";
		line[5] = "You have been working\ntowards this the whole\ntime.";
		line[6] = "Was it worth your time?";
		if(CrazdScripts.check_final())
		{
			dir = 1;
			did = 1;
			text = line[current];
			int len = GMLib.string_letters(text).length();
			// Hold time is the letter count times 6.75, rounded; a line whose string_letters
			// result is 16 characters long stays up for 108 steps.
			alarm[0] = GMLib.round(len * 6.75);
		}
		else
			destroy();
		x = 320.0;
		y = 240.0;
	}
	
	@Override
	public void step() {
		if(!text.isEmpty())
		{
			if(dir == 1)
			{
				if(plu < 3) plu += 0.3;
				else dir = 2;
			}
			if(dir == 2)
			{
				if(plu > -3) plu -= 0.3;
				else dir = 1;
			}
		}
		ang += plu;
		// did is 0 when the check failed, 1 after a successful create and 2 once these one-off
		// changes are done, so they run exactly once.
		if(did == 1)
		{
			CrazdGlobals.global.trackSet = 50;
			GMLib.instance_destroy_all(Obj_goleft_naow.class);
			GMLib.instance_create(0, 0, Obj_noup.class);
			GMLib.instance_create(0, 0, Obj_noright.class);
			GMLib.instance_create(0, 0, Obj_noleft.class);
			GMLib.instance_create(0, 0, Obj_nodown.class);
			did = 2;
		}
	}
	
	BMFontRenderer fnt_menu_small = Fonts.get("fnt_menu_small");

	@Override
	public void render() {
		GMLib.draw_set_font(fnt_menu_small);
		GMLib.draw_set_alpha(0.5 + GMLib.random(0.5));
		GMLib.draw_set_halign(1);
		GMLib.draw_set_valign(1);
		GMLib.draw_set_color(GMLib.c_black);
		// The tilt is worked out again every frame as a rounded value from -2 to 2, or 0 when
		// choose picks 0, which makes the text shake.
		ang = GMLib.round(GMLib.random(2.0)*GMLib.choose(1, -1, 0));
		// Copies offset by two and four pixels in each direction build a thick black outline under
		// the coloured text.
		GMLib.draw_text_ext_transformed(x+2.0, y, text, -1, 640, 1.0, 1.0, ang);
		GMLib.draw_text_ext_transformed(x-2.0, y, text, -1, 640, 1.0, 1.0, ang);
		GMLib.draw_text_ext_transformed(x, y+2.0, text, -1, 640, 1.0, 1.0, ang);
		GMLib.draw_text_ext_transformed(x, y-2.0, text, -1, 640, 1.0, 1.0, ang);
		GMLib.draw_text_ext_transformed(x+4.0, y, text, -1, 640, 1.0, 1.0, ang);
		GMLib.draw_text_ext_transformed(x-4.0, y, text, -1, 640, 1.0, 1.0, ang);
		GMLib.draw_text_ext_transformed(x, y+4.0, text, -1, 640, 1.0, 1.0, ang);
		GMLib.draw_text_ext_transformed(x, y-4.0, text, -1, 640, 1.0, 1.0, ang);
		GMLib.draw_set_color(CrazdScripts.randcol());
		GMLib.draw_text_ext_transformed(x, y, text, -1, 640, 1.0, 1.0, ang);
	}
	
	@Override
    public void alarmTriggered(int alarmIndex) {
		switch (alarmIndex)
		{
		case 0:
			plu = 0;
			ang = 0;
			current++;
			// current runs from 0 to 6 to index the seven lines; the eighth firing leaves the last
			// line on screen while the room fades.
			if(current <= 6)
			{
				text = line[current];
				int len = GMLib.string_letters(text).length();
				alarm[0] = GMLib.round(len * 6.75);
			}
			else
				CrazdScripts.fade_to_room(3, 2, "rm_totalcomplete", -1);
			break;
		default:
			super.alarmTriggered(alarmIndex);
			break;
		}
	}
}
