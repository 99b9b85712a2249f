package owg.lgm.crazd.accessories;

import static owg.lgm.crazd.accessories.CrazdGlobals.global;
import static owg.util.math.Clamp.clampC;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.PrintWriter;
import owg.lgm.GMLib;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.hud.Obj_background;
import owg.lgm.crazd.hud.Obj_crazy;
import owg.lgm.crazd.hud.Obj_foreground;
import owg.lgm.crazd.hud.Obj_pants;
import owg.lgm.crazd.hud.Obj_show_where;
import owg.lgm.crazd.hud.Obj_tele_common;
import owg.lgm.crazd.hud.Obj_teleport;
import owg.lgm.room.ActivityChangeException;
import owg.lgm.util.DSGrid;

public class CrazdScripts {
	
	public static void save_2(int saveFileNo) {
		try {
			try (PrintWriter out = GMLib.file_text_open_write("CrazdWarps" + saveFileNo + ".ini")) {
				out.print(global.warpszz.write());
			} catch (final IOException e) {
				e.printStackTrace();
			}
			
			int j, k, rt, rt2;
			
			global.vars[46] = 0;
			global.vars[47] = 0;
			global.myversion = 1.1;
			// race_man keeps only the value 4, and anything else is saved as 0. load_2 applies the
			// same rule.
			if (global.race_man != 4) {
				global.race_man = 0;
			}
			// vars[16] is saved as 0 inside the digit line and its real value as the last line of
			// the file. vars[6], vars[7] and vars[16] are restored right after writing, so the
			// live game state is unchanged.
			final int dirtas = global.vars[16];
			
			global.vars[16] = 0;
			
			global.energy = GMLib.floor(global.energy);
			
			final int atra = global.vars[6];
			final int otro = global.vars[7];
			global.vars[6] = 0;
			global.vars[7] = 0;
			
			// Each value goes on its own line in a fixed order, and load_2 reads the lines back in
			// exactly this order. Adding, removing or moving a line here needs the same change
			// there.
			try (PrintWriter out = GMLib.file_text_open_write("CrazdSave" + saveFileNo)) {
				out.println("CRAZ'D Save File " + saveFileNo + " Version " + 1.1);
				out.println();
				out.println(1.1);
				StringBuilder bits = new StringBuilder();
				// Each entry becomes one character, clamped to 0..9, so 12 is saved as 9 and -3 as
				// 0. load_2 reads the first 99 characters back.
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
				rt2 = GMLib.floor(global.helt_perc * 100);
				rt2 /= 100;
				out.println(rt2);
				// This covers cells 1..40 by 1..26, which is 1040 lines. Row and column 0 of the
				// grid are not saved.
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
				// There is one character per entry at a fixed position (0..48). load_2 reads orb,
				// level, boss_whoa, race_man and crazy as digits and the rest as flags.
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
				out.println(dirtas);
			} catch (final IOException e) {
				e.printStackTrace();
			}
			
			global.vars[6] = atra;
			global.vars[7] = otro;
			global.vars[16] = dirtas;
			
			final Obj_cha obj_cha = GMLib.instance(Obj_cha.class);
			int bx = (int) (obj_cha.x - 90);
			int by = (int) (obj_cha.y - 80);
			int ex = bx + 180;
			int ey = by + 160;
			
			write_storage();
			
			// This moves the 180x160 capture box one pixel at a time until it fits inside 640x480.
			// For example, a character at x=30 gives bx=-60, which moves to bx=0 and ex=180.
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
			throw rethrow$(thrown);
		}
	}
	
	public static void load_2(Obj_tele_common self, int rr) throws ActivityChangeException {
		try {
			int j, k, q;
			int shc;
			
			if (GMLib.file_exists("CrazdSave" + rr, true)) {
				
				// The old warps are replaced by an empty grid even when no warp file exists for
				// this slot.
				global.warpszz = new DSGrid(41, 27);
				
				if (GMLib.file_exists("CrazdWarps" + rr + ".ini", true)) {
					try (BufferedReader in = GMLib.file_text_open_read("CrazdWarps" + rr + ".ini")) {
						global.warpszz.read(owg.lgm.crazd.accessories.CrazdScripts.require(in));
					} catch (final IOException e) {
						e.printStackTrace();
					}
				}
				
				int farty = 0;
				
				// vars[45] is carried across a load except when loading from the menu.
				if (!GMLib.room().equals("rm_menu")) {
					farty = global.vars[45];
				}
				
				// This records the coin count from before the load, because b_coins is zeroed
				// below.
				if (GMLib.room().equals("rm_menu")) {
					global.coin_amt = "";
				} else {
					global.coin_amt = String.valueOf(global.b_coins);
				}
				// Hints are cleared first so that any past the end of the saved hint line stay
				// false.
				for (k = 0; k < global.givenHint.length; k++) {
					global.givenHint[k] = false;
				}
				global.lood = true;
				global.b_coins = 0;
				
				try (BufferedReader in = GMLib.file_text_open_read("CrazdSave" + rr)) {
					String l2;
					l2 = owg.lgm.crazd.accessories.CrazdScripts.require(in); // header
					l2 = owg.lgm.crazd.accessories.CrazdScripts.require(in); // blank line
					l2 = owg.lgm.crazd.accessories.CrazdScripts.require(in);
					global.myversion = Double.parseDouble(l2);
					global.myversion = 90000;
					l2 = owg.lgm.crazd.accessories.CrazdScripts.require(in);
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
					// The stored file number is read and dropped. The slot being loaded is used
					// instead.
					l2 = owg.lgm.crazd.accessories.CrazdScripts.require(in);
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
							global.map_c.set(j, k, -1.6777216E7);
							global.visit_grid.set(j, k, 0.0);
						}
					}
					for (j = 1; j < 41; j++) {
						for (k = 1; k < 27; k++) {
							l2 = owg.lgm.crazd.accessories.CrazdScripts.require(in);
							global.map_c.set(j, k, Integer.parseInt(l2));
							// -16777216 marks a cell with no saved colour, and only other values
							// count as visited.
							if (global.map_c.getInt(j, k) != -16777216) {
								global.visit[j][k] = true;
							} else {
								global.visit[j][k] = false;
							}
						}
					}
					global.area_name = owg.lgm.crazd.accessories.CrazdScripts.require(in);
					l2 = owg.lgm.crazd.accessories.CrazdScripts.require(in);
					global.rooms_visited = Integer.parseInt(l2);
					l2 = owg.lgm.crazd.accessories.CrazdScripts.require(in);
					global.crazy_num = Integer.parseInt(l2);
					l2 = owg.lgm.crazd.accessories.CrazdScripts.require(in);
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
					// A shorter coin line leaves the remaining coins at their current values.
					for (q = 0; q < global.coins.length; q++) {
						if (q < l2.length()) {
							global.coins[q] = c2b(l2, q);
						}
					}
					l2 = owg.lgm.crazd.accessories.CrazdScripts.require(in);
					global.b_coins = Integer.parseInt(l2);
					l2 = owg.lgm.crazd.accessories.CrazdScripts.require(in);
					for (q = 0; q < l2.length(); q++) {
						global.givenHint[q] = c2b(l2, q);
					}
					l2 = owg.lgm.crazd.accessories.CrazdScripts.require(in);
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
				gatherTeles(self);
				if (global.race_man != 4) {
					global.race_man = 0;
				}
				// The character's saved position becomes the live vars[6] and vars[7], which were
				// written as 0.
				global.vars[6] = global.ax;
				global.vars[7] = global.ay;
				global.jump_height = fix_jump();
				fix_life();
				global.savefileno = rr;
				// The character is removed before read_storage and recreated at the saved position
				// afterwards.
				if (GMLib.instance_exists(Obj_cha.class)) {
					GMLib.instance_destroy_all(Obj_cha.class);
				}
				read_storage();
				GMLib.instance_create(global.ax, global.ay, Obj_cha.class);
				// HUD objects are created only once. If a background already exists, the load
				// assumes the rest are present too.
				if (!GMLib.instance_exists(Obj_background.class)) {
					GMLib.instance_create(0.0, 0.0, Obj_background.class);
					GMLib.instance_create(0.0, 0.0, Obj_foreground.class);
					GMLib.instance_create(0.0, 0.0, Obj_crazy.class);
					GMLib.instance_create(0.0, 0.0, Obj_show_where.class);
					GMLib.instance_create(0.0, 0.0, Obj_pants.class);
					GMLib.instance_create(0.0, 0.0, Obj_teleport.class);
				}
				global.to_play = true;
				
				// For example, stage 3,5 leads to room "rm_3_5".
				final String room_string = "rm_" + global.stage_x + "_" + global.stage_y;
				GMLib.room_goto(room_string);
				
			}
		} catch (Throwable thrown) {
			// rethrows checked exceptions unchanged without declaring them
			throw rethrow$(thrown);
		}
	}
	
	/**
	 * Any character other than '0' counts as true, including non-digits. An index past the end of
	 * the string throws.
	 */
	protected static boolean c2b(String c, int i) {
		return c.charAt(i) != '0';
	}
	
	/**
	 * Non-digits are clamped, so 'a' (49 above '0') reads as 9 and ' ' reads as 0.
	 */
	protected static int c2i(String c, int i) {
		return clampC(c.charAt(i) - '0', 0, 9);
	}
	
	/**
	 * This turns end of file into an EOFException rather than returning null, so a truncated save
	 * stops the read.
	 */
	protected static String require(BufferedReader in) throws IOException {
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
	 * This is true when the total exactly equals the price.
	 */
	public static boolean canAfford(int price) {
		return owg.lgm.crazd.accessories.CrazdScripts.calc_coins_2() >= price;
	}
	
}
