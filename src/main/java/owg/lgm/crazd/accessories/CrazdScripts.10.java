package owg.lgm.crazd.accessories;
import static owg.lgm.Entity.instance_nearest;
import static owg.lgm.GMLib.*;
import static owg.lgm.crazd.accessories.CrazdConstants.c_jump;
import static owg.lgm.crazd.accessories.CrazdConstants.c_life;
import static owg.lgm.crazd.accessories.CrazdConstants.c_run;
import static owg.lgm.crazd.accessories.CrazdGlobals.global;
import static owg.lgm.room.Room.CURRENT;

import java.io.IOException;
import java.util.Random;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.blocks.Obj_boss_wall;
import owg.lgm.crazd.bosses.spinner.Obj_spinner;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.collects.coin.Obj_coinA;
import owg.lgm.crazd.collects.coin.Obj_coinB;
import owg.lgm.crazd.collects.coin.Obj_coinC;
import owg.lgm.crazd.effects.Obj_enemy_jump;
import owg.lgm.crazd.effects.Obj_quotes;
import owg.lgm.crazd.effects.Obj_quotes2;
import owg.lgm.crazd.effects.Obj_quotes3;
import owg.lgm.crazd.enemies.Obj_slick;
import owg.lgm.crazd.etc.Obj_bossname;
import owg.lgm.crazd.etc.Obj_del_rex_sr;
import owg.lgm.crazd.etc.Obj_warp;
import owg.lgm.crazd.hud.Obj_crazy;
import owg.lgm.crazd.hud.Obj_pants;
import owg.lgm.crazd.scenery.Obj_liquid_all;
import owg.lgm.crazd.scenery.Obj_liquid_commons;
import owg.lgm.crazd.scenery.Obj_liquid_downleft;
import owg.lgm.crazd.scenery.Obj_liquid_downright;
import owg.lgm.crazd.scenery.Obj_liquid_upleft;
import owg.lgm.crazd.scenery.Obj_liquid_upright;
import owg.util.observables.Disposable;

public class CrazdScripts {

    /**
     * Only save slots 1 to 3 load anything. Missing keys read as 0, and on an IOException the
     * globals keep their earlier values.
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
     * Clamps crazy_sm and s_play in the globals themselves, so the zero checks also change what
     * later code reads. s_play / 16 is integer division, so 100 seconds costs 6 points.
     */
    public static int calc_score() {
		int vScore = 6000;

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
     * Only up-facing corners react. Above 28 px below the corner's origin the player is bounced
     * upward, with a full jump if up is held and three quarters otherwise. Lower down, a
     * horizontal overlap of more than 12 px puts x back and reverses hspeed.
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

                // The jump height is measured from this new starting point.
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

    /**
     * Any Obj_liquid_all in the room counts as water wherever self is. vars[36] equal to 0
     * overrides both tests.
     */
    public static boolean inWater(Entity self) {
        boolean BOOBS = false;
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

    /**
     * Both name lists return true, and any other area returns false.
     */
    public static boolean cantMusic() {
        boolean result;

        if (global.area_name.equals("The Fridge") || global.area_name.equals("FunRoom") || global.area_name.equals("TheGarden")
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

    /**
     * Destroys items from a copy of the inactive set, so the set can change during destroy()
     * without changing which items are visited.
     */
    public static void kill_deactivated() {
        Disposable[] inactives = CURRENT.inactive.toArray(new Disposable[CURRENT.inactive.size()]);
        for (int i = 0; i < inactives.length; i++) {
            inactives[i].destroy();
        }
    }

    public static void draw_self(Entity e) {
        draw_sprite_ext(e.sprite, e.image_index, e.x, e.y, e.image_xscale,
                e.image_yscale, e.image_angle, e.image_blend, e.image_alpha);
    }

    public static void e_jump(Entity self, int count) {
        for (int i = 0; i < count; i++) {
            // Each effect spawns 16 px below self.
            instance_create(self.x, self.y + 16, Obj_enemy_jump.class);
        }
    }

    public static void play_secret() {
        if (!sound_isplaying("snd_secret")) {
            sound_play("snd_secret");
        }
    }

    /**
     * This coin always starts fully transparent. coinB does so only when fade is set.
     */
    public static void coinA(Entity self, int ID) {
        if (!gotCoin(ID)) {
            Obj_coinA coin = instance_create(self.x, self.y, Obj_coinA.class);
            coin.mynum = ID;
            coin.image_alpha = 0;
        }
    }

    public static void coinB(Entity self, int ID, boolean fade) {
        if (!gotCoin(ID)) {
            Obj_coinB coin = instance_create(self.x, self.y, Obj_coinB.class);
            coin.mynum = ID;
            if (fade) {
                coin.image_alpha = 0;
            }
        }
    }

    public static void coinC(Entity self, int count) {
        for (int i = 0; i < count; i++) {
            instance_create(self.x, self.y, Obj_coinC.class);
        }
    }

    /**
     * True once self is outside x -100..740 or y -100..580.
     */
    public static boolean rokkette_out(Entity self) {
        if ((self.y < -100) || (self.y > 580) || (self.x > 512 + 228) || (self.x < -100)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Moves from by a step of size to toward am, with no clamping. From 3 with a step of 2 toward
     * 4 gives 5, and it lands exactly on am only when the gap is a multiple of the step.
     */
    public static double aprch(double from, double to, double am) {
        if (from < am) {
            from += to;
        }
        if (from > am) {
            from -= to;
        }
        return from;
    }

    /**
     * Spinner phases 2 to 4 shorten the alarm with each hit. Phase 2 after 4 hits gives 180 - 20 =
     * 160. Other values of i leave the alarm as it was.
     */
    public static void set_spinner_alarm(Obj_spinner self) {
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

    /**
     * A vars[3] outside 0..2 leaves the current weapon flags untouched.
     */
    public static void reset_wpn() {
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

    /**
     * Saves the room screenshot only if the file is not there yet and vars[23] is 1.
     */
    public static void room_pic() {
        if (!file_exists("screens\\rm_sc" + global.stage_x + "_" + global.stage_y + ".png", true)) {
            if (global.vars[23] == 1) {
                screen_save("screens\\rm_sc" + global.stage_x + "_" + global.stage_y + ".png");
            }
        }
    }

    /**
     * Level 0 gives 1, and moad adds one more.
     */
    public static int calc_level() {
        return (global.moad ? 1 : 0) + global.level + 1;
    }

    public static boolean easify() {
        boolean result;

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
        // A speed of zero faces right.
        if (speed < 0) { slick.image_xscale = -1; }
        else		   { slick.image_xscale =  1; }
    }

    /**
     * Any index other than 1 or 2 gives c_run.
     */
    public static int jo_color(int index) {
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

    /**
     * Needs an Obj_cha to exist. plyr_dir returns 0 when there is none.
     */
    public static double cha_dir(Entity self) {
        Obj_cha obj_cha = instance(Obj_cha.class);

        return point_direction(self.x, self.y, obj_cha.x, obj_cha.y);
    }

    public static double plyr_dir(Entity self) {
        Obj_cha obj_cha = instance(Obj_cha.class);

        if (obj_cha == null) { return 0.0; }

        return point_direction(self.x, self.y, obj_cha.x, obj_cha.y);
    }

    /**
     * Only seeds quotes when none of the three quote types exist. Spots are snapped to a 32 px
     * grid, x 0..480 and y 0..320.
     */
    public static void add_quotes(Entity self, int count) {
        if (!instance_exists(Obj_quotes.class) && !instance_exists(Obj_quotes2.class) && !instance_exists(Obj_quotes3.class)) {
            for (int i = 0; i < count; i++) {
                int px = floor(random(512) / 32) * 32;
                int py = floor(random(352) / 32) * 32;

                if (self.place_free(px, py)) {
                    Obj_quotes nearest = null;
                    int tries = 0;

                    if (instance_exists(Obj_quotes.class)) {
                        nearest = instance_nearest(px, py, Obj_quotes.class);

                        // Each retry moves 128 px in total along x and y combined (128+0, 96+32,
                        // ... 0+128), with random signs.
                        if (point_distance(px, py, nearest.x, nearest.y) < 128) {
                            // step away until no other quote is within 128 pixels, giving up after a few tries
                            do {
                                int dir = choose(1, 2, 3, 4, 5);

                                int signX = choose(1, -1);
                                int signY = choose(1, -1);

                                double dx, dy;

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

                    // Once more than five steps have been taken the spot is dropped, even if the
                    // last step cleared the 128 px gap.
                    if (tries <= 5) {
                        instance_create(px, py, Obj_quotes.class);
                    }
                }
            }
        }
    }

    public static int rm_col(int x, int y) {
        return global.map_c.getInt(x, y);
    }

    /**
     * The landing point is stored both in ax/ay and in vars[6]/vars[7], and an Obj_cha must exist
     * to be moved there.
     */
    public static void warp(int stageX, int stageY, String room, int ax, int ay) {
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

    /**
     * Key-repeat for the pause cursor: ct counts frames a direction is held and mt is the delay
     * before the next step. Each step shortens the delay by 2 while it is 5 or more, so the waits
     * run 15, 13, 11, 9, 7, 5, 3 and then stay at 3. Letting go resets the delay to 15.
     */
    public static int pause_move(Obj_pants self) {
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

        // Holding both directions cancels both counters, so neither repeats.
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

        // Up is checked after down, so if both fire in one frame the result is -1.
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
        return format_time4(global.s_play);
    }

    /**
     * Splits seconds into days, hours, minutes and seconds, and leaves out parts that are zero.
     * 3725 gives "1 Hour, 2 Minutes, and 5 Seconds." Days have no upper limit.
     */
    public static String format_time4(int s) {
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

    /**
     * Fixed DD:HH:MM:SS form with each part zero-padded to two digits, so 90061 gives
     * "01:01:01:01". A count of 100 days or more widens the first field.
     */
    public static String format_time2() {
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

    /**
     * Random 24-bit RGB value with the top byte forced to 255. The high bit is set, so the int is
     * always negative.
     */
    public static int randcol() {
        return ((int) (Math.random() * 16777215)) | (255 << 24);
    }

    public static int randamt() {
        int mynum = choose(5, 10, 15, 20, 25, 30);

        int add = digit(global.moad) + global.level + 
            digit(global.jump1) + digit(global.jump2) + digit(global.jump3) + digit(global.jump4) +
            digit(global.life1) + digit(global.life2) + digit(global.life3);

        int add2 = floor(random(100));

        int add3 = calc_percent();

        // add2 and add3 are counted again here at half weight.
        int add4 = (add2 + add3) / 2;

        int add5 = choose(30, 35, 40, 45, 50);

        int add6 = ceil(random(50));

        int add7 = round(random(25));

        int sum = mynum + add + add2 + add3 + add4 + add5 + add6 + add7;

        return sum;
    }

    /**
     * Same sum as randamt() with a supplied generator. mynum is 5..30 in steps of 5, add5 is
     * 30..50 in steps of 5, add6 is 1..50 and add7 is 0..25.
     */
    public static int randamt(Random rng) {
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

}
