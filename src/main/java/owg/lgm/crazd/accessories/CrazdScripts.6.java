package owg.lgm.crazd.accessories;
import java.io.IOException;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.bosses.cheeseboss.Obj_cheese_bomb;
import owg.lgm.crazd.bosses.finale.Obj_doctor_electricity;
import owg.lgm.crazd.bosses.hannah.Obj_music;
import owg.lgm.crazd.bosses.hannah.Obj_music_splode;
import owg.lgm.crazd.bosses.klyde.Obj_magic_star;
import owg.lgm.crazd.bosses.raceman.Obj_raceman;
import owg.lgm.crazd.bosses.whoaboss.Obj_whoa_spikes;
import owg.lgm.crazd.bosses.whoaboss.Obj_whoaboss;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.effects.Obj_sparks;
import owg.lgm.crazd.enemies.Obj_whoa_timer;
import owg.util.math.Clamp;

public class CrazdScripts {

	public static void o_spike(Obj_whoaboss a, int times) {
		// Capping at 21 keeps the last slot written at 88 + 20*32 = 728.
		if (times > 21) {
			times = 21;
		}
		int spend = 88;
		for (int s = 0; s < times; s += 1) {
			a.used_x[spend] = false;
			spend += 32;
		}
		int typ = GMLib.choose(0,1,2,3);
		Obj_cha sc = GMLib.instance(Obj_cha.class);
		// Clamping to 0..640 keeps fart between 0 and 20, so fart+32 is at most 52 and fart+96 at
		// most 116.
		double chax = Clamp.clamp(sc.x,0,640);
		if (typ == 0) {
			spend = 88;
			for (int s = 0; s < times; s += 1) {
				// A higher threshold in the other layouts keeps more slots filled, so layout 0
				// leaves the most open.
				a.used_x[spend] = GMLib.random(9) < 6;
				spend += 32;
			}
			// Gaps are cleared after the random fill; done the other way round, the fill would
			// overwrite them.
			int fart = GMLib.floor(chax/32);
			a.used_x[fart] = false;
			a.used_x[fart+32] = false;
			for (int s = 0; s < 3; s += 1) {
				// The smallest choice is 152, so fart2-32 is at least 120 and never falls below
				// the first slot at 88.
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
				// With fart at most 20 this branch sets fart to 184, clearing slots 152 and 120.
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
				// Here fart becomes 216, so the cleared slots are 152 and 120.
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
	 * Unlike o_spike, times is not capped here.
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
				double po = GMLib.random(640);
		        po /= 32;
		        // po lies between 0 and 20, so fart2-32 is negative and the else branch clears
		        // fart2+32.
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
				// Spikes start at y -64 here, against 32 in o_spike.
				GMLib.instance_create(spend,-64, Obj_whoa_spikes.class);
			}
			spend += 32;
		}
	}

	public static void spark(double x, double y, int amount, int color) {
		for (int i = 0; i < amount; i += 1) {
			Obj_sparks ar = GMLib.instance_create(x,y, Obj_sparks.class);
			// With amount 4 the sparks fly at 0, 90, 180 and 270 degrees; amount 0 skips the loop,
			// so there is no division by zero.
			double dir = i > 0 ? (double)i * 360 / (double)amount:0;
			ar.setDirSp(dir,5);
			ar.image_angle = dir;
			ar.image_blend = color;
		}
	}

	public static void o_music(double argument0, double argument1, int argument2, double argument3) {
		// count steps by 2, so only every other angle gets a note: argument2 8 spawns 4 notes at
		// 0, 90, 180 and 270 degrees.
		for (int count = 0; count < argument2; count += 1, count += 1) {
			Obj_music ar = GMLib.instance_create(argument0,argument1, Obj_music.class);
		    double dir = (double)count/(double)argument2*360;
		    ar.setDirSp(dir,argument3);
		    ar.image_angle = dir;
		    // The alarm is floor(speed*2.5): a speed of 4 gives 10 steps.
		    ar.alarm[0] = GMLib.floor(argument3*2.5);
		}
	}

	public static void o_cheese(double x, double y, int amt, double spd, int can_hit) {
		Obj_cha sc = GMLib.instance(Obj_cha.class);
		// GMLib.floor yields an int, so the division by amt truncates before ceil sees it: a
		// direction of 45.9 with amt 8 gives 45/8 = 5, marking the sixth bomb.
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
		    // Bomb frames cycle 0, 1, 2, 3, 0, ...
		    if (cimg < 3) {
		      cimg += 1;
		    }
		    else{
		      cimg = 0;
		    }
		}
	}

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

	public static void o_music_splode(double argument0, double argument1, int argument2, double argument3) {
		for (int count = 0; count < argument2; count += 1){
		    Obj_music_splode ar = GMLib.instance_create(argument0,argument1, Obj_music_splode.class);
		    double dir = (double)count/(double)argument2*360;
		    ar.setDirSp(dir, argument3);
		    // Assigned after setDirSp, so this value is the one left in hspeed whatever the
		    // direction.
		    ar.hspeed = argument3;
		    ar.image_angle = dir;
		    ar.alarm[0] = GMLib.floor(argument3*2.5);
	    }
	}

	public static void o_stars(int num, int color, double x, double y) {
		for (int i = 0; i < num; i += 1) {
			// Each star lands up to 4 pixels from (x, y) on each axis.
			int auf = GMLib.choose(-4,-3,-2,-1,0,1,2,3,4);
			int auf2 = GMLib.choose(-4,-3,-2,-1,0,1,2,3,4);
			Obj_magic_star star = GMLib.instance_create(x+auf,y+auf2, Obj_magic_star.class);
			star.image_blend = color;
		}
	}

	public static void init_storage() {
		// If the ini file is missing but any save file exists, neither branch runs and the globals
		// keep their current values.
		if (GMLib.file_exists("CrazdStorage.ini",true)) {
			try (GMLib.Ini ini = GMLib.ini_open("CrazdStorage.ini")) {
				// A read error stops the remaining reads, so some globals may already be set and
				// others not.
				CrazdGlobals.global.win = ini.read_real("REGISTRY", "WIN", 0) != 0;
				CrazdGlobals.global.neverplayed = ini.read_real("REGISTRY", "NEVERPLAYED", 0) != 0;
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

	public static void update_registry() {
		try (GMLib.Ini ini = GMLib.ini_open("CrazdStorage.ini")) {
			// Flags are stored as 1 or 0, matching the != 0 test in init_storage.
			ini.write_real("REGISTRY", "WIN", CrazdGlobals.global.win ? 1 : 0);
			ini.write_real("REGISTRY", "NEVERPLAYED", CrazdGlobals.global.neverplayed ? 1 : 0);
			ini.write_real("REGISTRY", "LASTPLAYED", CrazdGlobals.global.lastplayed);
		} catch (IOException err) {
			err.printStackTrace();
		}
	}

	public static boolean gotCoin(int id) {
		// id must be a valid index into coins.
		return CrazdGlobals.global.coins[id];
	}

	public static void init_coins() {
		for (int i = 0; i < CrazdGlobals.global.coins.length; i++) {
			CrazdGlobals.global.coins[i] = false;
		}
	}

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
		// Adds b_coins on top of the collected coin flags.
		ccc += CrazdGlobals.global.b_coins;
		return ccc;
	}
	
	public static void reset_raceman() {
		if (GMLib.instance_exists(Obj_raceman.class)) {
		    for (Obj_raceman self : GMLib.instances(Obj_raceman.class)) {
		      // The destroy is skipped for a disposed handle; the field is cleared so later calls
		      // skip it too.
		      if (self.a != null && !self.a.isDisposed()) {
		        self.a.destroy();
		        self.a = null;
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
		// A race_man value of 4 survives the reset; any other value goes back to 0.
		if (CrazdGlobals.global.race_man != 4) {
		    CrazdGlobals.global.race_man = 0;
		}
	}
	
	public static void fix_life() {
		CrazdGlobals.global.multiply = 1;
		// Only the life values and vars[5] pass through digit; vars 20, 35, 44 and 48 are added as
		// they are.
		double aaa = digit(CrazdGlobals.global.life1)+digit(CrazdGlobals.global.life2)+digit(CrazdGlobals.global.life3)
		 +digit(CrazdGlobals.global.vars[5])+CrazdGlobals.global.vars[20]+CrazdGlobals.global.vars[35]+CrazdGlobals.global.vars[44]+CrazdGlobals.global.vars[48];
		aaa /= 10;
		// multiply = 1 - sum/10: a sum of 3 gives 0.7, and a sum above 10 makes it negative.
		CrazdGlobals.global.multiply -= aaa;
	}

	public static double fix_jump() {
		// With every jump flag set the height is 6.5 + 1 + 0.25 + 0.25 + 0.35 + 0.5 = 8.85.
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
	
}
