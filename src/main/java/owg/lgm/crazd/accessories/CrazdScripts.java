package owg.lgm.crazd.accessories;

import owg.lgm.Fonts;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.etc.Obj_music_player;
import owg.lgm.crazd.hud.Obj_border;
import owg.lgm.crazd.hud.Obj_pants;
import owg.lgm.crazd.hud.Obj_show_where;
import owg.lgm.crazd.hud.Obj_tele_common;
import owg.lgm.crazd.keyboardcontrol.Obj_keyboard;
import owg.lgm.plaf.Engine;
import owg.lgm.pxtn.PXTNThread;
import owg.lgm.room.Room;
import owg.lgm.room.TransitionKind;

/**
 * Static helpers for the pause menu held by Obj_pants: option toggles, quit and reload handling,
 * and drawing of the map, menu buttons and status text.
 */
public class CrazdScripts {
	protected static PXTNThread pxtn;

	/**
	 * Returns an x position that moves left as the label gets wider. Width is the "???" width plus
	 * 38 when not found, else half the name width plus 38. With a width of 122, scale is 0.48125
	 * and the result is 320 - 154 + 51 = 217. Since scale is at least 0.1 and capped at 1, the
	 * result stays between 51 and 339.
	 */
	public static double calc_discovery_spr(Obj_pants self, int r, boolean found) {
		double width;
		if (!found) {
			width=GMLib.string_width("???");
			width=width+38;
		} else {
			width=GMLib.string_width(self.a_n[r]);
			width=(width/2);
			width=width+38;
		}
		double scale=width/320 + 0.1;
		if (scale>1) {
			scale=1;
		}
		double result=320 - (scale*320) + 19 + 32;
		return result;
	}

	public static void menuX(Obj_pants self) {
		if (!self.visr) {
			return;
		}
		// Option page: op picks which vars slot to change. Any op outside 0..4 leaves varIndex at
		// -1 and changes nothing.
		if (self.m_p==3) {
			int varIndex=-1;
			if (self.op==0) {
				varIndex=13;
			}
			if (self.op==1) {
				varIndex=29;
			}
			if (self.op==2) {
				varIndex=14;
			}
			if (self.op==3) {
				varIndex=15;
			}
			if (self.op==4) {
				varIndex=17;
			}
			// Two-state options flip between 0 and 1. Any other stored value is left as it is.
			if ((varIndex!=-1)&&(varIndex!=15)) {
				int value=CrazdGlobals.global.vars[varIndex];
				if (value==0) {
					CrazdGlobals.global.vars[varIndex]=1;
				}
				if (value==1) {
					CrazdGlobals.global.vars[varIndex]=0;
				}
			}
			// vars[15] cycles 1 to 2 to 0 to 1. The checks test the value read once, so the order
			// of the ifs does not matter.
			if (varIndex==15) {
				int value=CrazdGlobals.global.vars[varIndex];
				if (value==1) {
					CrazdGlobals.global.vars[varIndex]=2;
				}
				if (value==2) {
					CrazdGlobals.global.vars[varIndex]=0;
				}
				if (value==0) {
					CrazdGlobals.global.vars[varIndex]=1;
				}
			}
			// vars[13] also drives to_play, so the two must be kept in step whenever vars[13]
			// changes.
			if (varIndex==13) {
				if (CrazdGlobals.global.vars[13]==1) {
					CrazdGlobals.global.to_play=true;
				}
				if (CrazdGlobals.global.vars[13]==0) {
					CrazdGlobals.global.to_play=false;
				}
			}
			varIndex=-1;
		}
		if (self.m_p==4) {
			if (self.qp==0) {
				write_storage();
				GMLib.sound_play("snd_select");
				// The set flag makes each music player act only once, even if this runs again on
				// later steps.
				for (Obj_music_player m_self : GMLib.instances(Obj_music_player.class)) {
					if (!m_self.set) {
						m_self.set=true;
						if (CrazdGlobals.global.pxPlay) {
							pxt_stop();
						}
						GMLib.instance_deactivate_all(m_self);
						kill_deactivated();
						m_self.alarm[1]=3;
					}
				}
			}
			if (self.qp==1) {
				write_storage();
				GMLib.sound_play("snd_select");
				for (Obj_music_player m_self : GMLib.instances(Obj_music_player.class)) {
					if (!m_self.set) {
						m_self.set=true;
						GMLib.instance_deactivate_all(m_self);
						// Keyboard and border are reactivated before kill_deactivated, so they are
						// active when it runs.
						GMLib.instance_activate_object(Obj_keyboard.class);
						GMLib.instance_activate_object(Obj_border.class);
						kill_deactivated();
						Room.transition=TransitionKind.VALUES[21];
						Room.transitionSteps=15;
						m_self.alarm[5]=1;
					}
				}
			}
			if (self.qp==2) {
				GMLib.sound_play("snd_select");
				GMLib.instance_activate_all();
				GMLib.sound_play("snd_warp");
				reset_raceman();
				// Keep the option settings across the reload of the save file
				final int saved3=CrazdGlobals.global.vars[3];
				final int saved13=CrazdGlobals.global.vars[13];
				final int saved29=CrazdGlobals.global.vars[29];
				final int saved14=CrazdGlobals.global.vars[14];
				final int saved15=CrazdGlobals.global.vars[15];
				final int saved17=CrazdGlobals.global.vars[17];
				write_storage();
				try {
					load_2(self, CrazdGlobals.global.savefileno);
				} finally {
					CrazdGlobals.global.vars[3]=saved3;
					CrazdGlobals.global.vars[13]=saved13;
					CrazdGlobals.global.vars[29]=saved29;
					CrazdGlobals.global.vars[14]=saved14;
					CrazdGlobals.global.vars[15]=saved15;
					CrazdGlobals.global.vars[17]=saved17;
					reset_wpn();
					self.visible=false;
					self.ab=1;
					self.chrg=-0.1;
					self.c2=-0.1;
					self.c3=-0.1;
					self.c4=-0.1;
					self.c5=-0.1;
					// scr is disposed before it is dropped and nulled, so a later open starts with
					// a new one.
					if (self.scr!=null) {
						self.scr.dispose();
					}
					self.scr=null;
					self.visr=false;
					self.did=true;
					self.alarm[0]=15;
				}
			}
		}
	}

	public static void dr_map_boxes(Obj_tele_common self) {
		// Any nonzero vars[18] draws the tutorial map instead of the grid.
		if (CrazdGlobals.global.vars[18]==0) {
			GMLib.draw_set_alpha(self.al);
			int originX=32;
			int originY=65;
			// Cells a = 1..40 and b = 1..26 are each 13 by 11 px from origin (32, 65). For
			// example, a = 1, b = 1 starts at (46, 77).
			for (int a=1; a<41; a+=1) {
				for (int b=1; b<27; b+=1) {
					int col=CrazdGlobals.global.map_c.getInt(a,b);
					// Cells whose colour is -16777216 are left undrawn, along with their symbols.
					if (col!=-16777216) {
						int cellX=1 + originX + (13*a);
						int cellY=1 + originY + (11*b);
						GMLib.draw_set_color(col);
						GMLib.draw_roundrect(cellX,cellY,cellX+13,cellY+11,false);
						int centerX=cellX+6;
						int centerY=cellY+6;
						if ((self.grid_e.getInt(a,b))!=0) {
							GMLib.draw_sprite_ext(Sprite.get("spr_tele_map"),0,centerX,centerY,1,1,0,-1,self.al);
						}
						if ((CrazdGlobals.global.warpszz.getInt(a,b))!=0) {
							GMLib.draw_sprite_ext(Sprite.get("spr_map_symbols"),6,centerX,centerY,1,1,0,-1,self.al);
						}
					}
				}
			}
		} else {
			dr_tut_map(self);
		}
	}

	public static void dr_menu(Obj_pants self){
		GMLib.draw_set_valign(0);
		// Each of the five buttons is drawn in three layers: its own face frame, frame 1 tinted at
		// half alpha, then frame 0 in black. m_y[0][i] is passed as the x position and m_x[0][i]
		// as both scales.
		if (self.m_a[0]>0) {
			GMLib.draw_sprite_ext(self.s_b,2,self.m_y[0][0],self.y + 220 + 168,self.m_x[0][0],self.m_x[0][0],0,self.m_c[0],self.m_a[0]);
			GMLib.draw_sprite_ext(self.s_b,1,self.m_y[0][0],self.y + 220 + 168,self.m_x[0][0],self.m_x[0][0],0,self.m_c[1],self.m_a[0] * 0.5d);
			GMLib.draw_sprite_ext(self.s_b,0,self.m_y[0][0],self.y + 220 + 168,self.m_x[0][0],self.m_x[0][0],0,-16777216,self.m_a[0]);
			GMLib.draw_sprite_ext(self.s_b,3,self.m_y[0][1],self.y + 220 + 168,self.m_x[0][1],self.m_x[0][1],0,self.m_c[2],self.m_a[0]);
			GMLib.draw_sprite_ext(self.s_b,1,self.m_y[0][1],self.y + 220 + 168,self.m_x[0][1],self.m_x[0][1],0,self.m_c[3],self.m_a[0] * 0.5d);
			GMLib.draw_sprite_ext(self.s_b,0,self.m_y[0][1],self.y + 220 + 168,self.m_x[0][1],self.m_x[0][1],0,-16777216,self.m_a[0]);
			GMLib.draw_sprite_ext(self.s_b,4,self.m_y[0][2],self.y + 220 + 168,self.m_x[0][2],self.m_x[0][2],0,self.m_c[4],self.m_a[0]);
			GMLib.draw_sprite_ext(self.s_b,1,self.m_y[0][2],self.y + 220 + 168,self.m_x[0][2],self.m_x[0][2],0,self.m_c[5],self.m_a[0] * 0.5d);
			GMLib.draw_sprite_ext(self.s_b,0,self.m_y[0][2],self.y + 220 + 168,self.m_x[0][2],self.m_x[0][2],0,-16777216,self.m_a[0]);
			GMLib.draw_sprite_ext(self.s_b,5,self.m_y[0][3],self.y + 220 + 168,self.m_x[0][3],self.m_x[0][3],0,self.m_c[6],self.m_a[0]);
			GMLib.draw_sprite_ext(self.s_b,1,self.m_y[0][3],self.y + 220 + 168,self.m_x[0][3],self.m_x[0][3],0,self.m_c[7],self.m_a[0] * 0.5d);
			GMLib.draw_sprite_ext(self.s_b,0,self.m_y[0][3],self.y + 220 + 168,self.m_x[0][3],self.m_x[0][3],0,-16777216,self.m_a[0]);
			GMLib.draw_sprite_ext(self.s_b,6,self.m_y[0][4],self.y + 220 + 168,self.m_x[0][4],self.m_x[0][4],0,self.m_c[0],self.m_a[0]);
			GMLib.draw_sprite_ext(self.s_b,1,self.m_y[0][4],self.y + 220 + 168,self.m_x[0][4],self.m_x[0][4],0,self.m_c[3],self.m_a[0] * 0.5d);
			GMLib.draw_sprite_ext(self.s_b,0,self.m_y[0][4],self.y + 220 + 168,self.m_x[0][4],self.m_x[0][4],0,-16777216,self.m_a[0]);
		}
		if (self.tlp>0) {
			if (GMLib.instance_exists(Obj_keyboard.class)) {
				self.title[0]="YOU MAY PRESS "+(Engine.EN.isTouchMode()?"HERE":(key_str(GMLib.instance(Obj_keyboard.class).k_pause)))+" TO RESUME PLAY.";
			}
			self.tst=self.title[0];
			GMLib.draw_set_halign(1);
			GMLib.draw_set_font(Fonts.get("fnt_large"));
			GMLib.draw_set_alpha(self.tlp);
			GMLib.draw_set_color(-16777216);
			// Four black copies offset by 3 px make an outline, and the coloured copy is drawn
			// last on top.
			GMLib.draw_text(323,40,self.sst);
			GMLib.draw_text(317,40,self.sst);
			GMLib.draw_text(320,37,self.sst);
			GMLib.draw_text(320,43,self.sst);
			GMLib.draw_set_color(GMLib.merge_color(self.m_c[7],self.m_c[6],0.5d));
			GMLib.draw_text(320,40,self.sst);
			GMLib.draw_set_alpha(self.ab);
			GMLib.draw_set_font(Fonts.get("fnt_secondary"));
			GMLib.draw_set_color(-16777216);
			GMLib.draw_text(321,self.y + 190 + 244,self.tst);
			GMLib.draw_text(319,self.y + 190 + 244,self.tst);
			GMLib.draw_text(320,self.y + 190 + 245,self.tst);
			GMLib.draw_text(320,self.y + 190 + 243,self.tst);
			GMLib.draw_set_color(GMLib.merge_color(self.m_c[5],self.m_c[6],0.5d));
			GMLib.draw_text(320,self.y + 190 + 244,self.tst);
		}
	}

	public static void dr_map(Obj_pants self, int first, int second) {
		// Fades the map by 0.1 per call while another page is shown.
		if ((self.m_p!=0)&&(self.al>0)) {
			self.al=self.al-0.1d;
		}
		if (self.m_p!=2) {
			GMLib.draw_set_alpha(self.al);
			GMLib.draw_set_halign(1);
			GMLib.draw_set_valign(1);
			GMLib.draw_set_font(Fonts.get("fnt_old"));
			GMLib.draw_set_color(-16777216);
			GMLib.draw_text(540,95,new StringBuilder().append(CrazdGlobals.global.area_name).toString());
			GMLib.draw_text(540,97,new StringBuilder().append(CrazdGlobals.global.area_name).toString());
			GMLib.draw_text(541,96,new StringBuilder().append(CrazdGlobals.global.area_name).toString());
			GMLib.draw_text(539,96,new StringBuilder().append(CrazdGlobals.global.area_name).toString());
			GMLib.draw_set_color(self.m_c[2]);
			GMLib.draw_text(540,96,new StringBuilder().append(CrazdGlobals.global.area_name).toString());
			GMLib.draw_set_font(Fonts.get("fnt_secondary"));
			dr_map_boxes(self);
			int originX=32;
			int originY=65;
			map_items(self,first,second);
			// The player marker uses the same cell formula as dr_map_boxes, but with centerY one
			// pixel lower.
			if (CrazdGlobals.global.vars[18]==0) {
				int cellX=1 + originX + (13*CrazdGlobals.global.stage_x);
				int cellY=1 + originY + (11*CrazdGlobals.global.stage_y);
				int centerX=cellX+6;
				int centerY=cellY+7;
				GMLib.draw_sprite_ext(Sprite.get("spr_loon_small"),0,centerX,centerY,1,1,0,-1,self.al);
				Obj_show_where obj_show_where=GMLib.instance(Obj_show_where.class);
				GMLib.draw_sprite_ext(Sprite.get("spr_show_where"),0,centerX,centerY,obj_show_where.imgx,obj_show_where.imgy,0,-1,obj_show_where.alph * self.al);
			}
		}
	}

	/**
	 * Rows are stacked 32 px apart starting at y = 144. Rows that are skipped take no space, so
	 * later rows move up.
	 */
	public static void dr_status(Obj_pants self) {
		GMLib.draw_set_font(Fonts.get("fnt_secondary"));
		GMLib.draw_set_halign(1);
		GMLib.draw_set_valign(0);
		GMLib.draw_set_alpha(self.a2);
		int lineOffset=16;
		String timePlayed=format_time2();
		GMLib.draw_set_color(-16777216);
		GMLib.draw_text(321,128 + lineOffset,"Time Played: "+timePlayed);
		GMLib.draw_text(319,128 + lineOffset,"Time Played: "+timePlayed);
		GMLib.draw_text(320,127 + lineOffset,"Time Played: "+timePlayed);
		GMLib.draw_text(320,129 + lineOffset,"Time Played: "+timePlayed);
		GMLib.draw_set_color(GMLib.merge_color(self.m_c[5],self.m_c[7],0.75d));
		GMLib.draw_text(320,128 + lineOffset,"Time Played: "+timePlayed);
		lineOffset=lineOffset + 32;
		if (CrazdGlobals.global.vars[18]==0) {
			int percent=calc_percent();
			GMLib.draw_set_color(-16777216);
			GMLib.draw_text(321,128 + lineOffset,percent + "% Complete");
			GMLib.draw_text(319,128 + lineOffset,percent + "% Complete");
			GMLib.draw_text(320,127 + lineOffset,percent + "% Complete");
			GMLib.draw_text(320,129 + lineOffset,percent + "% Complete");
			GMLib.draw_set_color(GMLib.merge_color(self.m_c[4],self.m_c[2],0.25d));
			GMLib.draw_text(320,128 + lineOffset,percent + "% Complete");
			lineOffset=lineOffset + 32;
		}
		// With moad set, the screen shows Deaths from vars[16] in place of Score and Questionable
		// Moments.
		if (!CrazdGlobals.global.moad) {
			if (CrazdGlobals.global.vars[18]==0) {
				int score2=calc_score();
				GMLib.draw_set_color(-16777216);
				GMLib.draw_text(321,128 + lineOffset,"Score: "+score2);
				GMLib.draw_text(319,128 + lineOffset,"Score: "+score2);
				GMLib.draw_text(320,127 + lineOffset,"Score: "+score2);
				GMLib.draw_text(320,129 + lineOffset,"Score: "+score2);
				GMLib.draw_set_color(GMLib.merge_color(self.m_c[6],self.m_c[1],0.75d));
				GMLib.draw_text(320,128 + lineOffset,"Score: "+score2);
				lineOffset+=32;
			}
			int value=CrazdGlobals.global.crazy_num;
			GMLib.draw_set_color(-16777216);
			GMLib.draw_text(321,128 + lineOffset,value+" Questionable Moments");
			GMLib.draw_text(319,128 + lineOffset,value+" Questionable Moments");
			GMLib.draw_text(320,127 + lineOffset,value+" Questionable Moments");
			GMLib.draw_text(320,129 + lineOffset,value+" Questionable Moments");
			GMLib.draw_set_color(GMLib.merge_color(self.m_c[3],self.m_c[2],0.5d));
			GMLib.draw_text(320,128 + lineOffset,value+" Questionable Moments");
			lineOffset+=32;
			value=calc_coins_2();
			GMLib.draw_set_color(-16777216);
			GMLib.draw_text(321,128 + lineOffset,value+" Coins");
			GMLib.draw_text(319,128 + lineOffset,value+" Coins");
			GMLib.draw_text(320,127 + lineOffset,value+" Coins");
			GMLib.draw_text(320,129 + lineOffset,value+" Coins");
			GMLib.draw_set_color(-16711681);
			GMLib.draw_text(320,128 + lineOffset,value+" Coins");
			lineOffset+=32;
		} else {
			int value=CrazdGlobals.global.vars[16];
			GMLib.draw_set_color(-16777216);
			GMLib.draw_text(321,128 + lineOffset,"Deaths: "+value);
			GMLib.draw_text(319,128 + lineOffset,"Deaths: "+value);
			GMLib.draw_text(320,127 + lineOffset,"Deaths: "+value);
			GMLib.draw_text(320,129 + lineOffset,"Deaths: "+value);
			GMLib.draw_set_color(GMLib.merge_color(self.m_c[6],self.m_c[1],0.75d));
			GMLib.draw_text(320,128 + lineOffset,"Deaths: "+value);
			lineOffset+=32;
			value=calc_coins_2();
			GMLib.draw_set_color(-16777216);
			GMLib.draw_text(321,128 + lineOffset,value+" Coins");
			GMLib.draw_text(319,128 + lineOffset,value+" Coins");
			GMLib.draw_text(320,127 + lineOffset,value+" Coins");
			GMLib.draw_text(320,129 + lineOffset,value+" Coins");
			GMLib.draw_set_color(-16711681);
			GMLib.draw_text(320,128 + lineOffset,value+" Coins");
			lineOffset+=32;
		}
		// Level 0 is EASY, level 1 is NORMAL, and any other value shows HARD.
		String difficultyText="Difficulty: "+(CrazdGlobals.global.level==0?"EASY":(CrazdGlobals.global.level==1?"NORMAL":"HARD"));
		GMLib.draw_set_color(-16777216);
		GMLib.draw_text(321,128 + lineOffset,difficultyText);
		GMLib.draw_text(319,128 + lineOffset,difficultyText);
		GMLib.draw_text(320,127 + lineOffset,difficultyText);
		GMLib.draw_text(320,129 + lineOffset,difficultyText);
		GMLib.draw_set_color(GMLib.merge_color(-16711936,-12566464,0.5d));
		GMLib.draw_text(320,128 + lineOffset,difficultyText);
		// The selected power in vars[3] is drawn at full alpha and the others at 0.33. Fire and
		// ice only appear once vars[1] or vars[2] is nonzero.
		if (CrazdGlobals.global.get_micro) {
			int x=560;
			int y=160;
			GMLib.draw_sprite_ext(Sprite.get("spr_micro_power"),0,x,y,1,1,0,-1,self.a2 * (0==CrazdGlobals.global.vars[3]?1:0.33d));
			if (CrazdGlobals.global.vars[1]!=0) {
				GMLib.draw_sprite_ext(Sprite.get("spr_fire_power"),0,x,y + 64,1,1,0,-1,self.a2 * (1==CrazdGlobals.global.vars[3]?1:0.33d));
			}
			if (CrazdGlobals.global.vars[2]!=0) {
				GMLib.draw_sprite_ext(Sprite.get("spr_ice_power"),0,x,y + 128,1,1,0,-1,self.a2 * (2==CrazdGlobals.global.vars[3]?1:0.33d));
			}
		}
	}
}
