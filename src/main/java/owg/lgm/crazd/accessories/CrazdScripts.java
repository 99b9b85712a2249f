/*
 * Static helpers for a platformer, shared by its objects: pause-menu and map drawing, player
 * damage and movement, projectile and effect spawners, save-file and INI storage, music control
 * and input checks. Nearly every method reads or writes the one shared state object
 * CrazdGlobals.global. Its vars array holds numbered progress flags and option settings, and its
 * DSGrid maps (map_c, warpszz and others) hold one value per map cell on a 41 by 27 grid that is
 * used from index 1. Saving runs save_2 and then write_storage; loading runs load_2, which reads
 * the file, calls gatherTeles, fix_jump, fix_life and read_storage, and then changes room. The
 * input helpers look up the Obj_keyboard instance on every call, and most drawing helpers take
 * their fade alpha and colours from the Obj_pants or Obj_tele_common passed in.
 */
package owg.lgm.crazd.accessories;

import com.jogamp.opengl.GL;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.Random;
import owg.lgm.Entity;
import owg.lgm.Fonts;
import owg.lgm.GMLib.Ini;
import owg.lgm.GMLib;
import owg.lgm.ObjectTransform;
import owg.lgm.Sprite;
import owg.lgm.crazd.blocks.Obj_boss_wall;
import owg.lgm.crazd.blocks.Obj_slide_cubes;
import owg.lgm.crazd.bosses.cheeseboss.Obj_cheese_bomb;
import owg.lgm.crazd.bosses.finale.Obj_crazy_fadeout;
import owg.lgm.crazd.bosses.finale.Obj_doctor_electricity;
import owg.lgm.crazd.bosses.finale.Obj_finalboss_form5_find;
import owg.lgm.crazd.bosses.finale.Obj_find_fadeout;
import owg.lgm.crazd.bosses.finale.Obj_the_crazy;
import owg.lgm.crazd.bosses.hannah.Obj_music;
import owg.lgm.crazd.bosses.hannah.Obj_music_splode;
import owg.lgm.crazd.bosses.jobros.Obj_jo1;
import owg.lgm.crazd.bosses.jobros.Obj_jo1_attack;
import owg.lgm.crazd.bosses.jobros.Obj_jo2;
import owg.lgm.crazd.bosses.jobros.Obj_jo2_attack;
import owg.lgm.crazd.bosses.jobros.Obj_jo3;
import owg.lgm.crazd.bosses.jobros.Obj_jo3_attack;
import owg.lgm.crazd.bosses.jobros.Obj_jo_homing;
import owg.lgm.crazd.bosses.jobros.Obj_jobro_overlook;
import owg.lgm.crazd.bosses.klyde.Obj_magic_star;
import owg.lgm.crazd.bosses.mrfridge.Obj_fridge_food;
import owg.lgm.crazd.bosses.raceman.Obj_raceman;
import owg.lgm.crazd.bosses.spinner.Obj_spinner;
import owg.lgm.crazd.bosses.theghost.Obj_wind_control;
import owg.lgm.crazd.bosses.tommy.Obj_carrot_tommy;
import owg.lgm.crazd.bosses.whoaboss.Obj_whoa_spikes;
import owg.lgm.crazd.bosses.whoaboss.Obj_whoaboss;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.character.Obj_cha_music;
import owg.lgm.crazd.collects.coin.Obj_coinA;
import owg.lgm.crazd.collects.coin.Obj_coinB;
import owg.lgm.crazd.collects.coin.Obj_coinC;
import owg.lgm.crazd.collects.coin.Obj_loseCoin;
import owg.lgm.crazd.effects.Obj_enemy_jump;
import owg.lgm.crazd.effects.Obj_jump_parts;
import owg.lgm.crazd.effects.Obj_power_bubbles;
import owg.lgm.crazd.effects.Obj_quotes2;
import owg.lgm.crazd.effects.Obj_quotes3;
import owg.lgm.crazd.effects.Obj_quotes;
import owg.lgm.crazd.effects.Obj_sparks;
import owg.lgm.crazd.enemies.Obj_bursting_music;
import owg.lgm.crazd.enemies.Obj_cannon_music;
import owg.lgm.crazd.enemies.Obj_slick;
import owg.lgm.crazd.enemies.Obj_whoa_timer;
import owg.lgm.crazd.etc.Obj_bossname;
import owg.lgm.crazd.etc.Obj_credits_control;
import owg.lgm.crazd.etc.Obj_del_rex_sr;
import owg.lgm.crazd.etc.Obj_music_player;
import owg.lgm.crazd.etc.Obj_warp;
import owg.lgm.crazd.hud.Obj_background;
import owg.lgm.crazd.hud.Obj_border;
import owg.lgm.crazd.hud.Obj_crazy;
import owg.lgm.crazd.hud.Obj_foreground;
import owg.lgm.crazd.hud.Obj_journal;
import owg.lgm.crazd.hud.Obj_pants;
import owg.lgm.crazd.hud.Obj_show_where;
import owg.lgm.crazd.hud.Obj_tele_common;
import owg.lgm.crazd.hud.Obj_teleport;
import owg.lgm.crazd.keyboardcontrol.Obj_keyboard;
import owg.lgm.crazd.menus.endscores.Obj_endscores;
import owg.lgm.crazd.menus.endscores.Obj_score_commons;
import owg.lgm.crazd.roomfading.Obj_room_fader;
import owg.lgm.crazd.scenery.Obj_frozen;
import owg.lgm.crazd.scenery.Obj_liquid_all;
import owg.lgm.crazd.scenery.Obj_liquid_commons;
import owg.lgm.crazd.scenery.Obj_liquid_downleft;
import owg.lgm.crazd.scenery.Obj_liquid_downright;
import owg.lgm.crazd.scenery.Obj_liquid_upleft;
import owg.lgm.crazd.scenery.Obj_liquid_upright;
import owg.lgm.crazd.scenery.Obj_liquidtop;
import owg.lgm.crazd.scenery.gamestuph.Obj_catch_game_controller;
import owg.lgm.crazd.scenery.gamestuph.Obj_gems_game_controller;
import owg.lgm.crazd.scenery.gamestuph.Obj_match_game_controller;
import owg.lgm.crazd.scenery.gamestuph.Obj_minigame_timer;
import owg.lgm.crazd.scenery.statues.Obj_tele;
import owg.lgm.crazd.tp.Obj_menutitle;
import owg.lgm.in.VK;
import owg.lgm.plaf.Engine;
import owg.lgm.pxtn.PXTNThread;
import owg.lgm.room.ActivityChangeException;
import owg.lgm.room.Room;
import owg.lgm.room.TransitionKind;
import owg.lgm.util.DSGrid;
import owg.util.math.Clamp;
import owg.util.math.Vec;
import owg.util.observables.Disposable;
import owg.util.rethrow.Rethrow;

import static owg.lgm.Entity.instance_nearest;
import static owg.lgm.GMLib.*;
import static owg.lgm.GMLib.floor;
import static owg.lgm.GMLib.ini_open;
import static owg.lgm.GMLib.instance_create;
import static owg.lgm.GMLib.room_goto;
import static owg.lgm.crazd.accessories.CrazdConstants.c_jump;
import static owg.lgm.crazd.accessories.CrazdConstants.c_life;
import static owg.lgm.crazd.accessories.CrazdConstants.c_run;
import static owg.lgm.crazd.accessories.CrazdGlobals.global;
import static owg.lgm.room.Room.CURRENT;
import static owg.util.math.Clamp.clampC;


/**
 * Holds only static members. Its one field of its own is the pxtn player thread, created lazily by
 * pxt_init and kept for the rest of the run.
 */
public class CrazdScripts {

	/**
	 * Returns the x of a discovery icon so that it sits to the left of the centred name. For a
	 * found entry, half the name width plus 38 is used; for a hidden one, the full width of "???"
	 * plus 38. That width becomes a fraction of 320 plus 0.1, capped at 1, and the icon x is 320
	 * minus that fraction of 320, plus 51. A found name 100 pixels wide gives 50+38=88, a scale of
	 * 0.375 and an x of 320-120+51=251. When the scale caps, the x bottoms out at 51. string_width
	 * uses the current font, so the caller must set the font first.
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

	/**
	 * Carries out the confirm action of the pause menu. On page 3 (options) it changes the setting
	 * under op; on page 4 (quit) it performs the choice under qp. Nothing happens while visr is
	 * false. dr_options and dr_quit draw these same two pages with the same indexes.
	 */
	public static void menuX(Obj_pants self) {
		if (!self.visr) {
			return;
		}
		// op picks the vars entry to change: 0 is music (13), 1 extra effects (29), 2 sounds (14),
		// 3 HUD hiding (15) and 4 screen mode (17). Any other op leaves varIndex at -1, so nothing
		// changes.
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
			// Two-state options flip between 0 and 1. The old value is read into value once, so
			// the second test cannot undo the first: a 0 becomes 1 and stays 1. Values other than
			// 0 and 1 are left alone.
			if ((varIndex!=-1)&&(varIndex!=15)) {
				int value=CrazdGlobals.global.vars[varIndex];
				if (value==0) {
					CrazdGlobals.global.vars[varIndex]=1;
				}
				if (value==1) {
					CrazdGlobals.global.vars[varIndex]=0;
				}
			}
			// HUD hiding cycles 0→1→2→0. All three tests compare the saved value, not the array,
			// so exactly one of them fires for 0, 1 or 2: a 1 becomes 2, a 2 becomes 0 and a 0
			// becomes 1. The order of the tests does not matter for that reason.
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
			// The music setting is copied into global.to_play, so toggling music also toggles the
			// request to play the area track.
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
			// Quit game. The storage INI is written first. Then, for the first Obj_music_player
			// whose set flag is false, pxtone playback is stopped if running, every instance
			// except that player is deactivated and then destroyed through kill_deactivated, and
			// its alarm[1] is armed for 3 steps. Setting set first keeps the sequence from running
			// again on a repeated confirm.
			if (self.qp==0) {
				write_storage();
				GMLib.sound_play("snd_select");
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
			// Quit to menu. It works like quitting, but the keyboard and border objects are
			// reactivated before the purge, so kill_deactivated does not destroy them. The room
			// transition is set to kind 21 with 15 steps, and the player's alarm[5] fires on the
			// next step.
			if (self.qp==1) {
				write_storage();
				GMLib.sound_play("snd_select");
				for (Obj_music_player m_self : GMLib.instances(Obj_music_player.class)) {
					if (!m_self.set) {
						m_self.set=true;
						GMLib.instance_deactivate_all(m_self);
						GMLib.instance_activate_object(Obj_keyboard.class);
						GMLib.instance_activate_object(Obj_border.class);
						kill_deactivated();
						Room.transition=TransitionKind.VALUES[21];
						Room.transitionSteps=15;
						m_self.alarm[5]=1;
					}
				}
			}
			// Restart from the last save. Every instance is reactivated so that load_2 and
			// reset_raceman can reach them. RaceMan is then reset and the current slot is
			// reloaded.
			if (self.qp==2) {
				GMLib.sound_play("snd_select");
				GMLib.instance_activate_all();
				GMLib.sound_play("snd_warp");
				reset_raceman();
				// Keep the option settings across the reload of the save file
				final int saved3=CrazdGlobals.global.vars[3];
				// vars[3], the index of the selected power read by reset_wpn and dr_status, is
				// kept along with the menu options, so the same power stays selected after the
				// reload.
				final int saved13=CrazdGlobals.global.vars[13];
				final int saved29=CrazdGlobals.global.vars[29];
				final int saved14=CrazdGlobals.global.vars[14];
				final int saved15=CrazdGlobals.global.vars[15];
				final int saved17=CrazdGlobals.global.vars[17];
				// write_storage runs before load_2 because load_2 ends with read_storage, which
				// reads play time, deaths and coins back from this INI. Writing first means those
				// counters carry on from their current values instead of going back to the last
				// save.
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
					// The menu's screenshot scr is disposed before the reference is dropped, so
					// its texture is released. Then did is set and alarm[0] is armed for 15 steps.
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

	/**
	 * Draws one rounded box per discovered map cell in that cell's colour. A teleporter icon marks
	 * cells where grid_e is non-zero, and warp symbol frame 6 marks cells where warpszz is
	 * non-zero. Cells are 13 by 11 pixels from origin (32,65), so cell (15,15) starts at
	 * (228,231). In the tutorial (vars[18] not 0), dr_tut_map draws a different layout instead.
	 */
	public static void dr_map_boxes(Obj_tele_common self) {
		if (CrazdGlobals.global.vars[18]==0) {
			GMLib.draw_set_alpha(self.al);
			int originX=32;
			int originY=65;
			// Indexes run 1..40 and 1..26, matching the 41 by 27 grids whose row 0 and column 0
			// are not used.
			for (int a=1; a<41; a+=1) {
				for (int b=1; b<27; b+=1) {
					int col=CrazdGlobals.global.map_c.getInt(a,b);
					// Cells whose colour is c_black are left undrawn, along with their symbols.
					if (col!=c_black) {
						int cellX=1 + originX + (13*a);
						int cellY=1 + originY + (11*b);
						GMLib.draw_set_color(col);
						GMLib.draw_roundrect(cellX,cellY,cellX+13,cellY+11,false);
						// Icon centres are 6 pixels into the box. That equals map_items' 7-pixel
						// offset from the grid origin, so the icons from both methods share one
						// centre.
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

	/**
	 * Draws the five pause-menu tabs and, while tlp is positive, the page title and resume hint.
	 * Each tab is three layers of sprite s_b at one spot: its own frame (2 to 6) tinted with an
	 * m_c colour, frame 1 in a second m_c colour at half alpha, then frame 0 in black on top. The
	 * code passes m_y[0][k] as each tab's x and m_x[0][k] as its scale, all at the same y. The
	 * tabs are drawn only while m_a[0] is positive.
	 */
	public static void dr_menu(Obj_pants self){
		GMLib.draw_set_valign(0);
		if (self.m_a[0]>0) {
			GMLib.draw_sprite_ext(self.s_b,2,self.m_y[0][0],self.y + 220 + 168,self.m_x[0][0],self.m_x[0][0],0,self.m_c[0],self.m_a[0]);
			GMLib.draw_sprite_ext(self.s_b,1,self.m_y[0][0],self.y + 220 + 168,self.m_x[0][0],self.m_x[0][0],0,self.m_c[1],self.m_a[0] * 0.5d);
			GMLib.draw_sprite_ext(self.s_b,0,self.m_y[0][0],self.y + 220 + 168,self.m_x[0][0],self.m_x[0][0],0,c_black,self.m_a[0]);
			GMLib.draw_sprite_ext(self.s_b,3,self.m_y[0][1],self.y + 220 + 168,self.m_x[0][1],self.m_x[0][1],0,self.m_c[2],self.m_a[0]);
			GMLib.draw_sprite_ext(self.s_b,1,self.m_y[0][1],self.y + 220 + 168,self.m_x[0][1],self.m_x[0][1],0,self.m_c[3],self.m_a[0] * 0.5d);
			GMLib.draw_sprite_ext(self.s_b,0,self.m_y[0][1],self.y + 220 + 168,self.m_x[0][1],self.m_x[0][1],0,c_black,self.m_a[0]);
			GMLib.draw_sprite_ext(self.s_b,4,self.m_y[0][2],self.y + 220 + 168,self.m_x[0][2],self.m_x[0][2],0,self.m_c[4],self.m_a[0]);
			GMLib.draw_sprite_ext(self.s_b,1,self.m_y[0][2],self.y + 220 + 168,self.m_x[0][2],self.m_x[0][2],0,self.m_c[5],self.m_a[0] * 0.5d);
			GMLib.draw_sprite_ext(self.s_b,0,self.m_y[0][2],self.y + 220 + 168,self.m_x[0][2],self.m_x[0][2],0,c_black,self.m_a[0]);
			GMLib.draw_sprite_ext(self.s_b,5,self.m_y[0][3],self.y + 220 + 168,self.m_x[0][3],self.m_x[0][3],0,self.m_c[6],self.m_a[0]);
			GMLib.draw_sprite_ext(self.s_b,1,self.m_y[0][3],self.y + 220 + 168,self.m_x[0][3],self.m_x[0][3],0,self.m_c[7],self.m_a[0] * 0.5d);
			GMLib.draw_sprite_ext(self.s_b,0,self.m_y[0][3],self.y + 220 + 168,self.m_x[0][3],self.m_x[0][3],0,c_black,self.m_a[0]);
			GMLib.draw_sprite_ext(self.s_b,6,self.m_y[0][4],self.y + 220 + 168,self.m_x[0][4],self.m_x[0][4],0,self.m_c[0],self.m_a[0]);
			GMLib.draw_sprite_ext(self.s_b,1,self.m_y[0][4],self.y + 220 + 168,self.m_x[0][4],self.m_x[0][4],0,self.m_c[3],self.m_a[0] * 0.5d);
			GMLib.draw_sprite_ext(self.s_b,0,self.m_y[0][4],self.y + 220 + 168,self.m_x[0][4],self.m_x[0][4],0,c_black,self.m_a[0]);
		}
		// The resume hint names the bound pause key, or says HERE in touch mode. It is rebuilt
		// every frame while a keyboard object exists, so a rebinding shows at once, and it is
		// copied into tst for drawing.
		if (self.tlp>0) {
			if (GMLib.instance_exists(Obj_keyboard.class)) {
				self.title[0]="YOU MAY PRESS "+(Engine.EN.isTouchMode()?"HERE":(key_str(GMLib.instance(Obj_keyboard.class).k_pause)))+" TO RESUME PLAY.";
			}
			self.tst=self.title[0];
			GMLib.draw_set_halign(1);
			GMLib.draw_set_font(Fonts.get("fnt_large"));
			GMLib.draw_set_alpha(self.tlp);
			// Text is outlined by drawing it in black four times at small offsets: 3 pixels for
			// the large title and 1 pixel elsewhere. The coloured copy then goes on top. Every
			// text routine in this class uses the same pattern.
			GMLib.draw_set_color(c_black);
			GMLib.draw_text(323,40,self.sst);
			GMLib.draw_text(317,40,self.sst);
			GMLib.draw_text(320,37,self.sst);
			GMLib.draw_text(320,43,self.sst);
			GMLib.draw_set_color(GMLib.merge_color(self.m_c[7],self.m_c[6],0.5d));
			GMLib.draw_text(320,40,self.sst);
			GMLib.draw_set_alpha(self.ab);
			GMLib.draw_set_font(Fonts.get("fnt_secondary"));
			GMLib.draw_set_color(c_black);
			GMLib.draw_text(321,self.y + 190 + 244,self.tst);
			GMLib.draw_text(319,self.y + 190 + 244,self.tst);
			GMLib.draw_text(320,self.y + 190 + 245,self.tst);
			GMLib.draw_text(320,self.y + 190 + 243,self.tst);
			GMLib.draw_set_color(GMLib.merge_color(self.m_c[5],self.m_c[6],0.5d));
			GMLib.draw_text(320,self.y + 190 + 244,self.tst);
		}
	}

	/**
	 * Draws the map page: the area name at top right, the discovered-cell boxes, the item symbols
	 * from map_items and, outside the tutorial, the player's loon with the blinking Obj_show_where
	 * box over it. Nothing is drawn while m_p is 2.
	 */
	public static void dr_map(Obj_pants self, int first, int second) {
		// While any page other than the map (page 0) is open, al drops by 0.1 per call, so a full
		// alpha of 1.0 fades to 0 in ten calls. This method never raises al again.
		if ((self.m_p!=0)&&(self.al>0)) {
			self.al=self.al-0.1d;
		}
		if (self.m_p!=2) {
			GMLib.draw_set_alpha(self.al);
			GMLib.draw_set_halign(1);
			GMLib.draw_set_valign(1);
			GMLib.draw_set_font(Fonts.get("fnt_old"));
			GMLib.draw_set_color(c_black);
			// StringBuilder.append writes "null" for an unset area_name instead of throwing.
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
			if (CrazdGlobals.global.vars[18]==0) {
				// Same cell formula as dr_map_boxes. The loon is placed one pixel lower (+7) than
				// the box icons, inside the current stage's box.
				int cellX=1 + originX + (13*CrazdGlobals.global.stage_x);
				int cellY=1 + originY + (11*CrazdGlobals.global.stage_y);
				int centerX=cellX+6;
				int centerY=cellY+7;
				GMLib.draw_sprite_ext(Sprite.get("spr_loon_small"),0,centerX,centerY,1,1,0,-1,self.al);
				// Assumes an Obj_show_where exists, as init_tut and load_2 create one. Its imgx,
				// imgy and alph animate the highlight box, whose alpha is also scaled by the
				// page's al.
				Obj_show_where obj_show_where=GMLib.instance(Obj_show_where.class);
				GMLib.draw_sprite_ext(Sprite.get("spr_show_where"),0,centerX,centerY,obj_show_where.imgx,obj_show_where.imgy,0,-1,obj_show_where.alph * self.al);
			}
		}
	}

	/**
	 * Draws the status page as a centred column of outlined lines, 32 pixels apart from y 144. The
	 * lines are play time; completion percent (not in the tutorial); then either score (not in the
	 * tutorial), questionable moments and coins, or deaths and coins in moad mode; then
	 * difficulty. lineOffset only grows after a line is drawn, so skipped lines leave no gaps.
	 */
	public static void dr_status(Obj_pants self) {
		GMLib.draw_set_font(Fonts.get("fnt_secondary"));
		GMLib.draw_set_halign(1);
		GMLib.draw_set_valign(0);
		GMLib.draw_set_alpha(self.a2);
		int lineOffset=16;
		// format_time2 gives DD:HH:MM:SS; 90061 seconds shows as 01:01:01:01.
		String timePlayed=format_time2();
		GMLib.draw_set_color(c_black);
		GMLib.draw_text(321,128 + lineOffset,"Time Played: "+timePlayed);
		GMLib.draw_text(319,128 + lineOffset,"Time Played: "+timePlayed);
		GMLib.draw_text(320,127 + lineOffset,"Time Played: "+timePlayed);
		GMLib.draw_text(320,129 + lineOffset,"Time Played: "+timePlayed);
		GMLib.draw_set_color(GMLib.merge_color(self.m_c[5],self.m_c[7],0.75d));
		GMLib.draw_text(320,128 + lineOffset,"Time Played: "+timePlayed);
		lineOffset=lineOffset + 32;
		if (CrazdGlobals.global.vars[18]==0) {
			int percent=calc_percent();
			GMLib.draw_set_color(c_black);
			GMLib.draw_text(321,128 + lineOffset,percent + "% Complete");
			GMLib.draw_text(319,128 + lineOffset,percent + "% Complete");
			GMLib.draw_text(320,127 + lineOffset,percent + "% Complete");
			GMLib.draw_text(320,129 + lineOffset,percent + "% Complete");
			GMLib.draw_set_color(GMLib.merge_color(self.m_c[4],self.m_c[2],0.25d));
			GMLib.draw_text(320,128 + lineOffset,percent + "% Complete");
			lineOffset=lineOffset + 32;
		}
		if (!CrazdGlobals.global.moad) {
			if (CrazdGlobals.global.vars[18]==0) {
				// calc_score raises crazy_sm to 0.25 and s_play to 1 when they are not positive,
				// so just drawing this page can change those globals.
				int score2=calc_score();
				GMLib.draw_set_color(c_black);
				GMLib.draw_text(321,128 + lineOffset,"Score: "+score2);
				GMLib.draw_text(319,128 + lineOffset,"Score: "+score2);
				GMLib.draw_text(320,127 + lineOffset,"Score: "+score2);
				GMLib.draw_text(320,129 + lineOffset,"Score: "+score2);
				GMLib.draw_set_color(GMLib.merge_color(self.m_c[6],self.m_c[1],0.75d));
				GMLib.draw_text(320,128 + lineOffset,"Score: "+score2);
				lineOffset+=32;
			}
			int value=CrazdGlobals.global.crazy_num;
			GMLib.draw_set_color(c_black);
			GMLib.draw_text(321,128 + lineOffset,value+" Questionable Moments");
			GMLib.draw_text(319,128 + lineOffset,value+" Questionable Moments");
			GMLib.draw_text(320,127 + lineOffset,value+" Questionable Moments");
			GMLib.draw_text(320,129 + lineOffset,value+" Questionable Moments");
			GMLib.draw_set_color(GMLib.merge_color(self.m_c[3],self.m_c[2],0.5d));
			GMLib.draw_text(320,128 + lineOffset,value+" Questionable Moments");
			lineOffset+=32;
			value=calc_coins_2();
			GMLib.draw_set_color(c_black);
			GMLib.draw_text(321,128 + lineOffset,value+" Coins");
			GMLib.draw_text(319,128 + lineOffset,value+" Coins");
			GMLib.draw_text(320,127 + lineOffset,value+" Coins");
			GMLib.draw_text(320,129 + lineOffset,value+" Coins");
			GMLib.draw_set_color(c_yellow);
			GMLib.draw_text(320,128 + lineOffset,value+" Coins");
			lineOffset+=32;
		} else {
			int value=CrazdGlobals.global.vars[16];
			GMLib.draw_set_color(c_black);
			GMLib.draw_text(321,128 + lineOffset,"Deaths: "+value);
			GMLib.draw_text(319,128 + lineOffset,"Deaths: "+value);
			GMLib.draw_text(320,127 + lineOffset,"Deaths: "+value);
			GMLib.draw_text(320,129 + lineOffset,"Deaths: "+value);
			GMLib.draw_set_color(GMLib.merge_color(self.m_c[6],self.m_c[1],0.75d));
			GMLib.draw_text(320,128 + lineOffset,"Deaths: "+value);
			lineOffset+=32;
			value=calc_coins_2();
			GMLib.draw_set_color(c_black);
			GMLib.draw_text(321,128 + lineOffset,value+" Coins");
			GMLib.draw_text(319,128 + lineOffset,value+" Coins");
			GMLib.draw_text(320,127 + lineOffset,value+" Coins");
			GMLib.draw_text(320,129 + lineOffset,value+" Coins");
			GMLib.draw_set_color(c_yellow);
			GMLib.draw_text(320,128 + lineOffset,value+" Coins");
			lineOffset+=32;
		}
		// Level 0 shows EASY, 1 shows NORMAL, and any other value HARD.
		String difficultyText="Difficulty: "+(CrazdGlobals.global.level==0?"EASY":(CrazdGlobals.global.level==1?"NORMAL":"HARD"));
		GMLib.draw_set_color(c_black);
		GMLib.draw_text(321,128 + lineOffset,difficultyText);
		GMLib.draw_text(319,128 + lineOffset,difficultyText);
		GMLib.draw_text(320,127 + lineOffset,difficultyText);
		GMLib.draw_text(320,129 + lineOffset,difficultyText);
		GMLib.draw_set_color(GMLib.merge_color(c_lime,c_dkgray,0.5d));
		GMLib.draw_text(320,128 + lineOffset,difficultyText);
		// Power icons appear once the microphone is owned; the fire and ice icons also need
		// vars[1] and vars[2] to be non-zero. The icon whose index equals vars[3] is drawn at full
		// a2 alpha and the others at a third of it.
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


	/**
	 * Draws the discoveries page: a five-row window centred on entry dp of the arrays that
	 * unlock_array fills, with hidden entries shown as "???". The centre row also shows its hint
	 * text, a selection box and frame lines. The up and down arrows take on the colour of the
	 * neighbouring entry, wrapping around the ends, once that neighbour is unlocked.
	 */
	public static void dr_discoveries(Obj_pants self) {
		draw_set_alpha(self.a3);
		// txy is round(176*1.333)=round(234.608)=235, the icon y of the centre row. Icons are
		// spaced 32 pixels per row, while names sit 34 pixels apart around y 240.
		int txx=176, txy=round(txx*1.333);
		draw_set_font(Fonts.get("fnt_old"));
		for(int rpt=-2; rpt<3;rpt++){
			// Rows whose index falls outside 0..maa-1 are skipped, so the list stops at both ends
			// instead of wrapping. When dp is 0, only rows 0, 1 and 2 are drawn.
			if(rpt+self.dp<=self.maa-1 && rpt+self.dp>=0){
				int r=rpt+self.dp;
				// Each a_v entry is a check evaluated every frame, so an unlock shows up as soon
				// as its flag changes, without refilling the arrays.
				if(self.a_v[r].get()){
					draw_sprite_ext(self.s_d, self.a_i[r], calc_discovery_spr(self, r, true), rpt*32+txy,1,1,0,-1,self.a3);
					draw_set_halign(1);
					draw_set_valign(1);
					draw_set_color(0xff000000);
					draw_text(640/2,241+rpt*34,self.a_n[r]);
					draw_text(640/2,239+rpt*34,self.a_n[r]);
					draw_text(640/2+1,240+rpt*34,self.a_n[r]);
					draw_text(640/2-1,240+rpt*34,self.a_n[r]);
					// OR-ing with 0x80808080 sets the top bit of all four bytes. Alpha stays
					// opaque and every colour channel is lifted to at least 128, so names always
					// draw in a light tint of the entry colour.
					draw_set_color((self.a_c[r] | 0x80808080));
					draw_text(640/2,240+rpt*34,self.a_n[r]);
					if(rpt==0){
						draw_set_halign(1);
						draw_set_color(0xff000000);
						draw_set_valign(0);
						draw_text(640/2,331,self.a_h[r]);
						draw_text(640/2,333,self.a_h[r]);
						draw_text(640/2+1,332,self.a_h[r]);
						draw_text(640/2-1,332,self.a_h[r]);
						draw_set_color((self.a_c[r] | 0x80808080));
						draw_text(640/2,332,self.a_h[r]);
					}
				}else{
					draw_sprite_ext(self.s_d, self.a_i[r], calc_discovery_spr(self, r, false), rpt*32+txy,1,1,0,-1,0.25*self.a3);
					draw_set_halign(1);
					draw_set_valign(1);
					draw_set_color(0xff000000);
					draw_text(640/2,241+rpt*34,"???");
					draw_text(640/2,239+rpt*34,"???");
					draw_text(640/2+1,240+rpt*34,"???");
					draw_text(640/2-1,240+rpt*34,"???");
					draw_set_color(0xffc0c0c0);
					draw_text(640/2,240+rpt*34,"???");
					if(rpt==0){
					
						draw_set_halign(1);
						draw_set_valign(0);
						draw_set_color(0xff000000);
						draw_text(640/2,331,"??????");
						draw_text(640/2,333,"??????");
						draw_text(640/2+1,332,"??????");
						draw_text(640/2-1,332,"??????");
						draw_set_color(0xffc0c0c0);
						draw_text(640/2,332,"??????");
					}
				}
			}
		}
	
		// The box width follows the centred name. For a found entry it is the name width plus 38;
		// for a hidden one, just the width of "???". That is divided by 320, increased by 0.15,
		// capped at 1 and divided by 3. A 282-pixel name gives (282+38)/320+0.15=1.15, capped to
		// 1, so the box is drawn at x-scale 1.333.
		if(self.dp<=self.maa-1 && self.dp>=0){
			double axx;
			if(self.a_v[self.dp].get()){
				axx=string_width(self.a_n[self.dp]);
				axx+=38;
			}else{
			axx=string_width("???");
			}
			double xxx=axx/320+0.15;
			if(xxx>1){ xxx=1; }
			xxx/=3;
			draw_sprite_ext(Sprite.get("spr_select_box"), 0, 640/2, txy+5, (1+xxx), 1, 0, self.a_c[self.dp], self.a3);
			draw_set_color(self.a_c[self.dp]);
			// Frame lines run from the box's left edge, placed at half the box width of 162 per
			// unit scale, out to x 16, down to y 340, then right to 8 pixels short of the centred
			// hint text. The hint width sets where the last line stops.
			draw_line(640/2-(1+xxx)*(640/4+2),txy+5,16,txy+5);
			draw_line(16,txy+5,16,340);
			double tw;
			if(self.a_v[self.dp].get()){
				tw=string_width(self.a_h[self.dp]);
			}else{
				tw=string_width("??????");
			}
			draw_line(16,340,640/2-tw/2-8,340);
		}
		// The previous entry wraps around: at dp 0 it is the last entry, maa-1. dc1 moves 10%
		// toward that entry's colour each frame, so the up arrow's tint eases in over several
		// frames. It only changes while that neighbour is unlocked and otherwise keeps its last
		// value.
		if(self.a_v[(self.dp>0?self.dp-1:self.maa-1)].get()){
			if(self.dp>0){
				self.dc1=merge_color(self.dc1, self.a_c[self.dp-1], 0.1);
			}else{
				self.dc1=merge_color(self.dc1, self.a_c[self.maa-1], 0.1);
			}
		}
		// Merging with -1, which this class also uses as plain white, lightens the tint by 20%
		// before the arrow is drawn.
		int du = merge_color(self.dc1, -1, 0.2);
		// The arrows are drawn 272 pixels right of centre, 128 pixels apart. dy bobs them in
		// opposite directions, and cux and cdx add to their base scale of 2.
		draw_sprite_ext(Sprite.get("spr_hud_arrows"), 0, 640/2+272, txx+self.dy, 2+self.cux, 2+self.cux, 0, du, self.a3);
		if(self.a_v[(self.dp<self.maa-1?self.dp+1:0)].get()){
			if(self.dp<self.maa-1){
				self.dc2=merge_color(self.dc2, self.a_c[self.dp+1], 0.1);
			}else{
				self.dc2=merge_color(self.dc2, self.a_c[0], 0.1);
			}
		}
		du=merge_color(self.dc2, -1, 0.2);
		draw_sprite_ext(Sprite.get("spr_hud_arrows"), 1, 640/2+272, txx+128-self.dy, 2+self.cdx, 2+self.cdx, 0, du,self.a3);
	}

	public static void dr_options(Obj_pants self){
			int x=640/2, y=136;
			int oset=40;
			draw_set_font(Fonts.get("fnt_secondary"));
			draw_set_halign(1);
			draw_set_valign(0);
			draw_set_alpha(self.a4);
			String musicText = "MUSIC: ";
			if(CrazdGlobals.global.vars[13]==1){musicText+="ON";}else{musicText+="OFF";}
			String effectsText = "EXTRA EFFECTS: ";
			if(CrazdGlobals.global.vars[29]==0){effectsText+="ON";}else{effectsText+="OFF";}
			String soundText = "SOUNDS: ";
			if(CrazdGlobals.global.vars[14]==1){soundText+="ON";}else{soundText+="OFF";}
			String hudText = "HUD HIDING: ";
			// HUD hiding has three states: 1 is AUTO-SHOW, 2 ALWAYS SHOW and 0 ALWAYS HIDE. Any
			// other value leaves the label without a state word.
			if(CrazdGlobals.global.vars[15]==1){hudText+="AUTO-SHOW";}
			if(CrazdGlobals.global.vars[15]==2){hudText+="ALWAYS SHOW";}
			if(CrazdGlobals.global.vars[15]==0){hudText+="ALWAYS HIDE";}
			String screenText = "SCREEN: ";
			if(CrazdGlobals.global.vars[17]==1){screenText+="FULLSCREEN";}else{screenText+="WINDOW";}
			// The outline is drawn from the text before the dashes are added. With centred
			// alignment both strings share one centre, so the dashes sit outside the outline.
			draw_set_color(0xff000000);
			draw_text(x+1,y,musicText);
			draw_text(x-1,y,musicText);
			draw_text(x,y-1,musicText);
			draw_text(x,y+1,musicText);
			if(self.op==0){
				draw_set_color(merge_color(self.m_c[5], self.m_c[7], 0.75));
				musicText="- "+musicText+" -";
			}else{
				draw_set_color(0xff808080);
			}
			draw_text(x,y,musicText);
			y+=oset;	
			draw_set_color(0xff000000);
			draw_text(x+1,y,effectsText);
			draw_text(x-1,y,effectsText);
			draw_text(x,y-1,effectsText);
			draw_text(x,y+1,effectsText);
			if(self.op==1){
				draw_set_color(merge_color(self.m_c[4], self.m_c[2], 0.75));
				effectsText="- "+effectsText+" -";
			}else{
				draw_set_color(0xff808080);
			}
			draw_text(x,y,effectsText);
			y+=oset;	
			draw_set_color(0xff000000);
			draw_text(x+1,y,soundText);
			draw_text(x-1,y,soundText);
			draw_text(x,y-1,soundText);
			draw_text(x,y+1,soundText);
			if(self.op==2){
				draw_set_color(merge_color(self.m_c[1], self.m_c[6], 0.5));
				soundText="- "+soundText+" -";
			}else{
				draw_set_color(0xff808080);
			}
			draw_text(x,y,soundText);
			y+=oset;
			draw_set_color(0xff000000);
			draw_text(x+1,y,hudText);
			draw_text(x-1,y,hudText);
			draw_text(x,y-1,hudText);
			draw_text(x,y+1,hudText);
			if(self.op==3){
				draw_set_color(merge_color(self.m_c[0], self.m_c[3], 0.25));
				hudText="- "+hudText+" -";
			}else{
				draw_set_color(0xff808080);
			}
			draw_text(x,y,hudText);
			y+=oset;
			draw_set_color(0xff000000);
			draw_text(x+1,y,screenText);
			draw_text(x-1,y,screenText);
			draw_text(x,y-1,screenText);
			draw_text(x,y+1,screenText);
			if(self.op==4){
				draw_set_color(merge_color(self.m_c[1], self.m_c[2], 0.125));
				screenText="- "+screenText+" -";
			}else{
				draw_set_color(0xff808080);
			}
			draw_text(x,y,screenText);
			y+=oset;
	}

	/**
	 * Draws the quit page: QUIT GAME, QUIT TO MENU and, outside the tutorial, RESTART FROM LAST
	 * SAVE, 52 pixels apart from y 136, then a two-line warning at y 288. The highlighted line is
	 * the one whose index equals qp, which is the choice menuX carries out.
	 */
	public static void dr_quit(Obj_pants self){
			double x,y,oset;
			x=640/2;
			y=136;
			oset=52;
			String qg = "QUIT GAME";
			draw_set_font(Fonts.get("fnt_secondary"));
			draw_set_halign(1);
			draw_set_valign(0);
			draw_set_alpha(self.a5);
			draw_set_color(0xff000000);
			draw_text(x+1,y,qg);
			draw_text(x-1,y,qg);
			draw_text(x,y-1,qg);
			draw_text(x,y+1,qg);
			if(self.qp==0){
				draw_set_color(merge_color(self.m_c[3], self.m_c[7], 0.5));
				draw_text(x,y,"- QUIT GAME -");
			}else{
				draw_set_color(0xff808080);
				draw_text(x,y,qg);
			}
			y+=oset;
			String qm = "QUIT TO MENU";
			draw_set_color(0xff000000);
			draw_text(x+1,y,qm);
			draw_text(x-1,y,qm);
			draw_text(x,y-1,qm);
			draw_text(x,y+1,qm);
			if(self.qp==1){
				draw_set_color(merge_color(self.m_c[0], self.m_c[5], 0.25));
				draw_text(x,y,"- QUIT TO MENU -");
			}else{
				draw_set_color(0xff808080);
				draw_text(x,y,qm);
			}
			y+=oset;
			if(CrazdGlobals.global.vars[18]==0){
				String rs = "RESTART FROM LAST SAVE";
				draw_set_color(0xff000000);
				draw_text(x+1,y,rs);
				draw_text(x-1,y,rs);
				draw_text(x,y-1,rs);
				draw_text(x,y+1,rs);
				if(self.qp==2){
					draw_set_color(merge_color(self.m_c[2], self.m_c[6], 0.5));
					draw_text(x,y,"- RESTART FROM LAST SAVE -");
				}else{
					draw_set_color(0xff808080);
					draw_text(x,y,rs);
				}
			}
			y=288;
			String wstr = "WARNING:\nAll progress up to the last save will be lost!";
			draw_set_color(0xff000000);
			draw_text(x+1,y,wstr);
			draw_text(x-1,y,wstr);
			draw_text(x,y-1,wstr);
			draw_text(x,y+1,wstr);
			draw_set_color(merge_color(self.m_c[1], self.m_c[4], 0.125));
			draw_text(x,y,wstr);
	}

	/**
	 * Tutorial version of the map, anchored at (160,16) instead of (32,65) and covering columns
	 * 1..39. Besides boxes and icons, it draws small bars: a non-zero map_er adds a 2-pixel bar on
	 * the right edge of a box, and a non-zero map_ed adds one under its bottom edge. The player's
	 * loon and the Obj_show_where box are then drawn on the current stage cell.
	 */
	public static void dr_tut_map(Obj_tele_common self){
		draw_set_alpha(self.al);
		int xx=640/4,yy=16;
		for(int gx=1; gx<40; gx++){
			for(int gy=1; gy<27; gy++){
				int col=CrazdGlobals.global.map_c.getInt(gx,gy);
				// Cells still holding 0xff000000 are left out, together with their bars and icons.
				if(col!=0xff000000){
					int xxx=1+xx+13*gx,
						yyy=1+yy+11*gy;
					draw_set_color(col);
					draw_roundrect(xxx, yyy, xxx+13, yyy+11, false);
					if(CrazdGlobals.global.map_er.getInt(gx,gy)!=0){
						draw_rectangle(xxx+13, yyy+4, xxx+15, yyy+7, false);
					}
					if(CrazdGlobals.global.map_ed.getInt(gx,gy)!=0){
						draw_rectangle(xxx+5, yyy+11, xxx+8, yyy+13, false);
					}
					int 	aux=xxx+6,
							auy=yyy+6;
					if(self.grid_e.getInt(gx, gy)!=0){
						draw_sprite_ext(Sprite.get("spr_tele_map"), 0, aux, auy, 1, 1, 0, -1, self.al);
					}
					if(CrazdGlobals.global.warpszz.getInt(gx, gy)!=0){
						draw_sprite_ext(Sprite.get("spr_map_symbols"), 6, aux, auy, 1, 1, 0, -1, self.al);
					}
				}
			}
		}
		int xxx=1+xx+13*CrazdGlobals.global.stage_x,
			yyy=1+yy+11*CrazdGlobals.global.stage_y,
			aux=xxx+6,
			auy=yyy+7;
		draw_sprite_ext(Sprite.get("spr_loon_small"), 0, aux, auy, 1, 1, 0, -1, self.al);
		Obj_show_where obj_show_where=GMLib.instance(Obj_show_where.class);
		draw_sprite_ext(Sprite.get("spr_show_where"), 0, aux, auy, obj_show_where.imgx, obj_show_where.imgy, 0, -1, obj_show_where.alph*self.al);
	}



    /**
     * Draws the map's item symbols at fixed cells. With the cornea (get_cornea), each listed
     * pickup or boss cell shows a symbol once the cell is discovered. The frames are 2 for an
     * uncollected life upgrade, 3 for a boss not yet beaten, 5 for a beaten boss, 1 for a run
     * upgrade, 0 for a jump upgrade and 4 for other points of interest. The chocolate marker at
     * the end is checked even without the cornea.
     */
    public static void map_items(final Obj_tele_common self, final int argument0, final int argument1) {
        GMLib.draw_set_alpha(self.al);
        final int xx = 32;
        final int yy = 65;

        int stagx;
        int stagy;

        int aux, auy;

        int h;

        final Sprite spr_map_symbols = Sprite.get("spr_map_symbols");

        // A symbol is only drawn where the map cell is not opaque black (c_black)
        if (CrazdGlobals.global.get_cornea) {
            stagx = 12;
            stagy = 15;
            // Symbol centres are 7 + origin + cell size × index. For cell (12,15) that is
            // (7+32+156, 7+65+165) = (195,237), the same centre dr_map_boxes uses for its icons.
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);

            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != c_black) && (!CrazdGlobals.global.life1)) {
                GMLib.draw_sprite_ext(spr_map_symbols, 2, aux, auy, 1, 1, 0, -1, self.al);
            }

            stagx = 34;
            stagy = 25;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != c_black) && (!CrazdGlobals.global.life2)) {
                GMLib.draw_sprite_ext(spr_map_symbols, 2, aux, auy, 1, 1, 0, -1, self.al);
            }

            stagx = 22;
            stagy = 14;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != c_black) && (!CrazdGlobals.global.life3)) {
                GMLib.draw_sprite_ext(spr_map_symbols, 2, aux, auy, 1, 1, 0, -1, self.al);
            }

            stagx = 31;
            stagy = 22;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            // Life upgrades 4, 5 and 6 are vars[5], vars[20] and vars[35], where 0 means not yet
            // found. The first three are the booleans life1..life3.
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != c_black) && (CrazdGlobals.global.vars[5] == 0)) {
                GMLib.draw_sprite_ext(spr_map_symbols, 2, aux, auy, 1, 1, 0, -1, self.al);
            }

            stagx = 27;
            stagy = 25;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != c_black) && (CrazdGlobals.global.vars[20] == 0)) {
                GMLib.draw_sprite_ext(spr_map_symbols, 2, aux, auy, 1, 1, 0, -1, self.al);
            }

            stagx = 40;
            stagy = 18;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != c_black) && (CrazdGlobals.global.vars[35] == 0)) {
                GMLib.draw_sprite_ext(spr_map_symbols, 2, aux, auy, 1, 1, 0, -1, self.al);
            }

            stagx = 34;
            stagy = 23;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != c_black)) {
                // Boss cells show frame 3 until the boss flag is set and frame 5 after. For a
                // boolean flag exactly one of the two tests passes, so one symbol is drawn.
                if (CrazdGlobals.global.boss_klyde) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 5, aux, auy, 1, 1, 0, -1, self.al);
                }
                if (!CrazdGlobals.global.boss_klyde) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 3, aux, auy, 1, 1, 0, -1, self.al);
                }
            }

            stagx = 28;
            stagy = 20;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != c_black)) {
                if (CrazdGlobals.global.boss_king) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 5, aux, auy, 1, 1, 0, -1, self.al);
                }
                if (!CrazdGlobals.global.boss_king) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 3, aux, auy, 1, 1, 0, -1, self.al);
                }
            }

            stagx = 30;
            stagy = 14;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != c_black)) {
                if (CrazdGlobals.global.boss_hannah) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 5, aux, auy, 1, 1, 0, -1, self.al);
                }
                if (!CrazdGlobals.global.boss_hannah) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 3, aux, auy, 1, 1, 0, -1, self.al);
                }
            }

            stagx = 30;
            stagy = 22;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != c_black)) {
                if (CrazdGlobals.global.boss_cheese) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 5, aux, auy, 1, 1, 0, -1, self.al);
                }
                if (!CrazdGlobals.global.boss_cheese) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 3, aux, auy, 1, 1, 0, -1, self.al);
                }
            }

            stagx = 29;
            stagy = 15;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != c_black)) {
                // boss_whoa has three states: 0 draws nothing here, 1 draws frame 3 and 2 draws
                // frame 5. unlock_array treats any positive value as the ambush and 2 as the
                // defeat.
                if (CrazdGlobals.global.boss_whoa == 2) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 5, aux, auy, 1, 1, 0, -1, self.al);
                }
                if (CrazdGlobals.global.boss_whoa == 1) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 3, aux, auy, 1, 1, 0, -1, self.al);
                }
            }

            stagx = 30;
            stagy = 21;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != c_black)) {
                // race_man is 4 once RaceMan has been beaten, the same value unlock_array and
                // calc_percent test. Any other value draws the frame for a boss still to beat.
                if (CrazdGlobals.global.race_man == 4) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 5, aux, auy, 1, 1, 0, -1, self.al);
                }
                if (CrazdGlobals.global.race_man != 4) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 3, aux, auy, 1, 1, 0, -1, self.al);
                }
            }

            stagx = 18;
            stagy = 14;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != c_black)) {
                // Bosses tracked in vars use 1 for beaten and 0 for not beaten. Any other value
                // draws no symbol.
                if (CrazdGlobals.global.vars[0] == 1) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 5, aux, auy, 1, 1, 0, -1, self.al);
                }
                if (CrazdGlobals.global.vars[0] == 0) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 3, aux, auy, 1, 1, 0, -1, self.al);
                }
            }

            stagx = 26;
            stagy = 23;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != c_black)) {
                if (CrazdGlobals.global.vars[10] == 1) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 5, aux, auy, 1, 1, 0, -1, self.al);
                }
                if (CrazdGlobals.global.vars[10] == 0) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 3, aux, auy, 1, 1, 0, -1, self.al);
                }
            }

            stagx = 39;
            stagy = 25;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != c_black)) {
                if (CrazdGlobals.global.vars[19] == 1) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 5, aux, auy, 1, 1, 0, -1, self.al);
                }
                if (CrazdGlobals.global.vars[19] == 0) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 3, aux, auy, 1, 1, 0, -1, self.al);
                }
            }

            stagx = 25;
            stagy = 14;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != c_black)) {
                if (CrazdGlobals.global.vars[26] == 1) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 5, aux, auy, 1, 1, 0, -1, self.al);
                }
                if (CrazdGlobals.global.vars[26] == 0) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 3, aux, auy, 1, 1, 0, -1, self.al);
                }
            }

            stagx = 18;
            stagy = 7;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != c_black)) {
                if (CrazdGlobals.global.vars[25] == 1) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 5, aux, auy, 1, 1, 0, -1, self.al);
                }
                if (CrazdGlobals.global.vars[25] == 0) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 3, aux, auy, 1, 1, 0, -1, self.al);
                }
            }

            stagx = 2;
            stagy = 5;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != c_black)) {
                if (CrazdGlobals.global.vars[28] == 1) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 5, aux, auy, 1, 1, 0, -1, self.al);
                }
                if (CrazdGlobals.global.vars[28] == 0) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 3, aux, auy, 1, 1, 0, -1, self.al);
                }
            }

            stagx = 14;
            stagy = 19;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != c_black)) {
                if (CrazdGlobals.global.vars[31] == 1) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 5, aux, auy, 1, 1, 0, -1, self.al);
                }
                if (CrazdGlobals.global.vars[31] == 0) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 3, aux, auy, 1, 1, 0, -1, self.al);
                }
            }

            stagx = 39;
            stagy = 18;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != c_black)) {
                if (CrazdGlobals.global.vars[34] == 1) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 5, aux, auy, 1, 1, 0, -1, self.al);
                }
                if (CrazdGlobals.global.vars[34] == 0) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 3, aux, auy, 1, 1, 0, -1, self.al);
                }
            }

            stagx = 40;
            stagy = 5;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != c_black)) {
                if (CrazdGlobals.global.vars[37] == 1) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 5, aux, auy, 1, 1, 0, -1, self.al);
                }
                if (CrazdGlobals.global.vars[37] == 0) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 3, aux, auy, 1, 1, 0, -1, self.al);
                }
            }

            stagx = 35;
            stagy = 8;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != c_black)) {
                if (CrazdGlobals.global.vars[53] == 1) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 5, aux, auy, 1, 1, 0, -1, self.al);
                }
                if (CrazdGlobals.global.vars[53] == 0) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 3, aux, auy, 1, 1, 0, -1, self.al);
                }
            }

            stagx = 32;
            stagy = 6;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != c_black)) {
                // For the final boss, any positive vars[54] counts as beaten; calc_final_score
                // gives 1 and 2 different score effects.
                if (CrazdGlobals.global.vars[54] > 0) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 5, aux, auy, 1, 1, 0, -1, self.al);
                }
                if (CrazdGlobals.global.vars[54] == 0) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 3, aux, auy, 1, 1, 0, -1, self.al);
                }
            }

            stagx = 21;
            stagy = 21;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            // This marker is shown only while race_man is 0, the value reset_raceman, save_2 and
            // load_2 put back when the race was not won.
            if ((CrazdGlobals.global.map_c.getInt(19, 14) != c_black) && CrazdGlobals.global.race_man == 0) {
                GMLib.draw_sprite_ext(spr_map_symbols, 4, aux, auy, 1, 1, 0, -1, self.al);
            }

            stagx = 32;
            stagy = 6;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            // check_final runs a full calc_percent count, so this one symbol costs a complete
            // completion tally every frame.
            if (check_final()) {
                GMLib.draw_sprite_ext(spr_map_symbols, 4, aux, auy, 1, 1, 0, -1, self.al);
            }

            // Marker whose map cell is chosen by vars[55]
            if ((CrazdGlobals.global.vars[57] == 6) && (CrazdGlobals.global.vars[55] > 0)) {
                // Slot 0 of ux and uy stays 0, so vars[55] is expected to be 1..9 to name a real
                // cell. A value of 10 or more would index past these 10-element arrays.
                final int[] ux = new int[10];
                final int[] uy = new int[10];
                ux[1] = 2;
                uy[1] = 5;
                ux[2] = 17;
                uy[2] = 19;
                ux[3] = 27;
                uy[3] = 19;
                ux[4] = 31;
                uy[4] = 23;
                ux[5] = 39;
                uy[5] = 11;
                ux[6] = 22;
                uy[6] = 24;
                ux[7] = 24;
                uy[7] = 22;
                ux[8] = 18;
                uy[8] = 7;
                ux[9] = 32;
                uy[9] = 6;
                stagx = ux[CrazdGlobals.global.vars[55]];
                stagy = uy[CrazdGlobals.global.vars[55]];
                aux = 7 + xx + (13 * stagx);
                auy = 7 + yy + (11 * stagy);
                if ((CrazdGlobals.global.map_c.getInt(19, 14) != c_black)) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 4, aux, auy, 1, 1, 0, -1, self.al);
                }
            }

            stagx = 19;
            stagy = 14;
            h = 0;// mirar si alguna universal está recogida
            // h counts the orbs whose slot is exactly 1. The symbol at (19,14) appears once any of
            // the five is held.
            for (int g = 0; g < 5; g++) {
                if (CrazdGlobals.global.orb[g] == 1) {
                    h++;
                }
            }
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != c_black) && h != 0) {
                GMLib.draw_sprite_ext(spr_map_symbols, 4, aux, auy, 1, 1, 0, -1, self.al);
            }

            // Runelevels
            stagx = 15;
            stagy = 16;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            // Run upgrades use frame 1, and each disappears once its run flag is set.
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != c_black) && (!CrazdGlobals.global.run1)) {
                GMLib.draw_sprite_ext(spr_map_symbols, 1, aux, auy, 1, 1, 0, -1, self.al);
            }

            stagx = 15;
            stagy = 14;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != c_black) && (!CrazdGlobals.global.run2)) {
                GMLib.draw_sprite_ext(spr_map_symbols, 1, aux, auy, 1, 1, 0, -1, self.al);
            }

            stagx = 20;
            stagy = 20;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != c_black) && (!CrazdGlobals.global.run3)) {
                GMLib.draw_sprite_ext(spr_map_symbols, 1, aux, auy, 1, 1, 0, -1, self.al);
            }

            stagx = 20;
            stagy = 24;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != c_black) && (!CrazdGlobals.global.run4)) {
                GMLib.draw_sprite_ext(spr_map_symbols, 1, aux, auy, 1, 1, 0, -1, self.al);
            }

            stagx = 17;
            stagy = 16;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != c_black) && (!CrazdGlobals.global.run5)) {
                GMLib.draw_sprite_ext(spr_map_symbols, 1, aux, auy, 1, 1, 0, -1, self.al);
            }

            stagx = 19;
            stagy = 16;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != c_black) && (!CrazdGlobals.global.run6)) {
                GMLib.draw_sprite_ext(spr_map_symbols, 1, aux, auy, 1, 1, 0, -1, self.al);
            }

            // Jumphere
            stagx = 19;
            stagy = 17;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            // Jump upgrades use frame 0, and each disappears once its jump flag is set.
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != c_black) && (!CrazdGlobals.global.jump1)) {
                GMLib.draw_sprite_ext(spr_map_symbols, 0, aux, auy, 1, 1, 0, -1, self.al);
            }
            stagx = 22;
            stagy = 19;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != c_black) && (!CrazdGlobals.global.jump2)) {
                GMLib.draw_sprite_ext(spr_map_symbols, 0, aux, auy, 1, 1, 0, -1, self.al);
            }
            stagx = 21;
            stagy = 24;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != c_black) && (!CrazdGlobals.global.jump3)) {
                GMLib.draw_sprite_ext(spr_map_symbols, 0, aux, auy, 1, 1, 0, -1, self.al);
            }
            stagx = 39;
            stagy = 24;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != c_black) && (!CrazdGlobals.global.jump4)) {
                GMLib.draw_sprite_ext(spr_map_symbols, 0, aux, auy, 1, 1, 0, -1, self.al);
            }
            stagx = 28;
            stagy = 18;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != c_black) && (!CrazdGlobals.global.jump5)) {
                GMLib.draw_sprite_ext(spr_map_symbols, 0, aux, auy, 1, 1, 0, -1, self.al);
            }
        }
        // This is outside the cornea block, so the chocolate marker at (19,16) shows as soon as
        // the chocolate is held, provided the cell is discovered. It disappears once down_pressed,
        // the passageway flag in unlock_array, is set.
        if (CrazdGlobals.global.get_choco && (!CrazdGlobals.global.down_pressed)
            && (CrazdGlobals.global.map_c.getInt(19, 16) != c_black)) {
            stagx = 19;
            stagy = 16;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            GMLib.draw_sprite_ext(spr_map_symbols, 4, aux, auy, 1, 1, 0, -1, self.al);
        }
    }



	/**
	 * Draws the teleport screen for the Obj_teleport: a darkened backdrop, a TELEPORT title, the
	 * area name under the cursor (cur_x, cur_y), a scrolled and clipped copy of the map with its
	 * items, the player's position, a blinking box on the cursor cell and a help line. co and cr
	 * are passed to map_items unchanged.
	 */
	public static void teleport(Obj_teleport self, int co, int cr) {
		// xx and yy are the top left corner of the map
		int xxx, yyy, aux, auy;
		int xx, yy;
		xx = 32;
		yy = 65;
		int t;

		// darkness background
		GMLib.draw_set_alpha(self.al / 1.25);
		// The backdrop is drawn at al/1.25, so a fully faded-in screen (al 1) darkens the room at
		// 0.8 opacity. Alpha then goes back to al for everything drawn after it.
		GMLib.draw_set_color(c_black);
		GMLib.draw_rectangle(0, 0, 640, 480, false);
		GMLib.draw_set_alpha(self.al);

		// title of the thing
		GMLib.draw_set_valign(1); // align in the middle
		GMLib.draw_set_halign(2); // align right
		GMLib.draw_set_font(Fonts.get("fnt_large"));
		GMLib.draw_set_color(c_black);
		GMLib.draw_text(632, 45, "TELEPORT");
		GMLib.draw_text(632, 51, "TELEPORT");
		GMLib.draw_text(635, 48, "TELEPORT");
		GMLib.draw_text(629, 48, "TELEPORT");
		GMLib.draw_set_color(-1);
		GMLib.draw_text(632, 48, "TELEPORT");

		// name of the selected area
		GMLib.draw_set_font(Fonts.get("fnt_secondary"));
		GMLib.draw_set_halign(1); // align centre
		// The area name is looked up from the colour of the cursor cell, so an undiscovered cell
		// or an unknown colour gives an empty name.
		t = CrazdGlobals.global.map_c.getInt(self.cur_x, self.cur_y);
		String area = get_area_name(t);

		GMLib.draw_set_color(c_black);
		GMLib.draw_text(145, 64, area);
		GMLib.draw_text(143, 64, area);
		GMLib.draw_text(144, 63, area);
		GMLib.draw_text(144, 65, area);
		GMLib.draw_set_color(-1);
		GMLib.draw_text(144, 64, area);

		// scale and view
		Engine.EN.gl.glPushMatrix();
		// Together with the next translate, this shifts drawing by (-viewX, -viewY) to scroll the
		// map inside the viewport at (45,120). glScalef(1,1,1) keeps the size unchanged. The push
		// before it is matched by the pop below, so later drawing is not shifted.
		Engine.EN.gl.glTranslatef(45, 120, 0);
		Engine.EN.gl.glScalef(1, 1, 1);
		Engine.EN.gl.glTranslatef(-45 - (float) self.viewX, -120 - (float) self.viewY, 0);
		// glScissor works in window pixels and is not moved by the matrix, so the 521 by 243 clip
		// box stays fixed while the map scrolls beneath it. The test is switched off again after
		// the pop.
		Engine.EN.gl.glEnable(GL.GL_SCISSOR_TEST);
		Engine.EN.gl.glScissor(45, 120, 521, 243);

		// teh map
		dr_map_boxes(self);
		map_items(self, co, cr);
		// mark the current position with the loon
		xxx = 1 + xx + 13 * CrazdGlobals.global.stage_x;
		yyy = 1 + yy + 11 * CrazdGlobals.global.stage_y;
		aux = xxx + 6;
		auy = yyy + 7;
		GMLib.draw_sprite_ext(Sprite.get("spr_loon_small"), 0, aux, auy, 1, 1, 0, -1, self.al);

		Obj_show_where obj_show_where = GMLib.instance(Obj_show_where.class);
		// put a white box
		GMLib.draw_sprite_ext(Sprite.get("spr_show_where"), 0, aux, auy, obj_show_where.imgx, obj_show_where.imgy, 0, -1, obj_show_where.alph * self.al);

		// blink the box on the selected stage
		xxx = 1 + xx + 13 * self.cur_x;
		yyy = 1 + yy + 11 * self.cur_y;
		aux = xxx + 6;
		auy = yyy + 7;
		// The cursor box is drawn only when the cursor is off the player's own cell. While
		// Obj_show_where.alarm[0] counts down, an extra flash is drawn at alpha alarm[0]/15,
		// fading as the alarm runs out.
		if (CrazdGlobals.global.stage_x != self.cur_x || CrazdGlobals.global.stage_y != self.cur_y) {
			// fading flash while the alarm runs
			if (obj_show_where.alarm[0] > 0) {
				GMLib.draw_sprite_ext(Sprite.get("spr_teleport_where"), 0, aux, auy, 1, 1, 0, -1, obj_show_where.alarm[0] / 15.0);
			}
			GMLib.draw_sprite_ext(Sprite.get("spr_teleport_where"), 0, aux, auy, obj_show_where.imgx, obj_show_where.imgy, 0, -1, obj_show_where.alph * self.al);
		}
		Engine.EN.gl.glPopMatrix();
		// end clipping
		Engine.EN.gl.glDisable(GL.GL_SCISSOR_TEST);

		// help line at the bottom
		GMLib.draw_set_font(Fonts.get("fnt_secondary"));
		GMLib.draw_set_halign(1);
		GMLib.draw_set_valign(1);
		String bstr;
		Obj_keyboard obj_keyboard = GMLib.instance(Obj_keyboard.class);
		// Touch mode shows a tap prompt. Otherwise the bound action and pause keys are named with
		// key_str, which needs the Obj_keyboard instance.
		if (Engine.EN.isTouchMode()) {
			bstr = "PRESS HERE TO SELECT";
		} else {
			bstr = "Press " + key_str(obj_keyboard.k_action) + " To Select. Press " + key_str(obj_keyboard.k_pause) + " To Go Back.";
		}
		GMLib.draw_set_color(c_black);
		GMLib.draw_text(321, 440, bstr);
		GMLib.draw_text(319, 440, bstr);
		GMLib.draw_text(320, 439, bstr);
		GMLib.draw_text(320, 441, bstr);
		GMLib.draw_set_color(-1);
		GMLib.draw_text(320, 440, bstr);
	}

	/**
	 * Maps a map-cell colour to its area's display name through a chain of independent ifs, so if
	 * two constants were equal the later name would win. An unmatched colour gives "". Both c_ice
	 * and c_fridge give "The Fridge". These strings are compared literally in moveL, moveR and
	 * cantMusic, so renaming an area changes movement and music behaviour.
	 */
	public static String get_area_name(int colour) {
		String areanam = "";

		if (colour == c_navy) {
			areanam = "The FloatLands";
		}
		if (colour == CrazdConstants.c_grass) {
			areanam = "The GreenLands";
		}
		if (colour == CrazdConstants.c_alley) {
			areanam = "The Alley";
		}
		if (colour == c_gray) {
			areanam = "The Dark";
		}
		if (colour == CrazdConstants.c_jungle) {
			areanam = "Jhabibi's Jungle";
		}
		if (colour == CrazdConstants.c_castle) {
			areanam = "Jhabibi's Castle";
		}
		if (colour == CrazdConstants.c_climb) {
			areanam = "Hannah's Climb";
		}
		if (colour == -1) {
			areanam = "PaperLand";
		}
		if (colour == c_dkgray) {
			areanam = "ShadeLand";
		}
		if (colour == c_red) {
			areanam = "TacoSauceLand";
		}
		if (colour == CrazdConstants.c_gold) {
			areanam = "The Beach";
		}
		if (colour == CrazdConstants.c_final) {
			areanam = "KlydeTown";
		}
		if (colour == c_ltgray) {
			areanam = "A Blank Secret";
		}
		if (colour == CrazdConstants.c_tree) {
			areanam = "The Tree";
		}
		if (colour == c_yellow) {
			areanam = "The Whoa";
		}
		if (colour == CrazdConstants.c_asylum) {
			areanam = "The Asylum";
		}
		if (colour == CrazdConstants.c_cheese) {
			areanam = "CheeseLand";
		}
		if (colour == CrazdConstants.c_race) {
			areanam = "The Track";
		}
		if (colour == CrazdConstants.c_graveyard) {
			areanam = "The Graveyard";
		}
		if (colour == c_green) {
			areanam = "ChequerLand";
		}
		if (colour == CrazdConstants.c_tut) {
			areanam = "Tutorial";
		}
		if (colour == CrazdConstants.c_run) {
			areanam = "The JoLands";
		}
		if (colour == CrazdConstants.c_spinner) {
			areanam = "SpinCity";
		}
		if (colour == CrazdConstants.c_ice) {
			areanam = "The Fridge";
		}
		if (colour == CrazdConstants.c_sky) {
			areanam = "Starry Sky";
		}
		if (colour == c_blue) {
			areanam = "Mt. Political";
		}
		if (colour == CrazdConstants.c_limbo) {
			areanam = "CoinLimbo";
		}
		if (colour == CrazdConstants.c_fridge) {
			areanam = "The Fridge";
		}
		if (colour == CrazdConstants.c_garden) {
			areanam = "The Garden";
		}
		if (colour == CrazdConstants.c_fnu) {
			areanam = "FunRoom";
		}
		if (colour == CrazdConstants.c_fun) {
			areanam = "DodoLands";
		}
		if (colour == c_purple) {
			areanam = "The Nest";
		}
		if (colour == CrazdConstants.c_mail) {
			areanam = "Post Office";
		}
		if (colour == CrazdConstants.c_pea) {
			areanam = "Pea Plate";
		}
		if (colour == CrazdConstants.c_star) {
			areanam = "The Stars";
		}
		if (colour == CrazdConstants.c_water) {
			areanam = "Content Cave";
		}
		if (colour == CrazdConstants.c_carny) {
			areanam = "Crazy Carnival";
		}
		if (colour == CrazdConstants.c_died) {
			areanam = "Death";
		}
		if (colour == CrazdConstants.c_museum) {
			areanam = "Museum of Lol";
		}
		if (colour == CrazdConstants.c_newlands) {
			areanam = "SecretLands";
		}
		if (colour == CrazdConstants.c_hippie) {
			areanam = "Hippie Town";
		}
		if (colour == CrazdConstants.c_milk) {
			areanam = "Milky Sea";
		}
		return areanam;

	}

	public static void stage(int colorid) {
		// Writing the area colour into the current cell both marks the cell as discovered for the
		// maps, gatherTeles and the save file, and, through get_area_name, sets area_name. A
		// colour that get_area_name does not know leaves area_name empty.
		CrazdGlobals.global.map_c.set(CrazdGlobals.global.stage_x, CrazdGlobals.global.stage_y, colorid);
		CrazdGlobals.global.area_name = get_area_name(colorid);
		CrazdGlobals.global.to_play = true;
	}

	/**
	 * Heals the player.
	 */
	public static void heal_player() {
		// Normal mode clears the crazy meter: both global counters and the Obj_crazy amount. moad
		// mode clears helt_perc instead. In both modes the player's alarm[7] is armed for 3 steps
		// and the HUD is shown.
		if (!CrazdGlobals.global.moad) {
			CrazdGlobals.global.crazy_sm = 0;
			GMLib.instance(Obj_crazy.class).amt = 0;
			CrazdGlobals.global.crazy = 0;
		}
		if (CrazdGlobals.global.moad) {
			CrazdGlobals.global.helt_perc = 0;
		}
		GMLib.instance(Obj_cha.class).alarm[7] = 3;
		CrazdScripts.showHUD();
	}

	/**
	 * This function will hurt the player and add CrazyMeter.
	 * 
	 * @param amount
	 *            the damage dealt
	 */
	public static void damage(double amount) {
		double plus, intn;
		// DONOT is set while an Obj_tele exists with col true. It blocks every meter or health
		// gain below, but the speed damping still applies.
		boolean DONOT = false;
		if (GMLib.instance_exists(Obj_tele.class)) {
			if (GMLib.instance(Obj_tele.class).col) {
				DONOT = true;
			}
		}
		Obj_cha obj_cha = GMLib.instance(Obj_cha.class);
		// Horizontal speed is damped on every call, but only when its magnitude is above 0.6. A
		// first hit takes off 0.6 and a hit while already hurt takes off 0.2, so hspeed 2.0
		// becomes 1.4 on the first hit.
		if (!obj_cha.hurt) {
			if (obj_cha.hspeed > 0.6) {
				obj_cha.hspeed -= 0.6;
			}
			if (obj_cha.hspeed < -0.6) {
				obj_cha.hspeed += 0.6;
			}
		}
		if (obj_cha.hurt) {
			if (obj_cha.hspeed > 0.6) {
				obj_cha.hspeed -= 0.2;
			}
			if (obj_cha.hspeed < -0.6) {
				obj_cha.hspeed += 0.2;
			}
		}
		
		// Meter or health is added only when hurt was false on entry, and hurt is then set.
		// Further calls during the same hurt period add nothing.
		Obj_crazy obj_crazy = GMLib.instance(Obj_crazy.class);
		if (!DONOT) { // take my life!
			// With music objects about (Obj_cha_music), a hit costs far less meter: amount ×
			// (multiply + 0.2 on level 2, multiply on level 1, multiply - 0.2 on level 0) / 16,
			// floored. With amount 32 and multiply 0.7 on level 1, that is floor(1.4) = 1.
			if (GMLib.instance_exists(Obj_cha_music.class)) {
				if (!obj_cha.hurt) { // if cha so has not been hurt
					// get crazy meter etc..
					if (CrazdGlobals.global.level == 2) {
						obj_crazy.amt += GMLib.floor(amount * (CrazdGlobals.global.multiply + 0.2) / 16);
					}
					if (CrazdGlobals.global.level == 1) {
						obj_crazy.amt += GMLib.floor(amount * ( CrazdGlobals.global.multiply) / 16);
					}
					if (CrazdGlobals.global.level == 0) {
						obj_crazy.amt += GMLib.floor(amount * (CrazdGlobals.global.multiply - 0.2) / 16);
					}
					obj_cha.hurt = true; // tell engine so has been hurt
					// The hit then destroys up to 1+level of the player's music objects, so level
					// 2 can remove three. Each outer pass scans my_mus from slot 0 and destroys
					// and nulls the first live slot; doner stops further removals in that pass.
					// Slots 0..11 are scanned.
					boolean doner = false;
					// destroy the abominations that you listen to
					for (int j = 0; j < 1 + CrazdGlobals.global.level; j++) {
						int phoo = 0;
						doner = false;
						for (int i = 0; i < 12; i++) { // do for each slot in
														// array
							if (obj_cha.my_mus[phoo] != null) { // if slot pos
																// one is live
								if (!doner) {
									doner = true;
									obj_cha.my_mus[phoo].destroy();
									obj_cha.my_mus[phoo] = null;
								} else {
									phoo++;
								}

							} else { // otherwise search along to the next
										// music object in the array
								phoo++;
							}
						}
					}
				}
			} else { // no music objects around
				// get crazy meter etc..
				if (!obj_cha.hurt) {
					obj_cha.hurt = true; // tell engine so has been hurt
					CrazdScripts.showHUD();
					// Without music objects, normal mode adds the full scaled amount to the meter.
					// Amount 32 with multiply 0.7 on level 1 adds floor(22.4) = 22, sixteen times
					// the music-object cost.
					if (!CrazdGlobals.global.moad) {
						if (CrazdGlobals.global.level == 2) {
							obj_crazy.amt += GMLib.floor(amount * ( CrazdGlobals.global.multiply + 0.2));
						}
						if (CrazdGlobals.global.level == 1) {
							obj_crazy.amt += GMLib.floor(amount * ( CrazdGlobals.global.multiply));
						}
						if (CrazdGlobals.global.level == 0) {
							obj_crazy.amt +=GMLib.floor(amount * ( CrazdGlobals.global.multiply - 0.2));
						}
					}
					// moad mode fills helt_perc instead. amount is divided by 3, 2.5 or 2 for
					// levels 0, 1 and 2, multiplied by multiply, and divided by 160, 140 or 120.
					// Amount 32, multiply 0.7, level 1: 32/2.5 = 12.8, ×0.7 = 8.96, /140 = 0.064.
					if (CrazdGlobals.global.moad) {
						plus = 1;
						if (CrazdGlobals.global.level == 1) {
							plus = 0.5;
						}
						if (CrazdGlobals.global.level == 2) {
							plus = 0;
						}
						amount /= (2 + plus);
						if (CrazdGlobals.global.level == 2) {
							intn = amount * CrazdGlobals.global.multiply;
							intn /= 120;
							CrazdGlobals.global.helt_perc += intn;
						}
						if (CrazdGlobals.global.level == 1) {
							intn = amount * CrazdGlobals.global.multiply;
							intn /= 140;
							CrazdGlobals.global.helt_perc += intn;
						}
						if (CrazdGlobals.global.level == 0) {
							intn = amount * CrazdGlobals.global.multiply;
							intn /= 160;
							CrazdGlobals.global.helt_perc += intn;
						}
					}
				}
			}
		}
	}

	/**
	 * Drops up to the given number of coins as lost coins if the character
	 * was not hurt yet, then shows the coin counter.
	 */
	public static void loseCoins(Obj_cha obj_cha, int count) {
		// strt records hurt before it is forced on. Coins drop only if the player was not already
		// hurt, one Obj_loseCoin per coin while b_coins lasts. Asking for 5 with 3 banked drops 3
		// and leaves 0. The coin counter is shown in both cases.
		boolean strt = obj_cha.hurt;
		if (!obj_cha.hurt) {
			obj_cha.hurt = true;
		}
		if (!strt) {
			for (int i = 0; i < count; i++) {
				if (CrazdGlobals.global.b_coins > 0) {
					CrazdGlobals.global.b_coins -= 1;
					GMLib.instance_create(obj_cha.x, obj_cha.y, Obj_loseCoin.class);
				}
			}
		}
		CrazdScripts.showCOINS();
	}

	// //////////coins////////////////////////////////////////////////
	public static void showCOINS() {
		Obj_crazy obj_crazy = GMLib.instance(Obj_crazy.class);
		obj_crazy.c_show = true;
		obj_crazy.alarm[6] = 110; // show for 110 steps
	}

	/**
	 * Clears c_show right away; alarm[6] is left as it is.
	 */
	public static void hideCOINS() {
		Obj_crazy obj_crazy = GMLib.instance(Obj_crazy.class);
		obj_crazy.c_show = false;
	}

	// ////////////////hud//////////////////////////////////////////////////
	public static void showHUD() {
		Obj_crazy obj_crazy = GMLib.instance(Obj_crazy.class);
		obj_crazy.show = true;
		obj_crazy.alarm[4] = 85; // show for 85 steps
	}

	/**
	 * Clears show right away; alarm[4] is left as it is.
	 */
	public static void hideHUD() {
		Obj_crazy obj_crazy = GMLib.instance(Obj_crazy.class);
		obj_crazy.show = false;
	}

	// ////////////area show
	// stuff/////////////////////////////////////////////////////
	public static void showAREA() {
		Obj_crazy obj_crazy = GMLib.instance(Obj_crazy.class);
		obj_crazy.show_stg = true;
		obj_crazy.alarm[5] = 85; // show for 85 steps
	}

	/**
	 * Clears show_stg right away; alarm[5] is left as it is.
	 */
	public static void hideAREA() {
		Obj_crazy obj_crazy = GMLib.instance(Obj_crazy.class);
		obj_crazy.show_stg = false;
	}

	/**
	 * Collision function - moves the entity into contact with solids and stops
	 * its speed on blocked axes.
	 * @param self the moving entity
	 */
	public static void collision(Entity self) {

		double direction = self.getDirection();
		double speed = self.getSpeed();
		// move_contact_solid first moves the entity along its velocity until it touches a solid.
		// Each axis whose next step would still enter a solid then has its speed cleared.
		self.move_contact_solid(direction, speed);
		if (!self.place_free(self.x + self.hspeed, self.y)) {
			self.hspeed = 0;
		}
		if (!self.place_free(self.x, self.y + self.vspeed)) {
			self.vspeed = 0;
		}
		// If both speeds are still non-zero, x advances by hspeed right away when that spot is
		// free, and hspeed is cleared otherwise. vspeed is then zeroed, so only horizontal motion
		// is kept.
		if (self.hspeed != 0 && self.vspeed != 0) {
			if (self.place_free(self.x + self.hspeed, self.y)) {
				self.x += self.hspeed;
			} else {
				self.hspeed = 0;
			}
			self.vspeed = 0;
		}
	}

	/**
	 * Makes the character jump, or swim upwards in water. While the jump is
	 * held, keeps pushing upwards, less the higher the character has risen.
	 * @param self the character
	 * @param hold
	 *            false when the jump starts, true while it is held
	 */
	public static void jump(Obj_cha self, boolean hold) {
		double disty = 0;
		boolean WATER = false;
		
		if (inWater(self)) {
			WATER = true;
		}
		// dancing scales every impulse: 1 on land and Obj_liquidtop.maxv/8 in water, so a maxv of
		// 4 halves jumps. An Obj_liquidtop is assumed to exist whenever inWater is true.
		self.dancing = 1;
		if (WATER) {
			self.dancing = GMLib.instance(Obj_liquidtop.class).maxv / 8.0;
		}
		if (!hold) {
			// A ground jump needs solid ground one pixel below, free space one pixel above and
			// zero vertical speed. starty records the take-off height for the hold branch. The
			// 2-pixel lift clears the floor so the next collision check does not land the player
			// at once.
			if (!self.place_free(self.x, self.y + 1) && self.place_free(self.x, self.y - 1) && self.vspeed == 0) {
				jump_part(5);
				self.starty = self.y;
				GMLib.sound_play("snd_jump");
				self.vspeed = -self.jumph * self.dancing;
				if (self.place_free(self.x, self.y - 2)) {
					self.y -= 2;
				}
			}
			// In water a press swims at a quarter of the jump height, even in mid-air. snd_swim
			// plays only when the press breaks a sink (vspeed > 0).
			if (WATER) {
				self.starty = self.y;
				if (self.vspeed > 0) {
					GMLib.sound_play("snd_swim");
				}
				self.vspeed = -(self.jumph * 0.25) * self.dancing;
				if (self.place_free(self.x, self.y - 2)) {
					self.y -= 2;
				}
			}
		} else {
			// While the button is held and the player is still rising into free space, or is in
			// water, an extra upward push is added. It shrinks with disty: 0.6 below 6, 0.4 from 6
			// to 17, 0.2 above 17, plus jumph/40, all times dancing. disty is 0 in water; on land
			// it is how far starty lies outside the current transform's y0..y1 range. With jumph 8
			// and disty 0, the push is 0.6+0.2 = 0.8 per step.
			if (WATER || self.vspeed < 0 && self.place_free(self.x, self.y - 1)) {
				
				ObjectTransform tf = self.validateTransform();
				disty = (WATER) ? 0 : Math.abs(self.starty - Clamp.clamp(self.starty, tf.y0, tf.y1));
				if (disty < 6) {
					self.vspeed -= 0.6 * self.dancing;
				}
				if (disty < 18 && disty > 5) {
					self.vspeed -= 0.4 * self.dancing;
				}
				if (disty > 17) {
					self.vspeed -= 0.2 * self.dancing;
				}
				self.vspeed -= (self.jumph / 40.0) * self.dancing;
			}
		}
	}

	/**
	 * Accelerates the character to the left. The top speed is raised by wind,
	 * replaced in water, and slide cubes carry the character along.
	 */
	public static void moveL(Obj_cha self) {
		double MAXIMUM, MOV_SPD = 0;
		boolean WIND, WATER, MOVING = false;

		WIND = false;
		WATER = false;
		// MAXIMUM starts at runm and gains Obj_wind_control.inc while wind exists. In water it is
		// replaced by liquidtop.maxh, so wind no longer counts, and on stage (34,9) it is doubled.
		// With runm 6.6 and inc 2 on that stage it becomes (6.6+2)×2 = 17.2.
		MAXIMUM = self.runm;
		if (GMLib.instance_exists(Obj_wind_control.class)) {
			WIND = true;
		}
		if (inWater(self)) {
			WATER = true;
		}
		// Whenever slide cubes exist, MOVING is set and the nearest cube's hspeed becomes the
		// carry speed.
		if (GMLib.instance_exists(Obj_slide_cubes.class)) {
			if (self.collision_rectangle(self.x - 16, self.y - 16, self.x + 16, self.y + 16, Obj_slide_cubes.class, false, true) != null) {
				MOVING = true;
			} else {
				MOVING = true;
			}
		}
		Obj_slide_cubes CUBE;
		if (MOVING) {
			CUBE = Entity.instance_nearest(self.x, self.y, Obj_slide_cubes.class);
			MOV_SPD += CUBE.hspeed;
		}
		if (WIND) {
			MAXIMUM += GMLib.instance(Obj_wind_control.class).inc;
		}
		if (WATER) {
			MAXIMUM = GMLib.instance(Obj_liquidtop.class).maxh;
		}
		// double top speed on stage (34, 9)
		if (CrazdGlobals.global.stage_x == 34 && CrazdGlobals.global.stage_y == 9) {
			MAXIMUM *= 2;
		}
		// Speed is added only when there is free space one pixel ahead and the speed is under the
		// cap. The step is 0.55, or 0.35 when area_name is exactly "The Fridge". From rest,
		// reaching 6.6 takes twelve steps at 0.55.
		if (self.place_free(self.x - 1, self.y) && self.hspeed > -MAXIMUM) {
			if (c_left()) {
				if (!CrazdGlobals.global.area_name.equals("The Fridge")) {
					self.hspeed -= 0.55;
				} else {
					self.hspeed -= 0.35;
				}
			}
		}
		// The clamp runs even with no input, so speed above the cap, from a gust or a carry, is
		// cut back to -MAXIMUM.
		if (self.hspeed < -MAXIMUM) {
			self.hspeed = -MAXIMUM;
		}
		// The cube carry applies only from a standstill: hspeed becomes the cube's speed when the
		// player is not moving.
		if (self.hspeed == 0 && MOVING) {
			self.hspeed += MOV_SPD;
		}
	}

	/**
	 * Accelerates the character to the right. The top speed is raised by wind,
	 * replaced in water, and slide cubes carry the character along.
	 */
	public static void moveR(Obj_cha self) {
		boolean WIND, WATER, MOVING = false;
		double MAXIMUM, MOV_SPD = 0;

		WIND = false;
		WATER = false;
		// Mirror of moveL with the signs flipped. The cap, wind, water, stage (34,9) and Fridge
		// rules are the same, so a change to one should be made to both.
		MAXIMUM = self.runm;

		if (GMLib.instance_exists(Obj_wind_control.class)) {
			WIND = true;
		}
		if (inWater(self)) {
			WATER = true;
		}

		if (GMLib.instance_exists(Obj_slide_cubes.class)) {
			if (self.collision_rectangle(self.x - 16, self.y - 16, self.x + 16, self.y + 16, Obj_slide_cubes.class, false, true)!= null) {
				MOVING = true;
			} else {
				MOVING = true;
			}
		}
        Obj_slide_cubes CUBE;
		if (MOVING) {
			CUBE = Entity.instance_nearest(self.x, self.y, Obj_slide_cubes.class);
			MOV_SPD += CUBE.hspeed;
		}
		if (WIND) {
			MAXIMUM += GMLib.instance(Obj_wind_control.class).inc;
		}
		if (WATER) {
			MAXIMUM = GMLib.instance(Obj_liquidtop.class).maxh;
		}
		// double top speed on stage (34, 9)
		if (CrazdGlobals.global.stage_x == 34 && CrazdGlobals.global.stage_y == 9) {
			MAXIMUM *= 2;
		}
		if (self.place_free(self.x + 1, self.y) && self.hspeed < MAXIMUM) {
			if (c_right()) {
				if (!CrazdGlobals.global.area_name.equals("The Fridge")) {
					self.hspeed += 0.55;
				} else {
					self.hspeed += 0.35;
					
				}
			}
		}
		if (self.hspeed > MAXIMUM) {
			self.hspeed = MAXIMUM;
		}
		if (self.hspeed == 0 && MOVING) {
			self.hspeed += MOV_SPD;
		}
	}



  /**
   * Creates jumping particles.
   * @param argument0 The amount of jumping particles to make
   */
  public static void jump_part(int argument0) {
    // Particles are created at (0,0); Obj_jump_parts itself places them.
    for(int xx = 0; xx < argument0; xx++) GMLib.instance_create(0.0, 0.0, Obj_jump_parts.class);
  }
  
  /**
   * Creates an amount of fridge food scattered around the given instance.
   * @param argument0 the instance the food bursts from
   * @param argument1 the amount of 'fridge food' to generate through bursting
   */
  public static void fridge_burst(Entity argument0, int argument1) {
      // Each piece gets an offset of up to 20 pixels on each axis, with the sign of each axis
      // chosen separately, so the food spreads over a 40 by 40 square centred on the source.
      for(int xx = 0; xx < argument1; xx++) {
            double arf = GMLib.random(20.0);
            double aug = GMLib.random(20.0);
            arf *= GMLib.choose(1, -1);
            aug *= GMLib.choose(1, -1);
            GMLib.instance_create(argument0.x + arf, argument0.y + aug, Obj_fridge_food.class);
      }
  }
  
  /**
   * Crazifys the instance provided. Or makes it crazy.
   * @param self the instance to crazify
   */
  public static void crazify(Entity self) {
        // Resets angle, blend, scale and alpha, then picks one of eight outcomes. 0 gives a random
        // alpha, 1 a mirror, 2 a flip, 3 both, 4 a tilt of up to ±15 degrees and 5 a random
        // colour. 6 applies alpha, both flips, tilt and colour together, and 7 leaves the instance
        // in its reset state.
        int chooser = GMLib.choose(0, 1, 2, 3, 4, 5, 6, 7);
        self.image_angle = 0;
        self.image_blend = 0xffffffff;
        self.image_xscale = 1.0;
        self.image_yscale = 1.0;
        self.image_alpha = 1.0;

        if(chooser == 0) self.image_alpha = GMLib.random();
        if(chooser == 1) self.image_xscale = -1.0;
        if(chooser == 2) self.image_yscale = -1.0;
        if(chooser == 3) {
          self.image_xscale = -1.0;
          self.image_yscale = -1.0;
          }
        if(chooser == 4) {
          double amt = GMLib.random(15.0);
          amt *= GMLib.choose(1, -1);
          self.image_angle += amt;
          }
        if(chooser == 5) self.image_blend = randcol(); // randcol() creates a random color
        if(chooser == 6) {
          self.image_alpha = GMLib.random(1.0);
          self.image_xscale = -1.0;
          self.image_yscale = -1.0;
          double amt = GMLib.random(15.0);
          amt *= GMLib.choose(1, -1);
          self.image_angle += amt;
          self.image_blend = randcol(); // randcol() creates a random color
        }
  }

  /**
   * Like crazify, but with smaller rotations and only light colors.
   * @param self the instance to crazify
   */
  public static void subtleCrazify(Entity self) {
        // Same eight outcomes as crazify, but the tilt is at most ±5 degrees and colours keep each
        // channel between 155 and 255, so tints stay pale.
        int chooser = GMLib.choose(0, 1, 2, 3, 4, 5, 6, 7);
        self.image_angle = 0;
        self.image_blend = 0xffffffff;
        self.image_xscale = 1.0;
        self.image_yscale = 1.0;
        self.image_alpha = 1.0;

        if(chooser == 0) self.image_alpha = GMLib.random(1.0);
        if(chooser == 1) self.image_xscale = -1.0;
        if(chooser == 2) self.image_yscale = -1.0;
        if(chooser == 3) {
          self.image_xscale = -1.0;
          self.image_yscale = -1.0;
          }
        if(chooser == 4) {
          double amt = GMLib.random(5.0);
          amt *= GMLib.choose(1, -1);
          self.image_angle += amt;
          }
        if(chooser == 5) self.image_blend = GMLib.make_color_rgb(155 + GMLib.round(GMLib.random(100.0)), 155 + GMLib.round(GMLib.random(100.0)), 155 + GMLib.round(GMLib.random(100.0)));
        if(chooser == 6) {
          self.image_alpha = GMLib.random(1.0);
          self.image_xscale = -1.0;
          self.image_yscale = -1.0;
          double amt = GMLib.random(5.0);
          amt *= GMLib.choose(1, -1);
          self.image_angle += amt;
          self.image_blend = GMLib.make_color_rgb(155 + GMLib.round(GMLib.random(100.0)), 155 + GMLib.round(GMLib.random(100.0)), 155 + GMLib.round(GMLib.random(100.0)));
        }
  }
  
  /**
   * Kills the Crazy by instancing nine 'crazy fadeouts'.
   */
  public static void kill_crazy() {
        // Nothing happens if no Obj_the_crazy exists. Each sound starts only when not already
        // playing, so kills in quick succession do not stack. The nine pieces form a 3 by 3 grid
        // 32 pixels apart around the crazy's position, and each is nudged by a whole number from
        // -6 to 6 on each axis.
        Obj_the_crazy friend = GMLib.instance(Obj_the_crazy.class);
        if(friend != null) {
            if(!GMLib.sound_isplaying("snd_launch")) GMLib.sound_play("snd_launch");
            if(!GMLib.sound_isplaying("snd_small_explode")) GMLib.sound_play("snd_small_explode");
          shake(5);
          double ex = friend.x, ey = friend.y;
          int cur;

          // Crazy image extract positions
          int[] xp = {
              0, 32, -32, 0, 32, -32, -32, 0, 32
              };

          int[] yp = { 0, 0, 0, -32, -32, -32, 32, 32, 32
              };
          int xt, yt;

          for(cur = 0; cur < 9; cur++) {
              xt = GMLib.round(GMLib.random(6.0)) * GMLib.choose(1, -1);
              yt = GMLib.round(GMLib.random(6.0)) * GMLib.choose(1, -1);
              GMLib.instance_create(ex + xp[cur] + xt, ey + yp[cur] + yt, Obj_crazy_fadeout.class);
          }
      }

  }
  
  /**
   * Kills the 'Find' instance by creating nine fadeout pieces
   * around itself.
   */
  public static void kill_find() {
        // Same as kill_crazy for the Find instance, with a 16-pixel grid.
        Obj_finalboss_form5_find friend = GMLib.instance(Obj_finalboss_form5_find.class);
        if(friend != null) {
            if(!GMLib.sound_isplaying("snd_launch")) GMLib.sound_play("snd_launch");
            if(!GMLib.sound_isplaying("snd_small_explode")) GMLib.sound_play("snd_small_explode");
          shake(5);
          double ex = friend.x, ey = friend.y;
          int cur;

          // Find image extract positions
          int[] xp = {
              0, 16, -16, 0, 16, -16, -16, 0, 16
              };

          int[] yp = { 0, 0, 0, -16, -16, -16, 16, 16, 16
              };
          int xt, yt;

          for(cur = 0; cur < 9; cur++) {
              xt = GMLib.round(GMLib.random(6.0)) * GMLib.choose(1, -1);
              yt = GMLib.round(GMLib.random(6.0)) * GMLib.choose(1, -1);
              GMLib.instance_create(ex + xp[cur] + xt, ey + yp[cur] + yt, Obj_find_fadeout.class);
          }
      }

  }
  
//------------------------ JOURNAL STUFF -----------------------------------------------

  public static void init_journal(Obj_journal self) {
  
      {
        // Sets up fourteen pages: amt sizes txt, and move_journal keeps the page index c within
        // 0..amt-1. keyX, the held-key counter that move_journal uses, starts at 0. blk is opaque
        // black for outlines and fnt is the orange text colour.
        self.keyX = 0;
        self.amt = 14;
        self.txt = new String[self.amt];
        self.txt[0] = "Day 1\n \n \nI have managed to escape from that horrible place. I was tortured, and the scars will remain on me forever...";
        self.txt[1] = "Day 2\n \n \nI have already grown weary from my adventure. Perhaps it makes me sound like a bum, but jumping is actually quite a bit of work.";
        self.txt[2] = "Day 3\n \n \nI have discovered a strange, ugly-looking tree. It is very ugly-looking.";
        self.txt[3] = "Day 4\n \n \nJust past the mossy green land and a large tree lies a dark place. I'm going to venture through it today.";
        self.txt[4] = "Day 5\n \n \nI seem to have fallen into a place with the strangest sky...";
        self.txt[5] = "Day 6\n \n \nBalloons are actually quite fun to bounce on. I will appreciate them more from now on...";
        self.txt[6] = "Day 7\n \n \nI am starting to smell quite bad really, I wonder what my wife will think of me when I return to her someday...";
        self.txt[7] = "Day 8\n \n \nTaco sauce has seemed to remove my stench quite well. Perhaps, once I find a way out, I will sell it as shampoo.";
        self.txt[8] = "Day 9\n \n \nThe taco sauce has led me to a sandy beach... I am now coated in a layer of taco sauce and sand.";
        self.txt[9] = "Day 10\n \n \nI am missing her... I remember how me and her were quite a while back... We were runners... She always was a form of motivation to me... Something that kept me going...";
        self.txt[10] = "Day 11\n \n \nToday, I was approached by a magician, so I beat him to death.";
        self.txt[11] = "Day 12\n \n \nI have decided to go back and try and save her... I cannot just leave her and the others there to die.";
        self.txt[12] = "Day 16\n \n \nI have found a place to stay and build up my stamina for the rescue. I must be ready for her.";
      self.txt[13] = "It is here the journal no longer make sense and the writing turns to a form of gibberish. There are also blood stains on the rest of the pages.";
      self.blk = 0xff000000;
      self.fnt = GMLib.make_color_rgb(230, 149, 0);
     }
  }
  
  /**
   * Draws the journal. The saved screenshot is drawn while d is below 2; then come a black veil
   * and the note at alpha l, a return prompt near the bottom, and the page text s at alpha t,
   * wrapped at 320 pixels. Arrows to earlier and later pages are drawn when such pages exist. n
   * shifts the arrows inward and p and r scale them.
   */
  public static void dr_journal(Obj_journal self) {
      // screenshot background
      if(self.d < 2) GMLib.draw_sprite(self.scr, 0.0, 0.0, 0.0);
    
      // note, text, colorized
      GMLib.draw_set_alpha(self.l);
      GMLib.draw_set_color(self.blk);
      GMLib.draw_rectangle(0.0, 0.0, 640.0, 480.0, false);
    
     GMLib.draw_sprite_ext(Sprite.get("spr_note_big"), 0.0, 320.0, 240.0, 1.0, 1.0, 0.0, 0xffffffff, self.l);

      GMLib.draw_set_alpha(self.l);
      GMLib.draw_set_valign(0);
      GMLib.draw_set_halign(1);
      GMLib.draw_set_font(Fonts.get("fnt_secondary"));
      GMLib.draw_set_color(self.blk);
      
      String ret;
      Obj_keyboard ke = GMLib.instance(Obj_keyboard.class);
      if(Engine.EN.isTouchMode()) ret = "Press here to return to playing.";
      else ret = "Press " + CrazdScripts.key_str(ke.k_pause) + " or " + CrazdScripts.key_str(ke.k_action) + " to return to playing.";
  
      int ant = 6;
      GMLib.draw_text(320.0, 425 + ant, ret);
      GMLib.draw_text(320.0, 423 + ant, ret);
      GMLib.draw_text(321.0, 424 + ant, ret);
      GMLib.draw_text(319.0, 424 + ant, ret);
      GMLib.draw_set_color(self.fnt);
      GMLib.draw_text(320.0, 424 + ant, ret);
      
      GMLib.draw_set_valign(1);
      
      GMLib.draw_set_alpha(self.t);
      GMLib.draw_set_color(self.blk);
      
      GMLib.draw_text_ext(320.0, 241.0, self.s, -1, 320);
      GMLib.draw_text_ext(320.0, 239.0, self.s, -1, 320);
      GMLib.draw_text_ext(321.0, 240.0, self.s, -1, 320);
      GMLib.draw_text_ext(319.0, 240.0, self.s, -1, 320);
      GMLib.draw_set_color(self.fnt);
      GMLib.draw_text_ext(320.0, 240.0, self.s, -1, 320);

      // arrow
      Sprite jur = Sprite.get("spr_journal_arrows");
      if(self.c > 0) {
        double xx;
        xx = 80 + self.n;
        GMLib.draw_sprite_ext(jur, 1.0, xx, 240.0, self.p * 2.0, self.p * 2.0, 0.0, 0xffffffff, self.l);
      }
      // The arrows hide at the ends: the left one needs c > 0 and the right one needs c < amt-1.
      if(self.c < self.amt - 1) {
        double xx;
        xx = 560 - self.n;
        GMLib.draw_sprite_ext(jur, 0.0, xx, 240.0, self.r * 2.0, self.r * 2.0, 0.0, 0xffffffff, self.l);
      }
  }

  /**
   * Turns left/right input into page changes with key repeat. keyX counts frames held, rising
   * while right is held and falling while left is held, and it returns to 0 when neither or both
   * are held. A page turns when keyX mod 15 is 1, or -1 for left. The jump added to keyX grows the
   * longer the key is held, so repeats come sooner.
   */
  public static void move_journal(Obj_journal self) {
      int count;
      int dx = 0;
    if(c_right()) dx++;
    if(c_left()) dx--;
    
    if(dx > 0) self.keyX = Math.max(1, self.keyX + 1);
    else if(dx < 0) self.keyX = Math.min(-1, self.keyX - 1);
    else self.keyX = 0;
  
    // With right held, frame 1 turns a page at once and keyX jumps to 3. It then counts up to 16,
    // turns again and jumps by 4 to 20, then turns at 31 and jumps by 6. Each repeat comes sooner,
    // and the jump is capped at 12.
    if(self.keyX % 15 == 1 && self.c < self.amt - 1) {
      GMLib.sound_play("snd_cursor");
      count = 1 + self.keyX / 15;
      self.keyX += Math.min(12, 2 * count);
      self.c++;
      self.e = 1;
      self.o = 1;
    }
    // Java's % keeps the sign, so -1, -16 and -31 all give -1 and the left side mirrors the right.
    // Here count uses division by -15 and the jump is capped at 10. At the first or last page the
    // counter keeps running but no page turns.
    if(self.keyX % 15 == -1 && self.c > 0) {
      GMLib.sound_play("snd_cursor");
      count = 1 + self.keyX / -15;
      self.keyX -= Math.min(10, 2 * count);
      self.c--;
      self.e = 1;
      self.i = 1;
    }
  }

  /**
   * Causes the music note instance to make 'argument1' of music notes
   * in radial directions.
   * @param self the instance making and calling this function
   * @param argument0 the damage of each note, which also sets its speed and lifetime
   * @param argument1 the number of notes to shoot
   */
  public static void o_msc_burst(Entity self, double argument0, int argument1) {
        // Notes fan out evenly from direction 0 in steps of 360/argument1. Damage 30 with 6 notes
        // gives directions 0, 60, ..., 300, speed 3 and an alarm[0] of 210 steps.
        double dir = 0;
        double dir_add = 360.0 / argument1;

        for(int x = 0; x < argument1; x++) {
        
          Obj_bursting_music aaa = GMLib.instance_create(self.x, self.y, Obj_bursting_music.class);
          aaa.dmg = argument0;
          aaa.alarm[0] = GMLib.round(argument0 * 7);
          aaa.setDirSp(dir, aaa.dmg / 10);
          dir += dir_add;
        }
  }
  
  // Arguments: speed, angle, damage
  /**
   * Creates a music-note cannon shot, which moves in a straight path
   * after having its angle and speed set.
   * @param argument0 speed
   * @param argument1 direction's angle of moving
   * @param argument2 damage
   */
  public static void o_can(Entity self, double argument0, double argument1, double argument2) {
        GMLib.sound_play("snd_brass");

        // Note the argument order: speed comes first and angle second, while setDirSp takes
        // direction first.
        Obj_cannon_music aaa = GMLib.instance_create(self.x, self.y, Obj_cannon_music.class);
        aaa.setDirSp(argument1, argument0);
        aaa.dmg = argument2;
  }
  
  /** Creates a ring of 'argument2' carrots for Tommy at the given position, moving outwards at speed 'argument3'. */
  public static void o_carrot_tommy(double argument0, double argument1, int argument2, double argument3) {
        // count/argument2 × 360 spreads the carrots evenly. Eight carrots at speed 4 point every
        // 45 degrees and get alarm[0] = floor(10) = 10. Each picks frame 0 or 1 at random and
        // faces its direction.
        for(int count = 0; count < argument2; count++) {

          Obj_carrot_tommy ar = GMLib.instance_create(argument0, argument1, Obj_carrot_tommy.class);
          double direction = ((double) count / argument2) * 360.0;

          ar.image_angle = direction;

          ar.setDirSp(direction, argument3);
          ar.image_single(GMLib.choose(0, 1));

          ar.alarm[0] = GMLib.floor(argument3 * 2.5);

        }
  }
  
  // Argument0 = number of attacks
  // Argument1 = x
  // Argument2 = y
  /**
   * Instances the first jo bro's attacks in random directions.
   * @param rng the random source for the directions
   */
  public static void o_jo1(int argument0, double argument1, double argument2, Random rng) {
      // With the overlook present, directions are whole degrees from 180 to 359, because
      // rng.nextInt(180) gives 0..179. Otherwise they are any real angle in [0,360). ang keeps the
      // launch angle for the attack's own use.
      double direction;
      for(int i = 0; i < argument0; i++) {
          Obj_jo1_attack a = GMLib.instance_create(argument1, argument2, Obj_jo1_attack.class);
          if(GMLib.instance_exists(Obj_jobro_overlook.class)) direction = 180 + rng.nextInt(180);
          else direction = rng.nextDouble() * 360;
          a.setDirection(direction);
          a.ang = direction;
      }
  }
  
  /**
   * Instances the second jo bro's attacks.
   * @param argument0 the amount to create.
   */
  public static void o_jo2(int argument0, double argument1, double argument2) {
      for(int i = 0; i < argument0; i++) GMLib.instance_create(argument1, argument2, Obj_jo2_attack.class);
  }
  
  /**
   * Instances the third jo bro's attack.
   */  
  public static void o_jo3(double argument0, double argument1) {
      GMLib.instance_create(argument0, argument1, Obj_jo3_attack.class);
  }

  /**
   * Instances the homing jo bro coin objects - choosing colors
   * depending on which jo bros still exist. If all three do, it chooses
   * a random color other than 'already'.
   * @param self the Jo Overlook instance that is calling this function
   * @param already the color to avoid when all three jo bros exist
   * @param x the x to instance these at
   * @param y the y to instance for these
   * @param st_jo the jo bro (1-3) this is for
   */
  public static void o_jo_homing(Obj_jobro_overlook self, int already, double x, double y, int st_jo) {
      // chosen is a colour index from 0 to 2. It is passed to jo_color, stored in i, and also
      // picks the sound snd_jo1..snd_jo3.
      int chosen = 0;
      int jo_amt = 0;
    
      boolean jo_ex1 = false;
      boolean jo_ex2 = false;
      boolean jo_ex3 = false;
      if(GMLib.instance_exists(Obj_jo1.class)) {
          jo_ex1 = true; 
          jo_amt++;
      }
      if(GMLib.instance_exists(Obj_jo2.class)) {
          jo_ex2 = true;
          jo_amt++;
      }
      if(GMLib.instance_exists(Obj_jo3.class)) {
          jo_ex3 = true;
          jo_amt++;
      }
  
      // All three exist
      if(jo_amt == 3) {
        // With all three brothers present, one of the two indexes other than already is picked.
        // already 0 gives 1 or 2, 1 gives 0 or 2 (2×nextInt(2)) and 2 gives 0 or 1. Any other
        // already leaves chosen at 0.
        if(already == 0) chosen = 1 + self.homingRNG.nextInt(2);
        if(already == 1) chosen = 2 * self.homingRNG.nextInt(2);
        if(already == 2) chosen = self.homingRNG.nextInt(2);
        
      }
  
      // With two present the later test wins. For st_jo 1 the colour is jo3_col if brother 3
      // exists, otherwise jo2_col; the other st_jo values follow the same pattern.
      if(jo_amt == 2) {
        if(st_jo == 1) {
          if(jo_ex2) chosen = self.jo2_col;
          if(jo_ex3) chosen = self.jo3_col;
        }
        if(st_jo == 2) {
          if(jo_ex1) chosen = self.jo1_col;
          if(jo_ex3) chosen = self.jo3_col;
        }
        if(st_jo == 3) {
          if(jo_ex2) chosen = self.jo2_col;
          if(jo_ex1) chosen = self.jo1_col;
        }
      }
      
      // With one present, that brother's own colour is used. With none present, chosen stays 0.
      if(jo_amt == 1) {
        if(st_jo == 1) chosen = self.jo1_col;
        if(st_jo == 2) chosen = self.jo2_col;
        if(st_jo == 3) chosen = self.jo3_col;
      }

      Obj_jo_homing aaa = GMLib.instance_create(x, y, Obj_jo_homing.class);
      aaa.c = jo_color(chosen);
      GMLib.sound_play("snd_jo" + (1 + chosen));
      aaa.i = chosen;

  }
  
  /** Creates a non-solid frozen instance showing the given sprites. */
  public static void o_freeze(double x, double y, Sprite sprite, Sprite spr_e, Sprite mask) {
        Obj_frozen zzz = GMLib.instance_create(x, y, Obj_frozen.class);
        zzz.solid = false;
        zzz.spr_e = spr_e;
        zzz.sprite = sprite;
        zzz.mask = mask;
  }

  /** Creates a wind control object with the given speed, duration in seconds, increment, amount and wanted x. */
  public static void o_wind(double speed, double time_sec, double inc, int amt, double loon_wantx) {
      // tim is time_sec × 30 steps, so 2.5 seconds gives 75.
      Obj_wind_control aaaa = GMLib.instance_create(0.0, 0.0, Obj_wind_control.class);
      aaaa.spd = speed;
      aaaa.tim = time_sec * 30;
      aaaa.inc = inc;
      aaaa.amt = amt;
      aaaa.wan = loon_wantx;
  }
  
  /** Freeze check; always returns false. */
  public static boolean o_freeze_check(Entity self, Entity other) {
      // Always returns false and reads neither argument.
      return false;
  }
  
  /** Creates 'argument0' power bubbles at random positions on a grid spaced by 'argument3',
    * all heading for (argument1, argument2) at that speed.
    */
  public static void o_power_bubbles(int argument0, double argument1, double argument2, double argument3) {
      double b, c;
      // Positions are whole multiples of argument3 inside 640 by 480. With argument3 16, x is one
      // of 0, 16, ..., 624 and y one of 0, ..., 464.
      for(int i = 0; i < argument0; i++) {
          b = GMLib.floor(GMLib.random(640.0 / argument3));
          b *= argument3; // multiply by speed
          c = GMLib.floor(GMLib.random(480.0 / argument3));
          c *= argument3; // multiply by speed
        
          Obj_power_bubbles a = GMLib.instance_create(b, c, Obj_power_bubbles.class);
          a.wantx = argument1;
          a.wanty = argument2;
          a.wants = argument3;
      }
  }
  


	/**
	 * Fills the boss's used_x table, indexed by pixel x from 88 in steps of 32, and puts a spike
	 * at y 32 on every set entry. times is capped at 21, so the last column is 88 + 20×32 = 728.
	 * One of four patterns is picked. Types 0 and 1 fill with chances 6/9 and 7/9 and clear three
	 * or two gaps from a fixed list of x positions. Types 2 and 3 fill with 8/9 and clear entries
	 * worked out from the player's x.
	 */
	public static void o_spike(Obj_whoaboss a, int times) {
		if (times > 21) {
			times = 21;
		}
		int spend = 88;
		// This first pass clears every entry that the final loop will test, so no flag is left
		// over from the previous call.
		for (int s = 0; s < times; s += 1) {
			a.used_x[spend] = false;
			spend += 32;
		}
		int typ = GMLib.choose(0,1,2,3);
		Obj_cha sc = GMLib.instance(Obj_cha.class);
		double chax = Clamp.clamp(sc.x,0,640);
		// chax is the player's x clamped to 0..640, so the floor(chax/32) indexes below stay small
		// and non-negative.
		if (typ == 0) {
			spend = 88;
			for (int s = 0; s < times; s += 1) {
				// random(9) is uniform on [0,9), so "< 6" is true two times in three.
				a.used_x[spend] = GMLib.random(9) < 6;
				spend += 32;
			}
			int fart = GMLib.floor(chax/32);
			a.used_x[fart] = false;
			a.used_x[fart+32] = false;
			for (int s = 0; s < 3; s += 1) {
				// Each forced gap clears the chosen x and the entry 32 below it.
				int fart2 = GMLib.choose(152,216,280,312,344,408,440,504,568);
				a.used_x[fart2] = false;
				a.used_x[fart2-32] = false;
			}
		}
		if (typ == 1) {
			spend = 88;
			for (int s = 0; s < times; s += 1) {
				a.used_x[spend] = GMLib.random(9) < 7;
				spend += 32;
			}
			int fart = GMLib.floor(chax/32);
			a.used_x[fart] = false;
			a.used_x[fart+32] = false;
			for (int s = 0; s < 2; s += 1) {
				int fart2 = GMLib.choose(152,216,280,312,344,408,440,504,568);
				a.used_x[fart2] = false;
				a.used_x[fart2-32] = false;
			}
		}
		if (typ == 2) {
			spend = 88;
			for (int s = 0; s < times; s += 1) {
				a.used_x[spend] = GMLib.random(9) < 8;
				spend += 32;
			}
			int fart = GMLib.floor(chax/32);
			if (chax > 320 && chax < 568) {
				a.used_x[fart+32] = false;
				a.used_x[fart+64] = false;
			} else {
				if (fart < 88) {
					fart = 184;
				}
				a.used_x[fart-32] = false;
				a.used_x[fart-64] = false;
			}
			for (int s = 0; s < 2; s += 1) {
				int fart2 = GMLib.choose(152,216,280,312,344,408,440,504,568);
				a.used_x[fart2] = false;
				a.used_x[fart2-32] = false;
			}
		}
		if (typ == 3) {
			spend = 88;
			for (int s = 0; s < times; s += 1) {
				a.used_x[spend] = GMLib.random(9) < 8;
				spend += 32;
			}
			int fart = GMLib.floor(chax/32);
			if (chax > 320 && chax < 568) {
				a.used_x[fart+64] = false;
				a.used_x[fart+96] = false;
			} else {
				if (fart < 88) {
					fart = 216;
				}
				a.used_x[fart-64] = false;
				a.used_x[fart-96] = false;
			}
			for (int s = 0; s < 2; s += 1) {
				int fart2 = GMLib.choose(152,216,280,312,344,408,440,504,568);
				a.used_x[fart2] = false;
				a.used_x[fart2-32] = false;
			}
		}
		spend = 88;
		for (int s = 0; s < times; s += 1) {
			if (a.used_x[spend]) {
				GMLib.instance_create(spend,32, Obj_whoa_spikes.class);
			}
			spend += 32;
		}
	}

	/**
	 * Version of o_spike driven by an Obj_whoa_timer. times is not capped, spikes start above the
	 * screen at y -64, and the extra gaps come from random positions instead of a fixed list.
	 * Where an offset would index below 0, the entry the same distance above is cleared instead.
	 */
	public static void o_spike_room(Obj_whoa_timer a, int times) {
		int spend = 88;
		for (int s = 0; s < times; s += 1) {
			a.used_x[spend] = false;
			spend += 32;
		}
		int typ = GMLib.choose(0,1,2,3);
		Obj_cha sc = GMLib.instance(Obj_cha.class);
		double chax = Clamp.clamp(sc.x,0,640);
		if (typ == 0) {
			spend = 88;
			for (int s = 0; s < times; s += 1) {
				a.used_x[spend] = GMLib.random(9) < 6;
				spend += 32;
			}
			int fart = GMLib.floor(chax/32);
			a.used_x[fart] = false;
			a.used_x[fart+32] = false;
			for (int s = 0; s < 3; s += 1) {
				// po is random(640)/32 rounded up, so fart2 ranges from 0 to 20 and fart2-32 is
				// negative; the else branch below therefore clears fart2+32.
				double po = GMLib.random(640);
		        po /= 32;
		        int fart2 = GMLib.ceil(po);
				a.used_x[fart2] = false;
				if (fart2-32 >= 0) {
					a.used_x[fart2-32] = false;
				} else {
					a.used_x[fart2+32] = false;
				}
			}
		}
		if (typ == 1) {
			spend = 88;
			for (int s = 0; s < times; s += 1) {
				a.used_x[spend] = GMLib.random(9) < 7;
				spend += 32;
			}
			int fart = GMLib.floor(chax/32);
			a.used_x[fart] = false;
			a.used_x[fart+32] = false;
			for (int s = 0; s < 2; s += 1) {
				double po = GMLib.random(640);
		        po /= 32;
		        int fart2 = GMLib.ceil(po);
				a.used_x[fart2] = false;
				if (fart2-32 >= 0) {
					a.used_x[fart2-32] = false;
				} else {
					a.used_x[fart2+32] = false;
				}
			}
		}
		if (typ == 2) {
			spend = 88;
			for (int s = 0; s < times; s += 1) {
				a.used_x[spend] = GMLib.random(9) < 8;
				spend += 32;
			}
			int fart = GMLib.floor(chax/32);
			if (chax > 320 && chax < 568) {
				a.used_x[fart+32] = false;
				a.used_x[fart+64] = false;
			} else {
				if (fart < 88) {
					fart = 184;
				}
				if (fart-32 >= 0) {
					a.used_x[fart-32] = false;
				} else {
					a.used_x[fart+32] = false;
				}
				if (fart-64 >= 0) {
					a.used_x[fart-64] = false;
				} else {
					a.used_x[fart+64] = false;
				}
			}
			for (int s = 0; s < 2; s += 1) {
				double po = GMLib.random(640);
		        po /= 32;
		        int fart2 = GMLib.ceil(po);
				a.used_x[fart2] = false;
				if (fart2-32 >= 0) {
					a.used_x[fart2-32] = false;
				} else {
					a.used_x[fart2+32] = false;
				}
			}
		}
		if (typ == 3) {
			spend = 88;
			for (int s = 0; s < times; s += 1) {
				a.used_x[spend] = GMLib.random(9) < 8;
				spend += 32;
			}
			int fart = GMLib.floor(chax/32);
			if (chax > 320 && chax < 568) {
				a.used_x[fart+64] = false;
				a.used_x[fart+96] = false;
			} else {
				if (fart < 88) {
					fart = 216;
				}
				if (fart-64 >= 0) {
					a.used_x[fart-64] = false;
				} else {
					a.used_x[fart+64] = false;
				}
				if (fart-96 >= 0) {
					a.used_x[fart-96] = false;
				} else {
					a.used_x[fart+96] = false;
				}
			}
			for (int s = 0; s < 2; s += 1) {
				double po = GMLib.random(640);
		        po /= 32;
		        int fart2 = GMLib.ceil(po);
				a.used_x[fart2] = false;
				if (fart2-32 >= 0) {
					a.used_x[fart2-32] = false;
				} else {
					a.used_x[fart2+32] = false;
				}
			}
		}
		spend = 88;
		for (int s = 0; s < times; s += 1) {
			if (a.used_x[spend]) {
				GMLib.instance_create(spend,-64, Obj_whoa_spikes.class);
			}
			spend += 32;
		}
	}

	/**
	 * Sparks fan out evenly at speed 5, each turned to face its direction and tinted with color.
	 * amount 4 gives 0, 90, 180 and 270 degrees.
	 */
	public static void spark(double x, double y, int amount, int color) {
		for (int i = 0; i < amount; i += 1) {
			Obj_sparks ar = GMLib.instance_create(x,y, Obj_sparks.class);
			double dir = i > 0 ? (double)i * 360 / (double)amount:0;
			ar.setDirSp(dir,5);
			ar.image_angle = dir;
			ar.image_blend = color;
		}
	}

	/**
	 * Each note faces its direction and lives floor(argument3 × 2.5) steps through alarm[0].
	 */
	public static void o_music(double argument0, double argument1, int argument2, double argument3) {
		for (int count = 0; count < argument2; count += 1, count += 1) {
			Obj_music ar = GMLib.instance_create(argument0,argument1, Obj_music.class);
		    double dir = (double)count/(double)argument2*360;
		    ar.setDirSp(dir,argument3);
		    ar.image_angle = dir;
		    ar.alarm[0] = GMLib.floor(argument3*2.5);
		}
	}

	/**
	 * Fires amt cheese bombs in an even ring, with sprite frames cycling 0, 1, 2, 3. When can_hit
	 * is 1, the bomb whose index equals mine gets kind set. mine is the direction to the player,
	 * floored and divided by amt. With amt 8 and the player at 40 degrees, mine is 5 and bomb 5
	 * flies at 225 degrees.
	 */
	public static void o_cheese(double x, double y, int amt, double spd, int can_hit) {
		Obj_cha sc = GMLib.instance(Obj_cha.class);
		int mine = GMLib.ceil(GMLib.floor(GMLib.point_direction(x,y,sc.x,sc.y))/amt);
		int count = 0;
	    int cimg = 0;
		for (int s = 0; s < amt; s += 1) {
			Obj_cheese_bomb ar = GMLib.instance_create(x,y, Obj_cheese_bomb.class);
		    ar.image_single(cimg);
		    if (can_hit == 1 && count == mine) {
		      ar.kind = true;
		    }
		    double direction = 0;
		    if (count > 0) {
		      direction = (double)count/(double)amt*360;
		    }
		    else{
		      direction = 0;
		    }
		    ar.image_angle = direction;
		    ar.setDirSp(direction, spd);
		    ar.alarm[0] = GMLib.floor(spd*2.5);
		    count += 1;
		    if (cimg < 3) {
		      cimg += 1;
		    }
		    else{
		      cimg = 0;
		    }
		}
	}

	/**
	 * Electric bolts in an even ring at speed 6. Each starts on a random frame below 8, animates
	 * at 0.35 to 0.7 and faces its direction.
	 */
	public static void o_doctor_shock(Entity a, int argument0) {
		for (int count = 0; count < argument0; count += 1) {
		  Obj_doctor_electricity ar = GMLib.instance_create(a.x,a.y, Obj_doctor_electricity.class);
		  ar.image_index = GMLib.random(8);
		  ar.image_speed = 0.35 + GMLib.random(0.35);
		  double direction = (double)count/(double)argument0*360;
		  ar.image_angle = direction;
		  ar.setDirSp(direction, 6);
		}
	}

	/**
	 * Even ring of exploding notes. Each lives floor(argument3 × 2.5) steps through alarm[0].
	 */
	public static void o_music_splode(double argument0, double argument1, int argument2, double argument3) {
		for (int count = 0; count < argument2; count += 1){
		    Obj_music_splode ar = GMLib.instance_create(argument0,argument1, Obj_music_splode.class);
		    double dir = (double)count/(double)argument2*360;
		    ar.setDirSp(dir, argument3);
		    ar.hspeed = argument3;
		    ar.image_angle = dir;
		    ar.alarm[0] = GMLib.floor(argument3*2.5);
	    }
	}

	/**
	 * Each star lands within 4 whole pixels of (x,y) on each axis and is tinted with color.
	 */
	public static void o_stars(int num, int color, double x, double y) {
		for (int i = 0; i < num; i += 1) {
			int auf = GMLib.choose(-4,-3,-2,-1,0,1,2,3,4);
			int auf2 = GMLib.choose(-4,-3,-2,-1,0,1,2,3,4);
			Obj_magic_star star = GMLib.instance_create(x+auf,y+auf2, Obj_magic_star.class);
			star.image_blend = color;
		}
	}

	/**
	 * Loads the registry flags from CrazdStorage.ini when it exists. If neither the INI nor any of
	 * the three save files exists, this counts as the first run: a fresh INI is written with WIN
	 * 0, NEVERPLAYED 1 and LASTPLAYED 0, and with zeroed TIMES, DEATHS and COINS for files 1 to 3.
	 * If the INI is missing but a save file exists, nothing is read or written and the globals
	 * keep their values.
	 */
	public static void init_storage() {
		if (GMLib.file_exists("CrazdStorage.ini",true)) {
			try (GMLib.Ini ini = GMLib.ini_open("CrazdStorage.ini")) {
				CrazdGlobals.global.win = ini.read_real("REGISTRY", "WIN", 0) != 0;
				CrazdGlobals.global.neverplayed = ini.read_real("REGISTRY", "NEVERPLAYED", 0) != 0;
				// LASTPLAYED is cast to int and bounded to 0..3 with Clamp.clampH.
				CrazdGlobals.global.lastplayed = Clamp.clampH((int) ini.read_real("REGISTRY", "LASTPLAYED",0),0,3);
			} catch (IOException err) {
				err.printStackTrace();
			}
		} else if (!GMLib.file_exists("CrazdSave1",true) && !GMLib.file_exists("CrazdSave2",true) && !GMLib.file_exists("CrazdSave3",true)) {
			// THIS IS THE FIRST RUN!
			try (GMLib.Ini ini = GMLib.ini_open("CrazdStorage.ini")) {
				CrazdGlobals.global.win = false;
				ini.write_real("REGISTRY", "WIN", 0);
				CrazdGlobals.global.neverplayed = true;
				ini.write_real("REGISTRY", "NEVERPLAYED", 1);
				CrazdGlobals.global.lastplayed = 0;
				ini.write_real("REGISTRY", "LASTPLAYED", 0);
				for (int i = 0; i < 3; i++) {
					ini.write_real("TIMES", "FILE "+(i+1), 0);
				}
				for (int i = 0; i < 3; i++) {
					ini.write_real("DEATHS", "FILE "+(i+1), 0);
				}
				for (int i = 0; i < 3; i++) {
					ini.write_real("COINS", "FILE "+(i+1), 0);
				}
			} catch (IOException err) {
				err.printStackTrace();
			}
		}
	}

	/**
	 * Writes only the three REGISTRY keys. write_storage writes the same keys plus the counters
	 * for each file.
	 */
	public static void update_registry() {
		try (GMLib.Ini ini = GMLib.ini_open("CrazdStorage.ini")) {
			ini.write_real("REGISTRY", "WIN", CrazdGlobals.global.win ? 1 : 0);
			ini.write_real("REGISTRY", "NEVERPLAYED", CrazdGlobals.global.neverplayed ? 1 : 0);
			ini.write_real("REGISTRY", "LASTPLAYED", CrazdGlobals.global.lastplayed);
		} catch (IOException err) {
			err.printStackTrace();
		}
	}

	public static boolean gotCoin(int id) {
		// There is no bounds check, so id must be within coins.length.
		return CrazdGlobals.global.coins[id];
	}

	public static void init_coins() {
		// Clears every unique-coin flag.
		for (int i = 0; i < CrazdGlobals.global.coins.length; i++) {
			CrazdGlobals.global.coins[i] = false;
		}
	}

	/**
	 * Counts unique coins marked as collected. calc_coins_2 adds the banked b_coins, so 12 flags
	 * plus 30 banked makes 42; that total is what the status page shows and what canAfford
	 * compares against.
	 */
	public static int calc_coins() {
		int bbb = 0;
		for (int i = 0; i < CrazdGlobals.global.coins.length; i += 1) {
		      if (CrazdGlobals.global.coins[i]) {
		        bbb += 1;
		      }
		}
		return bbb;
	}
	
	public static int calc_coins_2() {
		int ccc = calc_coins();
		ccc += CrazdGlobals.global.b_coins;
		return ccc;
	}
	
	/**
	 * Puts every RaceMan back at its start. It stops its timeline, restores the talking sprite and
	 * start position, and clears its race flags. race_man is set back to 0 unless it is 4, so a
	 * won race stays won.
	 */
	public static void reset_raceman() {
		if (GMLib.instance_exists(Obj_raceman.class)) {
		    for (Obj_raceman self : GMLib.instances(Obj_raceman.class)) {
		      // The timeline is destroyed only if still live, and the field is nulled so that a
		      // second reset leaves it alone.
		      if (self.timelineHost != null && !self.timelineHost.isDisposed()) {
		        self.timelineHost.destroy();
		        self.timelineHost = null;
		      }
		      self.sprite = Sprite.get("spr_raceman_talk");
		      self.image_speed = 0;
		      self.image_index = 0;
		      self.x = self.xstart;
		      self.y = self.ystart;
		      self.set = false;
		      self.stg_x = 22;
		      self.stg_y = 21;
		      self.col = false;
		      self.can = true;
		      self.run = false;
		      self.hspeed = 0;
		    }
		}
		if (CrazdGlobals.global.race_man != 4) {
		    CrazdGlobals.global.race_man = 0;
		}
	}
	
	public static void fix_life() {
		// multiply, the damage factor used by damage(), is rebuilt from the life upgrades. Each of
		// the three booleans and vars 5, 20, 35, 44 and 48 takes 0.1 off 1.0, so three upgrades
		// give 0.7 and all eight at 1 give 0.2.
		CrazdGlobals.global.multiply = 1;
		double aaa = digit(CrazdGlobals.global.life1)+digit(CrazdGlobals.global.life2)+digit(CrazdGlobals.global.life3)
		 +digit(CrazdGlobals.global.vars[5])+CrazdGlobals.global.vars[20]+CrazdGlobals.global.vars[35]+CrazdGlobals.global.vars[44]+CrazdGlobals.global.vars[48];
		aaa /= 10;
		CrazdGlobals.global.multiply -= aaa;
	}

	public static double fix_jump() {
		// Jump height from the five jump upgrades: a base of 6.5 plus 1, 0.25, 0.25, 0.35 and 0.5.
		// All five give 8.85. load_2 stores the result in jump_height.
		double jumpHeight = 6.5;
		if (CrazdGlobals.global.jump1) {
			jumpHeight += 1;
		}
		if (CrazdGlobals.global.jump2) {
			jumpHeight += 0.25;
		}
		if (CrazdGlobals.global.jump3) {
			jumpHeight += 0.25;
		}
		if (CrazdGlobals.global.jump4) {
			jumpHeight += 0.35;
		}
		if (CrazdGlobals.global.jump5) {
			jumpHeight += 0.5;
		}
		return jumpHeight;
	}
	


	public static void init_vars() { //Reset game state (vars, booleans, grids) for a new game
		global.neverplayed=false;
		global.b_coins=0;
		global.ground_color=c_navy;

		// myversion 1.1 matches the version that save_2 writes into its header.
		global.myversion=1.1;
		global.s_play=0;
		global.wind_dir=-4;
		global.rain_speed=7;
		global.rain_exist=true;
		global.rain_time=8;
		global.crazy=0;
		global.crazy_sm=0;
		global.lood=false;
		global.ax=528;
		global.ay=32;
		global.energy=41;
		global.z_press=false;
		global.z_press2=false;
		global.z_press3=false;
		global.z_press4=false;
		global.z_press5=false;
		global.final_open=false;
		global.fb_open=false;
		// Hint flags, the four borb flags and all unique coins are cleared, so no pickup carries
		// over from an earlier game in the same session.
		for(int a=0;a<global.givenHint.length;a++) {
			global.givenHint[a]=false;
		}
		global.race_man=0;
		global.helt_perc=0;
		for(int a=0;a<4;a++) {
			global.borb[a]=false;
		}
		init_coins();
		global.area_name="The FloatLands";
		global.rooms_visited=0;
		global.is_play=false;
		global.paper_town=false;
		global.crazy_num=0;
		global.final_area=false;
		global.fire=false;
		global.the_secret=false;
		global.down_pressed=false;
		global.jhabibi=false;

		//switches
		global.boss_klyde=false;
		global.boss_king=false;
		global.get_choco=false;
		global.get_cornea=false;
		global.boss_hannah=false;
		global.boss_cheese=false;
		global.boss_whoa=0;
		global.get_micro=false;
		global.bg_col=c_aqua;
		global.bg_img=0;

		// A new game starts on cell (15,15) with the player at (528,32), stored both in ax/ay and
		// in vars[6]/vars[7].
		global.stage_x=15;
		global.stage_y=15;
		global.jump_height=6.5;
		global.run_max=6.6;
		global.jump1=false;
		global.jump2=false;
		global.jump3=false;
		global.jump4=false;
		global.jump5=false;
		global.run1=false;
		global.run2=false;
		global.run3=false;
		global.run4=false;
		global.run5=false;
		global.run6=false;
		global.multiply=1;
		global.life1=false;
		global.life2=false;
		global.life3=false;

		// Initialize all vars
		for(int a=0;a<100;a++) {
			global.vars[a]=0;
		}
		// Defaults after the wipe: music (13), sounds (14) and HUD auto-show (15) are on, and
		// vars[6]/vars[7] hold the start position. The loop assumes vars has at least 100 entries.
		global.vars[13]=1;
		global.vars[14]=1;
		global.vars[15]=1;
		global.vars[6]=528;
		global.vars[7]=32;

		// Making visited arrays
		// for visit
		global.visit[15][15]=false;
		global.visit[16][15]=false;
		global.visit[16][14]=false;
		global.visit[15][14]=false;
		global.visit[14][14]=false;
		global.visit[14][15]=false;
		global.visit[13][15]=false;
		global.visit[12][16]=false;
		global.visit[12][15]=false;
		global.visit[13][16]=false;
		global.visit[14][16]=false;
		global.visit[15][16]=false;
		global.visit[16][16]=false;
		global.visit[16][17]=false;
		global.visit[15][17]=false;
		global.visit[17][17]=false;
		global.visit[18][17]=false;
		global.visit[19][17]=false;
		global.visit[20][17]=false;
		global.visit[21][17]=false;
		global.visit[22][17]=false;
		global.visit[22][18]=false;
		global.visit[22][19]=false;
		global.visit[22][20]=false;
		global.visit[21][20]=false;
		global.visit[21][21]=false;
		global.visit[21][22]=false;
		global.visit[21][23]=false;
		global.visit[21][24]=false;
		global.visit[22][24]=false;
		global.visit[23][24]=false;
		global.visit[23][23]=false;
		global.visit[23][22]=false;
		global.visit[24][22]=false;
		global.visit[25][22]=false;
		global.visit[27][22]=false;
		global.visit[27][22]=false;
		global.visit[27][23]=false;
		global.visit[27][24]=false;
		global.visit[28][24]=false;
		global.visit[29][24]=false;
		global.visit[30][24]=false;
		global.visit[30][23]=false;
		global.visit[31][23]=false;
		global.visit[32][23]=false;
		global.visit[33][23]=false;
		global.visit[34][23]=false;
		global.visit[20][24]=false;
		global.visit[20][21]=false;
		global.visit[20][20]=false;
		global.visit[21][19]=false;
		global.visit[20][19]=false;
		global.visit[17][16]=false;
		global.visit[18][16]=false;
		global.visit[19][16]=false;
		global.visit[35][23]=false;
		global.visit[27][23]=false;
		global.visit[27][24]=false;
		global.visit[27][25]=false;
		global.visit[37][25]=false;
		global.visit[35][25]=false;
		global.visit[39][25]=false;
		global.visit[39][24]=false;
		global.visit[38][25]=false;
		global.visit[20][16]=false;
		global.visit[21][16]=false;
		global.visit[22][16]=false;
		global.visit[23][16]=false;
		global.visit[24][16]=false;


		global.visit[24][17]=false;
		global.visit[24][18]=false;


		global.visit[25][18]=false;
		global.visit[25][19]=false;
		global.visit[27][17]=false;
		global.visit[27][18]=false;
		global.visit[27][19]=false;
		global.visit[27][17]=false;
		global.visit[27][18]=false;
		global.visit[27][19]=false;
		global.visit[28][17]=false;
		global.visit[28][18]=false;
		global.visit[28][19]=false;
		global.visit[29][20]=false;
		global.visit[28][20]=false;
		global.visit[29][19]=false;
		global.visit[30][19]=false;
		global.visit[30][18]=false;
		global.visit[30][17]=false;
		global.visit[30][16]=false;
		global.visit[30][15]=false;
		global.visit[30][14]=false;


		global.visit[34][25]=false;

		//making the maps
		global.map_c=new DSGrid(41,27);
		global.map_tele=new DSGrid(41,27);
		global.map_er=new DSGrid(41,27);
		global.map_ed=new DSGrid(41,27);
		global.visit_grid=new DSGrid(41,27);
		global.tel_x=new DSGrid(41,27);
		global.tel_y=new DSGrid(41,27);
		global.warpszz=new DSGrid(41,27);
		// Every used cell of map_c starts as c_black, which the maps, gatherTeles and the save
		// file treat as undiscovered. visit_grid starts at 0.
		for (int a=1;a<41;a++) {
			for (int b=1;b<27;b++) {
				global.map_c.set(a,b,c_black);
				global.visit_grid.set(a, b, 0);
			}
		}

		// Reset orbs
		for(int a=0;a<5;a++) {
			// Clears all five orb slots, which calc_percent and map_items count.
			global.orb[a]=0;
		}
	}

	public static void init_tut() throws ActivityChangeException { //Initialize tutorial area
		// Builds the tutorial on a fresh init_vars. It starts on cell (1,25) with a lower jump
		// height of 3.5 and sets vars[18] to 1, which sends the menus, map drawing and storage
		// code down their tutorial paths. The level is easy with moad off. The player and the HUD
		// objects are created here, and then the room changes to rm_1_25 with a 15-step fade; an
		// ActivityChangeException from room_goto is passed on.
		init_vars();
		global.stage_x=1;
		global.stage_y=25;
		global.jump_height=3.5;
		global.vars[18]=1;
		global.level=0;
		global.moad=false;

		instance_create(320,224,Obj_cha.class);
		global.vars[6]=320;
		global.vars[7]=224;
		global.ax=320;
		global.ay=224;

		instance_create(0,0,Obj_background.class);
		instance_create(0,0,Obj_foreground.class);
		instance_create(0,0,Obj_crazy.class);
		instance_create(0,0,Obj_show_where.class);
		instance_create(0,0,Obj_pants.class);
		instance_create(0,0,Obj_teleport.class);

		global.trackSet=-1;

		Room.transition=TransitionKind.FADE_OUT_AND_IN;
		Room.transitionSteps=15;

		room_goto("rm_1_25");
	}

	public static int calc_percent() { //Compute game-completion percentage
		// Sums completion items against a fixed maximum of 83 and floors the percentage. vars[33]
		// and vars[4] count as 1 when positive, the seven egg entries 85..91 count once when all
		// are above 1, and race_man 4 adds 1. 40 items give floor(40/83 × 100) = 48.
		double maxt=83;
		double total=global.vars[51] + global.vars[48] + global.vars[36] + global.vars[43] +
		global.vars[44] + global.vars[38] + global.vars[39] + global.vars[40] + global.vars[41] +
		global.vars[42] + global.vars[37] + global.vars[34] + global.vars[35] +
		((global.vars[33] > 0) ? (1) : (0)) + global.vars[31] + global.vars[32] + global.vars[30] + global.vars[28] +
		global.vars[27] + global.vars[26] + global.vars[19] + global.vars[24] + global.vars[20] +
		global.vars[21] + global.vars[22] + global.vars[9] + global.vars[10] + global.vars[11] +
		global.vars[5] + global.vars[1] + global.vars[2] + ((global.vars[4] > 0) ? (1) : (0)) +
		global.vars[0] + digit(global.jump1) + digit(global.jump2)
		+ digit(global.jump3) + digit(global.jump4) + digit(global.jump5) + digit(global.run1) +
		digit(global.run2) + digit(global.run3) + digit(global.run4) + digit(global.run5) +
		digit(global.run6) + global.orb[0] + global.orb[1] + global.orb[2] + global.orb[3] +
		global.orb[4] + digit(global.boss_klyde)
		+ digit(global.boss_king) + digit(global.boss_hannah) +
		digit(global.boss_cheese) + digit(global.boss_whoa) + digit(global.get_choco) +
		digit(global.get_micro) + digit(global.get_cornea) + digit(global.z_press) +
		digit(global.z_press2) + digit(global.z_press3) + digit(global.z_press4) +
		digit(global.z_press5) + digit(global.life1) + digit(global.life2) + digit(global.life3) +
		((global.vars[85] > 1) && (global.vars[86] > 1) && (global.vars[87] > 1) &&
				(global.vars[88] > 1) && (global.vars[89] > 1) && (global.vars[90] > 1) &&
				(global.vars[91] > 1) ? (1) : (0));
		if(global.race_man==4) {
			total+=1;
		}
		total/=maxt;
		total*=100;
		return (floor(total));


	}

	public static boolean check_final() { //Check whether everything needed for the ending is done
		// The ending needs 100% completion, vars[68] and vars[69] both at 3, and vars[84] at 0.
		boolean complete=false;
		if(calc_percent()==100) {
			if(global.vars[68]==3) {
				if(global.vars[69]==3) {
					if(global.vars[84]==0) {
						complete=true;
					}
				}
			}
		}
		return complete;
	}



	
	/**
	 * Writes save slot saveFileNo in four stages: the warp grid to CrazdWarps<n>.ini, then the
	 * line-based CrazdSave<n>, then the storage INI, then a 180 by 160 screenshot around the
	 * player. load_2 reads the CrazdSave lines back strictly in this order, so any new field or
	 * reordering here must be made there too.
	 */
	public static void save_2(int saveFileNo) {
		try {
			try (PrintWriter out = GMLib.file_text_open_write("CrazdWarps" + saveFileNo + ".ini")) {
				out.print(global.warpszz.write());
			} catch (final IOException e) {
				e.printStackTrace();
			}
			
			int j, k, rt;
			double rt2;
			
			// The minigame state in vars 46 and 47 is cleared, and race_man is reset unless the
			// race was won, so a reload never resumes mid-minigame or mid-race.
			global.vars[46] = 0;
			global.vars[47] = 0;
			global.myversion = 1.1;
			if (global.race_man != 4) {
				global.race_man = 0;
			}
			// vars[16], vars[6] and vars[7] are set to 0 while the vars line is written, because
			// that line holds only one digit per entry; a position such as 528 would be stored as
			// 9. Deaths are written in full on the last line, and load_2 rebuilds the position
			// from ax/ay. All three are restored after the file is closed.
			final int dirtas = global.vars[16];
			
			global.vars[16] = 0;
			
			global.energy = GMLib.floor(global.energy);
			
			final int atra = global.vars[6];
			final int otro = global.vars[7];
			global.vars[6] = 0;
			global.vars[7] = 0;
			
			try (PrintWriter out = GMLib.file_text_open_write("CrazdSave" + saveFileNo)) {
				out.println("CRAZ'D Save File " + saveFileNo + " Version " + 1.1);
				out.println();
				out.println(1.1);
				StringBuilder bits = new StringBuilder();
				// One character per vars entry, each clamped to 0..9, so a value of 12 is saved as
				// 9.
				for (int i = 0; i < global.vars.length; i++) {
					bits.append(clampC(global.vars[i], 0, 9));
				}
				out.println(bits.toString());
				out.println(global.ground_color);
				out.println(global.s_play);
				out.println(global.wind_dir);
				out.println(global.rain_speed);
				out.println(global.rain_exist ? 1 : 0);
				out.println(global.savefileno);
				out.println(global.rain_time);
				rt = GMLib.floor(global.crazy_sm);
				out.println(rt);
				// helt_perc is cut to two decimals: 0.4567 becomes 45.67, floors to 45, and is
				// written as 0.45.
				rt2 = GMLib.floor(global.helt_perc * 100);
				rt2 /= 100;
				out.println(rt2);
				// 1040 lines, one colour per cell for columns 1..40 and rows 1..26, column by
				// column. load_2 reads them in the same nesting.
				for (j = 1; j < 41; j++) {
					for (k = 1; k < 27; k++) {
						rt = global.map_c.getInt(j, k);
						out.println(rt);
					}
				}
				out.println(global.area_name);
				out.println(global.rooms_visited);
				out.println(global.crazy_num);
				bits.setLength(0);
				// A 49-character flag line. Each position must match the c2b or c2i index in
				// load_2. level, boss_whoa, race_man and crazy go through digit(int), so each is
				// limited to one digit.
				bits.append(digit(global.get_choco));
				bits.append(digit(global.get_cornea));
				bits.append(digit(global.get_micro));
				bits.append(digit(global.z_press));
				bits.append(digit(global.z_press2));
				bits.append(digit(global.z_press3));
				bits.append(digit(global.z_press4));
				bits.append(digit(global.z_press5));
				bits.append(digit(global.final_open));
				bits.append(digit(global.fb_open));
				bits.append(digit(global.orb[0]));
				bits.append(digit(global.orb[1]));
				bits.append(digit(global.orb[2]));
				bits.append(digit(global.orb[3]));
				bits.append(digit(global.orb[4]));
				bits.append(digit(global.borb[0]));
				bits.append(digit(global.borb[1]));
				bits.append(digit(global.borb[2]));
				bits.append(digit(global.borb[3]));
				bits.append(digit(global.jump1));
				bits.append(digit(global.jump2));
				bits.append(digit(global.jump3));
				bits.append(digit(global.jump4));
				bits.append(digit(global.jump5));
				bits.append(digit(global.run1));
				bits.append(digit(global.run2));
				bits.append(digit(global.run3));
				bits.append(digit(global.run4));
				bits.append(digit(global.run5));
				bits.append(digit(global.run6));
				bits.append(digit(global.life1));
				bits.append(digit(global.life2));
				bits.append(digit(global.moad));
				bits.append(digit(global.level));
				bits.append(digit(global.boss_cheese));
				bits.append(digit(global.boss_whoa));
				bits.append(digit(global.race_man));
				bits.append(digit(global.life3));
				bits.append(digit(global.is_play));
				bits.append(digit(global.paper_town));
				bits.append(digit(global.final_area));
				bits.append(digit(global.fire));
				bits.append(digit(global.the_secret));
				bits.append(digit(global.down_pressed));
				bits.append(digit(global.jhabibi));
				bits.append(digit(global.boss_klyde));
				bits.append(digit(global.boss_king));
				bits.append(digit(global.boss_hannah));
				bits.append(digit(global.crazy));
				out.println(bits);
				out.println(global.energy);
				out.println(global.bg_col);
				out.println(global.bg_img);
				out.println(global.stage_x);
				out.println(global.stage_y);
				out.println(global.jump_height);
				out.println(global.run_max);
				out.println(global.multiply);
				out.println(global.ax);
				out.println(global.ay);
				bits.setLength(0);
				for (int i = 0; i < global.coins.length; i++) {
					bits.append(digit(global.coins[i]));
				}
				out.println(bits.toString());
				out.println(global.b_coins);
				bits.setLength(0);
				for (int i = 0; i < global.givenHint.length; i++) {
					bits.append(digit(global.givenHint[i]));
				}
				out.println(bits);
				// The last line holds the full death count, taken from before vars[16] was set to
				// 0.
				out.println(dirtas);
			} catch (final IOException e) {
				e.printStackTrace();
			}
			
			global.vars[6] = atra;
			global.vars[7] = otro;
			global.vars[16] = dirtas;
			
			final Obj_cha obj_cha = GMLib.instance(Obj_cha.class);
			// The screenshot box starts at 180 by 160 centred on the player, and the loop slides
			// it one pixel at a time until it lies within 640 by 480. A player at (30,200) gives a
			// bx of -60, which is moved to 0, so the box spans x 0..180.
			int bx = (int) (obj_cha.x - 90);
			int by = (int) (obj_cha.y - 80);
			int ex = bx + 180;
			int ey = by + 160;
			
			write_storage();
			
			do {
				if (bx < 0) {
					bx++;
					ex++;
				}
				if (by < 0) {
					by++;
					ey++;
				}
				if (ex > 640) {
					ex--;
					bx--;
				}
				if (ey > 480) {
					ey--;
					by--;
				}
			} while (!(bx >= 0 && by >= 0 && ex <= 640 && ey <= 480));
			
			GMLib.screen_save_part("CrazdSave" + global.savefileno + ".bmp", bx, by, 180, 160);
		} catch (Throwable thrown) {
			// rethrows checked exceptions unchanged without declaring them
			throw Rethrow.rethrow(thrown);
		}
	}
	
	/**
	 * Loads save slot rr if CrazdSave<rr> exists, and does nothing otherwise. It rebuilds the warp
	 * grid, reads the save lines in the order save_2 wrote them, then works out dependent state.
	 * After that it restores the slot's counters from the INI through read_storage, recreates the
	 * player and, if missing, the HUD objects, and goes to room rm_<x>_<y>. An IOException or
	 * NumberFormatException in the main file is printed, and loading continues with what was read
	 * before it.
	 */
	public static void load_2(Obj_tele_common self, int rr) throws ActivityChangeException {
		try {
			int j, k, q;
			int shc;
			
			if (GMLib.file_exists("CrazdSave" + rr, true)) {
				
				global.warpszz = new DSGrid(41, 27);
				
				if (GMLib.file_exists("CrazdWarps" + rr + ".ini", true)) {
					try (BufferedReader in = GMLib.file_text_open_read("CrazdWarps" + rr + ".ini")) {
						global.warpszz.read(owg.lgm.crazd.accessories.CrazdScripts.require(in));
					} catch (final IOException e) {
						e.printStackTrace();
					}
				}
				
				// Outside the menu, the ticket count in vars[45] is kept across the load and
				// written back afterwards, so reloading does not change tickets.
				int farty = 0;
				
				if (!GMLib.room().equals("rm_menu")) {
					farty = global.vars[45];
				}
				
				// coin_amt is empty on the menu and otherwise holds the bank balance from before
				// the load.
				if (GMLib.room().equals("rm_menu")) {
					global.coin_amt = "";
				} else {
					global.coin_amt = String.valueOf(global.b_coins);
				}
				for (k = 0; k < global.givenHint.length; k++) {
					global.givenHint[k] = false;
				}
				// lood is set to true. b_coins is zeroed here, set again from the file, and then
				// replaced by read_storage.
				global.lood = true;
				global.b_coins = 0;
				
				try (BufferedReader in = GMLib.file_text_open_read("CrazdSave" + rr)) {
					String l2;
					l2 = owg.lgm.crazd.accessories.CrazdScripts.require(in); // header
					l2 = owg.lgm.crazd.accessories.CrazdScripts.require(in); // blank line
					// The version line is parsed, so a malformed line throws NumberFormatException
					// and ends the read at this point.
					l2 = owg.lgm.crazd.accessories.CrazdScripts.require(in);
					global.myversion = Double.parseDouble(l2);
					global.myversion = 90000;
					l2 = owg.lgm.crazd.accessories.CrazdScripts.require(in);
					// Indexes 0..98 are read, so the vars line must have at least 99 characters. A
					// shorter line makes charAt throw StringIndexOutOfBoundsException, which the
					// catch below does not cover and which reaches the outer rethrow.
					for (q = 0; q <= 98; q++) {
						global.vars[q] = c2i(l2, q);
					}
					l2 = owg.lgm.crazd.accessories.CrazdScripts.require(in);
					global.ground_color = Integer.parseInt(l2);
					l2 = owg.lgm.crazd.accessories.CrazdScripts.require(in);
					global.s_play = Integer.parseInt(l2);
					l2 = owg.lgm.crazd.accessories.CrazdScripts.require(in);
					global.wind_dir = Double.parseDouble(l2);
					l2 = owg.lgm.crazd.accessories.CrazdScripts.require(in);
					global.rain_speed = Double.parseDouble(l2);
					l2 = owg.lgm.crazd.accessories.CrazdScripts.require(in);
					global.rain_exist = Integer.parseInt(l2) > 0;
					l2 = owg.lgm.crazd.accessories.CrazdScripts.require(in);
					// The slot-number line just read is not parsed; savefileno comes from rr.
					global.savefileno = rr;
					l2 = owg.lgm.crazd.accessories.CrazdScripts.require(in);
					global.rain_time = Integer.parseInt(l2);
					l2 = owg.lgm.crazd.accessories.CrazdScripts.require(in);
					global.crazy_sm = Double.parseDouble(l2);
					l2 = owg.lgm.crazd.accessories.CrazdScripts.require(in);
					global.helt_perc = Double.parseDouble(l2);
					global.map_c = new DSGrid(41, 27);
					global.visit_grid = new DSGrid(41, 27);
					for (j = 1; j < 41; j++) {
						for (k = 1; k < 27; k++) {
							// -1.6777216E7 is the int 0xff000000 written as a double. Each cell is
							// reset before its saved colour is read.
							global.map_c.set(j, k, -1.6777216E7);
							global.visit_grid.set(j, k, 0.0);
						}
					}
					for (j = 1; j < 41; j++) {
						for (k = 1; k < 27; k++) {
							l2 = owg.lgm.crazd.accessories.CrazdScripts.require(in);
							global.map_c.set(j, k, Integer.parseInt(l2));
							// c_black marks a cell with no saved colour, and only other values
							// count as visited.
							if (global.map_c.getInt(j, k) != c_black) {
								global.visit[j][k] = true;
							} else {
								global.visit[j][k] = false;
							}
						}
					}
					// area_name is the raw line, so an empty name loads back as an empty string.
					global.area_name = owg.lgm.crazd.accessories.CrazdScripts.require(in);
					l2 = owg.lgm.crazd.accessories.CrazdScripts.require(in);
					global.rooms_visited = Integer.parseInt(l2);
					l2 = owg.lgm.crazd.accessories.CrazdScripts.require(in);
					global.crazy_num = Integer.parseInt(l2);
					l2 = owg.lgm.crazd.accessories.CrazdScripts.require(in);
					// These positions must match the order in which save_2 appends the flags.
					global.get_choco = c2b(l2, 0);
					global.get_cornea = c2b(l2, 1);
					global.get_micro = c2b(l2, 2);
					global.z_press = c2b(l2, 3);
					global.z_press2 = c2b(l2, 4);
					global.z_press3 = c2b(l2, 5);
					global.z_press4 = c2b(l2, 6);
					global.z_press5 = c2b(l2, 7);
					global.final_open = c2b(l2, 8);
					global.fb_open = c2b(l2, 9);
					global.orb[0] = c2i(l2, 10);
					global.orb[1] = c2i(l2, 11);
					global.orb[2] = c2i(l2, 12);
					global.orb[3] = c2i(l2, 13);
					global.orb[4] = c2i(l2, 14);
					global.borb[0] = c2b(l2, 15);
					global.borb[1] = c2b(l2, 16);
					global.borb[2] = c2b(l2, 17);
					global.borb[3] = c2b(l2, 18);
					global.jump1 = c2b(l2, 19);
					global.jump2 = c2b(l2, 20);
					global.jump3 = c2b(l2, 21);
					global.jump4 = c2b(l2, 22);
					global.jump5 = c2b(l2, 23);
					global.run1 = c2b(l2, 24);
					global.run2 = c2b(l2, 25);
					global.run3 = c2b(l2, 26);
					global.run4 = c2b(l2, 27);
					global.run5 = c2b(l2, 28);
					global.run6 = c2b(l2, 29);
					global.life1 = c2b(l2, 30);
					global.life2 = c2b(l2, 31);
					global.moad = c2b(l2, 32);
					global.level = c2i(l2, 33);
					global.boss_cheese = c2b(l2, 34);
					global.boss_whoa = c2i(l2, 35);
					global.race_man = c2i(l2, 36);
					global.life3 = c2b(l2, 37);
					global.is_play = c2b(l2, 38);
					global.paper_town = c2b(l2, 39);
					global.final_area = c2b(l2, 40);
					global.fire = c2b(l2, 41);
					global.the_secret = c2b(l2, 42);
					global.down_pressed = c2b(l2, 43);
					global.jhabibi = c2b(l2, 44);
					global.boss_klyde = c2b(l2, 45);
					global.boss_king = c2b(l2, 46);
					global.boss_hannah = c2b(l2, 47);
					global.crazy = c2i(l2, 48);
					l2 = owg.lgm.crazd.accessories.CrazdScripts.require(in);
					global.energy = Double.parseDouble(l2);
					l2 = owg.lgm.crazd.accessories.CrazdScripts.require(in);
					global.bg_col = Integer.parseInt(l2);
					l2 = owg.lgm.crazd.accessories.CrazdScripts.require(in);
					global.bg_img = Integer.parseInt(l2);
					l2 = owg.lgm.crazd.accessories.CrazdScripts.require(in);
					global.stage_x = Integer.parseInt(l2);
					l2 = owg.lgm.crazd.accessories.CrazdScripts.require(in);
					global.stage_y = Integer.parseInt(l2);
					l2 = owg.lgm.crazd.accessories.CrazdScripts.require(in);
					global.jump_height = Double.parseDouble(l2);
					l2 = owg.lgm.crazd.accessories.CrazdScripts.require(in);
					global.run_max = Double.parseDouble(l2);
					l2 = owg.lgm.crazd.accessories.CrazdScripts.require(in);
					global.multiply = Double.parseDouble(l2);
					l2 = owg.lgm.crazd.accessories.CrazdScripts.require(in);
					global.ax = Integer.parseInt(l2);
					l2 = owg.lgm.crazd.accessories.CrazdScripts.require(in);
					global.ay = Integer.parseInt(l2);
					l2 = owg.lgm.crazd.accessories.CrazdScripts.require(in);
					// Coins past the end of a shorter coin line keep their current value instead
					// of throwing.
					for (q = 0; q < global.coins.length; q++) {
						if (q < l2.length()) {
							global.coins[q] = c2b(l2, q);
						}
					}
					l2 = owg.lgm.crazd.accessories.CrazdScripts.require(in);
					global.b_coins = Integer.parseInt(l2);
					l2 = owg.lgm.crazd.accessories.CrazdScripts.require(in);
					// Hint flags are read for the length of the saved line, so the line must not
					// be longer than givenHint.
					for (q = 0; q < l2.length(); q++) {
						global.givenHint[q] = c2b(l2, q);
					}
					l2 = owg.lgm.crazd.accessories.CrazdScripts.require(in);
					// vars[16] gets the full death count from the last line, replacing the 0
					// stored in the vars line.
					global.vars[16] = Integer.parseInt(l2);
					shc = global.vars[16];
					global.vars[16] = 0;
					global.vars[16] = shc;
				} catch (IOException | NumberFormatException e) {
					e.printStackTrace();
				}
				
				if (!GMLib.room().equals("rm_menu")) {
					global.vars[45] = farty;
				}
				global.vars[46] = 0;
				global.vars[47] = 0;
				// gatherTeles must run after map_c is loaded, because it clears teleporters on
				// cells that are still black.
				gatherTeles(self);
				if (global.race_man != 4) {
					global.race_man = 0;
				}
				// The position in vars[6] and vars[7] is rebuilt from ax/ay, because the vars line
				// stored zeros there.
				global.vars[6] = global.ax;
				global.vars[7] = global.ay;
				// jump_height and multiply are worked out again from the loaded flags, so the
				// values read for them from the file are replaced.
				global.jump_height = fix_jump();
				fix_life();
				global.savefileno = rr;
				if (GMLib.instance_exists(Obj_cha.class)) {
					// The old player is destroyed before a new one is created at (ax, ay), so only
					// one Obj_cha exists afterwards.
					GMLib.instance_destroy_all(Obj_cha.class);
				}
				// read_storage runs after the file, so the INI's play time, deaths and banked
				// coins for this slot replace the values just read.
				read_storage();
				GMLib.instance_create(global.ax, global.ay, Obj_cha.class);
				if (!GMLib.instance_exists(Obj_background.class)) {
					GMLib.instance_create(0.0, 0.0, Obj_background.class);
					GMLib.instance_create(0.0, 0.0, Obj_foreground.class);
					GMLib.instance_create(0.0, 0.0, Obj_crazy.class);
					GMLib.instance_create(0.0, 0.0, Obj_show_where.class);
					GMLib.instance_create(0.0, 0.0, Obj_pants.class);
					GMLib.instance_create(0.0, 0.0, Obj_teleport.class);
				}
				global.to_play = true;
				
				// Stage (15,15) leads to room rm_15_15.
				final String room_string = "rm_" + global.stage_x + "_" + global.stage_y;
				GMLib.room_goto(room_string);
				
			}
		} catch (Throwable thrown) {
			// rethrows checked exceptions unchanged without declaring them
			throw Rethrow.rethrow(thrown);
		}
	}
	
	protected static boolean c2b(String c, int i) {
		// Any character other than '0' reads as true.
		return c.charAt(i) != '0';
	}
	
	protected static int c2i(String c, int i) {
		// The digit at i as 0..9. Other characters are clamped into that range: 'A' gives 17 after
		// subtracting '0' and becomes 9.
		return clampC(c.charAt(i) - '0', 0, 9);
	}
	
	protected static String require(BufferedReader in) throws IOException {
		// Turns end of file into an EOFException, so load_2's reads never get null. That exception
		// is an IOException and is caught like other read failures.
		String ln = in.readLine();
		if (ln == null) {
			throw new EOFException("Unexpected end of file");
		}
		return ln;
	}
	
	public static void menu_load(Obj_tele_common self, int fileno) {
		owg.lgm.crazd.accessories.CrazdScripts.load_2(self, fileno);
	}
	
	/**
	 * True when unique plus banked coins reach price. A price of 0 is always affordable.
	 */
	public static boolean canAfford(int price) {
		return owg.lgm.crazd.accessories.CrazdScripts.calc_coins_2() >= price;
	}
	

	/**
	 * Sets all five high-score slots to Integer.MIN_VALUE, the same default read_records uses, so
	 * any real score ranks above them.
	 */
	public static void wipe_scores() {
		try (Ini ini = ini_open("CrazdRecords.ini")) {
			ini.write_real("SCORES", "A", Integer.MIN_VALUE);
			ini.write_real("SCORES", "B", Integer.MIN_VALUE);
			ini.write_real("SCORES", "C", Integer.MIN_VALUE);
			ini.write_real("SCORES", "D", Integer.MIN_VALUE);
			ini.write_real("SCORES", "E", Integer.MIN_VALUE);
		} catch (IOException err) {
			err.printStackTrace();
		}
		
	}
	
	/**
	 * Inserts newscore into the descending top five held on endscores and returns its 0-based
	 * rank, or 5 if it does not place. The tests are strictly greater, so a tie ranks below the
	 * existing score. A score between score1 and score2 returns 1, pushes score2..score4 down one
	 * slot and drops the old score5. The whole table is then written to the INI.
	 */
	public static int write_scores(Obj_endscores endscores, int newscore) {
		int rank = 5;

		 if (newscore > endscores.score1) {
			endscores.score5 = endscores.score4;
			endscores.score4 = endscores.score3;
			endscores.score3 = endscores.score2;
			endscores.score2 = endscores.score1;
			endscores.score1 = newscore;
			rank = 0;
		} else if (newscore > endscores.score2) {
			endscores.score5 = endscores.score4;
			endscores.score4 = endscores.score3;
			endscores.score3 = endscores.score2;
			endscores.score2 = newscore;
			rank = 1;
		} else if (newscore > endscores.score3) {
			endscores.score5 = endscores.score4;
			endscores.score4 = endscores.score3;
			endscores.score3 = newscore;
			rank = 2;
		} else if (newscore > endscores.score4) {
			endscores.score5 = endscores.score4;
			endscores.score4 = newscore;
			rank = 3;
		} else if (newscore > endscores.score5) {
			endscores.score5 = newscore;
			rank = 4;
		}

		try (Ini ini = ini_open("CrazdRecords.ini")) {
			ini.write_real("SCORES", "A", endscores.score1);
			ini.write_real("SCORES", "B", endscores.score2);
			ini.write_real("SCORES", "C", endscores.score3);
			ini.write_real("SCORES", "D", endscores.score4);
			ini.write_real("SCORES", "E", endscores.score5);
		} catch (IOException err) {
			err.printStackTrace();
		}
		
        return rank;
	}
	
	/**
	 * Records the clear flag for the mode played (B_0 normal, B_1 moad) and keeps personal bests
	 * for play time, completion, coins, and either deaths in moad or questionable moments
	 * otherwise. Only the counter for the current mode is compared, but all five records are
	 * written back.
	 */
	public static void write_records(Obj_score_commons score_common) {
		try (Ini ini = ini_open("CrazdRecords.ini")) {

			if (!global.moad)
				ini.write_real("RECORDS", "B_0", 1);
			else
				ini.write_real("RECORDS", "B_1", 1);

			int newtime = global.s_play;
			int newdeat = global.vars[16];
			int newperc = calc_percent();
			int newcoin = calc_coins_2();
			int newcraz = global.crazy_num;

			if (newtime > score_common.time)
				score_common.time = newtime;

			if (global.moad) {
				if (newdeat > score_common.deat)
					score_common.deat = newdeat;
			} else {
				if (newcraz > score_common.craz)
					score_common.craz = newcraz;

			}

			if (newcoin > score_common.coin)
				score_common.coin = newcoin;

			if (newperc > score_common.perc)
				score_common.perc = newperc;

			ini.write_real("RECORDS", "TIME",   score_common.time);
			ini.write_real("RECORDS", "DEATHS", score_common.deat);
			ini.write_real("RECORDS", "CRAZY",  score_common.craz);
			ini.write_real("RECORDS", "PERCENT", score_common.perc);
			ini.write_real("RECORDS", "COINS",  score_common.coin);

		} catch (IOException err) {
			err.printStackTrace();
		}
	}
	
	/**
	 * Missing keys default to 0 for records, false for the clear flags and Integer.MIN_VALUE for
	 * scores. A clear flag counts only when its value is exactly 1.
	 */
	public static void read_records(Obj_score_commons common) {
		try (Ini ini = ini_open("CrazdRecords.ini")) {
			common.time = (int) ini.read_real("RECORDS", "TIME", 0);
			common.deat = (int) ini.read_real("RECORDS", "DEATHS", 0);
			common.perc = (int) ini.read_real("RECORDS", "PERCENT", 0);
			common.coin = (int) ini.read_real("RECORDS", "COINS", 0);
			common.craz = (int) ini.read_real("RECORDS", "CRAZY", 0);
			
			common.bea0 = ini.read_real("RECORDS", "B_0", 0) == 1;
			common.bea1 = ini.read_real("RECORDS", "B_1", 0) == 1;
			
			common.score1 = (int) ini.read_real("SCORES", "A", Integer.MIN_VALUE);
			common.score2 = (int) ini.read_real("SCORES", "B", Integer.MIN_VALUE);
			common.score3 = (int) ini.read_real("SCORES", "C", Integer.MIN_VALUE);
			common.score4 = (int) ini.read_real("SCORES", "D", Integer.MIN_VALUE);
			common.score5 = (int) ini.read_real("SCORES", "E", Integer.MIN_VALUE);

		} catch (IOException err) {
			err.printStackTrace();
		}
	}
	
	public static int calc_final_score() {
		// calc_score adjusted by vars[54]: 1 adds 1000, 2 takes off 1000, and other values leave
		// it unchanged. calc_score's side effects on crazy_sm and s_play apply here too.
		int current = calc_score();

		if (global.vars[54] == 1) {
			current = (int) (current + 1000);
		}

		if (global.vars[54] == 2) {
			current = (int) (current - 1000);
		}
		
		return current;
	}
	
	
	public static void addCredit(Obj_credits_control self, int anchor, int dur, String text, int type, int image){
		// Adds one credit entry at index current and moves current on. The arrays on self must
		// have room for it.
		int count = self.current;
		
		self.time[count] = dur;
		self.text[count] = text;
		self.type[count] = type;
		self.imag[count] = image;
		
		self.current ++;
	}
	
	/**
	 * Creates an anonymous dialog that explains and starts a minigame, and starts it.
	 * @param minitix tickets needed to play
	 * @param togive value handed to the minigame timer
	 * @param game which minigame to start
	 */
	public static void minigame_start(final int minitix, final int togive, final int game) {
		
		// The refusal line is picked before the dialog is built, so it is fixed for this call.
		final int line = GMLib.choose(0,1,2,3,4,5,6);

        CrazdDialog dialog = new CrazdDialog() {

			@Override
			public void dialog() {
				
				// vars[45] holds the ticket count, and one ticket is spent only after the
				// explanations.
				if (CrazdGlobals.global.vars[45] >= minitix) {
					int q1;
					q1 = question("Do you want to hear how to play?", "Yes.", "No.");

					if (q1 == 0) {
						if (game == 1) 
							converse("Alright, this one is simple. Just catch all the coins you can before time runs out. Be sure to avoid anvils.");
						if (game == 2) 
							converse("Okay, to play this game, shoot the fire targets with fire and ice targets with ice.");
						if (game == 3) 
							converse("Sexy! Aight dawg, all you have to do in this is keep the ball up as long as you can.");
						if (game == 4) 
							converse("Awesome! Alright all you have to do is wait for gems to appear and repeatedly tap "+CrazdScripts.key_str(GMLib.instance(Obj_keyboard.class).k_action)+" to polish them.");
					}
					
					// Game 1 skips the scoring question.
					if (game != 1) { // it's the more complex options
						int q2 = question("Do you want to hear about scoring?", "Yes.", "No.");
						if (q2 == 0) {
							if (game == 2) 
								converse("Each target destroyed properly gives you coins, if you do not shoot the target with the correct item, you will lose several coins.");
							if (game == 3) 
								converse("The amount of coins you receive from this depends on how long you can hold up the ball.");
							if (game == 4) 
								converse("Depending on how dirty each gem is, they will drop coins.");
						}
					}
					
					// vars[46] = 1 and vars[47] = togive record the running minigame; save_2 and
					// load_2 clear both.
					CrazdGlobals.global.vars[45] --;
					CrazdGlobals.global.vars[46] = 1;
					CrazdGlobals.global.vars[47] = togive;

					// The boss walls are raised before the timer and controller are created.
					CrazdScripts.show_boss_wall();
					
					Obj_minigame_timer minigame = GMLib.instance_create(0,0,Obj_minigame_timer.class);
					minigame.ma = togive;		
					
					CrazdScripts.shake(10);
					
					if (game == 1) GMLib.instance_create(0,0,Obj_catch_game_controller.class);
					if (game == 2) GMLib.instance_create(0,0,Obj_match_game_controller.class);
					if (game == 4) GMLib.instance_create(0,0,Obj_gems_game_controller.class);
				
				
				} else {

					if (line == 0) converse("Whoa whoa whoa there, buddy. You need a ticket to play games.");
					if (line == 1) converse("Uhh, you need a ticket to play games.");
					if (line == 2) converse("Dude, if(you're going to play, you need a ticket.");
					if (line == 3) converse("Bro, you're going to need a ticket to play this.");
					if (line == 4) converse("No free rides, punk.");
					if (line == 5) converse("Why don't you get some cash together and get a ticket to play?");
					if (line == 6) converse("Perhaps you missed the ticket desk at the front?");
					
				}
				
			}

        };
        
        dialog.start();
		
		
		
	}
	
	/**
	 * Rebuilds the teleporter tables on teles. grid_x and grid_y hold the arrival position inside
	 * each listed cell, and grid_e marks usable destinations. A cell is usable when both
	 * coordinates are non-zero and its map_c colour is not c_black, so undiscovered cells never
	 * offer a teleport. Values are added onto a zeroed grid, so a coordinate of 0 would disable
	 * that cell.
	 */
	public static void gatherTeles(Obj_tele_common teles) {

		teles.grid_x = new DSGrid(41,27);
		teles.grid_y = new DSGrid(41,27);
		teles.grid_e = new DSGrid(41,27);
		
		for (int c = 1; c < 41; c ++) {
			for (int d = 1; d < 27; d ++) {
				teles.grid_x.set(c,d,0);
				teles.grid_y.set(c,d,0);
				teles.grid_e.set(c,d,0);
			}
		}
		
		// Cell (15,15) arrives at (528,192), the same x as the new-game start.
		teles.grid_x.add(15,15,528);
		teles.grid_y.add(15,15,192);

		teles.grid_x.add(12,15,112);
		teles.grid_y.add(12,15,96);

		teles.grid_x.add(32,12,384);
		teles.grid_y.add(32,12,192);

		teles.grid_x.add(28,23,320);
		teles.grid_y.add(28,23,224);

		teles.grid_x.add(17,19,528);
		teles.grid_y.add(17,19,224);

		teles.grid_x.add(32,20,112);
		teles.grid_y.add(32,20,320);

		teles.grid_x.add(39,20,416);
		teles.grid_y.add(39,20,272);

		teles.grid_x.add(40,6,496);
		teles.grid_y.add(40,6,320);

		teles.grid_x.add(32,18,112);
		teles.grid_y.add(32,18,112);

		teles.grid_x.add(37,16,576);
		teles.grid_y.add(37,16,224);

		teles.grid_x.add(40,18,160);
		teles.grid_y.add(40,18,368);

		teles.grid_x.add(15,23,128);
		teles.grid_y.add(15,23,256);

		teles.grid_x.add(14,20,528);
		teles.grid_y.add(14,20,384);

		teles.grid_x.add(12,13,112);
		teles.grid_y.add(12,13,384);

		teles.grid_x.add(32,14,320);
		teles.grid_y.add(32,14,128);

		teles.grid_x.add(36,15,432);
		teles.grid_y.add(36,15,160);

		teles.grid_x.add(6,7,320);
		teles.grid_y.add(6,7,208);

		teles.grid_x.add(6,5,320);
		teles.grid_y.add(6,5,208);

		teles.grid_x.add(1,5,320);
		teles.grid_y.add(1,5,208);

		teles.grid_x.add(18,13,368);
		teles.grid_y.add(18,13,368);

		teles.grid_x.add(18,8,80);
		teles.grid_y.add(18,8,224);

		teles.grid_x.add(33,26,272);
		teles.grid_y.add(33,26,304);

		teles.grid_x.add(40,25,288);
		teles.grid_y.add(40,25,320);

		teles.grid_x.add(5,25,320);
		teles.grid_y.add(5,25,352);

		teles.grid_x.add(24,25,256);
		teles.grid_y.add(24,25,304);

		teles.grid_x.add(35,23,256);
		teles.grid_y.add(35,23,320);

		teles.grid_x.add(34,25,384);
		teles.grid_y.add(34,25,256);

		teles.grid_x.add(33,23,432);
		teles.grid_y.add(33,23,208);
		
		teles.grid_x.add(28,24,112);
		teles.grid_y.add(28,24,256);

		teles.grid_x.add(23, 22,384);
		teles.grid_y.add(23, 22,400);

		teles.grid_x.add(21, 20,240);
		teles.grid_y.add(21, 20,32);

		teles.grid_x.add(18, 17,512);
		teles.grid_y.add(18, 17,320);

		teles.grid_x.add(22, 17,560);
		teles.grid_y.add(22, 17,320);

		teles.grid_x.add(30, 18,480);
		teles.grid_y.add(30, 18,176);

		teles.grid_x.add(30, 15,112);
		teles.grid_y.add(30, 15,224);

		teles.grid_x.add(29, 20,336);
		teles.grid_y.add(29, 20,368);

		teles.grid_x.add(25, 16,224);
		teles.grid_y.add(25, 16,224);

		teles.grid_x.add(28, 15,560);
		teles.grid_y.add(28, 15,160);

		teles.grid_x.add(20, 16,288);
		teles.grid_y.add(20, 16,384);

		teles.grid_x.add(28, 19,208);
		teles.grid_y.add(28, 19,352);

		teles.grid_x.add(19, 14,192);
		teles.grid_y.add(19, 14,336);

		teles.grid_x.add(28, 10,160);
		teles.grid_y.add(28, 10,352);

		teles.grid_x.add(33, 10,224);
		teles.grid_y.add(33, 10,320);

		teles.grid_x.add(35, 7,320);
		teles.grid_y.add(35, 7,352);

		teles.grid_x.add(33, 6,320);
		teles.grid_y.add(33, 6,352);

		teles.grid_x.add(26, 24,64);
		teles.grid_y.add(26, 24,256);

		teles.grid_x.add(25, 23,600);
		teles.grid_y.add(25, 23,128);

		teles.grid_x.add(25, 20,448);
		teles.grid_y.add(25, 20,384);

		teles.grid_x.add(32, 19,128);
		teles.grid_y.add(32, 19,224);

		teles.grid_x.add(32, 13,160);
		teles.grid_y.add(32, 13,384);
		
		teles.grid_x.add(13, 12,480);
		teles.grid_y.add(13, 12,352);

		teles.grid_x.add(22, 22,192);
		teles.grid_y.add(22, 22,64);

		teles.grid_x.add(31, 14,448);
		teles.grid_y.add(31, 14,288);


		for (int c = 1; c < 41; c ++) {
			for (int d = 1; d < 27; d ++) {
				if (teles.grid_x.getInt(c,d) != 0 && teles.grid_y.getInt(c,d) != 0)
					teles.grid_e.set(c,d,1);
				
				// opaque black map cells have no teleporter
				if (global.map_c.getInt(c,d) == c_black)
					teles.grid_e.set(c,d,0);
			}
		}
		
	}

	public static int digit(final boolean i) {
		// Booleans become 1 or 0 for sums and for the save flag line.
		return i? 1: 0;
	}

	public static int digit(final int i) {
		// Clamps to a single digit: 2 stays 2, 12 becomes 9 and -1 becomes 0.
		return Clamp.clampC(i, 0, 9);
	}
	
	/* --- Storage --- */
	public static void write_storage(){
		// Writes the storage INI including this slot's banked coins.
		write_storage(true);
	}
	public static void write_storage_nocoin(){
		write_storage(false);
	}
	/**
	 * Writes this slot's play time, deaths and, if gaveCoins is set, banked coins to
	 * CrazdStorage.ini under keys FILE 1 to FILE 3, then the registry flags. In the tutorial
	 * (vars[18] not 0), or with a savefileno outside 1..3, no per-file key is written.
	 * write_storage_nocoin leaves the COINS entry as it was.
	 */
	public static void write_storage(final boolean gaveCoins) {
		try (Ini ini = ini_open("CrazdStorage.ini")) {

			if (global.vars[18] == 0) {
			
				if (global.savefileno == 1)
					ini.write_real("TIMES", "FILE 1", global.s_play);

				if (global.savefileno == 2)
					ini.write_real("TIMES", "FILE 2", global.s_play);

				if (global.savefileno == 3)
					ini.write_real("TIMES", "FILE 3", global.s_play);

				if (global.savefileno == 1)
					ini.write_real("DEATHS", "FILE 1", global.vars[16]);

				if (global.savefileno == 2)
					ini.write_real("DEATHS", "FILE 2", global.vars[16]);

				if (global.savefileno == 3)
					ini.write_real("DEATHS", "FILE 3", global.vars[16]);

				if (gaveCoins) {
					if (global.savefileno == 1)
						ini.write_real("COINS", "FILE 1", 	global.b_coins);

					if (global.savefileno == 2)
						ini.write_real("COINS", "FILE 2", 	global.b_coins);

					if (global.savefileno == 3)
						ini.write_real("COINS", "FILE 3", 	global.b_coins);
				}
			}

			ini.write_real("REGISTRY", "WIN",        global.win? 1: 0);
			ini.write_real("REGISTRY", "NEVERPLAYED", global.neverplayed? 1: 0);
			ini.write_real("REGISTRY", "LASTPLAYED",    global.lastplayed);

		} catch (IOException err) {
			err.printStackTrace();
		}
		
	}



    /**
     * Reads back what write_storage writes: play time, deaths and banked coins for savefileno,
     * each defaulting to 0. A savefileno outside 1..3 leaves all three globals unchanged.
     */
    public static void read_storage() {
		try (GMLib.Ini ini = ini_open("CrazdStorage.ini")) {
			if (global.savefileno == 1) {
				global.s_play = (int) ini.read_real("TIMES", "FILE 1", 0.0);
			}
			if (global.savefileno == 2) {
				global.s_play = (int) ini.read_real("TIMES", "FILE 2", 0.0);
			}
			if (global.savefileno == 3) {
				global.s_play = (int) ini.read_real("TIMES", "FILE 3", 0.0);
			}
			// deaths
			if (global.savefileno == 1) {
				global.vars[16] = (int) ini.read_real("DEATHS", "FILE 1", 0.0);
			}
			if (global.savefileno == 2) {
				global.vars[16] = (int) ini.read_real("DEATHS", "FILE 2", 0.0);
			}
			if (global.savefileno == 3) {
				global.vars[16] = (int) ini.read_real("DEATHS", "FILE 3", 0.0);
			}
			// coins
			if (global.savefileno == 1) {
				global.b_coins = (int) ini.read_real("COINS", "FILE 1", 0.0);
			}
			if (global.savefileno == 2) {
				global.b_coins = (int) ini.read_real("COINS", "FILE 2", 0.0);
			}
			if (global.savefileno == 3) {
				global.b_coins = (int) ini.read_real("COINS", "FILE 3", 0.0);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
    }

    /**
     * The score is 6000, plus 1000 per completion percent, plus total coins, plus 10 per room
     * visited, minus floor(crazy_sm/180 + crazy/4 + crazy_num + s_play/16). Example: 50%, 20
     * coins, 100 rooms, crazy_sm 360, crazy 0, 3 moments and 1600 seconds give
     * 6000+50000+20+1000-(2+0+3+100) = 56915.
     */
    public static int calc_score() {
		int vScore = 6000;

		// Non-positive crazy_sm and s_play are raised to 0.25 and 1 in the globals themselves, not
		// just for this sum.
		if (global.crazy_sm <= 0) {
			global.crazy_sm = 0.25;
		}

		if (global.s_play <= 0) {
			global.s_play = 1;
		}

		vScore += calc_percent() * 1000;

        double adds = (global.crazy_sm / 180) + (global.crazy / 4)
                + global.crazy_num + (global.s_play / 16);

        vScore += calc_coins_2();

        vScore += global.rooms_visited * 10;

        vScore -= floor(adds);

        return vScore;
    }

    public static void show_boss_wall() {
        for (Obj_boss_wall self : instances(Obj_boss_wall.class)) {
            // set 1 raises every boss wall; hide_boss_wall uses -1.
            self.set = 1;
        }
    }

    public static void hide_boss_wall() {
        for (Obj_boss_wall self : instances(Obj_boss_wall.class)) {
            self.set = -1;
        }
    }

    public static void kill_rexy() {
        instance_create(0, 0, Obj_del_rex_sr.class);
    }

    /**
     * Bounces the player off an upper liquid corner. Above y+28, the player is lifted 2 pixels and
     * launched at full jumph with up held, or at three quarters without. starty is reset for the
     * jump-hold logic and the jump sound plays. Below that line, drifting more than 12 pixels
     * sideways from the corner puts x back and reverses hspeed.
     */
    public static void liquidCornerBounce(Obj_liquid_commons self, Obj_cha other) {
        if (self instanceof Obj_liquid_upright || self instanceof Obj_liquid_upleft) {
            if (other.y < self.y + 28.0) {
                if (other.place_free(other.x, other.y - 2)) {
                    other.y -= 2;
                }

                if (c_up()) {
                    other.vspeed = -other.jumph;
                } else {
                    other.vspeed = -other.jumph * 0.75;
                }

                other.starty = other.y;

                sound_play("snd_jump");
            }

            if (other.y >= self.y + 28.0) {
                if (other.x > self.x + 12.0 || other.x < self.x - 12.0) {
                    other.x = other.xprevious;
                    other.hspeed *= -1;
                }
            }

            if (self instanceof Obj_liquid_downright || self instanceof Obj_liquid_downleft) {
                if (other.y > self.y + 12.0) {
                    other.y = other.yprevious;							
                    other.vspeed *= -1;
                }

                if (other.y <= self.y + 12.0) {
                    if (other.x > self.x + 12.0 || other.x < self.x - 12.0) {
                        other.x = other.xprevious;
                        other.hspeed *= -1;
                    }
                }
            }
        }
    }

    public static boolean inWater(Entity self) {
        boolean BOOBS = false;
        // True when any Obj_liquid_all exists or the entity's point touches a liquid piece, but
        // only while vars[36] (the water droplet ability) is non-zero. With vars[36] at 0, jump,
        // moveL and moveR always use land rules.
        if (instance_exists(Obj_liquid_all.class) || self.position_meeting(self.x, self.y, Obj_liquid_commons.class)) {
            BOOBS = true;
        }
        if (global.vars[36] == 0) {
            BOOBS = false;
        }
        return BOOBS;
    }

    public static void bossName() {
        instance_create(0, 0, Obj_bossname.class);
    }

    public static boolean cantMusic() {
        boolean result;

        // True for thirteen listed area names, matched exactly against the strings from
        // get_area_name. Both groups give the same result.
        if (global.area_name.equals("The Fridge") || global.area_name.equals("FunRoom") || global.area_name.equals("The Garden")
                || global.area_name.equals("Starry Sky") || global.area_name.equals("SpinCity") || global.area_name.equals("The Asylum")
                || global.area_name.equals("DodoLands")) {
            result = true;
        } else {
            result = false;
        }

        // no music
        if (global.area_name.equals("The Nest") || global.area_name.equals("Post Office") || global.area_name.equals("Pea Plate")
                || global.area_name.equals("The Stars") || global.area_name.equals("Content Cave") 
                || global.area_name.equals("ChequerLand")) {
            result = true;
        }

        return result;
    }

    public static void kill_deactivated() {
        // The inactive set of the current room is copied to an array first, so destroy() can
        // change that collection without disturbing the loop.
        Disposable[] inactives = CURRENT.inactive.toArray(new Disposable[CURRENT.inactive.size()]);
        for (int i = 0; i < inactives.length; i++) {
            inactives[i].destroy();
        }
    }

    public static void draw_self(Entity e) {
        // Draws the entity with its own sprite, frame, position, scale, angle, blend and alpha.
        draw_sprite_ext(e.sprite, e.image_index, e.x, e.y, e.image_xscale,
                e.image_yscale, e.image_angle, e.image_blend, e.image_alpha);
    }

    public static void e_jump(Entity self, int count) {
        for (int i = 0; i < count; i++) {
            // Enemy jump effects start 16 pixels below the entity.
            instance_create(self.x, self.y + 16, Obj_enemy_jump.class);
        }
    }

    public static void play_secret() {
        if (!sound_isplaying("snd_secret")) {
            sound_play("snd_secret");
        }
    }

    public static void coinA(Entity self, int ID) {
        // Coins already collected are skipped. New ones start at alpha 0.
        if (!gotCoin(ID)) {
            Obj_coinA coin = instance_create(self.x, self.y, Obj_coinA.class);
            coin.mynum = ID;
            coin.image_alpha = 0;
        }
    }

    public static void coinB(Entity self, int ID, boolean fade) {
        // Coins already collected are skipped. fade chooses whether the coin starts at alpha 0.
        if (!gotCoin(ID)) {
            Obj_coinB coin = instance_create(self.x, self.y, Obj_coinB.class);
            coin.mynum = ID;
            if (fade) {
                coin.image_alpha = 0;
            }
        }
    }

    public static void coinC(Entity self, int count) {
        // count coins are created with no collected check.
        for (int i = 0; i < count; i++) {
            instance_create(self.x, self.y, Obj_coinC.class);
        }
    }

    public static boolean rokkette_out(Entity self) {
        // Out when more than 100 pixels past the top or left edge, past x 740 on the right, or
        // below y 580.
        if ((self.y < -100) || (self.y > 580) || (self.x > 512 + 228) || (self.x < -100)) {
            return true;
        } else {
            return false;
        }
    }

    public static double aprch(double from, double to, double am) {
        // Adds to when from is below am, then subtracts to if the result is above am. The second
        // test sees the updated value.
        if (from < am) {
            from += to;
        }
        if (from > am) {
            from -= to;
        }
        return from;
    }

    public static void set_spinner_alarm(Obj_spinner self) {
        // The attack delay shrinks with the phase i and with each hit. Phase 2 is 180 minus 5 per
        // hit, phase 3 is 160 minus 6 and phase 4 is 140 minus 7, so phase 3 after four hits gives
        // 136. Other phases leave alarm[0] alone.
        if (self.i == 2) {
            self.alarm[0] = 180 - 5 * self.time_hit;				
        }

        if (self.i == 3) {
            self.alarm[0] = 160 - 6 * self.time_hit;				
        }

        if (self.i == 4) {
            self.alarm[0] = 140 - 7 * self.time_hit;				
        }
    }

    public static void reset_wpn() {
        // Marks the selected power on each Obj_crazy: for vars[3] 0, 1 or 2, exactly one of i1a,
        // i2a, i3a becomes 1. Other values change nothing.
        for (Obj_crazy self : instances(Obj_crazy.class)) {
            if (global.vars[3] == 0) {
                self.i1a = 1;
                self.i2a = 0;
                self.i3a = 0;
            }

            if (global.vars[3] == 1) {
                self.i1a = 0;
                self.i2a = 1;
                self.i3a = 0;
            }

            if (global.vars[3] == 2) {
                self.i1a = 0;
                self.i2a = 0;
                self.i3a = 1;
            }
        }
    }

    public static void room_pic() {
        // Saves one screenshot per stage while vars[23] is 1. An existing file is never
        // overwritten.
        if (!file_exists("screens\\rm_sc" + global.stage_x + "_" + global.stage_y + ".png", true)) {
            if (global.vars[23] == 1) {
                screen_save("screens\\rm_sc" + global.stage_x + "_" + global.stage_y + ".png");
            }
        }
    }

    public static int calc_level() {
        // Ranges from 1 to 4: the level 0..2 plus 1, and 1 more in moad.
        return (global.moad ? 1 : 0) + global.level + 1;
    }

    public static boolean easify() {
        boolean result;

        // True on easy and normal, false on hard or any higher level.
        if (global.level < 2) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    public static void o_slick(double speed, double x, double y) {
        Obj_slick slick = instance_create(x, y, Obj_slick.class);

        slick.hspeed = speed;
        if (speed < 0) { slick.image_xscale = -1; }
        else		   { slick.image_xscale =  1; }
    }

    public static int jo_color(int index) {
        // 0 gives c_run, 1 c_life and 2 c_jump; any other index falls back to c_run.
        int color = c_run;

        if (index == 0) {
            color = c_run;
        }

        if (index == 1) {
            color = c_life;
        }

        if (index == 2) {
            color = c_jump;
        }

        return color;
    }

    public static double cha_dir(Entity self) {
        // Assumes the player exists; plyr_dir returns 0 instead when it does not.
        Obj_cha obj_cha = instance(Obj_cha.class);

        return point_direction(self.x, self.y, obj_cha.x, obj_cha.y);
    }

    public static double plyr_dir(Entity self) {
        Obj_cha obj_cha = instance(Obj_cha.class);

        if (obj_cha == null) { return 0.0; }

        return point_direction(self.x, self.y, obj_cha.x, obj_cha.y);
    }

    public static void add_quotes(Entity self, int count) {
        // Spawns up to count quotes, but only when no quote of any of the three kinds exists. Each
        // candidate is a 32-pixel grid point within 512 by 352 that must be free. If an earlier
        // quote lies within 128 pixels, the point is pushed 128 pixels away in one of five
        // directions until it is clear or the tries run out. Because no quotes existed on entry,
        // spacing applies only among quotes made in this call.
        if (!instance_exists(Obj_quotes.class) && !instance_exists(Obj_quotes2.class) && !instance_exists(Obj_quotes3.class)) {
            for (int i = 0; i < count; i++) {
                int px = floor(random(512) / 32) * 32;
                int py = floor(random(352) / 32) * 32;

                if (self.place_free(px, py)) {
                    Obj_quotes nearest = null;
                    int tries = 0;

                    if (instance_exists(Obj_quotes.class)) {
                        nearest = instance_nearest(px, py, Obj_quotes.class);

                        if (point_distance(px, py, nearest.x, nearest.y) < 128) {
                            // step away until no other quote is within 128 pixels, giving up after a few tries
                            do {
                                int dir = choose(1, 2, 3, 4, 5);

                                int signX = choose(1, -1);
                                int signY = choose(1, -1);

                                double dx, dy;

                                // Each push moves 128 pixels in total across the two axes, from
                                // straight across (128,0) to straight down (0,128), with each sign
                                // chosen at random.
                                if (dir == 1) { dx = 128; dy = 0; }
                                else if (dir == 2) { dx = 96; dy = 32; }
                                else if (dir == 3) { dx = 64; dy = 64; }
                                else if (dir == 4) { dx = 32; dy = 96; }
                                else { dx = 0; dy = 128; }

                                dx *= signX;
                                dy *= signY;

                                px = (int) (px + dx);
                                py = (int) (py + dy);

                                nearest = instance_nearest(px, py, Obj_quotes.class);

                                tries += 1;
                            } while (point_distance(px, py, nearest.x, nearest.y) < 128 && tries <= 5);
                        }
                    }

                    // A point is created only while tries is at most 5.
                    if (tries <= 5) {
                        instance_create(px, py, Obj_quotes.class);
                    }
                }
            }
        }
    }

    public static int rm_col(int x, int y) {
        // Colour of map cell (x,y), which get_area_name turns into an area name.
        return global.map_c.getInt(x, y);
    }

    public static void warp(int stageX, int stageY, String room, int ax, int ay) {
        // Sets the target stage and the arrival point in every place it is read (ax/ay and
        // vars[6]/[7]) and moves the player there at once. The target room name is stored in the
        // new Obj_warp's rm.
        global.stage_x = stageX;
        global.stage_y = stageY;

        Obj_warp warp = instance_create(0, 0, Obj_warp.class);

        warp.rm = room;

        global.ax = ax;
        global.ay = ay;

        global.vars[6] = ax;
        global.vars[7] = ay;

        Obj_cha obj_cha = instance(Obj_cha.class);

        obj_cha.x = ax;
        obj_cha.y = ay;
    }

    public static int pause_move(Obj_pants self) {
        // Returns +1 to move the cursor down, -1 to move up and 0 otherwise, with key repeat. ct
        // counts frames held and mt is the wait before the next repeat. A fresh press
        // (s_down/s_up) moves at once. Holding moves after 15 frames, then after 13, 11, 9, 7 and
        // 5, and from then on every 3. Releasing, or holding both keys, resets the wait to 15. If
        // both fire in one call, up wins because it is checked last.
        int result = 0;

        boolean down = c_down();
        boolean up = c_up();

        if (down && !up) {
            self.ct[0] += 1;
        } 

        if (up && !down) {
            self.ct[1] += 1;
        }

        if (!down) {
            self.ct[0] = 0;
            self.mt[0] = 15;
        }

        if (!up) {
            self.ct[1] = 0;
            self.mt[1] = 15;
        }

        if (down && up) {
            self.ct[0] = 0;
            self.ct[1] = 0;

            self.mt[0] = 15;
            self.mt[1] = 15;
        }

        if ((self.ct[0] >= self.mt[0]) || s_down()) {
            sound_play("snd_cursor");

            self.ct[0] = 0;

            if (self.mt[0] >= 5) {
                self.mt[0] -= 2;
            }

            result = 1;
            self.cda = 1;
        }

        if ((self.ct[1] >= self.mt[1]) || s_up()) {
            sound_play("snd_cursor");

            self.ct[1] = 0;

            if (self.mt[1] >= 5) {
                self.mt[1] -= 2;
            }

            result = -1;
            self.cua = 1;
        }

        return result;
    }

    public static String format_time() {
        // Long-form play time of the current s_play.
        return format_time4(global.s_play);
    }

    public static String format_time4(int s) {
        // Spells out s as days, hours, minutes and seconds, leaving out zero units above seconds.
        // 3725 gives "1 Hour, 2 Minutes, and 5 Seconds." Seconds are always written, so 0 gives "0
        // Seconds."
        int m = 0;
        int h = 0;
        int d = 0;

        while (s >= 60) {
            s -= 60;
            m += 1;
        }

        while (m >= 60) {
            m -= 60;
            h += 1;
        }

        while (h >= 24) {
            h -= 24;
            d += 1;
        }

        StringBuilder ssttrr = new StringBuilder(48);

        if (d > 0) { 
            ssttrr.append(d); 

            if (d == 1) { ssttrr.append(" Day, "); } 
            else { ssttrr.append(" Days, "); }
        }

        if (h > 0) { 
            ssttrr.append(h); 

            if (h == 1) { ssttrr.append(" Hour, "); } 
            else { ssttrr.append(" Hours, "); }
        }

        if (m > 0) { 
            ssttrr.append(m); 

            if (m == 1) { ssttrr.append(" Minute, and "); } 
            else { ssttrr.append(" Minutes, and "); }
        }

        ssttrr.append(s);		

        if (s == 1) { ssttrr.append(" Second."); } 
        else { ssttrr.append(" Seconds."); }

        return ssttrr.toString();
    }

    public static String format_time2() {
        // Zero-padded DD:HH:MM:SS of s_play. Days above 99 simply widen the first field.
        int s = global.s_play;
        int m = 0;
        int h = 0;
        int d = 0;

        while (s >= 60) {
            s -= 60;
            m += 1;
        }

        while (m >= 60) {
            m -= 60;
            h += 1;
        }

        while (h >= 24) {
            h -= 24;
            d += 1;
        }

        StringBuilder ssttrr = new StringBuilder(12);

        if (d < 10) ssttrr.append('0');
        ssttrr.append(d);
        ssttrr.append(':');
        if (h < 10) ssttrr.append('0');
        ssttrr.append(h);
        ssttrr.append(':');
        if (m < 10) ssttrr.append('0');
        ssttrr.append(m);
        ssttrr.append(':');
        if (s < 10) ssttrr.append('0');
        ssttrr.append(s);

        return ssttrr.toString();
    }

    public static int randcol() {
        // A random RGB value in the low 24 bits, with the top byte forced to 255.
        return ((int) (Math.random() * 16777215)) | (255 << 24);
    }

    public static int randamt() {
        // Sums random parts with progress parts: a multiple of 5 from 5 to 30, one point per
        // upgrade flag counted plus the difficulty and moad, a random 0..99, the completion
        // percent and the average of those two, 30..50 in steps of 5, and two more random terms of
        // about 0..50 and 0..25. More completion and upgrades raise the amount.
        int mynum = choose(5, 10, 15, 20, 25, 30);

        int add = digit(global.moad) + global.level + 
            digit(global.jump1) + digit(global.jump2) + digit(global.jump3) + digit(global.jump4) +
            digit(global.life1) + digit(global.life2) + digit(global.life3);

        int add2 = floor(random(100));

        int add3 = calc_percent();

        int add4 = (add2 + add3) / 2;

        int add5 = choose(30, 35, 40, 45, 50);

        int add6 = ceil(random(50));

        int add7 = round(random(25));

        int sum = mynum + add + add2 + add3 + add4 + add5 + add6 + add7;

        return sum;
    }

    public static int randamt(Random rng) {
        // Same formula as randamt with every draw taken from rng, so a seeded Random repeats the
        // amount. The ranges are 5..30, 0..99, 30..50, 1..50 and 0..25.
        int mynum = 5 * (1 + rng.nextInt(6));

        int add = digit(global.moad) + global.level + 
            digit(global.jump1) + digit(global.jump2) + digit(global.jump3) + digit(global.jump4) +
            digit(global.life1) + digit(global.life2) + digit(global.life3);

        int add2 = rng.nextInt(100);

        int add3 = calc_percent();

        int add4 = (add2 + add3) / 2;

        int add5 = 30 + 5 * rng.nextInt(5);

        int add6 = 1 + rng.nextInt(50);

        int add7 = rng.nextInt(26);

        int sum = mynum + add + add2 + add3 + add4 + add5 + add6 + add7;

        return sum;
    }

    public static int randamt2() {
        // Purely random version without the progress terms: seven random pieces whose sum is
        // roughly 35 to 330.
        int mynum = choose(5, 10, 15, 20, 25, 30);

        int add = floor(random(25));
        int add2 = floor(random(50));
        int add3 = floor(random(75));
        int add4 = floor(random(100));

        int add5 = choose(30, 35, 40, 45, 50);

        int add6 = ceil(random(50));

        int add7 = round(random(25));

        int sum = mynum + add + add2 + add3 + add4 + add5 + add6 + add7;

        return sum;
    }

    // stupidy slow but oh well
    public static void move_to(Entity self, double to_x, double to_y, double xstep, double ystep) {
        // Moves at most xstep and ystep whole pixels toward the target, one pixel per pass, and
        // stops changing a coordinate once it matches.
        if (self.x != to_x) {
            for(int i = 0; i < xstep; i++) {
                if (self.x < to_x) self.x += 1;
                if (self.x > to_x) self.x -= 1;
            }
        }

        if (self.y != to_y) {
            for(int i = 0; i < ystep; i++) {
                if (self.y < to_y) self.y += 1;
                if (self.y > to_y) self.y -= 1;
            }
        }
    }



    // Fills the achievement table of an Obj_pants object according to the game's unlock state.
    public static void unlock_array(Obj_pants self) {

        int i = 0;

        // Outside the tutorial, every slot is first blanked with an always-true check, then
        // entries are filled in order. maa ends up as the number filled, and dr_discoveries uses
        // it as the bound. The arrays on self must hold at least that many slots.
        if (CrazdGlobals.global.vars[18] == 0) {
            Arrays.fill(self.a_h,"");
            Arrays.fill(self.a_n,"");
            Arrays.fill(self.a_c,c_black);
            Arrays.fill(self.a_v,(Obj_pants.Achievement) () -> true);
            Arrays.fill(self.a_i,0);

            self.a_h[i] = "Got through TheTree.";
            self.a_n[i] = "Jump Upgrade 1";
            self.a_c[i] = CrazdConstants.c_jump;
            // Each a_v entry is a lambda evaluated when drawn, not a snapshot, so unlocks appear
            // as soon as the flag changes.
            self.a_v[i] = () -> CrazdGlobals.global.jump1;
            self.a_i[i] = 1;
            i++;

            self.a_h[i] = "Moved to the right quickly in PaperLand.";
            self.a_n[i] = "Jump Upgrade 2";
            self.a_c[i] = CrazdConstants.c_jump;
            self.a_v[i] = () -> CrazdGlobals.global.jump2;
            self.a_i[i] = 1;
            i++;

            self.a_h[i] = "Fell to the bottom of the pit in PaperLand.";
            self.a_n[i] = "Jump Upgrade 3";
            self.a_c[i] = CrazdConstants.c_jump;
            self.a_v[i] = () -> CrazdGlobals.global.jump3;
            self.a_i[i] = 1;
            i++;

            self.a_h[i] = "Made it through A Blank Secret.";
            self.a_n[i] = "Jump Upgrade 4";
            self.a_c[i] = CrazdConstants.c_jump;
            self.a_v[i] = () -> CrazdGlobals.global.jump4;
            self.a_i[i] = 1;
            i++;

            self.a_h[i] = "Found in a corner in Jhabibi's Jungle.";
            self.a_n[i] = "Jump Upgrade 5";
            self.a_c[i] = CrazdConstants.c_jump;
            self.a_v[i] = () -> CrazdGlobals.global.jump5;
            self.a_i[i] = 1;
            i++;

            self.a_h[i] = "Made it to a dry part of The FloatLands.";
            self.a_n[i] = "Run Upgrade 1";
            self.a_c[i] = CrazdConstants.c_run;
            self.a_v[i] = () -> CrazdGlobals.global.run1;
            self.a_i[i] = 0;
            i++;

            self.a_h[i] = "Jumped up in The FloatLands.";
            self.a_n[i] = "Run Upgrade 2";
            self.a_c[i] = CrazdConstants.c_run;
            self.a_v[i] = () -> CrazdGlobals.global.run2;
            self.a_i[i] = 0;
            i++;

            self.a_h[i] = "Fell down some uber-secret stairs in PaperLand.";
            self.a_n[i] = "Run Upgrade 3";
            self.a_c[i] = CrazdConstants.c_run;
            self.a_v[i] = () -> CrazdGlobals.global.run3;
            self.a_i[i] = 0;
            i++;

            self.a_h[i] = "Ran through a fake wall in PaperLand.";
            self.a_n[i] = "Run Upgrade 4";
            self.a_c[i] = CrazdConstants.c_run;
            self.a_v[i] = () -> CrazdGlobals.global.run4;
            self.a_i[i] = 0;
            i++;

            self.a_h[i] = "Found The Alley.";
            self.a_n[i] = "Run Upgrade 5";
            self.a_c[i] = CrazdConstants.c_run;
            self.a_v[i] = () -> CrazdGlobals.global.run5;
            self.a_i[i] = 0;
            i++;

            self.a_h[i] = "Found the dry area of The Alley.";
            self.a_n[i] = "Run Upgrade 6";
            self.a_c[i] = CrazdConstants.c_run;
            self.a_v[i] = () -> CrazdGlobals.global.run6;
            self.a_i[i] = 0;
            i++;

            self.a_h[i] = "Beat Klyde's face in with his own shots.";
            self.a_n[i] = "BOSS DEFEATED - KLYDE";
            self.a_c[i] = -1;
            self.a_v[i] = () -> CrazdGlobals.global.boss_klyde;
            self.a_i[i] = 4;
            i++;

            self.a_h[i] = "Bounced into Jhabibi when he turned red.";
            self.a_n[i] = "BOSS DEFEATED - JHABIBI";
            self.a_c[i] = -1;
            self.a_v[i] = () -> CrazdGlobals.global.boss_king;
            self.a_i[i] = 4;
            i++;

            self.a_h[i] = "Hit Hannah with red meteors.";
            self.a_n[i] = "BOSS DEFEATED - HANNAH";
            self.a_c[i] = -1;
            self.a_v[i] = () -> CrazdGlobals.global.boss_hannah;
            self.a_i[i] = 4;
            i++;

            self.a_h[i] = "Sang to the statue in The FloatLands.";
            self.a_n[i] = "Singing Statue 1";
            self.a_c[i] = CrazdConstants.c_climb;
            self.a_v[i] = () -> CrazdGlobals.global.z_press;
            self.a_i[i] = 7;

            i++;
            self.a_h[i] = "Sang to the statue in Jhabibi's Jungle.";
            self.a_n[i] = "Singing Statue 2";
            self.a_c[i] = CrazdConstants.c_climb;
            self.a_v[i] = () -> CrazdGlobals.global.z_press2;
            self.a_i[i] = 7;

            i++;
            self.a_h[i] = "Sang to the statue in KlydeTown.";
            self.a_n[i] = "Singing Statue 3";
            self.a_c[i] = CrazdConstants.c_climb;
            self.a_v[i] = () -> CrazdGlobals.global.z_press3;
            self.a_i[i] = 7;

            i++;
            self.a_h[i] = "Sang to the statue in TacoSauceLand.";
            self.a_n[i] = "Singing Statue 4";
            self.a_c[i] = CrazdConstants.c_climb;
            self.a_v[i] = () -> CrazdGlobals.global.z_press4;
            self.a_i[i] = 7;

            i++;
            self.a_h[i] = "Sang to the statue on Mt. Political.";
            self.a_n[i] = "Singing Statue 5";
            self.a_c[i] = CrazdConstants.c_climb;
            self.a_v[i] = () -> CrazdGlobals.global.z_press5;
            self.a_i[i] = 7;

            i++;
            self.a_h[i] = "Got caught off-guard by WhoaBoss.";
            self.a_n[i] = "AMBUSHED!";
            self.a_c[i] = c_red;
            self.a_v[i] = () -> (CrazdGlobals.global.boss_whoa > 0);
            self.a_i[i] = 3;

            i++;
            self.a_h[i] = "Jumped on WhoaBoss when he turned red.";
            self.a_n[i] = "BOSS DEFEATED - WHOABOSS";
            self.a_c[i] = -1;
            self.a_v[i] = () -> (CrazdGlobals.global.boss_whoa == 2);
            self.a_i[i] = 4;

            i++;
            self.a_h[i] = "Jumped on CheeseBoss when it turned red.";
            self.a_n[i] = "BOSS DEFEATED - CHEESEBOSS";
            self.a_c[i] = -1;
            self.a_v[i] = () -> CrazdGlobals.global.boss_cheese;
            self.a_i[i] = 4;

            i++;
            self.a_h[i] = "Beat RaceMan in a race.";
            self.a_n[i] = "BOSS DEFEATED - RACEMAN";
            self.a_c[i] = -1;
            self.a_v[i] = () -> (CrazdGlobals.global.race_man == 4);
            self.a_i[i] = 4;

            i++;
            self.a_h[i] = "Beat The Secretary by jumping on him.";
            self.a_n[i] = "BOSS DEFEATED - THE SECRETARY";
            self.a_c[i] = -1;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[0] == 1);
            self.a_i[i] = 4;

            i++;
            self.a_h[i] = "Beat TheGhost by jumping across his fireblasts.";
            self.a_n[i] = "BOSS DEFEATED - THE GHOST";
            self.a_c[i] = -1;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[10] == 1);
            self.a_i[i] = 4;

            i++;
            self.a_h[i] = "Found in the upper-right hand corner of TheWhoa.";
            self.a_n[i] = "Orb 1";
            self.a_c[i] = -1;
            self.a_v[i] = () -> (CrazdGlobals.global.orb[0] > 0);
            self.a_i[i] = 5;

            i++;
            self.a_h[i] = "Found by beating CheeseBoss.";
            self.a_n[i] = "Orb 2";
            self.a_c[i] = -1;
            self.a_v[i] = () -> (CrazdGlobals.global.orb[1] > 0);
            self.a_i[i] = 5;

            i++;
            self.a_h[i] = "Found by beating RaceMan.";
            self.a_n[i] = "Orb 3";
            self.a_c[i] = -1;
            self.a_v[i] = () -> (CrazdGlobals.global.orb[2] > 0);
            self.a_i[i] = 5;

            i++;
            self.a_h[i] = "Found by beating TheSpinner.";
            self.a_n[i] = "Orb 4";
            self.a_c[i] = -1;
            self.a_v[i] = () -> (CrazdGlobals.global.orb[3] > 0);
            self.a_i[i] = 5;

            i++;
            self.a_h[i] = "Found by beating Rokkette.";
            self.a_n[i] = "Orb 5";
            self.a_c[i] = -1;
            self.a_v[i] = () -> (CrazdGlobals.global.orb[4] > 0);
            self.a_i[i] = 5;

            i++;
            self.a_h[i] = "Found by teleporting back to The FloatLands.";
            self.a_n[i] = "Life Upgrade 1";
            self.a_c[i] = CrazdConstants.c_life;
            self.a_v[i] = () -> CrazdGlobals.global.life1;
            self.a_i[i] = 2;

            i++;
            self.a_h[i] = "Found in the secret, secret chamber in A Blank Secret.";
            self.a_n[i] = "Life Upgrade 2";
            self.a_c[i] = CrazdConstants.c_life;
            self.a_v[i] = () -> CrazdGlobals.global.life2;
            self.a_i[i] = 2;

            i++;
            self.a_h[i] = "Found in the secret spot in The Asylum.";
            self.a_n[i] = "Life Upgrade 3";
            self.a_c[i] = CrazdConstants.c_life;
            self.a_v[i] = () -> CrazdGlobals.global.life3;
            self.a_i[i] = 2;

            i++;
            self.a_h[i] = "Used the secret passage in CheeseLand.";
            self.a_n[i] = "Life Upgrade 4";
            self.a_c[i] = CrazdConstants.c_life;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[5] == 1);
            self.a_i[i] = 2;

            i++;
            self.a_h[i] = "Found by getting through ChequerLand quickly.";
            self.a_n[i] = "Life Upgrade 5";
            self.a_c[i] = CrazdConstants.c_life;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[20] == 1);
            self.a_i[i] = 2;

            i++;
            self.a_h[i] = "Beat TheSpinner by knocking into him when weakened.";
            self.a_n[i] = "BOSS DEFEATED - THESPINNER";
            self.a_c[i] = -1;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[25] == 1);
            self.a_i[i] = 4;

            i++;
            self.a_h[i] = "Beat the fish out of Mr. Fridge";
            self.a_n[i] = "BOSS DEFEATED - MR. FRIDGE";
            self.a_c[i] = -1;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[31] == 1);
            self.a_i[i] = 4;

            i++;
            self.a_h[i] = "Beat Rokkette by attacking him after he lost control.";
            self.a_n[i] = "BOSS DEFEATED - ROKKETTE";
            self.a_c[i] = -1;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[28] == 1);
            self.a_i[i] = 4;

            i++;
            self.a_h[i] = "Beat The JoBros by attacking them with their colors.";
            self.a_n[i] = "BOSS DEFEATED - THE JOBROS";
            self.a_c[i] = -1;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[19] == 1);
            self.a_i[i] = 4;

            i++;
            self.a_h[i] = "Allows you to teleport with a saving statue.";
            self.a_n[i] = "ABILITY - CHOCOLATE BAR";
            self.a_c[i] = CrazdConstants.c_gold;
            self.a_v[i] = () -> (CrazdGlobals.global.get_choco);
            self.a_i[i] = 6;

            i++;
            self.a_h[i] = "Allows you to see things you missed on the map.";
            self.a_n[i] = "ABILITY - CORNEA OF TRUTH";
            self.a_c[i] = CrazdConstants.c_gold;
            self.a_v[i] = () -> (CrazdGlobals.global.get_cornea);
            self.a_i[i] = 6;

            i++;
            self.a_h[i] = "Allows you to sing terribly, becoming invincible.";
            self.a_n[i] = "ABILITY - MICROPHONE";
            self.a_c[i] = CrazdConstants.c_gold;
            self.a_v[i] = () -> (CrazdGlobals.global.get_micro);
            self.a_i[i] = 6;

            i++;
            self.a_h[i] = "Allows you to burp fire breath.";
            self.a_n[i] = "ABILITY - JALAPENO";
            self.a_c[i] = CrazdConstants.c_gold;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[1] == 1);
            self.a_i[i] = 6;

            i++;
            self.a_h[i] = "Allows you to burp ice breath.";
            self.a_n[i] = "ABILITY - CHILLY PEPPER";
            self.a_c[i] = CrazdConstants.c_gold;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[2] == 1);
            self.a_i[i] = 6;

            i++;
            self.a_h[i] = "Strengthens all weapons.";
            self.a_n[i] = "ABILITY - DAILY CALCIUM";
            self.a_c[i] = CrazdConstants.c_gold;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[9] == 1);
            self.a_i[i] = 6;

            i++;
            self.a_h[i] = "Opened the passageway to Jhabibi's Jungle.";
            self.a_n[i] = "Passageway";
            self.a_c[i] = c_red;
            self.a_v[i] = () -> (CrazdGlobals.global.down_pressed);
            self.a_i[i] = 3;

            i++;
            self.a_h[i] = "Turns all red outlines into solid red blocks.";
            self.a_n[i] = "Button";
            self.a_c[i] = c_red;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[4] > 0);
            self.a_i[i] = 3;

            i++;
            self.a_h[i] = "Lit the torches in ChequerLand.";
            self.a_n[i] = "ChequerLand";
            self.a_c[i] = c_red;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[11] == 1);
            self.a_i[i] = 3;

            i++;
            self.a_h[i] = "Lit more torches in ChequerLand.";
            self.a_n[i] = "More ChequerLand";
            self.a_c[i] = c_red;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[21] == 1);
            self.a_i[i] = 3;

            i++;
            self.a_h[i] = "Pressed down in ChequerLand.";
            self.a_n[i] = "Teleporter in ChequerLand";
            self.a_c[i] = c_red;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[22] == 1);
            self.a_i[i] = 3;

            i++;
            self.a_h[i] = "Jumped on The Inspector's head.";
            self.a_n[i] = "BOSS DEFEATED - THE INSPECTOR";
            self.a_c[i] = -1;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[26] == 1);
            self.a_i[i] = 4;

            i++;
            self.a_h[i] = "Read through RaceMan's journal.";
            self.a_n[i] = "RaceMan's Sad Tale";
            self.a_c[i] = c_red;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[24] == 1);
            self.a_i[i] = 3;

            i++;
            self.a_h[i] = "Lit the torches in SpinCity.";
            self.a_n[i] = "SpinCity";
            self.a_c[i] = c_red;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[27] == 1);
            self.a_i[i] = 3;

            i++;
            self.a_h[i] = "Lit the torches in The Asylum.";
            self.a_n[i] = "The Asylum";
            self.a_c[i] = c_red;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[30] == 1);
            self.a_i[i] = 3;

            i++;
            self.a_h[i] = "Lit the ice torch in TheFridge.";
            self.a_n[i] = "NICE";
            self.a_c[i] = c_red;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[32] == 1);
            self.a_i[i] = 3;

            i++;
            self.a_h[i] = "Delivered all of the eggs in the nest.";
            self.a_n[i] = "Eggs";
            self.a_c[i] = c_red;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[85] > 1) && (CrazdGlobals.global.vars[86] > 1) && (CrazdGlobals.global.vars[87] > 1) &&
                                     (CrazdGlobals.global.vars[88] > 1) && (CrazdGlobals.global.vars[89] > 1) && (CrazdGlobals.global.vars[90] > 1) &&
                                     (CrazdGlobals.global.vars[91] > 1);
            self.a_i[i] = 3;

            i++;
            self.a_h[i] = "Pressed the button in TheGarden.";
            self.a_n[i] = "Garden Button";
            self.a_c[i] = c_red;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[33] > 0);
            self.a_i[i] = 3;

            i++;
            self.a_h[i] = "Beat Tommy by repeatedly hitting him.";
            self.a_n[i] = "BOSS DEFEATED - TOMMY";
            self.a_c[i] = -1;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[34] == 1);
            self.a_i[i] = 4;

            i++;
            self.a_h[i] = "Found by beating Tommy.";
            self.a_n[i] = "Life Upgrade 6";
            self.a_c[i] = CrazdConstants.c_life;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[35] == 1);
            self.a_i[i] = 2;

            i++;
            self.a_h[i] = "Beat Horst Senior by jumping on him.";
            self.a_n[i] = "BOSS DEFEATED - HORST SENIOR";
            self.a_c[i] = -1;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[37] == 1);
            self.a_i[i] = 4;

            i++;
            self.a_h[i] = "Allows you to breathe in liquids.";
            self.a_n[i] = "ABILITY - WATER DROPLET";
            self.a_c[i] = CrazdConstants.c_gold;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[36] == 1);
            self.a_i[i] = 6;

            i++;
            self.a_h[i] = "Obtained the heart.";
            self.a_n[i] = "STATUE - DUDE";
            self.a_c[i] = c_red;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[38] > 1);
            self.a_i[i] = 8;

            i++;
            self.a_h[i] = "Obtained the egg.";
            self.a_n[i] = "STATUE - EGGDUDE";
            self.a_c[i] = c_purple;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[39] > 1);
            self.a_i[i] = 9;

            i++;
            self.a_h[i] = "Obtained the letter.";
            self.a_n[i] = "STATUE - MAILMAN";
            self.a_c[i] = -1;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[40] > 1);
            self.a_i[i] = 10;

            i++;
            self.a_h[i] = "Obtained the pea.";
            self.a_n[i] = "STATUE - SWEET PEA";
            self.a_c[i] = CrazdConstants.c_pea;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[41] > 1);
            self.a_i[i] = 11;

            i++;
            self.a_h[i] = "Obtained the star.";
            self.a_n[i] = "STATUE - THE MOON";
            self.a_c[i] = c_yellow;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[42] > 1);
            self.a_i[i] = 12;

            i++;
            self.a_h[i] = "Found by surviving through Content Cave.";
            self.a_n[i] = "Life Upgrade 7";
            self.a_c[i] = CrazdConstants.c_life;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[44] == 1);
            self.a_i[i] = 2;

            i++;
            self.a_h[i] = "Found by purchasing from the salesman.";
            self.a_n[i] = "Life Upgrade 8";
            self.a_c[i] = CrazdConstants.c_life;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[48] == 1);
            self.a_i[i] = 2;

            i++;
            self.a_h[i] = "Lit the torches in The Asylum.";
            self.a_n[i] = "Even More Asylum!";
            self.a_c[i] = c_red;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[51] == 1);
            self.a_i[i] = 3;

            i++;
            self.a_h[i] = "Brought back to life to fight The Doctor!";
            self.a_n[i] = "Resurrected!";
            self.a_c[i] = c_red;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[50] == 2);
            self.a_i[i] = 3;

            i++;
            self.a_h[i] = "Beat Shock && Horror.";
            self.a_n[i] = "BOSS DEFEATED - SHOCK && HORROR";
            self.a_c[i] = -1;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[53] == 1);
            self.a_i[i] = 4;

            i++;
            self.a_h[i] = "Beat The Doctor.";
            self.a_n[i] = "BOSS DEFEATED - THE DOCTOR";
            self.a_c[i] = -1;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[54] > 0);
            self.a_i[i] = 4;

            i++;
            // The i++ after the last entry makes maa equal to the number of entries.
            self.maa = i;
        }

        if (CrazdGlobals.global.vars[18] == 1) {
            // Tutorial mode: only the three tutorial upgrades are listed.
            self.maa = 3;
            // Only the first three slots are reset. Later slots keep whatever an earlier call put
            // there, but dr_discoveries stops at maa.
            for (int bb=0; bb<self.maa; bb++) {
                self.a_h[bb] = "";
                self.a_n[bb] = "";
                self.a_c[bb] = c_black;
                self.a_v[bb] = () -> true;
                self.a_i[bb] = 0;
            }
            self.a_h[0] = "Listened to the tutorial mumble about things.";
            self.a_n[0] = "TUTORIAL Jump Upgrade 1";
            self.a_c[0] = CrazdConstants.c_jump;
            self.a_v[0] = () -> CrazdGlobals.global.jump1;
            self.a_i[0] = 1;

            self.a_h[1] = "Listened to the tutorial mumble about other things.";
            self.a_n[1] = "TUTORIAL Run Upgrade 1";
            self.a_c[1] = CrazdConstants.c_run;
            self.a_v[1] = () -> CrazdGlobals.global.run1;
            self.a_i[1] = 0;

            self.a_h[2] = "Listened to the tutorial mumble about even more things.";
            self.a_n[2] = "TUTORIAL Life Upgrade 1";
            self.a_c[2] = CrazdConstants.c_life;
            self.a_v[2] = () -> CrazdGlobals.global.life1;
            self.a_i[2] = 2;
        }
    }


  /**
   * A single player thread, created on first use by pxt_init and reused after that. pxt_play and
   * pxt_stop call it without a null check, so pxt_init must have run first.
   */
  protected static PXTNThread pxtn;

  //WRAPPER: PXTN FUNCTIONS
  public static void pxt_init() {
    if (pxtn == null) {
      // Built with 2 and 44100 and started once. Later calls find pxtn set and do nothing.
      pxtn = new PXTNThread(2, 44100);
      pxtn.start();
    }
  }

  public static void pxt_play(String fname, double volume, boolean looping) {
    pxtn.pxtnPlay(GMLib.file(fname, false), (float) volume, looping);
  }

  public static void pxt_pause() {
    if (pxtn != null) pxtn.pauseStream();
  }

  public static void pxt_resume() {
    if (pxtn != null) pxtn.resumeStream();
  }

  public static void pxt_stop() {
    pxtn.pxtnStop();
  }
  
  public static void musicPrepare()
  {
      //Tracks: There are 56 tracks
      CrazdGlobals.global.trackAmount = 56;
      
      //Music variables
      CrazdGlobals.global.pxPlay = false;//PXPlay checks if PXtone play is on or off
      // Resets the music state. The track table that follows is 1-based (slot 0 is unused), and
      // trackAmount, 56, is the highest valid index. volume holds the matching playback volume for
      // each slot, and several boss slots share one file.
      CrazdGlobals.global.lood = false;
      CrazdGlobals.global.music3 = -1;
      CrazdGlobals.global.to_play = true;
      CrazdGlobals.global.trackSet = 0;
      
      //To play one of these, you will be using it's index... So 1 for 13 - So How Does This Work Again
      CrazdGlobals.global.track[1] = "files/CRAZ'D MUSIC/13 - So How Does This Work Again.pttune";
      CrazdGlobals.global.track[2] = "files/CRAZ'D MUSIC/12 - Psychotic Meltdown of The Human Brain.pttune";
      CrazdGlobals.global.track[3] = "files/CRAZ'D MUSIC/10 - Ongoing Insanity.pttune";
      CrazdGlobals.global.track[4] = "files/CRAZ'D MUSIC/11 - Papering Paperboys.pttune";
      CrazdGlobals.global.track[5] = "files/CRAZ'D MUSIC/7 - Cursed.pttune";
      CrazdGlobals.global.track[6] = "files/CRAZ'D MUSIC/9 - I Got That BAM BAM BAM.pttune";
      CrazdGlobals.global.track[7] = "files/CRAZ'D MUSIC/15 - Echoing.pttune";
      CrazdGlobals.global.track[8] = "files/CRAZ'D MUSIC/1 - Loony Potter And The Blank Secret.pttune";
      CrazdGlobals.global.track[9] = "files/CRAZ'D MUSIC/2 - Pressing Down.pttune";
      CrazdGlobals.global.track[10] = "files/CRAZ'D MUSIC/5 - Bossy Boss Bossington.pttune";
      CrazdGlobals.global.track[11] = "files/CRAZ'D MUSIC/5 - Bossy Boss Bossington.pttune";
      CrazdGlobals.global.track[12] = "files/CRAZ'D MUSIC/3 - Climbing And Bad Singing.pttune";
      CrazdGlobals.global.track[13] = "files/CRAZ'D MUSIC/5 - Bossy Boss Bossington.pttune";
      CrazdGlobals.global.track[14] = "files/CRAZ'D MUSIC/14 - Starting Fresh.pttune";
      CrazdGlobals.global.track[15] = "files/CRAZ'D MUSIC/18 - The Doctor of Doctoring.pttune";
      CrazdGlobals.global.track[16] = "files/CRAZ'D MUSIC/6 - Get Over Here And Cheese Me.pttune";
      CrazdGlobals.global.track[17] = "files/CRAZ'D MUSIC/5 - Bossy Boss Bossington.pttune";
      CrazdGlobals.global.track[18] = "files/CRAZ'D MUSIC/8 - Dead People.pttune";
      CrazdGlobals.global.track[19] = "files/CRAZ'D MUSIC/4 - A Very Bad Story.pttune";
      CrazdGlobals.global.track[20] = "files/CRAZ'D MUSIC/16 - Sickening Intervention of Sickening Sickness.pttune";
      CrazdGlobals.global.track[21] = "files/CRAZ'D MUSIC/17 - The Disease And The Means.pttune";
      CrazdGlobals.global.track[22] = "files/CRAZ'D MUSIC/19 - The Introduction of The Doctor of Doctoring.pttune";
      CrazdGlobals.global.track[23] = "files/CRAZ'D MUSIC/20 - Tutorialization.pttune";
      CrazdGlobals.global.track[24] = "files/CRAZ'D MUSIC/21 - Soy Pele.pttune";
      CrazdGlobals.global.track[25] = "files/CRAZ'D MUSIC/22 - Catching The Worm.pttune";
      CrazdGlobals.global.track[26] = "files/CRAZ'D MUSIC/23 - Hippies Around The World.pttune";
      CrazdGlobals.global.track[27] = "files/CRAZ'D MUSIC/24 - Super Stardumb.pttune";
      CrazdGlobals.global.track[28] = "files/CRAZ'D MUSIC/25 - I Guess I'm Spinning But I Don't Care.pttune";
      CrazdGlobals.global.track[29] = "files/CRAZ'D MUSIC/26 - Remembering.pttune";
      CrazdGlobals.global.track[30] = "files/CRAZ'D MUSIC/27 - Not Remembering.pttune";
      CrazdGlobals.global.track[31] = "files/CRAZ'D MUSIC/28 - Learning Curve.pttune";
      CrazdGlobals.global.track[32] = "files/CRAZ'D MUSIC/29 - Creditology.pttune";
      CrazdGlobals.global.track[33] = "files/CRAZ'D MUSIC/30 - Spaceman Jam.pttune";
      CrazdGlobals.global.track[34] = "files/CRAZ'D MUSIC/31 - You Just Got Saw'd!.pttune";
      CrazdGlobals.global.track[35] = "files/CRAZ'D MUSIC/32 - The Lost Edge.pttune";
      CrazdGlobals.global.track[36] = "files/CRAZ'D MUSIC/33 - Ecstatic.pttune";
      CrazdGlobals.global.track[37] = "files/CRAZ'D MUSIC/35 - Remenuing.pttune";
      CrazdGlobals.global.track[38] = "files/CRAZ'D MUSIC/36 - 36 Seconds.pttune";
      CrazdGlobals.global.track[39] = "files/CRAZ'D MUSIC/37 - Gettin' Saw'd!.pttune";
      CrazdGlobals.global.track[40] = "files/CRAZ'D MUSIC/38 - Big Red Tomato.pttune";
      CrazdGlobals.global.track[41] = "files/CRAZ'D MUSIC/39 - The Glory Seconds.pttune";
      CrazdGlobals.global.track[42] = "files/CRAZ'D MUSIC/40 - Save The Flightless Birds.pttune";
      CrazdGlobals.global.track[43] = "files/CRAZ'D MUSIC/41 - Pass The Plate.pttune";
      CrazdGlobals.global.track[44] = "files/CRAZ'D MUSIC/42 - Toucan Jan.pttune";
      CrazdGlobals.global.track[45] = "files/CRAZ'D MUSIC/43 - To The Stars.pttune";
      CrazdGlobals.global.track[46] = "files/CRAZ'D MUSIC/44 - $44.99.pttune";
      CrazdGlobals.global.track[47] = "files/CRAZ'D MUSIC/45 - No Need For Drums.pttune";
      CrazdGlobals.global.track[48] = "files/CRAZ'D MUSIC/46 - Hurting Your Eyes And Ears.pttune";
      CrazdGlobals.global.track[49] = "files/CRAZ'D MUSIC/47 - Who Needs Editables.pttune";
      CrazdGlobals.global.track[50] = "files/CRAZ'D MUSIC/48 - After Punctuation.pttune";
      CrazdGlobals.global.track[51] = "files/CRAZ'D MUSIC/49 - Countdown To Insanity.pttune";
      CrazdGlobals.global.track[52] = "files/CRAZ'D MUSIC/50 - Countdown To Insanity II.pttune";
      CrazdGlobals.global.track[53] = "files/CRAZ'D MUSIC/51 - Property of Lol.pttune";
      CrazdGlobals.global.track[54] = "files/CRAZ'D MUSIC/52 - Orange.pttune";
      CrazdGlobals.global.track[55] = "files/CRAZ'D MUSIC/53 - Hippie Town.pttune";
      CrazdGlobals.global.track[56] = "files/CRAZ'D MUSIC/54 - Mutual White.pttune";
      
      //Music Volume
      CrazdGlobals.global.volume[1] = 0.9;
      CrazdGlobals.global.volume[2] = 0.9;
      CrazdGlobals.global.volume[3] = 0.8;
      CrazdGlobals.global.volume[4] = 0.8;
      CrazdGlobals.global.volume[5] = 0.8;
      CrazdGlobals.global.volume[6] = 0.8;
      CrazdGlobals.global.volume[7] = 0.5;
      CrazdGlobals.global.volume[8] = 1.0;
      CrazdGlobals.global.volume[9] = 0.875;
      CrazdGlobals.global.volume[10] = 0.9;
      CrazdGlobals.global.volume[11] = 0.9;
      CrazdGlobals.global.volume[12] = 1.9;
      CrazdGlobals.global.volume[13] = 0.9;
      CrazdGlobals.global.volume[14] = 0.9;
      CrazdGlobals.global.volume[15] = 0.9;
      CrazdGlobals.global.volume[16] = 1.0;
      CrazdGlobals.global.volume[17] = 0.9;
      CrazdGlobals.global.volume[18] = 1.0;
      CrazdGlobals.global.volume[19] = 1.0;
      CrazdGlobals.global.volume[20] = 0.9;
      CrazdGlobals.global.volume[21] = 0.9;
      CrazdGlobals.global.volume[22] = 0.9;
      CrazdGlobals.global.volume[23] = 0.9;
      CrazdGlobals.global.volume[24] = 0.9;
      CrazdGlobals.global.volume[25] = 0.9;
      CrazdGlobals.global.volume[26] = 0.9;
      CrazdGlobals.global.volume[27] = 0.9;
      CrazdGlobals.global.volume[28] = 0.9;
      CrazdGlobals.global.volume[29] = 0.9;
      CrazdGlobals.global.volume[30] = 0.9;
      CrazdGlobals.global.volume[31] = 0.9;
      CrazdGlobals.global.volume[32] = 0.8;
      CrazdGlobals.global.volume[33] = 0.9;
      CrazdGlobals.global.volume[34] = 0.9;
      CrazdGlobals.global.volume[35] = 0.9;
      CrazdGlobals.global.volume[36] = 0.9;
      CrazdGlobals.global.volume[37] = 0.9;
      CrazdGlobals.global.volume[38] = 0.9;
      CrazdGlobals.global.volume[39] = 0.9;
      CrazdGlobals.global.volume[40] = 0.9;
      CrazdGlobals.global.volume[41] = 0.9;
      CrazdGlobals.global.volume[42] = 0.9;
      CrazdGlobals.global.volume[43] = 0.9;
      CrazdGlobals.global.volume[44] = 0.9;
      CrazdGlobals.global.volume[45] = 0.9;
      CrazdGlobals.global.volume[46] = 0.9;
      CrazdGlobals.global.volume[47] = 0.9;
      CrazdGlobals.global.volume[48] = 0.9;
      CrazdGlobals.global.volume[49] = 0.9;
      CrazdGlobals.global.volume[50] = 0.9;
      CrazdGlobals.global.volume[51] = 0.9;
      CrazdGlobals.global.volume[52] = 0.9;
      CrazdGlobals.global.volume[53] = 0.9;
      CrazdGlobals.global.volume[54] = 1.0;
      CrazdGlobals.global.volume[55] = 0.9;
      CrazdGlobals.global.volume[56] = 0.9;
  }

  public static void playTrack(Obj_music_player player, int trackindex) {
    // Switches to trackindex unless it is 0, -1, or already the current track (music3). It stops
    // any playing track, records the new index, makes sure the player thread exists and sets
    // pxPlay, then arms the player's alarm[2] for 3 steps. No file is passed to pxt_play here.
    if (trackindex != 0 && trackindex != -1
            && (trackindex != CrazdGlobals.global.music3 || CrazdGlobals.global.music3 == -1)) {
      stopTrack();
      if (trackindex != -1) {
        CrazdGlobals.global.music3 = trackindex;
        pxt_init();
        CrazdGlobals.global.pxPlay = true;
        player.alarm[2] = 3;
      }
    }
  }

  public static void stopTrack() {
    // Acts only while pxPlay is set, so a second call does nothing. Resetting music3 to -1 lets
    // playTrack start the same track again.
    if (CrazdGlobals.global.pxPlay) {
      CrazdGlobals.global.music3 = -1;
      CrazdGlobals.global.pxPlay = false;
      pxt_stop();
    }
  }
  
  public static void default_controls() {
    // Restores the default keys (arrows, Z for power, X for action, space for pause, C for jump)
    // and the touch layout. The grid for the current orientation takes its margins from the
    // surface width, and the other grid from the height, each as min(size/3/dpi, 1). A surface
    // 1920 pixels wide at 320 dpi gives min(2,1) = 1.
    var k = GMLib.instance(Obj_keyboard.class);
    var e = Engine.EN;
    k.k_left = VK.LEFT;
    k.k_right = VK.RIGHT;
    k.k_down = VK.DOWN;
    k.k_up = VK.UP;
    k.k_power = VK.Z;
    k.k_action = VK.X;
    k.k_pause = VK.SPACE;
    k.k_jump = VK.C;
    int   w = e.getSurfaceWidth();
    int   h = e.getSurfaceHeight();
    float d = e.getDPI();
    Obj_keyboard.TouchGrid grid, igrid;
    if (w > h) {
      grid = k.landscape;
      igrid = k.portrait;
    } else {
      grid = k.portrait;
      igrid = k.landscape;
    }
    k.touchGrid = true;
    grid.horizontalMargin = Math.min(w / 3f / d, 1);
    igrid.horizontalMargin = Math.min(h / 3f / d, 1);
    grid.centerHeight = Math.min(w / 3f / d, 1);
    igrid.centerHeight = Math.min(h / 3f / d, 1);
    grid.bottomSeparator = 0.75f;
    igrid.bottomSeparator = 0.75f;
    Vec.set(grid.leftPad, 0, 1 / 3D, 0.50);
    Vec.set(grid.rightPad, 0, 1 / 3D, 0.50);
    Vec.set(igrid.leftPad, 0, 1 / 3D, 0.75);
    Vec.set(igrid.rightPad, 0, 1 / 3D, 0.75);
  }

  public static void reset_controls() {
    // Loads the bindings from CrazdControls.ini, falling back to the default for each missing key.
    // Without the file it writes the current bindings to create one. An Obj_keyboard must exist.
    if (GMLib.file_exists("CrazdControls.ini", true)) {
      try {
        try (var ini = GMLib.ini_open("CrazdControls.ini")) {
          Obj_keyboard k = GMLib.instance(Obj_keyboard.class);
          k.k_left = ini.read_enum("KEYBOARD", "LEFT", VK.MAP_GM, VK.LEFT);
          k.k_right = ini.read_enum("KEYBOARD", "RIGHT", VK.MAP_GM, VK.RIGHT);
          k.k_down = ini.read_enum("KEYBOARD", "DOWN", VK.MAP_GM, VK.DOWN);
          k.k_up = ini.read_enum("KEYBOARD", "UP", VK.MAP_GM, VK.UP);
          k.k_jump = ini.read_enum("KEYBOARD", "JUMP", VK.MAP_GM, VK.C);
          k.k_pause = ini.read_enum("KEYBOARD", "PAUSE", VK.MAP_GM, VK.SPACE);
          k.k_action = ini.read_enum("KEYBOARD", "ACTION", VK.MAP_GM, VK.X);
          k.k_power = ini.read_enum("KEYBOARD", "POWER", VK.MAP_GM, VK.Z);
        }
      } catch (IOException err) {
        err.printStackTrace();
      }
    } else {
      write_controls();
    }
  }

  public static void write_controls() {
    // Stores each binding as its gmKey code, the form read_enum maps back through VK.MAP_GM.
    try {
      try (var ini = GMLib.ini_open("CrazdControls.ini")) {
        Obj_keyboard k = GMLib.instance(Obj_keyboard.class);
        ini.write_real("KEYBOARD", "LEFT", k.k_left.gmKey);
        ini.write_real("KEYBOARD", "RIGHT", k.k_right.gmKey);
        ini.write_real("KEYBOARD", "DOWN", k.k_down.gmKey);
        ini.write_real("KEYBOARD", "UP", k.k_up.gmKey);
        ini.write_real("KEYBOARD", "JUMP", k.k_jump.gmKey);
        ini.write_real("KEYBOARD", "PAUSE", k.k_pause.gmKey);
        ini.write_real("KEYBOARD", "ACTION", k.k_action.gmKey);
        ini.write_real("KEYBOARD", "POWER", k.k_power.gmKey);
      }
    } catch (IOException err) {
      err.printStackTrace();
    }
  }

  public static boolean c_up() {
    // Held-key check against the current binding. It returns false while an Obj_room_fader exists,
    // so movement and menus ignore input during fades; c_left, c_right, c_down, c_power, c_pause
    // and d_jump work the same way.
    Obj_keyboard k = GMLib.instance(Obj_keyboard.class);
    boolean up = GMLib.keyboard_check_direct(k.k_up);
    if (GMLib.instance_exists(Obj_room_fader.class)) return false;
    return up;
  }

  public static boolean c_left() {
    Obj_keyboard k = GMLib.instance(Obj_keyboard.class);
    boolean up = GMLib.keyboard_check_direct(k.k_left);
    if (GMLib.instance_exists(Obj_room_fader.class)) return false;
    return up;
  }

  public static boolean c_right() {
    Obj_keyboard k = GMLib.instance(Obj_keyboard.class);
    boolean up = GMLib.keyboard_check_direct(k.k_right);
    if (GMLib.instance_exists(Obj_room_fader.class)) return false;
    return up;
  }

  public static boolean c_down() {
    Obj_keyboard k = GMLib.instance(Obj_keyboard.class);
    boolean up = GMLib.keyboard_check_direct(k.k_down);
    if (GMLib.instance_exists(Obj_room_fader.class)) return false;
    return up;
  }

  public static boolean c_power() {
    Obj_keyboard k = GMLib.instance(Obj_keyboard.class);
    boolean up = GMLib.keyboard_check_direct(k.k_power);
    if (GMLib.instance_exists(Obj_room_fader.class)) return false;
    return up;
  }

  public static boolean c_action() {
    // Held-key check for action. This one has no room-fader check.
    Obj_keyboard k = GMLib.instance(Obj_keyboard.class);
    boolean up = GMLib.keyboard_check_direct(k.k_action);
    return up;
  }

  public static boolean c_pause() {
    Obj_keyboard k = GMLib.instance(Obj_keyboard.class);
    boolean up = GMLib.keyboard_check_direct(k.k_pause);
    if (GMLib.instance_exists(Obj_room_fader.class)) return false;
    return up;
  }

  public static boolean d_jump() {
    Obj_keyboard k = GMLib.instance(Obj_keyboard.class);
    boolean up = GMLib.keyboard_check_direct(k.k_jump);
    if (GMLib.instance_exists(Obj_room_fader.class)) return false;
    return up;
  }

  public static boolean s_up() {
    // Reads p_up, the pressed-this-step flag kept on the Obj_keyboard, for single moves. The other
    // s_ helpers do the same, except s_action, which calls keyboard_check_pressed directly.
    Obj_keyboard k = GMLib.instance(Obj_keyboard.class);
    return k.p_up;
  }

  public static boolean s_left() {
    Obj_keyboard k = GMLib.instance(Obj_keyboard.class);
    return k.p_left;
  }

  public static boolean s_right() {
    Obj_keyboard k = GMLib.instance(Obj_keyboard.class);
    return k.p_right;
  }

  public static boolean s_down() {
    Obj_keyboard k = GMLib.instance(Obj_keyboard.class);
    return k.p_down;
  }

  public static boolean s_action() {
    Obj_keyboard k = GMLib.instance(Obj_keyboard.class);
    return GMLib.keyboard_check_pressed(k.k_action);
  }

  public static boolean s_power() {
    Obj_keyboard k = GMLib.instance(Obj_keyboard.class);
    return k.p_power;
  }

  public static boolean s_pause() {
    Obj_keyboard k = GMLib.instance(Obj_keyboard.class);
    return k.p_pause;
  }

  public static boolean s_jump() {
    Obj_keyboard k = GMLib.instance(Obj_keyboard.class);
    return k.p_jump;
  }

  public static String key_str(VK key) {
    // The key name as the engine prints it, used in on-screen prompts.
    return Engine.EN.toString(key);
  }

  public static void fade_to_room(int fadeOut, int fadeIn, String roomName, int color) {
    // Creates a fader with the fade-out and fade-in step counts, the target room and the colour.
    // While it exists, the c_ input checks report no keys held.
    Obj_room_fader o = GMLib.instance_create(0.0, 0.0, Obj_room_fader.class);
    o.fo = fadeOut;
    o.fi = fadeIn;
    o.rm = roomName;
    o.col = color;
  }

  public static void shake(int amount) {
    // Adds to the screen shake of Obj_crazy, or of the title object in room rm_seizure. The object
    // picked must exist.
    if (!GMLib.room().equals("rm_seizure")) {
      GMLib.instance(Obj_crazy.class).shak += amount;
    } else {
      GMLib.instance(Obj_menutitle.class).shak += amount;
    }
  }
}
