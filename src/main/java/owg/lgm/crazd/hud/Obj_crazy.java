/*
 * Draws and updates the game's heads-up display. Each step it advances the craziness meter (or, in
 * the mode selected by `moad`, a health percentage) and cycles the selected power. It also
 * animates the panels sliding in and out, shakes the view, and regenerates energy. It shares its
 * state with the rest of the game through the fields of `CrazdGlobals.global`, and saves `amt`
 * into `crazy_sm` every step so that a new instance can resume the meter when `lood` is set. Alarm
 * 3 is the periodic tick that fills the meter, alarms 4 to 6 hide panels after a delay, and alarms
 * 0 and 1 show and then hide the full-screen crazy image.
 */
package owg.lgm.crazd.hud;

import owg.lgm.Entity;
import owg.lgm.Fonts;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdConstants;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.bosses.hannah.Obj_hannah_splode;
import owg.lgm.crazd.bosses.theghost.Obj_theghost_dead;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.character.Obj_cha_fire;
import owg.lgm.crazd.character.Obj_cha_ice;
import owg.lgm.crazd.character.Obj_cha_music;
import owg.lgm.crazd.etc.Obj_converse;
import owg.lgm.crazd.scenery.statues.Obj_tele;
import owg.lgm.gl.BMFontRenderer;
import owg.lgm.room.Room;
import owg.lgm.room.RoomData;

public class Obj_crazy extends Entity
{
	int dook;
	
	public int shak;
	int shak2;
	boolean visi;
	
	int colr;
	int wolr;
	int img;
	public double amt;
	int py, py2;
	public boolean show;
	
	public boolean show_stg;
	double stg_alph;
	String curnam;
	String prevnam;
	
	int set;
	int stp;
	
	public double i1a, i2a, i3a;
	double ha_y;
	double h2_y;
	
	int hadr;
	
	double hsc1, hsc2;
	int hwan;
	boolean hwdr;
	
	double cim;
	public int cy;
	public boolean c_show;
	
	int aut;

	public Obj_crazy(double x, double y)
	{
		super(x, y, 0xef85bfff, true, true, false, "spr_crazy", null);
	}

	public void createEvent() {

	// Every instance fixes view 0 at 640x480 from the origin; the shake in step only offsets
	// `xview` and `yview` from this origin.
	dook = 0;
	
	Room.CURRENT.info.viewsEnabled = true;
	RoomData.ViewInfo view = Room.CURRENT.views[0];
	view.visible = true;
	view.wview = 640;
	view.wport = 640;
	view.hview = 480;
	view.hport = 480;
	view.xview = 0;
	view.yview = 0;
	
	shak = 0;
	shak2 = 0;
	visi = false;
	image_speed = 0.8;
	colr = CrazdConstants.c_life;
	wolr = CrazdConstants.c_life;
	img = 0;
	
	// `amt` is the meter's fill, from 0 to 180. It starts empty unless a load flag says to restore
	// the value saved in `crazy_sm`.
	if (!CrazdGlobals.global.lood) amt = 0;	
	if (CrazdGlobals.global.lood) amt = CrazdGlobals.global.crazy_sm;
	
	// Arms the first meter tick; `alarmTriggered` case 3 rearms it every 10 steps.
	alarm[3] = 10;
	
	x = 0;
	y = 0;
	
	py = 4;
	py2 = 0;
	image_xscale = 20;
	image_yscale = 20;
	show = true;
	show_stg = false;
	stg_alph = 0;
	
	curnam = "";
	prevnam = "";
	// After 85 steps the top bar slides away (case 4); alarm 6 does the same for the coin counter
	// after 90 steps.
	alarm[4] = 85;
	
	set = 0;
	stp = 0;
	
	// `vars[3]` holds the selected power (0, 1 or 2); the matching icon starts fully opaque. Any
	// other value leaves all three alphas at 0.
	if (CrazdGlobals.global.vars[3] == 0) {
		i1a = 1;
		i2a = 0;
		i3a = 0;
	}
	if (CrazdGlobals.global.vars[3] == 1) {
		i1a = 0;
		i2a = 1;
		i3a = 0;
	}
	if (CrazdGlobals.global.vars[3] == 2) {
		i1a = 0;
		i2a = 0;
		i3a = 1;
	}
	
	ha_y = 0;
	h2_y = 0;
	hadr = 0;
	
	hsc1 = 1;
	hsc2 = 1;
	hwan = 0;
	hwdr = false;
	
	cim = 0;
	cy = 0;
	c_show = true;
	alarm[6] = 90;
	
	}

	public void step() {

		if (GMLib.room().equals("rm_menu")) {
		   
		   destroy();
		
		}
		
		if (CrazdGlobals.global.crazy == 4) {
			CrazdScripts.shake(3);
			shak2 = 1;
		}
		
		// In `moad` mode the HUD is forced visible once health passes 90%.
		if (CrazdScripts.c_action() || CrazdGlobals.global.helt_perc > 0.9) {
			if (!GMLib.instance_exists(Obj_kill.class) && !GMLib.instance_exists(Obj_converse.class)) {
			   CrazdScripts.showHUD();
			}
		}
		
		if (CrazdScripts.s_up() && !GMLib.instance_exists(Obj_kill.class)) {
		   
		   // Cycling is blocked while a teleporter statue reports `col`, while `vars[1]` is not 1,
		   // and while an `Obj_kill` exists.
		   boolean DONOT = false;
		   if (GMLib.instance_exists(Obj_tele.class)) {
		      Obj_tele wg=(Obj_tele)GMLib.instance(Obj_tele.class);
			  if (wg.col) DONOT = true;
		   }
		   if (CrazdScripts.c_action() && !DONOT && (CrazdGlobals.global.vars[1] == 1)) {
			  CrazdScripts.showHUD();
		      GMLib.sound_play("snd_cursor");
		      
		      boolean did = false;
		      
		      hwdr = false;
		      hwan = 1;
		      hsc1 = 1;
		      hsc2 = 1;
		      
		      // `p` is the number of selectable powers minus one. With `vars[2]` = 0 the two
		      // powers simply toggle; with `vars[2]` = 1, up goes 0→2→1→0.
		      int p = 1+CrazdGlobals.global.vars[2];
		      
		      int num = p;
		      if (num == 1) {
		         if (CrazdGlobals.global.vars[3] == 0) {
		            did = true;
		            CrazdGlobals.global.vars[3] = 1;
		         }
		         // The `did` flag stops a chain of ifs from undoing itself: without it, 0 would
		         // become 1 and then be turned straight back to 0 in the same press.
		         if (CrazdGlobals.global.vars[3] == 1 && !did) {
		            did = true;
		            CrazdGlobals.global.vars[3] = 0;
		         }
		      }
		      if (num == 2) {
		         if (CrazdGlobals.global.vars[3] == 0) {
		            did = true;
		            CrazdGlobals.global.vars[3] = 2;
		         }
		         if (CrazdGlobals.global.vars[3] == 1 && !did) {
		            did = true;
		            CrazdGlobals.global.vars[3] = 0;
		         }
		         if (CrazdGlobals.global.vars[3] == 2 && !did) {
		            did = true;
		            CrazdGlobals.global.vars[3] = 1;
		         }
		      }
		   }
		}
		if (CrazdScripts.s_down() && !GMLib.instance_exists(Obj_kill.class)) {
		   boolean DONOT = false;
		   if (GMLib.instance_exists(Obj_tele.class)) {
		      Obj_tele wg=(Obj_tele)GMLib.instance(Obj_tele.class);
			  if (wg.col) DONOT = true;
		   }
		   if (CrazdScripts.c_action() && !DONOT && (CrazdGlobals.global.vars[1] == 1)) {
		      GMLib.sound_play("snd_cursor");
		      
		      CrazdScripts.showHUD();
		      
		      boolean did = false;
		      
		      hwdr = false;
		      hwan = 2;
		      hsc1 = 1;
		      hsc2 = 1;
		      
		      // Same scheme as the up branch, in the other order: with three powers, down goes
		      // 0→1→2→0.
		      int p = 1+CrazdGlobals.global.vars[2];
		      
		      int num = p;
		      if (num == 1) {
		         if (CrazdGlobals.global.vars[3] == 0) {
		            did = true;
		            CrazdGlobals.global.vars[3] = 1;
		         }
		         if (CrazdGlobals.global.vars[3] == 1 && !did) {
		            did = true;
		            CrazdGlobals.global.vars[3] = 0;
		         }
		      }
		      if (num == 2) {
		         if (CrazdGlobals.global.vars[3] == 0) {
		            did = true;
		            CrazdGlobals.global.vars[3] = 1;
		         }
		         if (CrazdGlobals.global.vars[3] == 1 && !did) {
		            did = true;
		            CrazdGlobals.global.vars[3] = 2;
		         }
		         if (CrazdGlobals.global.vars[3] == 2 && !did) {
		            did = true;
		            CrazdGlobals.global.vars[3] = 0;
		         }
		      }
		   }
		}
		
		// Shows the frame rate in the caption to one decimal place, so 59.96 becomes 60.0.
		GMLib.room_set_caption(String.valueOf(GMLib.round(10.0*GMLib.fps())/10.0));
		
		RoomData.ViewInfo view = Room.CURRENT.views[0];
		
		// While `shak` counts down, the view jumps each step along one random axis. The jump is 1
		// or 2 pixels for the level-4 shake (`shak2`) and 1 to 8 pixels otherwise. When it ends,
		// the view snaps back to the origin.
		if (shak > 0) {
		   shak -= 1;
		   
		   int vt = GMLib.choose(0,1,2,3);
		   if (shak2 == 1) {
		      int mag = (1+GMLib.floor(GMLib.random(2)));
		      view.xview = 0;
		      view.yview = 0;
		      if (vt == 0) view.xview = mag;
		      if (vt == 1) view.yview = mag;
		      if (vt == 2) view.xview = -mag;
		      if (vt == 3) view.yview = -mag;
		   } else {
		      int mag = (1+GMLib.floor(GMLib.random(8)));
			  view.xview = 0;
			  view.yview = 0;
			  if (vt == 0) view.xview = mag;
			  if (vt == 1) view.yview = mag;
			  if (vt == 2) view.xview = -mag;
			  if (vt == 3) view.yview = -mag;
		   }
		}
		if (shak == 0) {
			shak2 = 0;
			view.xview = 0;
			view.yview = 0;
		}
		
		// Animation frame for the spinning coin in `render`.
		cim += 0.345;

		if (CrazdGlobals.global.moad) {

			// `aut` is computed in `render` as the floored health percent. Below 25 the target
			// colour is `c_life`, from 25 to 74 it is -1, and from 75 up it is red. `colr` eases
			// 10% of the way toward the target each step.
			if ((aut != 0) && (aut < 75) && (aut > 24)) {
				wolr = -1;
			}
			if (aut > 74) {
				wolr = GMLib.c_red;
			}
			if (aut < 25) {
				wolr = CrazdConstants.c_life;
			}

			if (colr != wolr) colr = GMLib.merge_color(colr, wolr, 0.1);
		}

		if (CrazdGlobals.global.vars[15] == 2 && !GMLib.instance_exists(Obj_converse.class)) {
			CrazdScripts.showCOINS();
			CrazdScripts.showHUD();
		}
		if (CrazdGlobals.global.vars[15] == 0) {
			CrazdScripts.hideCOINS();
			CrazdScripts.hideHUD();
		}
		
		// Press feedback for the arrows: the pressed arrow's scale grows by 0.025 per step up to
		// 1.25 (10 steps), then shrinks by 0.05 while above 1. The other arrow is held at 1.
		if (hwan == 1) {
		   if (hsc1 < 1.25 && !hwdr) hsc1 += 0.025;
		   if (hsc1 >= 1.25 && !hwdr) { hwdr = true; hsc1 = 1.25; }
		   if (hsc1 > 1 && hwdr) hsc1 -= 0.05;
		   
		   if (hsc1 <= 0 && hwdr) {
		      hwdr = false;
		      hsc1 = 1;
		      hwan = 0;
		   }
		   hsc2 = 1;
		}
		
		if (hwan == 2) {
		   if (hsc2 < 1.25 && !hwdr) hsc2 += 0.025;
		   if (hsc2 >= 1.25 && !hwdr) { hwdr = true; hsc2 = 1.25; }
		   if (hsc2 > 1 && hwdr) hsc2 -= 0.05;
		   
		   if (hsc2 <= 0 && hwdr) {
		      hwdr = false;
		      hsc2 = 1;
		      hwan = 0;
		   }
		   hsc1 = 1;
		}
		
		// Crossfades the three power icons: the selected one gains 0.2 alpha per step and the
		// others lose 0.25. A full icon fades out in 4 steps (1, 0.75, 0.5, 0.25, 0).
		int sea = 1+CrazdGlobals.global.vars[3];
		if (sea == 1) {
		   if (i1a < 1) i1a += 0.2;
		   if (i2a > 0) i2a -= 0.25;
		   if (i3a > 0) i3a -= 0.25;
		}
		if (sea == 2) {
		   if (i2a < 1) i2a += 0.2;
		   if (i1a > 0) i1a -= 0.25;
		   if (i3a > 0) i3a -= 0.25;
		}
		if (sea == 3) {
		   if (i3a < 1) i3a += 0.2;
		   if (i2a > 0) i2a -= 0.25;
		   if (i1a > 0) i1a -= 0.25;
		}
		
		// Bobs the two arrows apart and back. `ha_y` moves 0 to -5 over 50 steps and returns in
		// 20, while `h2_y` mirrors it.
		if (hadr == 0 ) {
		   ha_y -= 0.1;
		   h2_y += 0.1;
		   if (ha_y <= -5) { 
		      ha_y = -5;
		      h2_y = 5;
		      hadr = 1;
		   }
		}
		if (hadr == 1 ) {
		   ha_y += 0.25;
		   h2_y -= 0.25;
		   if (ha_y >= 0) { 
		      ha_y = 0;
		      h2_y = 0;
		      hadr = 0;
		   }
		}
		
		// Watchdog for the meter tick: if alarm 3 has been inactive (-1) for 9 consecutive steps,
		// it is restarted.
		if (alarm[3] == -1) stp++;
		else stp=0;
		
		if (stp == 9 && alarm[3] == -1) {
		   stp = 0;
		   alarm[3] = 1;
		}
		
		// An area-name change shows the name banner for 100 steps (case 5); `stg_alph` fades it in
		// and out by 0.1 per step.
		prevnam = curnam;
		curnam = CrazdGlobals.global.area_name;
		if (!curnam.equals(prevnam)) {
		   show_stg = true;
		   alarm[5] = 100;
		}
		if (CrazdGlobals.global.get_micro) {
			// Energy regenerates faster while standing at an active teleporter statue
			if (CrazdGlobals.global.energy < 40) {
				if (GMLib.instance_exists(Obj_tele.class)) {
					if (((Obj_tele)GMLib.instance(Obj_tele.class)).col) {
						// At an active statue the gain is 0.0285 per step, so an empty 40-point
						// pool refills in about 1404 steps. Holding `z_press` adds a small bonus.
						CrazdGlobals.global.energy += 0.01425*2+((CrazdGlobals.global.z_press)?0.01/30:0);
					} else {
						CrazdGlobals.global.energy += 0.00825+((CrazdGlobals.global.z_press)?0.01/30:0);
					}
				} else {
					CrazdGlobals.global.energy += 0.00055+((CrazdGlobals.global.z_press)?0.01/300:0);
				}
			}
			if (CrazdGlobals.global.energy > 40) CrazdGlobals.global.energy = 40;
		}
		
		if (show_stg && stg_alph < 1) stg_alph += 0.1;
		
		if (!show_stg && stg_alph > 0) stg_alph -= 0.1;
		
		if (!CrazdGlobals.global.moad) {
			// The top bar slides between y = -43 (hidden) and 8 (shown), moving by random steps of
			// 2/4 out and 4/6 in.
			if (!show && py > -43) {
				py -= GMLib.choose(2, 4);
			}
			if (show && py < 8) {
				py += GMLib.choose(4, 6);
			}
			if (py < -43) {
				py = -43;
			}
			if (py > 8) {
				py = 8;
			}
		}

		// In `moad` mode the bar's shown position is 20. Only the upper limit is clamped, so the
		// hidden position stops within a step below -20.
		if (CrazdGlobals.global.moad) {
			if (!show && py > -20) {
				py -= GMLib.choose(2, 4);
			}
			if (show && py < 20) {
				py += GMLib.choose(4, 6);
			}
			
			if (py > 20) py = 20;
		}
		
		// The bottom power panel offset runs from -24 (shown) to 86. Since the panel is drawn at
		// 450 + `py2`, 86 puts it below the 480-pixel view.
		int wl = 86;
		int wh = -24;
		if (!show && py2 < wl) {
			py2 += GMLib.choose(2, 4);
		}
		if (show && py2 > wh) {
			py2 -= GMLib.choose(4, 6);
		}
		
		if (py2 > wl) py2 = wl;
		if (py2 < wh) py2 = wh;
		
		// When a second HUD exists, an instance whose meter is still empty removes itself. The one
		// carrying progress stays.
		if (GMLib.instance_number(Obj_crazy.class) > 1 && amt == 0) {
		   destroy();
		}
		
		if (!CrazdGlobals.global.moad) {
			img++;
			// When the meter overflows 180, the excess carries over and the crazy level rises to
			// at most 4, with a sound at levels 2 to 4. At level 4 the next overflow resets the
			// level to 0 and fires alarm 0.
			if (amt >= 180) {
				amt -= 180;
				if (CrazdGlobals.global.crazy < 4) {
					CrazdGlobals.global.crazy++;
					if (CrazdGlobals.global.crazy == 2)
						GMLib.sound_play("snd_banaan");
					if (CrazdGlobals.global.crazy == 3)
						GMLib.sound_play("snd_lemonne");
					if (CrazdGlobals.global.crazy == 4)
						GMLib.sound_play("snd_apeel");
				} else {
					CrazdGlobals.global.crazy = 0;
					alarm[0] = 1;
				}
			}
		}
		
		// Saved every step so that the value `createEvent` restores is current.
		CrazdGlobals.global.crazy_sm = amt;
		
		if (GMLib.room().equals("rm_warn")) {
		   destroy();
		}
		
		wl = 86;
		wh = -24;
		// The coin counter slides with the same limits and speeds as the power panel.
		if (!c_show && cy < wl) {
			cy += GMLib.choose(2, 4);
		}
		if (c_show && cy > wh) {
			cy -= GMLib.choose(4, 6);
		}
		
		if (cy > wl) cy = wl;
		if (cy < wh) cy = wh;
		
		// Keeps the borders aligned with the view offset, so they move with the shake.
		for (Obj_border self : GMLib.instances(Obj_border.class)) {
			self.x = view.xview;
			self.y = view.yview;
		}
	}
	

	Sprite spr_crazy_power = Sprite.get("spr_crazy_power");
	Sprite spr_crazy = Sprite.get("spr_crazy");
	
	Sprite spr_craziness = Sprite.get("spr_craziness");
	
	Sprite spr_micro_power = Sprite.get("spr_micro_power");
	Sprite spr_cant_use = Sprite.get("spr_cant_use");
	
	Sprite spr_fire_power = Sprite.get("spr_fire_power");
	Sprite spr_ice_power = Sprite.get("spr_ice_power");
	
	Sprite spr_power = Sprite.get("spr_power");
	
	Sprite spr_hud_arrows = Sprite.get("spr_hud_arrows");
	
	Sprite spr_area_name = Sprite.get("spr_area_name");
	
	Sprite spr_coins = Sprite.get("spr_coins");

	BMFontRenderer fnt_old = Fonts.get("fnt_old");
	
	BMFontRenderer fnt_secondary = Fonts.get("fnt_secondary");
	
	public void render() {

			// Nothing is drawn in the listed end-of-game rooms.
			if (!(GMLib.room().equals("rm_endscores") || GMLib.room().equals("rm_credits") || GMLib.room().equals("rm_finalexplain") || GMLib.room().equals("rm_veryend") || GMLib.room().equals("rm_totalcomplete"))) {
		
		GMLib.draw_set_alpha(1.0);

		if (!CrazdGlobals.global.moad) {
			// The icon frame is the crazy level. The meter line is 180 pixels long (x 4 to 184),
			// matching the 180 cap, so `amt` 90 fills up to x 94.
			GMLib.draw_sprite_ext(spr_crazy_power, CrazdGlobals.global.crazy, 4, py, 4, 4, 0, -1, 1);
			if (visi) {
			   GMLib.draw_sprite_ext(spr_crazy, img, 0, 0, 20, 20, 0, -1, 1);
			}
			GMLib.draw_set_color(0xff000000);
			GMLib.draw_line(4, py+40, 184, py+40);
			GMLib.draw_set_color(0xffffffff);
			GMLib.draw_line(4, py+40, 4+amt, py+40);
		}
		
		if (CrazdGlobals.global.moad) {
		   
		   GMLib.draw_set_alpha(1.0);
			GMLib.draw_set_halign(1);
			GMLib.draw_set_valign(1);
			GMLib.draw_set_font(fnt_old);
		   
		   // `helt_perc` is clamped to 0..1 here, before `aut` is derived from it; `step` reads
		   // `aut` for its colour choice.
		   if (CrazdGlobals.global.helt_perc > 1) {
		      CrazdGlobals.global.helt_perc = 1;
		   }
		   if (CrazdGlobals.global.helt_perc < 0) {
		      CrazdGlobals.global.helt_perc = 0;
		   }
		   aut = GMLib.floor(CrazdGlobals.global.helt_perc*100);
		   GMLib.draw_sprite_ext(spr_craziness,0,84,py,1,1,-1.0,colr,1.0);
		   GMLib.draw_set_color(colr);
		   
		   GMLib.draw_text(84,py,String.valueOf(aut)+"%");
		   
		}
		
		if (CrazdGlobals.global.get_micro) {
			
		boolean ared = false;
			
		if (CrazdScripts.cantMusic()) ared = true;
			
		   // The three power icons share one position and are layered with their crossfade alphas.
		   // Frame 1 marks a power whose character object currently exists.
		   int ggf = 1;
		   if (!GMLib.instance_exists(Obj_cha_music.class)) ggf = 0;
		   GMLib.draw_sprite_ext(spr_micro_power,ggf,30,450+py2,1,1,0,-1,i1a);
		   if (ared) GMLib.draw_sprite_ext(spr_cant_use,0,30,450+py2,1,1,0,-1,i1a);
		   ggf = 1;
		   if (!GMLib.instance_exists(Obj_cha_fire.class)) ggf = 0;
		   GMLib.draw_sprite_ext(spr_fire_power,ggf,30,450+py2,1,1,0,-1,i2a);
		   ggf = 1;
		   if (!GMLib.instance_exists(Obj_cha_ice.class)) ggf = 0;
		   GMLib.draw_sprite_ext(spr_ice_power,ggf,30,450+py2,1,1,0,-1,i3a);
		   // The energy bar's x-scale is `energy`/40, so 20 energy draws it at half width.
		   GMLib.draw_sprite_ext(spr_power,1,62,450+py2,CrazdGlobals.global.energy/40,1,0,-1,1);
		   GMLib.draw_sprite(spr_power,0,62,450+py2);
		   if (CrazdGlobals.global.vars[1] == 1) {
		      GMLib.draw_sprite_ext(spr_hud_arrows,0,30,410+py2+ha_y,hsc1,hsc1,0,-1,1.0);
		      GMLib.draw_sprite_ext(spr_hud_arrows,1,30,490+py2+h2_y,hsc2,hsc2,0,-1,1.0);
		   }
		}
		
		// The banner is tinted by the map colour of the current stage cell.
		int COL2 = CrazdGlobals.global.map_c.getInt(CrazdGlobals.global.stage_x, CrazdGlobals.global.stage_y);
		
		GMLib.draw_sprite_ext(spr_area_name,0,640 - 94,20,1,1,0,COL2,stg_alph);
		
		GMLib.draw_sprite_ext(spr_coins,cim,565,480+cy,2,2,0,-1,1.0);
		
		GMLib.draw_set_halign(1);
		GMLib.draw_set_valign(1);
		GMLib.draw_set_font(fnt_secondary);
		
		// Draws the coin count four times in black, offset by one pixel in each direction, as an
		// outline before drawing the coloured text on top.
		GMLib.draw_set_color(0xff000000);
		GMLib.draw_set_alpha(1.0);
		
		String camt = String.valueOf(CrazdScripts.calc_coins_2());
		
		GMLib.draw_text(640-39,480+cy,camt);
		GMLib.draw_text(640-41,480+cy,camt);
		GMLib.draw_text(640-40,480+cy+1,camt);
		GMLib.draw_text(640-40,480+cy-1,camt);
		
		GMLib.draw_set_color(0xff00ffff);
		GMLib.draw_text(640-40,480+cy,camt);
		
		GMLib.draw_set_alpha(stg_alph);
		
		GMLib.draw_set_halign(1);
		GMLib.draw_set_valign(1);
		GMLib.draw_set_font(fnt_old);
		
		GMLib.draw_set_color(-1);
		
		String st = CrazdGlobals.global.area_name;
		
		// Shrink the area name horizontally so it fits in 176 pixels
		double wi = 176.0 / GMLib.string_width(st);
		// Capped at 1 so short names are never stretched; a name 352 pixels wide gets a scale of
		// 0.5.
		if (wi > 1) wi = 1;
		
		GMLib.draw_set_color(-1);
		GMLib.draw_set_alpha(stg_alph);
		GMLib.draw_text_transformed(640-94,20,st,wi,1,0);

			}
	}
	
	
	
	public void roomStart() {

		// Views are reset on each room start and any running shake is cancelled, so an offset view
		// does not carry into the next room.
		Room.CURRENT.info.viewsEnabled = true;
		RoomData.ViewInfo view = Room.CURRENT.views[0];
		view.visible = true;
		view.wview = 640;
		view.wport = 640;
		view.hview = 480;
		view.hport = 480;
		view.xview = 0;
		view.yview = 0;

	shak = 0;
	}
	
	public void alarmTriggered(int index) {

		switch (index) {

		// Shows the full-screen crazy image for 60 steps, counts the event and plays its sound;
		// case 1 hides the image again.
		case 0: {
			visi = true;
			GMLib.sound_play("snd_crazy");
			CrazdGlobals.global.crazy_num++;
			alarm[1] = 60;
		}
			break;
			
		case 1: {
			visi = false;
		}
			break;
			
		case 2: {
			amt = 0;
			alarm[2] = 1800;
		}
			break;
			
		case 3: {
			
			// The meter only advances while no conversation or boss-death object exists and the
			// player character is present. The alarm is rearmed either way.
			if (!GMLib.instance_exists(Obj_converse.class) && !GMLib.instance_exists(Obj_hannah_splode.class) && !GMLib.instance_exists(Obj_theghost_dead.class) && GMLib.instance_exists(Obj_cha.class)) {
			if (!CrazdGlobals.global.moad) {
				if (amt < 180) {
					if (!CrazdGlobals.global.area_name.equals("The Garden")) {
						// The gain per tick (every 10 steps) is multiply - 0.1 + level. For
						// example, multiply 1.1 and level 1 give 2, so the 180 bar fills in 90
						// ticks, or 900 steps. In The Garden it takes four times as long.
						amt += (CrazdGlobals.global.multiply - 0.1) + (CrazdGlobals.global.level + 0);
					} else {
						amt += ((CrazdGlobals.global.multiply-0.1+(CrazdGlobals.global.level + 0))/4);
					}
				} else {
					if (CrazdGlobals.global.crazy < 4) {
						CrazdGlobals.global.crazy++;
						if (CrazdGlobals.global.crazy == 2)
							GMLib.sound_play("snd_banaan");
						if (CrazdGlobals.global.crazy == 3)
							GMLib.sound_play("snd_lemonne");
						if (CrazdGlobals.global.crazy == 4)
							GMLib.sound_play("snd_apeel");
					}

					if (CrazdGlobals.global.crazy >= 4) {
						CrazdGlobals.global.crazy = 0;

						alarm[0] = 1;
					}

					amt = 0;
				}
			}
			if (CrazdGlobals.global.moad) {
			   boolean dunt = false;
			   if ((CrazdGlobals.global.stage_x == 32) && (CrazdGlobals.global.stage_y == 6)) {
			      dunt = true;
			   }
			   if (!dunt) {
			      // In `moad` mode health rises by a 3200th of the same gain per tick. With
			      // multiply 1.1 and level 1 that is 2/3200, about 1600 ticks from 0% to 100%.
			      // Stage (32, 6) is exempt.
			      CrazdGlobals.global.helt_perc += (CrazdGlobals.global.multiply - 0.1 + (CrazdGlobals.global.level + 0)) * (1.0 / 3200);
			   }
			}
			}
			
			set = 0;
			alarm[3] = 10;
		}
			break;
			
		case 4: {
			show = false;
		}
			break;
			
		case 5: {
			show_stg = false;
		}
			break;

		case 6: {
			c_show = false;
		}
			break;

		case 7: {
			dook = 0;
		}
			break;

		default:
			super.alarmTriggered(index);
			break;

		}

	}	

}
