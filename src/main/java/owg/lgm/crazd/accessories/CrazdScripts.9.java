package owg.lgm.crazd.accessories;

import static owg.lgm.GMLib.ini_open;
import static owg.lgm.crazd.accessories.CrazdGlobals.global;

import java.io.IOException;
import owg.lgm.GMLib;
import owg.lgm.GMLib.Ini;
import owg.lgm.crazd.etc.Obj_credits_control;
import owg.lgm.crazd.hud.Obj_tele_common;
import owg.lgm.crazd.keyboardcontrol.Obj_keyboard;
import owg.lgm.crazd.menus.endscores.Obj_endscores;
import owg.lgm.crazd.menus.endscores.Obj_score_commons;
import owg.lgm.crazd.scenery.gamestuph.Obj_catch_game_controller;
import owg.lgm.crazd.scenery.gamestuph.Obj_gems_game_controller;
import owg.lgm.crazd.scenery.gamestuph.Obj_match_game_controller;
import owg.lgm.crazd.scenery.gamestuph.Obj_minigame_timer;
import owg.lgm.util.DSGrid;
import owg.util.math.Clamp;

public class CrazdScripts {
	public static void wipe_scores() {
		try (Ini ini = ini_open("CrazdRecords.ini")) {
			// Integer.MIN_VALUE marks an empty slot, so any real score beats it in write_scores.
			// It matches the default read_records uses when a key is missing.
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
	 * Returns the slot the new score took, 0 for best through 4 for fifth, or 5 when it placed
	 * nowhere. The comparisons are strict, so a score equal to a stored one ranks below it, and
	 * one equal to score5 is not kept. Each placement shifts the lower entries down one slot and
	 * drops the old score5.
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

		// All five slots are rewritten even when rank is 5. On an IOException the in-memory scores
		// are already shifted and the rank is still returned, so the caller gets no sign that the
		// file was not saved.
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

			// Deaths are only recorded in moad runs, and the crazy count only in other runs; all
			// five fields are still written back below. Each record only ever rises, never falls.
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
	
	public static void read_records(Obj_score_commons common) {
		try (Ini ini = ini_open("CrazdRecords.ini")) {
			// Missing keys read as 0. The stored reals are cast to int, which truncates any
			// fraction.
			common.time = (int) ini.read_real("RECORDS", "TIME", 0);
			common.deat = (int) ini.read_real("RECORDS", "DEATHS", 0);
			common.perc = (int) ini.read_real("RECORDS", "PERCENT", 0);
			common.coin = (int) ini.read_real("RECORDS", "COINS", 0);
			common.craz = (int) ini.read_real("RECORDS", "CRAZY", 0);
			
			// A flag counts as set only when its stored value is exactly 1.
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
		int current = calc_score();

		// vars[54] set to 1 adds 1000 and set to 2 subtracts 1000; any other value leaves the
		// score alone. For example, calc_score of 2500 with vars[54] at 2 gives 1500.
		if (global.vars[54] == 1) {
			current = (int) (current + 1000);
		}

		if (global.vars[54] == 2) {
			current = (int) (current - 1000);
		}
		
		return current;
	}
	
	
	public static void addCredit(Obj_credits_control self, int anchor, int dur, String text, int type, int image){
		// Appends at self.current. current must stay below the length of every array, or the write
		// throws ArrayIndexOutOfBoundsException.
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
		
		// The refusal line is picked once, when the dialog is built, not each time the dialog
		// runs.
		final int line = GMLib.choose(0,1,2,3,4,5,6);

        CrazdDialog dialog = new CrazdDialog() {

			@Override
			public void dialog() {
				
				// vars[45] is compared against minitix, and the ticket count, vars[46] and
				// vars[47] are set before the boss wall, timer and shake. Game 1 skips the scoring
				// question.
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
					
					CrazdGlobals.global.vars[45] --;
					CrazdGlobals.global.vars[46] = 1;
					CrazdGlobals.global.vars[47] = togive;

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
	
	public static void gatherTeles(Obj_tele_common teles) {

		teles.grid_x = new DSGrid(41,27);
		teles.grid_y = new DSGrid(41,27);
		teles.grid_e = new DSGrid(41,27);
		
		// Only indices 1 to 40 and 1 to 26 are cleared and checked; row and column 0 of each grid
		// are left untouched.
		for (int c = 1; c < 41; c ++) {
			for (int d = 1; d < 27; d ++) {
				teles.grid_x.set(c,d,0);
				teles.grid_y.set(c,d,0);
				teles.grid_e.set(c,d,0);
			}
		}
		
		// The cells were just zeroed, so add acts as set here. Each coordinate pair appears once;
		// listing a pair twice would sum its targets rather than replace them.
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
				// A cell is enabled only when both its x and y targets are nonzero.
				if (teles.grid_x.getInt(c,d) != 0 && teles.grid_y.getInt(c,d) != 0)
					teles.grid_e.set(c,d,1);
				
				// opaque black map cells have no teleporter
				if (global.map_c.getInt(c,d) == -16777216)
					teles.grid_e.set(c,d,0);
			}
		}
		
	}

	public static int digit(final boolean i) {
		return i? 1: 0;
	}

	/**
	 * Clamps the value to the range 0 to 9.
	 */
	public static int digit(final int i) {
		return Clamp.clampC(i, 0, 9);
	}
	
	/* --- Storage --- */
	public static void write_storage(){
		// The no-argument form saves coins; write_storage_nocoin leaves the stored coin count as
		// it was.
		write_storage(true);
	}
	public static void write_storage_nocoin(){
		write_storage(false);
	}
	public static void write_storage(final boolean gaveCoins) {
		try (Ini ini = ini_open("CrazdStorage.ini")) {

			// Per-file stats are only written when vars[18] is 0, and only for savefileno 1 to 3;
			// any other number writes none of them. The REGISTRY keys below are always written.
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

}
