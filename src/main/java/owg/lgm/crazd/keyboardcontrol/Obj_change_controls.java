/*
 * Runs the change-controls screen, asking for eight bindings in turn and storing each into the
 * keyboard object. keyEvent records the held key, step captures it while can is true, and alarm 0,
 * 45 ticks later, commits it to the field chosen by typ. After the eighth binding, or on Escape,
 * the panel slides out, the menu's may flag is set back to true and the entity destroys itself.
 */
package owg.lgm.crazd.keyboardcontrol;

import owg.lgm.Entity;
import owg.lgm.Fonts;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.menus.shin.Obj_menu2;
import owg.lgm.gl.BMFontRenderer;
import owg.lgm.in.KeyEventType;
import owg.lgm.in.KeyListener;
import owg.lgm.in.VK;

public class Obj_change_controls extends Entity implements KeyListener{
	/**
	 * fi is the slide phase (1 in, 0 idle, -1 out), typ indexes both txt and the binding being
	 * set, and col fades toward the target color wol.
	 */
	int ax, ay, fi, typ, col, wol;
	double al;
	boolean can;
	String[] txt = new String[8];
	String keyname;
	VK keypress, keyboard_key;
	Sprite spr_change_bg = Sprite.get("spr_change_bg");
	BMFontRenderer fnt_large = Fonts.get("fnt_large");
	BMFontRenderer fnt_main = Fonts.get("fnt_main");
	public Obj_change_controls(double x, double y){
		super(x,y,-10001, false,true,false,null,null);
	}
	protected Obj_change_controls(double x, double y, int depth,
			boolean can_be_drawn, boolean drawn, boolean can_collide,
			String spriteName, String maskSpriteName){
		super(x,y,depth,can_be_drawn,drawn,can_collide,spriteName,maskSpriteName);
	}
	@Override
	public void createEvent(){
		GMLib.instance(Obj_menu2.class).may = false;
		ax = 80;
		ay = 180;
		al = 0;
		fi = 1;
		typ = 0;
		can = false;
		txt[0] = "Press the key for LEFT.";
		txt[1] = "Press the key for RIGHT.";
		txt[2] = "Press the key for DOWN.";
		txt[3] = "Press the key for UP.";
		txt[4] = "Press the key for JUMP.";
		txt[5] = "Press the key for PAUSE.";
		txt[6] = "Press the key for ACTION.";
		txt[7] = "Press the key for POWER.";
		keyname = "";
		keypress = VK.UNKNOWN;
		keyboard_key = VK.UNKNOWN;
		col = CrazdScripts.randcol();
		wol = CrazdScripts.randcol();
		alarm[1] = 45;
	}
	
	@Override
	public void step(){
		// Moves col 2% toward wol each step, so the title drifts between random colors.
		if(col != wol) col = GMLib.merge_color(col,wol,0.02);
		if(can){
			// Escape is left to keyEvent as cancel; clearing can blocks further captures until
			// alarm 0 commits this key.
			if(keyboard_key != VK.UNKNOWN && keyboard_key != VK.ESCAPE){
				keypress = keyboard_key;
				can = false;
				GMLib.sound_play("snd_select");
				keyname = CrazdScripts.key_str(keyboard_key);
				alarm[0] = 45;
			}
		}
		// ay falls from 180 by 6 per step, reaching 120 after 10 steps as ax goes 80 to -40; only
		// then does input open.
		if(fi == 1){
			if(al < 1) al += 0.1;
			if(ax > -40) ax -= 12;
			if(ay > 120) ay -= 6;
			else{
				can = true;
				fi = 0;
			}
		}
		if(fi == -1){
			if(al > 0) al -= 0.1;
			if(ax < 120) ax += 12;
			if(ay < 180) ay += 6;
			else{
				GMLib.instance(Obj_menu2.class).may = true;
				this.destroy();
			}
		}
	}
	
	@Override
	public void render(){
		String backStr =
				new StringBuilder("Press ")
				.append(CrazdScripts.key_str(VK.ESCAPE))
				.append(" to go back.").toString();
		// Prompt for the current binding, with the captured key's name on the second line during
		// the 45-tick wait.
		String st = txt[typ]+"\n"+keyname;
		int sw = GMLib.string_width(st);
		int sx = 630/sw;
		if(sx > 1) sx = 1;
		GMLib.draw_sprite_ext(spr_change_bg,
				0,ax,0,10,10,0,-1,al);
		GMLib.draw_set_font(fnt_large);
		GMLib.draw_set_alpha(al);
		GMLib.draw_set_halign(1);
		GMLib.draw_set_valign(1);
		// Each label is drawn first in opaque black at small offsets as an outline, then again in
		// col on top.
		GMLib.draw_set_color(0xff000000);
		double adj = 64;
		GMLib.draw_text(323,ay+adj-80,"CHANGE\nCONTROLS");
		GMLib.draw_text(317,ay+adj-80,"CHANGE\nCONTROLS");
		GMLib.draw_text(320,ay+adj-83,"CHANGE\nCONTROLS");
		GMLib.draw_text(320,ay+adj-77,"CHANGE\nCONTROLS");
		GMLib.draw_text(322,ay+adj-82,"CHANGE\nCONTROLS");
		GMLib.draw_text(318,ay+adj-78,"CHANGE\nCONTROLS");
		GMLib.draw_text(322,ay+adj-78,"CHANGE\nCONTROLS");
		GMLib.draw_text(318,ay+adj-82,"CHANGE\nCONTROLS");
		GMLib.draw_set_font(fnt_main);
		if(typ <= 7){
			int aol = col;
			col = 0xff000000;
			GMLib.draw_set_color(col);
			GMLib.draw_set_alpha(al);
			GMLib.draw_text_transformed(320,281,st,sx,1,0);
			GMLib.draw_text_transformed(321,280,st,sx,1,0);
			GMLib.draw_text_transformed(319,280,st,sx,1,0);
			GMLib.draw_text_transformed(320,279,st,sx,1,0);
			col = aol;
		}
		GMLib.draw_set_alpha(al);
		GMLib.draw_text(321,400,backStr);
		GMLib.draw_text(319,400,backStr);
		GMLib.draw_text(320,401,backStr);
		GMLib.draw_text(320,399,backStr);
		GMLib.draw_set_color(col);
		GMLib.draw_set_font(fnt_large);
		GMLib.draw_text(320,ay+adj-80,"CHANGE\nCONTROLS");
		GMLib.draw_set_font(fnt_main);
		if(typ <= 7){
			GMLib.draw_set_color(col);
			GMLib.draw_set_alpha(al);
			GMLib.draw_text_transformed(320,280,st,sx,1,0);
		}
		GMLib.draw_text(320,400,backStr);
	}
	
	@Override
	public void alarmTriggered(int alarmIndex){
		switch(alarmIndex){
			case 0:
				Obj_keyboard obj_keyboard = GMLib.instance(Obj_keyboard.class);
				can = true;
				keyname = "";
				// typ 0 to 7 maps to left, right, down, up, jump, pause, action and power,
				// matching the txt prompts.
				if(typ == 0) obj_keyboard.k_left = keypress;
				if(typ == 1) obj_keyboard.k_right = keypress;
				if(typ == 2) obj_keyboard.k_down = keypress;
				if(typ == 3) obj_keyboard.k_up = keypress;
				if(typ == 4) obj_keyboard.k_jump = keypress;
				if(typ == 5) obj_keyboard.k_pause = keypress;
				if(typ == 6) obj_keyboard.k_action = keypress;
				if(typ == 7) obj_keyboard.k_power = keypress;
				keypress = VK.UNKNOWN;
				typ ++;
				// After POWER, typ is held at 7 so txt[typ] stays valid while the slide-out
				// renders, and the bindings are written.
				if(typ > 7){
					typ = 7;
					CrazdScripts.write_controls();
					can = false;
					fi = -1;
				}
			break;
			case 1:
				wol = CrazdScripts.randcol();
				alarm[1] = 45;
			break;			
			default:
				super.alarmTriggered(alarmIndex);
			break;
		}
	}
	
	@Override
	public void keyEvent(KeyEventType type, VK key){
		switch(type){
			case PRESS:
				switch(key){
					case ESCAPE:
						// Escape only cancels while input is open, calling reset_controls before
						// sliding out.
						if(can){
							can = false;
							fi = -1;
							CrazdScripts.reset_controls();
						}
					break;				
					default:
						keyboard_key = key;
					break;
				}
			break;
			case RELEASE:
				if(key == keyboard_key){
					keyboard_key = VK.UNKNOWN;
				}
			break;
			default:
			break;
		}
	}
}
