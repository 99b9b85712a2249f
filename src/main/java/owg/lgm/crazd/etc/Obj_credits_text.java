/*
 * Shows one scrolling credit line. It starts at y 700 with a random colour, moves up one pixel per
 * step and destroys itself once above y -100. The line reading THE END instead stops at y 240 and
 * fades to rm_veryend 60 steps later. type picks the icons: above -1 an icon sits to the left of
 * the text, and above 0 a mirrored copy also sits to the right.
 */
package owg.lgm.crazd.etc;

import owg.lgm.Entity;
import owg.lgm.Fonts;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.gl.BMFontRenderer;

public class Obj_credits_text extends Entity
{
	public Obj_credits_text(double x, double y) {
		super(x, y, -20, false, true, false, null, null);
	}

	protected Obj_credits_text(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	public String text;
	public int type;//-1 -- just show the text, 0 -- show left, 1 -- show both
	public int imag;//Which image to show.
	int col;//The text in its color.
	
	@Override
	public void createEvent() {
		text = "";
		type = 0;
		imag = 0;
		y = 700;
		// Each channel is 100 plus a random amount up to 100, rounded, so every channel falls
		// between 100 and 200.
		col = GMLib.make_color_rgb(GMLib.round(100+GMLib.random(100)), GMLib.round(100+GMLib.random(100)), GMLib.round(100+GMLib.random(100)));
		vspeed = -1;
		go = false;
	}
	boolean go;
	
	@Override
	public void step() {
		if(y < -100) destroy();
		if(text.equals("THE END") && y <= 240.0 && !go)
		{
			// go latches the stop so that the 60-step alarm is armed only once.
			go = true;
			alarm[0] = 60;
			vspeed = 0;
			y = 240.0;
		}
	}

	Sprite spr_credits_icons = Sprite.get("spr_credits_icons");
	BMFontRenderer fnt_secondary = Fonts.get("fnt_secondary");

	@Override
	public void render() {
		GMLib.draw_set_alpha(1);
		GMLib.draw_set_font(fnt_secondary);
		GMLib.draw_set_color(GMLib.c_black);
		GMLib.draw_set_halign(1);
		GMLib.draw_set_valign(1);
		x = 320.0;
		GMLib.draw_text(x+1, y, text);
		GMLib.draw_text(x, y+1, text);
		GMLib.draw_text(x-1, y, text);
		GMLib.draw_text(x, y-1, text);
		GMLib.draw_set_color(col);
		GMLib.draw_text(x, y, text);
		// Icons sit 32 pixels beyond each end of the text; for a 200-pixel-wide line they land at
		// x 188 and 452.
		double ax = x-GMLib.string_width(text)/2.0;
		ax -= 32.0;
		double bx = x+GMLib.string_width(text)/2.0;
		bx += 32.0;
		Sprite s = spr_credits_icons;
		if(type > -1)
			GMLib.draw_sprite(s, imag, ax, y);
		if(type > 0)
			GMLib.draw_sprite_ext(s, imag, bx, y, -1.0, 1.0, 0.0, -1, 1.0);
	}
	
	@Override
    public void alarmTriggered(int alarmIndex) {
		switch (alarmIndex)
		{
		case 0:
			CrazdScripts.fade_to_room(0, 0, "rm_veryend", -1);
			break;
		default:
			super.alarmTriggered(alarmIndex);
			break;
		}
	}
}
