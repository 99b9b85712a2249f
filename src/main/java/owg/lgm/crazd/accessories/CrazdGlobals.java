/*
 * Keeps mutable game state shared across objects in the static instance global, whose public
 * fields are read and written directly. For example, Obj_shitty_hint reads down_pressed and
 * get_choco on every step. Scalars start at Java defaults and the DSGrid and Object fields stay
 * null until assigned. Only the arrays are allocated up front, at fixed sizes that every index
 * must respect.
 */
package owg.lgm.crazd.accessories;

import owg.lgm.crazd.scenery.Obj_guide;
import owg.lgm.util.DSGrid;

public class CrazdGlobals {
    /**
     * The field is not final, so all state can be replaced by assigning a new instance; a caller
     * that keeps an old reference would miss the change.
     */
    public static CrazdGlobals global = new CrazdGlobals();
    
    public DSGrid warpszz;
    public int[] vars = new int[100];
    public double myversion;
    public int ground_color;
    public int s_play;
    public double wind_dir;
    public double rain_speed;
    public boolean rain_exist;
    public int savefileno;
    public int rain_time;
    public double crazy_sm;
    public double helt_perc;
    public DSGrid map_c;
    public String area_name;
    public int rooms_visited;
    public int crazy_num;
    public boolean get_choco;
    public boolean get_cornea;
    public boolean get_micro;
    public boolean z_press;
    public boolean z_press2;
    public boolean z_press3;
    public boolean z_press4;
    public boolean z_press5;
    public boolean final_open;
    public boolean fb_open;
    public int[] orb = new int[5];
    public boolean[] borb = new boolean[4];
    public boolean jump1;
    public boolean jump2;
    public boolean jump3;
    public boolean jump4;
    public boolean jump5;
    public boolean run1;
    public boolean run2;
    public boolean run3;
    public boolean run4;
    public boolean run5;
    public boolean run6;
    public boolean life1;
    public boolean life2;
    public boolean moad;
    public int level;
    public boolean boss_cheese;
    public int boss_whoa;
    public int race_man;
    public boolean life3;
    public boolean is_play;
    public boolean paper_town;
    public boolean final_area;
    public boolean fire;
    public boolean the_secret;
    public boolean down_pressed;
    public boolean jhabibi;
    public boolean boss_klyde;
    public boolean boss_king;
    public boolean boss_hannah;
    public int crazy;
    public double energy;
    public int bg_col;
    public int bg_img;
    public int stage_x;
    public int stage_y;
    public double jump_height;
    public double run_max;
    public double multiply;
    public int ax;
    public int ay;
    public boolean[] coins = new boolean[51];
    public int b_coins;
    /**
     * The array is sized from Obj_guide.Hint.VALUES, giving one flag per value, so it follows any
     * change to that list.
     */
    public boolean[] givenHint = new boolean[Obj_guide.Hint.VALUES.length];
    public boolean win;
    public boolean neverplayed;
    public int lastplayed;
    public double v_farts;
    public DSGrid hubolgordon;
    public int coinload;
    public int coinage;
    public boolean to_play;
    public int trackSet;
    public boolean pxPlay;
    public int music3;
    /**
     * track and volume both hold 57 entries, so any index that is valid for one is in range for
     * the other.
     */
    public String[] track = new String[57];
    public double[] volume = new double[57];
    public Object px_init;
    public Object px_release;
    public DSGrid map_tele;
    /**
     * visit is a 41 by 27 grid of flags; an index outside either range throws
     * ArrayIndexOutOfBoundsException.
     */
    public boolean[][] visit = new boolean[41][27];
    public DSGrid visit_grid;
    public DSGrid map_ed;
    public DSGrid map_er;
    public DSGrid tel_x;
    public DSGrid tel_y;
    public boolean lood;
    public int pix;
    public Object px_stop;
    public int trackAmount;
    public Object px_load;
    public String coin_amt;
    public Object px_shutdown;
    public Object px_volume;
    public Object px_fadeout;
    public Object px_play;
    public Object px_setloop;
}
