/*
 * Drives the controlled character every game step. It puts back the live sprites, spends energy on
 * one of three powers chosen by global vars[3], applies input, friction, gravity and jumps,
 * chooses the sprite, and runs the idle-HUD, health and death checks. Crossing x 0 or 640, or y 0
 * or 480, goes through intersectBoundary. It stores an entry point and the current momentum in
 * CrazdGlobals and switches rooms; roomStart reads them back, and alarms 4 and 5 finish the
 * hand-off in the steps that follow. handleCollisions resolves solids, stomps on enemies and
 * bosses, and contact damage in a fixed type order.
 */
package owg.lgm.crazd.character;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdConstants;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.blocks.Obj_block;
import owg.lgm.crazd.blocks.Obj_blokk;
import owg.lgm.crazd.blocks.Obj_boss_wall;
import owg.lgm.crazd.blocks.Obj_down_block;
import owg.lgm.crazd.blocks.Obj_floatblock;
import owg.lgm.crazd.blocks.Obj_garden_block;
import owg.lgm.crazd.blocks.Obj_garden_block2;
import owg.lgm.crazd.blocks.Obj_invis_block_move;
import owg.lgm.crazd.blocks.Obj_invisi_block;
import owg.lgm.crazd.blocks.Obj_new_starblock;
import owg.lgm.crazd.blocks.Obj_new_starupblock;
import owg.lgm.crazd.blocks.Obj_nsub_53;
import owg.lgm.crazd.blocks.Obj_pea_block;
import owg.lgm.crazd.blocks.Obj_rm_block;
import owg.lgm.crazd.blocks.Obj_slide_cubes;
import owg.lgm.crazd.blocks.Obj_starblock;
import owg.lgm.crazd.blocks.Obj_starblock_up;
import owg.lgm.crazd.blocks.Obj_thewhoa_block;
import owg.lgm.crazd.blocks.Obj_upblock;
import owg.lgm.crazd.blocks.Obj_upblock_s1;
import owg.lgm.crazd.blocks.Obj_upblock_s2;
import owg.lgm.crazd.bosses.cheeseboss.Obj_cheese_boss;
import owg.lgm.crazd.bosses.horst.Obj_horst;
import owg.lgm.crazd.bosses.inspector.Obj_inspector;
import owg.lgm.crazd.bosses.inspector.Obj_inspector_fire;
import owg.lgm.crazd.bosses.inspector.Obj_inspector_ice;
import owg.lgm.crazd.bosses.jhabibi.Obj_vertical_block;
import owg.lgm.crazd.bosses.klyde.Obj_magic_star;
import owg.lgm.crazd.bosses.mrfridge.Obj_fridge_food;
import owg.lgm.crazd.bosses.mrfridge.Obj_mrfridge;
import owg.lgm.crazd.bosses.raceman.Obj_raceman;
import owg.lgm.crazd.bosses.rokkette.Obj_rokkette;
import owg.lgm.crazd.bosses.secretary.Obj_secretary2;
import owg.lgm.crazd.bosses.shockhorror.Obj_horror;
import owg.lgm.crazd.bosses.shockhorror.Obj_shock;
import owg.lgm.crazd.bosses.shockhorror.Obj_shockhorror_shot;
import owg.lgm.crazd.bosses.spinner.Obj_spinner;
import owg.lgm.crazd.bosses.theghost.Obj_theghost;
import owg.lgm.crazd.bosses.tommy.Obj_tommy;
import owg.lgm.crazd.bosses.whoaboss.Obj_whoaboss;
import owg.lgm.crazd.collects.endstatue.Obj_endstatue_block;
import owg.lgm.crazd.collisions.Obj_race_end;
import owg.lgm.crazd.effects.Obj_cloud_parts;
import owg.lgm.crazd.effects.Obj_power_bubbles;
import owg.lgm.crazd.effects.Obj_quotes;
import owg.lgm.crazd.effects.Obj_rain;
import owg.lgm.crazd.effects.Obj_sparks;
import owg.lgm.crazd.effects.Obj_splode;
import owg.lgm.crazd.effects.Obj_tele_heal;
import owg.lgm.crazd.effects.Obj_tele_star;
import owg.lgm.crazd.enemies.Obj_apeel;
import owg.lgm.crazd.enemies.Obj_banaan;
import owg.lgm.crazd.enemies.Obj_bonus_coin_e;
import owg.lgm.crazd.enemies.Obj_coin_enemy;
import owg.lgm.crazd.enemies.Obj_cow;
import owg.lgm.crazd.enemies.Obj_enemy2;
import owg.lgm.crazd.enemies.Obj_enemy_ice;
import owg.lgm.crazd.enemies.Obj_ice_spike;
import owg.lgm.crazd.enemies.Obj_limonne;
import owg.lgm.crazd.enemies.Obj_rex_sr;
import owg.lgm.crazd.etc.Obj_balloon;
import owg.lgm.crazd.etc.Obj_converse;
import owg.lgm.crazd.etc.Obj_nodown;
import owg.lgm.crazd.etc.Obj_noleft;
import owg.lgm.crazd.etc.Obj_noright;
import owg.lgm.crazd.etc.Obj_noup;
import owg.lgm.crazd.etc.Obj_sec_balloon;
import owg.lgm.crazd.hud.Obj_kill;
import owg.lgm.crazd.hud.Obj_teleport;
import owg.lgm.crazd.scenery.Obj_frozen;
import owg.lgm.crazd.scenery.Obj_liquidtop;
import owg.lgm.crazd.scenery.Obj_seal_door;
import owg.lgm.crazd.scenery.Obj_speed_up;
import owg.lgm.crazd.scenery.gamestuph.Obj_fireting;
import owg.lgm.crazd.scenery.gamestuph.Obj_iceting;
import owg.lgm.crazd.scenery.hints.Obj_final_door;
import owg.lgm.in.KeyEventType;
import owg.lgm.in.KeyListener;
import owg.lgm.in.VK;

/**
 * Several public fields are read and written through the instance passed as this to CrazdScripts
 * helpers such as moveL, moveR, jump and collision. The mix position fields use -1 to mean that no
 * position is stored or queued.
 */
public class Obj_cha extends Entity implements Collider, KeyListener {
    /**
     * Facing: 1 for right, -1 for left. step updates it only while hspeed is nonzero, so the last
     * facing survives stopping. render mirrors the sprite with an x scale of -1 when it is -1.
     */
    public int dir;
    /**
     * Vertical counterpart of dir: set to 1 or -1 from the sign of vspeed, and left as it was
     * while vspeed is 0.
     */
    int ydir;
    /**
     * Entry point recorded by intersectBoundary when a room change starts; alarm 4 copies it into
     * mixxx/miyyy. Both start at -1 and are not reset after use, so they keep the most recent
     * crossing.
     */
    public double mixx, miyy;
    /**
     * One-shot queued position. When not -1, the next step moves there and resets the value to -1,
     * so a real coordinate of -1 cannot be queued this way.
     */
    double mixxx, miyyy;
    public double dancing;
    /**
     * starty is the y where the latest jump or bounce began. jumph and runm are copied from the
     * global jump_height and run_max every step, with runm also adding spdp.
     */
    public double starty, jumph, runm;
    /**
     * Extra run speed from an Obj_speed_up pad: 0.15 while a boost is active and 0 otherwise.
     * Alarm 6 sets it back to 0 after 35 steps.
     */
    double spdp;
    /**
     * bnc is the launched state: it skips input, friction, gravity and jumps and forces the launch
     * sprite until alarm 10 clears it. hurt starts the blink cycle run by alarm 1.
     */
    public boolean bnc, hurt;
    /**
     * dye latches once health reaches full damage, so the death object is created only once after
     * createEvent.
     */
    boolean dye, sound;
    /**
     * bc counts steps toward the next launch burst, cc counts consecutive steps with nonzero
     * hspeed, and uls counts consecutive steps whose position matched the step before.
     */
    int bc, cc, uls;
    double img, last_img;
    boolean set;
    /**
     * h_con counts the blink ticks of alarm 1, amtf counts idle steps toward re-showing the HUD,
     * bl is the draw tint and wb is the colour bl drifts toward.
     */
    int h_con, amtf, wb, bl;
    boolean jump_przd, jump_last;

    /**
     * Turns gravity and jumping on or off. It is false during a room change, from
     * intersectBoundary or alarm 3 until alarm 4 turns it back on.
     */
    public boolean dog;
    /**
     * The twelve note objects from the latest music use, one for each 30-degree direction. Each
     * use overwrites every entry.
     */
    public Obj_cha_music my_mus[] = new Obj_cha_music[12];

    /**
     * x and y at the same point of the previous step and of the current step; used only to update
     * uls.
     */
    double lastx, lasty, curx, cury;

    /**
     * Checked together with bnc: when both are set, touching an Obj_block ends the launch. Alarm
     * 10 also clears it.
     */
    boolean start;

    /**
     * While true, render circles the polishing rag, and it turns this off after one full turn.
     */
    public boolean polish;
    double po_ang;

    int lcon;

    Sprite spr_cha_stand_dead, spr_cha_stand, spr_cha_walk_dead, spr_cha_walk, spr_cha_jump_dead, spr_cha_jump, spr_cha_launch_dead, spr_cha_launch, spr_cha_swim, spr_polish_rag;

    /**
     * Every sprite variant is loaded once here. step and render switch sprite between these fields
     * and compare the current sprite to them with ==.
     */
    public Obj_cha(double x, double y) {
        super(x, y, 0, true, true, false, "spr_cha_stand", "spr_cha_mask");
        spr_cha_stand_dead = Sprite.get("spr_cha_stand_dead");
        spr_cha_stand = Sprite.get("spr_cha_stand");
        spr_cha_walk_dead = Sprite.get("spr_cha_walk_dead");
        spr_cha_walk = Sprite.get("spr_cha_walk");
        spr_cha_jump_dead = Sprite.get("spr_cha_jump_dead");
        spr_cha_jump = Sprite.get("spr_cha_jump");
        spr_cha_launch_dead = Sprite.get("spr_cha_launch_dead");
        spr_cha_launch = Sprite.get("spr_cha_launch");
        spr_cha_swim = Sprite.get("spr_cha_swim");
        spr_polish_rag = Sprite.get("spr_polish_rag");
    }

    /**
     * Resets the per-instance state. v_farts takes the current vspeed so that alarm 5 has a
     * defined value to restore. Alarm 0 starts the recurring spark effect after 32 minus a rounded
     * random amount of up to 30 steps.
     */
    @Override
    public void createEvent() { // create
        dye = false;
        last_img = 0;
        sound = true;
        // Both start at -1, so step blends nothing until wb is given a different colour.
        bl = wb = -1;
        image_speed = 0.5;
        img = 0;
        dir = 1;
        ydir = 0;
        hurt = false;
        set = false;
        h_con = 0;

        jump_przd = false;
        jump_last = true;
        jumph = CrazdGlobals.global.jump_height;
        runm = CrazdGlobals.global.run_max;
        starty = 0;
        spdp = 0;
        bnc = false;
        bc = 0;
        cc = 0;
        amtf = 0;
        // All four position slots start at -1, the marker for no stored or queued placement.
        mixx = -1;
        miyy = -1;
        mixxx = -1;
        miyyy = -1;

        uls = 0;

        CrazdGlobals.global.v_farts = vspeed;

        //setup dog
        dog = true;

        alarm[0] = 32 - GMLib.round(GMLib.random(30));

        //setup movement and polish rag
        lastx = x;
        lasty = y;
        curx = x;
        cury = y;

        start = false;

        polish = false;
        po_ang = 0;
        lcon = 0; //healcon amount
    }

    /**
     * Runs once per game step in a fixed order, and later parts depend on earlier ones. For
     * example, the sprite picked in the middle of the step is the one the death block at the end
     * swaps for its dead variant.
     */
    @Override
    public void step() { // step
        //CHA HAVE NOT DEAD STATE
        if (sprite == spr_cha_stand_dead) {
            // Dead variants set at the end of the previous step are swapped back first. This lets
            // the == checks on the stand, walk, jump and launch sprites below see the live
            // sprites. If vars[50] is still 1, the end of this step swaps them again before
            // drawing.
            sprite = spr_cha_stand;
        }
        if (sprite == spr_cha_walk_dead) {
            sprite = spr_cha_walk;
        }
        if (sprite == spr_cha_jump_dead) {
            sprite = spr_cha_jump;
        }
        if (sprite == spr_cha_launch_dead) {
            sprite = spr_cha_launch;
        }

        // Whenever cantMusic() holds, any note objects still alive are removed at once, whether or
        // not the power is pressed.
        if (CrazdScripts.cantMusic()) {
            if (GMLib.instance_exists(Obj_cha_music.class)) {
                GMLib.instance_destroy_all(Obj_cha_music.class);
            }
        }


        sound = true;

        // Any Obj_kill instance blocks all three powers for this step.
        boolean DONTFART = false;
        if (GMLib.instance_exists(Obj_kill.class)) {
            DONTFART = true;
        }

        //buy microph
        int poobear = 1;

        // poobear divides only the burp costs. With an Obj_fireting or Obj_iceting present, 2.5
        // becomes 1.25 and 1.25 becomes 0.625. The music cost is never divided.
        if ((GMLib.instance_exists(Obj_fireting.class) || GMLib.instance_exists(Obj_iceting.class))) {
            poobear = 2;
        }

        // Powers run only on a step where s_power() holds and get_micro is set. vars[3] picks the
        // power: 0 is music, 1 is the fire burp and 2 is the ice burp. vars[9] picks the tier, and
        // tier 0 costs more.
        if (CrazdScripts.s_power() && !DONTFART && CrazdGlobals.global.get_micro) {
            if (CrazdGlobals.global.vars[3] == 0) { // MUSIC
                double eng_amt;
                // Music costs 10 energy when vars[9] is 0 and 5 for any other value.
                if (CrazdGlobals.global.vars[9] == 0) {
                    eng_amt = 10;
                } else
                {
                    eng_amt = 5;
                }
                boolean ared = false;
                if (CrazdScripts.cantMusic()) {
                    ared = true;
                }
                // When music is blocked, the error sound plays and ared also fails the spending
                // check below, so no energy is taken.
                if (ared) {
                    GMLib.sound_play("snd_error");
                }
                // Needs enough energy and no note objects still alive. A second use before all
                // twelve are gone does nothing.
                if (CrazdGlobals.global.energy >= eng_amt && GMLib.instance_number(Obj_cha_music.class) == 0 && !ared) {
                    GMLib.sound_play("snd_sing");
                    CrazdScripts.showHUD();
                    CrazdGlobals.global.energy -= eng_amt;
                    int pho;
                    // Twelve notes at directions 0, 30, up to 330 degrees cover the full circle,
                    // and their alarm 0 is staggered. With vars[9] at 0, note 0 gets 150 and note
                    // 11 gets 150 + 330 = 480. With vars[9] at 1, note 11 gets 300 + 495 = 795.
                    for (pho = 0; pho < 12; pho++) {
                        my_mus[pho] = GMLib.instance_create(x, y, Obj_cha_music.class);
                        my_mus[pho].direct = pho * 30;
                        if (CrazdGlobals.global.vars[9] == 0) {
                            my_mus[pho].alarm[0] = 150 + pho * 30;
                        }
                        if (CrazdGlobals.global.vars[9] == 1) {
                            my_mus[pho].alarm[0] = 300 + pho * 45;
                        }
                    }

                }
            }

            if (CrazdGlobals.global.vars[3] == 1) { // BURP-F
                // can reaches 2 only when both checks pass: no Obj_cha_fire exists yet and the
                // energy covers the cost. So only one fire burp is alive at a time, and a refused
                // attempt costs nothing.
                int can = 0;
                if (!GMLib.instance_exists(Obj_cha_fire.class)) {
                    can = 1;
                }
                double eng_amt;
                if (CrazdGlobals.global.vars[9] == 0) {
                    eng_amt = 2.5;
                } else
                {
                    eng_amt = 1.25;
                }
                eng_amt /= poobear;
                if (CrazdGlobals.global.energy >= eng_amt) {
                    can++;
                }
                if (can == 2) {
                    CrazdScripts.showHUD();
                    CrazdGlobals.global.energy -= eng_amt;
                    GMLib.sound_play("snd_burp_fire");
                    GMLib.instance_create(x, y, Obj_cha_fire.class);
                }
            }
            if (CrazdGlobals.global.vars[3] == 2) { // BURP-I
                // The same two-part check as the fire burp, made against Obj_cha_ice.
                int can = 0;
                if (!GMLib.instance_exists(Obj_cha_ice.class)) {
                    can = 1;
                }
                double eng_amt;
                if (CrazdGlobals.global.vars[9] == 0) {
                    eng_amt = 2.5;
                } else
                {
                    eng_amt = 1.25;
                }
                eng_amt /= poobear;
                if (CrazdGlobals.global.energy >= eng_amt) {
                    can++;
                }
                if (can == 2) {
                    CrazdScripts.showHUD();
                    CrazdGlobals.global.energy -= eng_amt;
                    GMLib.sound_play("snd_burp_ice");
                    GMLib.instance_create(x, y, Obj_cha_ice.class);
                }
            }
        }

        // merge_color with 0.1 moves bl a tenth of the remaining way toward wb each step.
        if (bl != wb) {
            bl = GMLib.merge_color(bl, wb, 0.1);
        }

        // cc grows while moving sideways and drops to 0 on any step with hspeed 0.
        if (hspeed != 0) {
            cc++;
        }
        if (hspeed == 0) {
            cc = 0;
        }

        // In Mt. Political, a cloud effect appears after every fifth consecutive step of moving on
        // level ground (vspeed 0). cc is reset after each spawn, which gives one every five steps.
        if (CrazdGlobals.global.area_name.equals("Mt. Political") && cc >= 5 && vspeed == 0) {
            GMLib.instance_create(0, 0, Obj_cloud_parts.class);
            cc = 0;
        }

        // While launched, a burst appears when bc reaches a threshold drawn again each step from
        // 2, 3 or 4, so bursts come every two to four steps.
        if (bnc) {
            bc++;
            int wn = GMLib.choose(2, 3, 4);
            if (bc >= wn) {
                GMLib.instance_create(x, y, Obj_splode.class);
                bc = 0;
            }
        }

        // With vars[29] at 1, these effect objects are removed at this point of every step, so any
        // created in between last at most until the next step reaches here.
        if (CrazdGlobals.global.vars[29] == 1) {
            if (GMLib.instance_exists(Obj_rain.class)) {
                GMLib.instance_destroy_all(Obj_rain.class);
            }
            if (GMLib.instance_exists(Obj_quotes.class)) {
                GMLib.instance_destroy_all(Obj_quotes.class);
            }
            if (GMLib.instance_exists(Obj_power_bubbles.class)) {
                GMLib.instance_destroy_all(Obj_power_bubbles.class);
            }
            if (GMLib.instance_exists(Obj_tele_heal.class)) {
                GMLib.instance_destroy_all(Obj_tele_heal.class);
            }
            if (GMLib.instance_exists(Obj_tele_star.class)) {
                GMLib.instance_destroy_all(Obj_tele_star.class);
            }
            if (GMLib.instance_exists(Obj_sparks.class)) {
                GMLib.instance_destroy_all(Obj_sparks.class);
            }
        }

        // Snapping to whole pixels only on an axis with no speed keeps a resting position on
        // integers and leaves sub-pixel motion on a moving axis alone.
        if (hspeed == 0) {
            x = GMLib.round(x);
        }
        if (vspeed == 0) {
            y = GMLib.round(y);
        }

        // A boost is picked up only while none is active (spdp 0). The nearest pad counts when its
        // x is within 32 of this x and its y is below this y by less than 18. At y 100, a pad at y
        // 110 counts and one at y 118 does not.
        if (GMLib.instance_exists(Obj_speed_up.class) && spdp == 0) {
            Obj_speed_up auuug = instance_nearest(x, y, Obj_speed_up.class);
            if (auuug.x < x + 32 && auuug.x > x - 32 && auuug.y > y && y > auuug.y - 18) {
                spdp = 0.15;
                alarm[6] = 35;
            }
        }

        // ax and ay are published before the queued position below is applied, so on that step
        // they still hold the earlier spot.
        CrazdGlobals.global.ax = GMLib.floor(x);
        CrazdGlobals.global.ay = GMLib.floor(y);

        // Applies the position queued by alarm 4 once and then clears the queue.
        if (mixxx != -1) {
            x = mixxx;
            mixxx = -1;
        }
        if (miyyy != -1) {
            y = miyyy;
            miyyy = -1;
        }

        // The copy standing exactly at (320, 224) destroys itself while more than one Obj_cha
        // exists.
        if (x == 320 && y == 224 && GMLib.instance_number(Obj_cha.class) > 1) {
            destroy();
        }
        // Marks the current map cell as visited on every step, in every room except rm_end.
        if (!GMLib.room().equals("rm_end")) {
            CrazdGlobals.global.visit[CrazdGlobals.global.stage_x][CrazdGlobals.global.stage_y] = true;
        }

        //water control
        boolean WATER = false;
        // Water is tested before the sprite is chosen, so the airborne frames are skipped while in
        // water.
        if (CrazdScripts.inWater(this)) {
            WATER = true;
        }

        //cha sprite
        if (!bnc) {
            // The idle frame speed is drawn again each step, from 0.45 to 0.7 in steps of 0.05.
            if (sprite == spr_cha_stand) {
                image_speed = GMLib.choose(0.35, 0.4, 0.45, 0.5, 0.55, 0.6) + 0.1;
            }
            // The walk animation speed follows the absolute horizontal speed; an hspeed of -4
            // gives 0.2.
            if (sprite == spr_cha_walk) {
                double aaa = hspeed;
                if (aaa < 0) {
                    aaa *= -1;
                }
                image_speed = aaa * 0.05;
            }
            if (hspeed > 0) {
                dir = 1;
            }
            if (hspeed < 0) {
                dir = -1;
            }
            if (vspeed > 0) {
                ydir = 1;
            }
            if (vspeed < 0) {
                ydir = -1;
            }
            // Later assignments win. The ground cases pick stand or walk, then any vertical motion
            // out of water picks the jump sprite, frame 0 while rising and frame 1 while falling.
            if (hspeed == 0 && vspeed == 0) {
                sprite = spr_cha_stand;
            }
            if (hspeed != 0 && vspeed == 0) {
                sprite = spr_cha_walk;
            }
            if ((vspeed != 0) && !WATER) {
                if (vspeed < 0) {
                    sprite = spr_cha_jump;
                    image_single(0);
                } else
                {
                    sprite = spr_cha_jump;
                    image_single(1);
                }
            }
        }

        //launched
        if (bnc) {
            // Launch overrides everything chosen above, and swimming below overrides both when
            // there is vertical motion in water.
            sprite = spr_cha_launch;
            image_speed = 1;
        }

        //swimming
        if (WATER && vspeed != 0) {
            sprite = spr_cha_swim;
            image_speed = 0.5;
        }

        // Read again every step, so changes to jump_height or run_max apply at once. spdp adds the
        // pad boost, so a run_max of 4 with a boost gives a runm of 4.15.
        jumph = CrazdGlobals.global.jump_height;
        runm = (CrazdGlobals.global.run_max + spdp);

        if (!bnc) {
            // Input is applied first. The friction below acts only when neither direction is held,
            // so held input is never slowed by it.
            CrazdScripts.moveL(this);
            CrazdScripts.moveR(this);
            double decmt;
            if (!CrazdGlobals.global.area_name.equals("The Fridge")) {
                decmt = 0.6;
            } else
            {
                decmt = 0.325;
            }
            // Friction applies only with no direction held: 0.6 per step, or 0.325 in The Fridge. A
            // speed smaller than that snaps to 0 rather than flipping sign, so 0.4 becomes 0.
            if (!CrazdScripts.c_left() && !CrazdScripts.c_right()) {
                if (hspeed > 0) {
                    if (hspeed > decmt) {
                        hspeed -= decmt;
                    } else
                    {
                        hspeed = 0;
                    }
                }
                if (hspeed < 0) {
                    if (hspeed < -decmt) {
                        hspeed += decmt;
                    } else
                    {
                        hspeed = 0;
                    }
                }
            }

            //water control

            double DUDE = 8;

            // DUDE is the top fall speed: 8 in the air, or Obj_liquidtop's maxv in water. Water is
            // tested again here after the input step.
            WATER = false;
            if (CrazdScripts.inWater(this)) {
                WATER = true;
            }
            if (WATER) {
                DUDE = GMLib.instance(Obj_liquidtop.class).maxv;
            }

            //gravity
            if (dog) {
                // Gravity adds a tenth of DUDE per step while the spot vspeed leads to is free.
                // From rest in the air, vspeed rises by 0.8 a step and reaches 8 after ten steps.
                // A faster fall, for example on entering water whose maxv is lower, is cut to DUDE
                // at once.
                if (vspeed > DUDE) {
                    vspeed = DUDE;
                }
                if (vspeed < DUDE && place_free(x, y + vspeed)) {
                    vspeed += (DUDE / 10);
                }

                // Any solid one pixel below stops vertical motion. Jumps are applied after this,
                // so a jump started on this step is not cancelled here.
                if (!place_free(x, y + 1)) {
                    vspeed = 0;
                }
                // Landing snap against the nearest Obj_block only. If its y lies between this y
                // and y plus vspeed, and it is within 16 pixels sideways, vspeed shrinks to land
                // exactly on it. At y 100 with vspeed 6 and a block at y 104, vspeed becomes 4.
                if (GMLib.instance_exists(Obj_block.class)) {
                    Obj_block auug = instance_nearest(x, y, Obj_block.class);
                    if (auug.y < y + vspeed && auug.x < x + 16 && auug.x > x - 16 && auug.y > y) {
                        vspeed = (auug.y - y);
                    }
                }

            }

            //jump

            if (dog && !CrazdScripts.c_action()) {
                // Jumps are skipped while c_action() holds. s_jump and d_jump call
                // CrazdScripts.jump with false and true, and both can run on the same step.
                if (CrazdScripts.s_jump()) {
                    CrazdScripts.jump(this, false);
                }
                if (CrazdScripts.d_jump()) {
                    CrazdScripts.jump(this, true);
                }
            }
        }

        // Starts the blink cycle once per hurt. set stays true until alarm 1 finishes the cycle
        // and clears hurt.
        if (hurt && !set) {
            set = true;
            alarm[1] = 3;
        }

        //======GUI

        if (hspeed == 0 && vspeed == 0 && !GMLib.instance_exists(Obj_converse.class)) {
            amtf++;
        } else
        {
            amtf = 0;
        }
        // After 50 steps of standing still with no Obj_converse present, the coin, HUD and area
        // displays are shown again and the count restarts, so this repeats every 50 idle steps.
        if (amtf >= 50) {
            amtf = 0;
            CrazdScripts.showCOINS();
            CrazdScripts.showHUD();
            CrazdScripts.showAREA();
        }

        // x and y here are compared with their values at this same point one step earlier; uls
        // grows while they match and drops to 0 when either differs.
        lastx = curx;
        lasty = cury;
        curx = x;
        cury = y;

        if (lastx == curx && lasty == cury) {
            uls++;
        }
        if (lastx != curx || lasty != cury) {
            uls = 0;
        }

        last_img = GMLib.floor(image_index);

        //cha's death code
        if (CrazdGlobals.global.vars[50] == 1) {
            // While vars[50] is 1, health is pinned to 0, so the full-damage check below cannot
            // fire. The live sprites turn into dead ones until the top of the next step swaps them
            // back.
            CrazdGlobals.global.helt_perc = 0;
            if (sprite == spr_cha_stand) {
                sprite = spr_cha_stand_dead;
            }
            if (sprite == spr_cha_walk) {
                sprite = spr_cha_walk_dead;
            }
            if (sprite == spr_cha_jump) {
                sprite = spr_cha_jump_dead;
            }
            if (sprite == spr_cha_launch) {
                sprite = spr_cha_launch_dead;
            }
            CrazdScripts.hideHUD();
            CrazdScripts.hideCOINS();
            CrazdScripts.hideAREA();
        }

        //health
        if (CrazdGlobals.global.helt_perc >= 1 && !dye) {
            // Runs once when helt_perc reaches 1 or more: dye latches, global vars[16] goes up by
            // one, reset_raceman runs and an Obj_cha_die is created at this position.
            dye = true;
            CrazdGlobals.global.vars[16]++;
            CrazdScripts.reset_raceman();
            GMLib.instance_create(x, y, Obj_cha_die.class);
        }

        // In the five closing rooms, the instance is held still and hidden at (320, 240) on every
        // step.
        if (GMLib.room().equals("rm_endscores") || GMLib.room().equals("rm_credits") || GMLib.room().equals("rm_finalexplain") || GMLib.room().equals("rm_veryend") || GMLib.room().equals("rm_totalcomplete")) {
            hspeed = 0;
            vspeed = 0;
            visible = false;
            x = 320;
            y = 240;
        }

        // Entering rm_menu removes the instance.
        if (GMLib.room().equals("rm_menu")) {
            destroy();
        }
    }

    /**
     * Draws the rag and the tinted character. It also advances the rag animation, so that
     * animation moves once per draw call rather than once per step.
     */
    @Override
    public void render() {
        if (polish) {
            // The rag turns 15 degrees per draw, so a full turn takes 24 draws. At 360 the angle
            // resets and polish ends, and the rag is not drawn on that call.
            po_ang += 15;
            if (po_ang >= 360) {
                po_ang = 0;
                polish = false;
            }
        }
        if (!polish) {
            po_ang = 0;
        }

        bl = -1;

        double rp;
        // The rag sits 16 pixels out on the facing side and 16 pixels above y, circling that point
        // with a radius of 3.
        if (dir == -1) {
            rp = x - 16;
        } else
        {
            rp = x + 16;
        }
        double up = y - 16;

        if (polish) {
            GMLib.draw_sprite(spr_polish_rag, 0, rp + GMLib.lengthdir_x(3, po_ang), up + GMLib.lengthdir_y(3, po_ang));
        }

        // Each draw picks a new tint, mixing -1 with a random colour from randcol by 10 to 30
        // percent.
        bl = GMLib.merge_color(-1, CrazdScripts.randcol(), 0.1 + GMLib.random(0.2));

        // Facing left draws the same sprite with an x scale of -1, mirroring it around its origin.
        if (dir == 1) {
            GMLib.draw_sprite_ext(sprite, image_index, x, y, 1, 1, 0, bl, 1);
        }

        if (dir == -1) {
            GMLib.draw_sprite_ext(sprite, image_index, x, y, -1, 1, 0, bl, 1);
        }
    }

    /**
     * Runs on entering a room, except in the five closing rooms. It places the instance at the
     * entry point stored by intersectBoundary, schedules the momentum restore and the room
     * picture, and makes the extra enemy rolls for the room.
     */
    @Override
    public void roomStart() { // room start
        if (GMLib.room().equals("rm_finalexplain") || GMLib.room().equals("rm_credits") || GMLib.room().equals("rm_endscores") || GMLib.room().equals("rm_veryend") || GMLib.room().equals("rm_totalcomplete")) {

        } else {
            // Alarm 9 calls room_pic three steps later.
            alarm[9] = 3;
            // An instance still blinking from damage keeps its current visibility, so the blink
            // toggling is not disturbed.
            if (!hurt) {
                visible = true;
            }
            if (!place_free(x, y)) {
                x += 1;
            }

            // Both slots are cleared after they are read, so each stored entry point is used only
            // once.
            x = CrazdGlobals.global.vars[6];
            y = CrazdGlobals.global.vars[7];
            CrazdGlobals.global.vars[6] = 0;
            CrazdGlobals.global.vars[7] = 0;
            // Speeds are zeroed here. Alarm 5 restores them one step later from v_farts and
            // vars[8], which carries momentum across the room change.
            vspeed = 0;
            hspeed = 0;
            alarm[5] = 1;

            // chance starts at 11, which matches none of the spawn tests for 0, 1 and 2. It keeps
            // that value when tot is outside 1 to 9, so such rooms get no Obj_banaan, Obj_apeel or
            // Obj_limonne.
            int chance = 11;

            CrazdGlobals.global.rooms_visited++;

            // tot is the sum of CrazdScripts.digit over nine global jump and run values. Each
            // extra unit removes one value from the pool for the draws below.
            int tot = CrazdScripts.digit(CrazdGlobals.global.jump1)
                    + CrazdScripts.digit(CrazdGlobals.global.jump2)
                    + CrazdScripts.digit(CrazdGlobals.global.jump3)
                    + CrazdScripts.digit(CrazdGlobals.global.run1)
                    + CrazdScripts.digit(CrazdGlobals.global.run2)
                    + CrazdScripts.digit(CrazdGlobals.global.run3)
                    + CrazdScripts.digit(CrazdGlobals.global.run4)
                    + CrazdScripts.digit(CrazdGlobals.global.run5)
                    + CrazdScripts.digit(CrazdGlobals.global.run6);

            // With tot 1 the draw is among the twelve values 0 to 11, and with tot 9 among the
            // four values 0 to 3. A result of 0 creates one to three Obj_banaan.
            if (tot == 1) {
                chance = GMLib.choose(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11);
            }
            if (tot == 2) {
                chance = GMLib.choose(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10);
            }
            if (tot == 3) {
                chance = GMLib.choose(0, 1, 2, 3, 4, 5, 6, 7, 8, 9);
            }
            if (tot == 4) {
                chance = GMLib.choose(0, 1, 2, 3, 4, 5, 6, 7, 8);
            }
            if (tot == 5) {
                chance = GMLib.choose(0, 1, 2, 3, 4, 5, 6, 7);
            }
            if (tot == 6) {
                chance = GMLib.choose(0, 1, 2, 3, 4, 5, 6);
            }
            if (tot == 7) {
                chance = GMLib.choose(0, 1, 2, 3, 4, 5);
            }
            if (tot == 8) {
                chance = GMLib.choose(0, 1, 2, 3, 4);
            }
            if (tot == 9) {
                chance = GMLib.choose(0, 1, 2, 3);
            }

            if (chance == 0) {
                for (int i = GMLib.choose(1, 2, 3); i > 0; i--) {
                    GMLib.instance_create(0, 0, Obj_banaan.class);
                }
            }

            // A separate draw from the same pool; a result of 1 creates one to three Obj_apeel.
            if (tot == 1) {
                chance = GMLib.choose(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11);
            }
            if (tot == 2) {
                chance = GMLib.choose(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10);
            }
            if (tot == 3) {
                chance = GMLib.choose(0, 1, 2, 3, 4, 5, 6, 7, 8, 9);
            }
            if (tot == 4) {
                chance = GMLib.choose(0, 1, 2, 3, 4, 5, 6, 7, 8);
            }
            if (tot == 5) {
                chance = GMLib.choose(0, 1, 2, 3, 4, 5, 6, 7);
            }
            if (tot == 6) {
                chance = GMLib.choose(0, 1, 2, 3, 4, 5, 6);
            }
            if (tot == 7) {
                chance = GMLib.choose(0, 1, 2, 3, 4, 5);
            }
            if (tot == 8) {
                chance = GMLib.choose(0, 1, 2, 3, 4);
            }
            if (tot == 9) {
                chance = GMLib.choose(0, 1, 2, 3);
            }

            if (chance == 1) {
                for (int i = GMLib.choose(1, 2, 3); i > 0; i--) {
                    GMLib.instance_create(0, 0, Obj_apeel.class);
                }
            }

            // A third independent draw; a result of 2 creates one or two Obj_limonne.
            if (tot == 1) {
                chance = GMLib.choose(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11);
            }
            if (tot == 2) {
                chance = GMLib.choose(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10);
            }
            if (tot == 3) {
                chance = GMLib.choose(0, 1, 2, 3, 4, 5, 6, 7, 8, 9);
            }
            if (tot == 4) {
                chance = GMLib.choose(0, 1, 2, 3, 4, 5, 6, 7, 8);
            }
            if (tot == 5) {
                chance = GMLib.choose(0, 1, 2, 3, 4, 5, 6, 7);
            }
            if (tot == 6) {
                chance = GMLib.choose(0, 1, 2, 3, 4, 5, 6);
            }
            if (tot == 7) {
                chance = GMLib.choose(0, 1, 2, 3, 4, 5);
            }
            if (tot == 8) {
                chance = GMLib.choose(0, 1, 2, 3, 4);
            }
            if (tot == 9) {
                chance = GMLib.choose(0, 1, 2, 3);
            }

            if (chance == 2) {
                for (int i = GMLib.choose(1, 2); i > 0; i--) {
                    GMLib.instance_create(0, 0, Obj_limonne.class);
                }
            }

            // Obj_rex_sr does not depend on tot: floor(random(50)) must equal 7, one of the fifty
            // integers from 0 to 49.
            chance = GMLib.floor(GMLib.random(50));
            if (chance == 7) {
                GMLib.instance_create(0, 0, Obj_rex_sr.class);
            }

            // Quotes are added only when none exist, three to seven at a time.
            if (!GMLib.instance_exists(Obj_quotes.class))
            {
                CrazdScripts.add_quotes(this, GMLib.choose(3, 4, 5, 6, 7));
            }

            // Any open conversation is removed on entering the room.
            GMLib.instance_destroy_all(Obj_converse.class);

            // Only in rm_19_16, an entry point that lands inside a solid is pushed 16 pixels down.
            if (GMLib.room().equals("rm_19_16") && !place_free(x, y)) {
                y += 16;
            }

        }
    }

    /**
     * Handles leaving the room rectangle. A side is open only when no blocker object (Obj_noright,
     * Obj_noleft, Obj_noup or Obj_nodown) exists and the neighbouring cell in hubolgordon is
     * nonzero. The map edges at stage_x 1 and 40 and at stage_y 1 and 26 are always closed.
     */
    @Override
    public void intersectBoundary() {
        boolean noright, noleft, nodown, noup, dontmove;

        noright = GMLib.instance_exists(Obj_noright.class);
        noleft = GMLib.instance_exists(Obj_noleft.class);
        nodown = GMLib.instance_exists(Obj_nodown.class);
        noup = GMLib.instance_exists(Obj_noup.class);

        if (CrazdGlobals.global.stage_x != 1) {
            if (CrazdGlobals.global.hubolgordon.getInt(CrazdGlobals.global.stage_x - 1, CrazdGlobals.global.stage_y) == 0) {
                noleft = true;
            }
        } else
        {
            noleft = true;
        }
        if (CrazdGlobals.global.stage_x != 40) {
            if (CrazdGlobals.global.hubolgordon.getInt(CrazdGlobals.global.stage_x + 1, CrazdGlobals.global.stage_y) == 0) {
                noright = true;
            }
        } else
        {
            noright = true;
        }
        if (CrazdGlobals.global.stage_y != 1) {
            if (CrazdGlobals.global.hubolgordon.getInt(CrazdGlobals.global.stage_x, CrazdGlobals.global.stage_y - 1) == 0) {
                noup = true;
            }
        } else
        {
            noup = true;
        }
        if (CrazdGlobals.global.stage_y != 26) {
            if (CrazdGlobals.global.hubolgordon.getInt(CrazdGlobals.global.stage_x, CrazdGlobals.global.stage_y + 1) == 0) {
                nodown = true;
            }
        } else
        {
            nodown = true;
        }

        dontmove = false;

        boolean move = false;
        // typo holds the exit direction as an angle: 0 for right, 180 for left, 90 for up and 270
        // for down.
        int typo = 0;

        //check for move

        x = GMLib.round(x);
        // Rounding first makes the edge tests compare whole pixels.
        y = GMLib.round(y);

        // Sides are tested in the order right, left, up, down. Once one side opens, move stays
        // true and the later sides are skipped. A closed side leaves move false, so the next side
        // is still tested. Each side puts the position back to the previous one before choosing
        // the entry point.
        if (x >= 640 && !move) {
            if (!noright) {
                move = true;
            } else
            {
                // A closed side or top sends the speed back into the room by reversing its sign.
                hspeed *= -1;
            }
            typo = 0;

            x = xprevious;
            y = yprevious;

            // The entry point is on the far side: x 10 after leaving right, x 630 after leaving
            // left, y 470 after leaving up and y 10 after leaving down. vars[6] and vars[7] carry
            // it to roomStart.
            if (!noright) {
                x = 10;
            }
            CrazdGlobals.global.vars[6] = 10;
            CrazdGlobals.global.vars[7] = GMLib.round(y);
        }
        if (x <= 0 && !move) {
            if (!noleft) {
                move = true;
            } else
            {
                hspeed *= -1;
            }

            x = xprevious;
            y = yprevious;

            if (!noleft) {
                x = 630;
            }
            typo = 180;
            CrazdGlobals.global.vars[6] = GMLib.round(x);
            CrazdGlobals.global.vars[7] = GMLib.round(y);
        }
        if (y <= 0 && !move) {
            if (!noup) {
                move = true;
            } else
            {
                vspeed *= -1;
            }

            x = xprevious;
            y = yprevious;

            if (!noup) {
                y = 470;
            }
            typo = 90;
            CrazdGlobals.global.vars[6] = GMLib.round(x);
            CrazdGlobals.global.vars[7] = GMLib.round(y);
        }

        if (y >= 480 && !move) {
            if (!nodown) {
                move = true;
            } else
            {
                // A closed bottom throws the character up at 1.25 times jumph and deals 100
                // damage; a jumph of 8 gives a vspeed of -10.
                vspeed = -(jumph * 1.25);
                starty = y;
                CrazdScripts.damage(100);
            }

            x = xprevious;
            y = yprevious;

            if (!nodown) {
                y = 10;
            }
            typo = 270;

            CrazdGlobals.global.vars[6] = GMLib.round(x);
            CrazdGlobals.global.vars[7] = GMLib.round(y);
        }

        // A negative stage_x pins the instance at x 15, sets stage_x to 0 and cancels any room
        // change.
        if (CrazdGlobals.global.stage_x < 0) {
            move = false;
            x = 15;
            dontmove = true;
            CrazdGlobals.global.stage_x = 0;
        }

        if (move && !dontmove) {
            // Marks the cell being left in visit_grid before stage_x or stage_y change.
            CrazdGlobals.global.visit_grid.set(CrazdGlobals.global.stage_x, CrazdGlobals.global.stage_y, 1);
            if (typo == 0) {
                CrazdGlobals.global.stage_x += 1;
            }
            if (typo == 180) {
                CrazdGlobals.global.stage_x -= 1;
            }
            if (typo == 90) {
                // Going up while vars[50] is 1 does not move one cell north. Instead it warps to
                // cell (32, 6) and sets vars[50] to 2, so step's death block stops running.
                if (CrazdGlobals.global.vars[50] != 1) {
                    CrazdGlobals.global.stage_y -= 1;
                } else
                {
                    CrazdGlobals.global.stage_x = 32;
                    CrazdGlobals.global.stage_y = 6;
                    CrazdGlobals.global.vars[50] = 2;
                }
            }
            if (typo == 270) {
                CrazdGlobals.global.stage_y += 1;
            }

            // Speeds are stored in v_farts and vars[8], with hspeed rounded so 3.6 becomes 4.
            // Alarm 5 restores them after roomStart has zeroed them.
            CrazdGlobals.global.v_farts = vspeed;
            vspeed = 0;
            CrazdGlobals.global.vars[8] = GMLib.round(hspeed);
            hspeed = 0;
            // mixx/miyy keep the entry point. dog stays off until alarm 4, two steps later, turns
            // gravity back on and queues this point for the next step.
            mixx = x;
            miyy = y;
            dog = false;
            alarm[4] = 2;
            // Room names follow rm_<stage_x>_<stage_y>, for example rm_12_5. Any cell on row 6
            // with stage_x from 17 to 31 goes to rm_badend instead, while the warp target (32, 6)
            // keeps its own name.
            String room_string = "rm_" + (CrazdGlobals.global.stage_x) + "_" + (CrazdGlobals.global.stage_y);
            if (CrazdGlobals.global.stage_x < 32 && CrazdGlobals.global.stage_y == 6 && CrazdGlobals.global.stage_x > 16) {
                room_string = "rm_badend";
            }
            move = false;
            GMLib.room_goto(room_string);
        }

    }

    /**
     * Runs the timed events by alarm slot; any slot not listed goes to Entity.
     */
    @Override
    public void alarmTriggered(int alarmIndex) { // alarm
        int choiceth;
        boolean stop;
        switch (alarmIndex) {
            case 0:
                // The spark repeats every 40 minus a rounded random amount of up to 29 steps, for
                // as long as the instance lives.
                GMLib.instance_create(x, y, Obj_spark.class);
                alarm[0] = 40 - GMLib.round(GMLib.random(29));
                break;
            case 1:
                // One of three hurt sounds plays on the first tick only, while h_con is still 0.
                if (h_con == 0) {
                    choiceth = GMLib.choose(1, 2, 3);
                    if (choiceth == 1) {
                        GMLib.sound_play("snd_hurt1");
                    }
                    if (choiceth == 2) {
                        GMLib.sound_play("snd_hurt2");
                    }
                    if (choiceth == 3) {
                        GMLib.sound_play("snd_hurt3");
                    }
                }
                h_con = h_con + 1;
                // stop turns the two visibility tests into a toggle; without it, the second test
                // would hide again what the first had just shown.
                stop = false;

                if (!visible) {
                    visible = true;
                    stop = true;
                }
                if (visible == true && !stop) {
                    visible = false;
                    stop = true;
                }
                // The cycle ends on the first tick where h_con is above 7 and the instance is
                // visible. Starting visible, odd ticks hide and even ticks show, so tick 8 ends it
                // after eight ticks of 3 steps each and clears hurt, h_con and set.
                if (h_con > 7 && visible) {
                    hurt = false;
                    h_con = 0;
                    set = false;
                } else
                {
                    alarm[1] = 3;
                }
                break;
            case 2:
                break;
            case 3:
                // Reloads the room named after the current cell with gravity off and resets
                // Obj_teleport's did. Alarm 4 one step later turns gravity back on and queues
                // mixx/miyy, which hold the last crossing's entry point, or -1 if there was none.
                String room_string = "rm_" + (CrazdGlobals.global.stage_x) + "_" + (CrazdGlobals.global.stage_y);

                dog = false;
                alarm[4] = 1;
                GMLib.instance(Obj_teleport.class).did = false;
                GMLib.room_goto(room_string);
                break;
            case 4:
                // Second half of a room change: turns gravity back on and copies the stored entry
                // point, so the next step moves there once.
                dog = true;
                mixxx = mixx;
                miyyy = miyy;
                break;
            case 5:
                // Restores the momentum stored by intersectBoundary and clears both slots, so a
                // later restore with no crossing in between gives zero.
                vspeed = CrazdGlobals.global.v_farts;
                hspeed = CrazdGlobals.global.vars[8];
                CrazdGlobals.global.v_farts = 0;
                CrazdGlobals.global.vars[8] = 0;
                break;
            case 6:
                // Ends the Obj_speed_up boost so that another pad can apply.
                spdp = 0;
                break;
            case 7:
                // Creates one Obj_cha_heal every 3 steps. lcon counts them, the run stops after
                // the 40th, and lcon goes back to 0 for the next run.
                lcon++;
                GMLib.instance_create(x, y, Obj_cha_heal.class);
                if (lcon < 40) {
                    alarm[7] = 3;
                } else {
                    lcon = 0;
                }
                break;
            case 9:
                CrazdScripts.room_pic();
                break;
            case 10:
                // Ends the launch state and clears start with it.
                bnc = false;
                start = false;
                break;
            case 11:
                // Puts the tint target back to -1.
                wb = -1;
                break;
            default:
                super.alarmTriggered(alarmIndex);
                break;
        }
    }

    /**
     * Handles contact with each listed type in a fixed order. Solids call CrazdScripts.collision.
     * Stompable enemies and bosses bounce the character and take a hit when touched from above.
     * Other contact deals a type-specific amount through CrazdScripts.damage. Because each loop
     * returns as soon as the instance is disposed, a type later in the order is not handled on
     * that step.
     */
    @Override
    public void handleCollisions() { //collisions
        for (Obj_cow other : getCollisions(Obj_cow.class)) {
            double vaugh;

            // Only a cow with life left reacts. Falling onto it from above sets y to other.y minus
            // 52 per unit of image_yscale minus 17, but never above 16. With image_yscale 1 and
            // other.y 200, y becomes 131.
            if (other.life > 0) {
                if (vspeed > 0 && y < other.y) {
                    vaugh = other.image_yscale * 52;
                    y = Math.max(16, other.y - vaugh - 17);
                    // Holding d_jump during a stomp gives a full jumph bounce and otherwise half.
                    // The other stomp handlers make the same choice with their own fraction.
                    if (CrazdScripts.d_jump()) {
                        vspeed = -(jumph);
                    } else
                    {
                        vspeed = -(jumph / 2);
                    }
                    starty = y;
                    CrazdScripts.jump_part(5);
                    GMLib.sound_play("snd_jump");
                    GMLib.sound_play("snd_hit_enemy");
                    other.life -= 1;
                    // Three stars at random offsets of up to 4 pixels in each direction mark the
                    // hit.
                    for (int i = 0; i < 3; i++) {
                        int lox = GMLib.choose(-4, -3, -2, -1, 0, 1, 2, 3, 4);
                        int loy = GMLib.choose(-4, -3, -2, -1, 0, 1, 2, 3, 4);
                        Obj_magic_star star = GMLib.instance_create(x + lox, y + loy, Obj_magic_star.class);
                        star.image_blend = -1;
                    }
                } else
                {
                    // Side or underside contact, or landing on it while rising, costs 60.
                    CrazdScripts.damage(60);
                }
            }
            // stop handling collisions once this instance has been destroyed
            if (isDisposed()) {
                return;
            }
        }

        for (Obj_block other : getCollisions(Obj_block.class)) {
            // Touching a block ends a launch only when start is also set.
            if (start && bnc) {
                bnc = false;
                start = false;
            }

            CrazdScripts.collision(this);
            if (isDisposed()) {
                return;
            }
        }

        for (Obj_upblock other : getCollisions(Obj_upblock.class)) {
            // These toggleable blocks stop movement only while their solid flag is true.
            if (other.solid) {
                CrazdScripts.collision(this);
            }
            if (isDisposed()) {
                return;
            }
        }

        for (Obj_enemy2 other : getCollisions(Obj_enemy2.class)) {
            // An Obj_enemy2 hits only once. The first contact lifts the character 2 pixels and
            // bounces it from above, or deals 45 from below, and then fades the enemy. Both tests
            // read fade before it is set, and later contact with a faded enemy does nothing.
            if (y < other.y && !other.fade) {
                y -= 2;
                if (CrazdScripts.d_jump()) {
                    vspeed = -(jumph);
                } else
                {
                    vspeed = -(jumph * 0.75);
                }
                starty = y;
                GMLib.sound_play("snd_jump");
                CrazdScripts.jump_part(5);
            }
            if (y >= other.y && !other.fade) {
                CrazdScripts.damage(45);
            }
            if (!other.fade) {
                GMLib.sound_play("snd_hit_enemy");
                GMLib.instance_create(other.x, other.y, Obj_splode.class);
                other.fade = true;
            }
            if (isDisposed()) {
                return;
            }
        }

        for (Obj_invisi_block other : getCollisions(Obj_invisi_block.class)) {
            CrazdScripts.collision(this);
            if (isDisposed()) {
                return;
            }
        }

        for (Obj_boss_wall other : getCollisions(Obj_boss_wall.class)) {
            if (other.solid) {
                CrazdScripts.collision(this);
            }
            if (isDisposed()) {
                return;
            }
        }

        for (Obj_coin_enemy other : getCollisions(Obj_coin_enemy.class)) {
            // Unlike Obj_enemy2, a coin enemy is stomped only while falling, and the 2-pixel lift
            // happens only if that spot is free. Touching it from above while rising does nothing.
            if (y < other.y && vspeed > 0) {
                if (place_free(x, y - 2)) {
                    y -= 2;
                }
                if (CrazdScripts.d_jump()) {
                    vspeed = -(jumph);
                } else
                {
                    vspeed = -(jumph * 0.75);
                }
                starty = y;
                GMLib.sound_play("snd_jump");
                CrazdScripts.jump_part(5);
                other.destroy();
            }
            if (y >= other.y) {
                CrazdScripts.damage(45);
            }
            if (isDisposed()) {
                return;
            }
        }

        for (Obj_bonus_coin_e other : getCollisions(Obj_bonus_coin_e.class)) {
            if (y < other.y && vspeed > 0) {
                // Same as the coin enemy, except d is set to 1 before the instance is destroyed.
                other.d = 1;
                if (place_free(x, y - 2)) {
                    y -= 2;
                }
                if (CrazdScripts.d_jump()) {
                    vspeed = -(jumph);
                } else
                {
                    vspeed = -(jumph * 0.75);
                }
                starty = y;
                GMLib.sound_play("snd_jump");
                CrazdScripts.jump_part(5);
                other.destroy();
            }
            if (y >= other.y) {
                CrazdScripts.damage(45);
            }
            if (isDisposed()) {
                return;
            }
        }

        for (Obj_enemy_ice other : getCollisions(Obj_enemy_ice.class)) {
            // Only contact at or below the enemy's y hurts, for 80.
            if (y >= other.y) {
                CrazdScripts.damage(80);
            }
            if (isDisposed()) {
                return;
            }
        }

        for (Obj_race_end other : getCollisions(Obj_race_end.class)) {
            // Reaching the race end in cell (30, 21) while race_man is 1 sets race_man to 3. It
            // also moves the Obj_raceman to stage x 30 at x 0 unless it is already on that stage.
            if (CrazdGlobals.global.stage_x == 30 && CrazdGlobals.global.stage_y == 21 && CrazdGlobals.global.race_man == 1) {
                CrazdGlobals.global.race_man = 3;
                Obj_raceman obj_raceman = GMLib.instance(Obj_raceman.class);
                if (obj_raceman.stg_x != 30) {
                    obj_raceman.x = 0.0;
                    obj_raceman.stg_x = 30;
                }
            }
            if (isDisposed()) {
                return;
            }
        }

        for (Obj_balloon other : getCollisions(Obj_balloon.class)) {
            // Any contact pops the balloon and gives a bounce, from whatever direction.
            other.destroy();
            if (place_free(x, y - 2)) {
                y -= 2;
            }
            if (CrazdScripts.d_jump()) {
                vspeed = -(jumph);
            } else
            {
                vspeed = -(jumph / 2);
            }
            starty = y;
            GMLib.sound_play("snd_jump");
            CrazdScripts.jump_part(5);
            if (isDisposed()) {
                return;
            }
        }

        for (Obj_invis_block_move other : getCollisions(Obj_invis_block_move.class)) {
            CrazdScripts.collision(this);
            if (isDisposed()) {
                return;
            }
        }

        for (Obj_down_block other : getCollisions(Obj_down_block.class)) {
            CrazdScripts.collision(this);
            if (isDisposed()) {
                return;
            }
        }

        for (Obj_vertical_block other : getCollisions(Obj_vertical_block.class)) {
            CrazdScripts.collision(this);
            if (isDisposed()) {
                return;
            }
        }

        for (Obj_upblock_s1 other : getCollisions(Obj_upblock_s1.class)) {
            if (other.solid && other.image_alpha > 0) {
                CrazdScripts.collision(this);
            }
            if (isDisposed()) {
                return;
            }
        }

        for (Obj_final_door other : getCollisions(Obj_final_door.class)) {
            CrazdScripts.collision(this);
            if (isDisposed()) {
                return;
            }
        }

        for (Obj_upblock_s2 other : getCollisions(Obj_upblock_s2.class)) {
            if (other.solid && other.image_alpha > 0) {
                CrazdScripts.collision(this);
            }
            if (isDisposed()) {
                return;
            }
        }

        for (Obj_blokk other : getCollisions(Obj_blokk.class)) {
            CrazdScripts.collision(this);
            if (isDisposed()) {
                return;
            }
        }

        for (Obj_cheese_boss other : getCollisions(Obj_cheese_boss.class)) {
            // The cheese boss takes a stomp only when can_hit is 1 and can is true. can is cleared
            // at once, so one fall cannot hit twice. Its alarm 0 is pushed to Integer.MAX_VALUE
            // and alarm 3 is set to 3.
            if (other.can_hit == 1 && y < other.y && other.can) {
                y -= 2;
                if (CrazdScripts.d_jump()) {
                    vspeed = -(jumph);
                } else
                {
                    vspeed = -(jumph / 2);
                }
                starty = y;
                GMLib.sound_play("snd_jump");
                CrazdScripts.jump_part(5);
                other.can = false;
                other.life -= 1;
                other.alarm[0] = Integer.MAX_VALUE;
                other.alarm[3] = 3;
                other.time_hit += 1;
                for (int ix = 0; ix < 15; ix++) {
                    int lox = GMLib.choose(-4, -3, -2, -1, 0, 1, 2, 3, 4);
                    int loy = GMLib.choose(-4, -3, -2, -1, 0, 1, 2, 3, 4);
                    Obj_magic_star star = GMLib.instance_create(x + lox, y + loy, Obj_magic_star.class);
                    // A boss hit gives 15 stars instead of 3, tinted for that boss.
                    star.image_blend = CrazdConstants.c_cheese;
                }
                CrazdScripts.shake(15);
                GMLib.sound_play("snd_boss_hit");
            }
            // Damage applies only while can_hit is 0; any other value makes contact harmless.
            if (other.can_hit == 0) {
                CrazdScripts.damage(50);
            }
            if (isDisposed()) {
                return;
            }
        }

        for (Obj_whoaboss other : getCollisions(Obj_whoaboss.class)) {
            // A hit sets can_hit to 2. While can_hit is anything but 1, every contact falls to the
            // else branch and costs 30.
            if (other.can_hit == 1 && y < other.y) {
                // Lands 60 pixels above the boss's y, but never above 16.
                y = Math.max(16, other.y - 60);
                if (CrazdScripts.d_jump()) {
                    vspeed = -(jumph);
                } else
                {
                    vspeed = -(jumph / 2);
                }
                starty = y;
                CrazdScripts.jump_part(5);
                GMLib.sound_play("snd_jump");
                other.life -= 1;
                other.can_hit = 2;
                other.alarm[1] = Integer.MAX_VALUE;
                other.alarm[0] = 3;
                other.time_hit += 1;
                for (int ix = 0; ix < 15; ix++) {
                    int lox = GMLib.choose(-4, -3, -2, -1, 0, 1, 2, 3, 4);
                    int loy = GMLib.choose(-4, -3, -2, -1, 0, 1, 2, 3, 4);
                    Obj_magic_star star = GMLib.instance_create(x + lox, y + loy, Obj_magic_star.class);
                    star.image_blend = GMLib.c_red;
                }
                CrazdScripts.shake(15);
                GMLib.sound_play("snd_boss_hit");
            } else
            {
                CrazdScripts.damage(30);
            }
            if (isDisposed()) {
                return;
            }
        }

        for (Obj_rm_block other : getCollisions(Obj_rm_block.class)) {
            if (other.solid) {
                CrazdScripts.collision(this);
            }
            if (isDisposed()) {
                return;
            }
        }

        for (Obj_secretary2 other : getCollisions(Obj_secretary2.class)) {
            // Also requires count to be 0; can_hit 3 marks the hit.
            if (other.can_hit == 1 && y < other.y && other.count == 0) {
                other.can_hit = 3;
                y -= 2;
                if (CrazdScripts.d_jump()) {
                    vspeed = -(jumph);
                } else
                {
                    vspeed = -(jumph / 2);
                }
                starty = y;
                CrazdScripts.jump_part(5);
                GMLib.sound_play("snd_jump");
                other.helt -= 1;
                other.alarm[3] = 1;
                other.alarm[2] = 50;
                other.time_hit += 1;
                for (int ix = 0; ix < 15; ix++) {
                    int lox = GMLib.choose(-4, -3, -2, -1, 0, 1, 2, 3, 4);
                    int loy = GMLib.choose(-4, -3, -2, -1, 0, 1, 2, 3, 4);
                    Obj_magic_star star = GMLib.instance_create(x + lox, y + loy, Obj_magic_star.class);
                    star.image_blend = GMLib.c_ltgray;
                }
                CrazdScripts.shake(15);
                GMLib.sound_play("snd_boss_hit");
            }
            if (other.can_hit == 0) {
                CrazdScripts.damage(35);
            }
            if (isDisposed()) {
                return;
            }
        }

        for (Obj_sec_balloon other : getCollisions(Obj_sec_balloon.class)) {
            // Like Obj_balloon, except the jump effect comes before the lift.
            other.destroy();
            CrazdScripts.jump_part(5);
            if (place_free(x, y - 2)) {
                y -= 2;
            }
            if (CrazdScripts.d_jump()) {
                vspeed = -(jumph);
            } else
            {
                vspeed = -(jumph / 2);
            }
            starty = y;
            GMLib.sound_play("snd_jump");
            if (isDisposed()) {
                return;
            }
        }

        for (Obj_thewhoa_block other : getCollisions(Obj_thewhoa_block.class)) {
            if (other.solid) {
                CrazdScripts.collision(this);
            }
            if (isDisposed()) {
                return;
            }
        }

        for (Obj_frozen other : getCollisions(Obj_frozen.class)) {
            if (other.solid) {
                CrazdScripts.collision(this);
            }
            if (isDisposed()) {
                return;
            }
        }

        for (Obj_theghost other : getCollisions(Obj_theghost.class)) {
            // The ghost also needs a vspeed of 0 or more, and the landing spot is 64 above it,
            // never above 16. The stomp also sets img to 3 and alarm 1 to 0 on the ghost.
            if (other.can_hit == 1 && y < other.y && vspeed >= 0) {
                y = Math.max(16, other.y - 64);
                if (CrazdScripts.d_jump()) {
                    vspeed = -(jumph);
                } else
                {
                    vspeed = -(jumph / 2);
                }
                starty = y;
                CrazdScripts.jump_part(5);
                GMLib.sound_play("snd_jump");
                other.life -= 1;
                other.can_hit = 2;
                other.alarm[2] = 3;
                other.time_hit += 1;
                other.img = 3;
                other.alarm[1] = 0;
                for (int ix = 0; ix < 15; ix++) {
                    int lox = GMLib.choose(-4, -3, -2, -1, 0, 1, 2, 3, 4);
                    int loy = GMLib.choose(-4, -3, -2, -1, 0, 1, 2, 3, 4);
                    Obj_magic_star star = GMLib.instance_create(x + lox, y + loy, Obj_magic_star.class);
                    star.image_blend = GMLib.c_red;
                }
                CrazdScripts.shake(15);
                GMLib.sound_play("snd_boss_hit");
            }
            if (other.can_hit == 0) {
                CrazdScripts.damage(70);
            }
            if (isDisposed()) {
                return;
            }
        }

        for (Obj_seal_door other : getCollisions(Obj_seal_door.class)) {
            CrazdScripts.collision(this);
            if (isDisposed()) {
                return;
            }
        }

        for (Obj_spinner other : getCollisions(Obj_spinner.class)) {
            // A stomp leaves the spinner with can_hit 0 and hurt true, so the else-if cannot deal
            // damage until hurt is cleared. Otherwise, contact while can_hit is not 1 costs 75.
            if (other.can_hit == 1 && y < other.y) {
                y -= 2;
                if (CrazdScripts.d_jump()) {
                    vspeed = -(jumph);
                } else
                {
                    vspeed = -(jumph / 2);
                }
                starty = y;
                GMLib.sound_play("snd_jump");
                other.life -= 1;
                other.can_hit = 0;
                other.failed_hit = false;
                other.hurt = true;
                other.alarm[3] = 60;
                other.alarm[2] = -1;
                other.alarm[1] = 1;
                other.time_hit += 1;
                for (int ix = 0; ix < 15; ix++) {
                    int lox = GMLib.choose(-4, -3, -2, -1, 0, 1, 2, 3, 4);
                    int loy = GMLib.choose(-4, -3, -2, -1, 0, 1, 2, 3, 4);
                    Obj_magic_star star = GMLib.instance_create(x + lox, y + loy, Obj_magic_star.class);
                    star.image_blend = GMLib.c_red;
                }
                CrazdScripts.shake(15);
                GMLib.sound_play("snd_boss_hit");
            } else if (other.can_hit != 1 && !other.hurt) {
                CrazdScripts.damage(75);
            }
            if (isDisposed()) {
                return;
            }
        }

        for (Obj_inspector other : getCollisions(Obj_inspector.class)) {
            if (other.can_hit == 1 && y < other.y) {
                y -= 2;
                if (CrazdScripts.d_jump()) {
                    vspeed = -(jumph);
                } else
                {
                    vspeed = -(jumph / 2);
                }
                starty = y;
                CrazdScripts.jump_part(5);
                GMLib.sound_play("snd_jump");
                other.life -= 1;
                // A stomp sets goTo to 6, fade to -1 and can_hit to 3, sets alarms 0 to 3 and
                // alarm 6 to 0, and arms alarm 4 for the next step.
                other.goTo = 6;
                other.fade = -1;
                other.can_hit = 3;
                other.alarm[0] = 0;
                other.alarm[1] = 0;
                other.alarm[2] = 0;
                other.alarm[3] = 0;
                other.alarm[4] = 1;
                other.alarm[6] = 0;
                other.time_hit += 1;
                for (int ix = 0; ix < 15; ix++) {
                    int lox = GMLib.choose(-4, -3, -2, -1, 0, 1, 2, 3, 4);
                    int loy = GMLib.choose(-4, -3, -2, -1, 0, 1, 2, 3, 4);
                    Obj_magic_star star = GMLib.instance_create(x + lox, y + loy, Obj_magic_star.class);
                    star.image_blend = GMLib.c_red;
                }
                CrazdScripts.shake(15);
                GMLib.sound_play("snd_boss_hit");
            }
            // Contact hurts only while can_hit is 0 and revert is false.
            if (other.can_hit == 0 && !other.revert) {
                CrazdScripts.damage(80);
            }
            if (isDisposed()) {
                return;
            }
        }

        // The inspector's fire and ice shots always hurt on contact, for 75 and 65.
        for (Obj_inspector_fire other : getCollisions(Obj_inspector_fire.class)) {
            CrazdScripts.damage(75);
            if (isDisposed()) {
                return;
            }
        }

        for (Obj_inspector_ice other : getCollisions(Obj_inspector_ice.class)) {
            CrazdScripts.damage(65);
            if (isDisposed()) {
                return;
            }
        }

        for (Obj_slide_cubes other : getCollisions(Obj_slide_cubes.class)) {
            CrazdScripts.collision(this);
            if (isDisposed()) {
                return;
            }
        }

        for (Obj_starblock other : getCollisions(Obj_starblock.class)) {
            CrazdScripts.collision(this);
            if (isDisposed()) {
                return;
            }
        }

        for (Obj_starblock_up other : getCollisions(Obj_starblock_up.class)) {
            if (other.solid) {
                CrazdScripts.collision(this);
            }
            if (isDisposed()) {
                return;
            }
        }

        for (Obj_rokkette other : getCollisions(Obj_rokkette.class)) {
            boolean ret = false;
            // ret stops the check below from dealing damage on the same contact that landed the
            // stomp. Otherwise, a rokkette with can_hit 0 hurts only while its own vspeed is
            // nonzero.
            if (other.can_hit == 1 && y < other.y && vspeed > 0) {
                ret = true;
                y -= 2;
                if (CrazdScripts.d_jump()) {
                    vspeed = -(jumph);
                } else
                {
                    vspeed = -(jumph * 0.8);
                }
                starty = y;
                CrazdScripts.jump_part(5);
                GMLib.sound_play("snd_jump");
                other.life -= 1;
                other.can_hit = 0;
                other.hurt = true;
                other.failed_hit = false;
                other.time_hit += 1;
                other.image_single(3);
                for (int ix = 0; ix < 15; ix++) {
                    int lox = GMLib.choose(-4, -3, -2, -1, 0, 1, 2, 3, 4);
                    int loy = GMLib.choose(-4, -3, -2, -1, 0, 1, 2, 3, 4);
                    Obj_magic_star star = GMLib.instance_create(x + lox, y + loy, Obj_magic_star.class);
                    star.image_blend = GMLib.c_red;
                }
                CrazdScripts.shake(15);
                GMLib.sound_play("snd_boss_hit");
            }
            if (other.can_hit == 0 && !ret && other.vspeed != 0) {
                CrazdScripts.damage(90);
            }
            if (isDisposed()) {
                return;
            }
        }

        for (Obj_floatblock other : getCollisions(Obj_floatblock.class)) {
            if (other.solid) {
                CrazdScripts.collision(this);
            }
            if (isDisposed()) {
                return;
            }
        }

        for (Obj_ice_spike other : getCollisions(Obj_ice_spike.class)) {
            // Spikes hurt only while go is 0 or 1.
            if (other.go == 0 || other.go == 1) {
                CrazdScripts.damage(75);
            }
            if (isDisposed()) {
                return;
            }
        }

        for (Obj_mrfridge other : getCollisions(Obj_mrfridge.class)) {
            boolean ret = false;
            // An Obj_mrfridge can be stomped only in mode 4 and switches to mode 2 after a hit.
            // Contact in any mode except 4 and 2 deals 100.
            if (other.mode == 4 && y < other.y && vspeed > 0) {
                ret = true;
                y -= 2;
                if (CrazdScripts.d_jump()) {
                    vspeed = -(jumph);
                } else
                {
                    vspeed = -(jumph * 0.8);
                }
                starty = y;
                CrazdScripts.jump_part(5);
                GMLib.sound_play("snd_jump");
                other.life -= 1;
                other.mode = 2;
                other.time_hit += 1;
                other.alarm[1] = 3;
                other.image_single(3);
                for (int ix = 0; ix < 15; ix++) {
                    int lox = GMLib.choose(-4, -3, -2, -1, 0, 1, 2, 3, 4);
                    int loy = GMLib.choose(-4, -3, -2, -1, 0, 1, 2, 3, 4);
                    Obj_magic_star star = GMLib.instance_create(x + lox, y + loy, Obj_magic_star.class);
                    star.image_blend = GMLib.c_red;
                }
                CrazdScripts.shake(15);
                GMLib.sound_play("snd_boss_hit");
            }
            if (other.mode != 4 && other.mode != 2 && !ret) {
                CrazdScripts.damage(100);
            }
            if (isDisposed()) {
                return;
            }
        }

        for (Obj_fridge_food other : getCollisions(Obj_fridge_food.class)) {
            CrazdScripts.damage(50);
            if (isDisposed()) {
                return;
            }
        }

        for (Obj_tommy other : getCollisions(Obj_tommy.class)) {
            boolean ret = false;
            // An Obj_tommy needs mode 0 and can_hit 1 to be stomped. Contact in modes 0, 5 and 2
            // is harmless, and any other mode costs 110.
            if (other.mode == 0 && y < other.y && vspeed > 0 && other.can_hit == 1) {
                ret = true;
                y -= 2;
                if (CrazdScripts.d_jump()) {
                    vspeed = -(jumph);
                } else
                {
                    vspeed = -(jumph * 0.8);
                }
                starty = y;
                CrazdScripts.jump_part(5);
                GMLib.sound_play("snd_jump");
                other.life -= 1;
                other.mode = 2;
                other.time_hit += 1;
                other.alarm[1] = 3;
                other.img = 2;
                for (int ix = 0; ix < 15; ix++) {
                    int lox = GMLib.choose(-4, -3, -2, -1, 0, 1, 2, 3, 4);
                    int loy = GMLib.choose(-4, -3, -2, -1, 0, 1, 2, 3, 4);
                    Obj_magic_star star = GMLib.instance_create(x + lox, y + loy, Obj_magic_star.class);
                    star.image_blend = GMLib.c_red;
                }
                CrazdScripts.shake(15);
                GMLib.sound_play("snd_boss_hit");
            }
            if (other.mode != 0 && other.mode != 5 && other.mode != 2 && !ret) {
                CrazdScripts.damage(110);
            }
            if (isDisposed()) {
                return;
            }
        }

        for (Obj_garden_block other : getCollisions(Obj_garden_block.class)) {
            if (other.solid) {
                CrazdScripts.collision(this);
            }
            if (isDisposed()) {
                return;
            }
        }

        for (Obj_garden_block2 other : getCollisions(Obj_garden_block2.class)) {
            if (other.solid) {
                CrazdScripts.collision(this);
            }
            if (isDisposed()) {
                return;
            }
        }

        for (Obj_horst other : getCollisions(Obj_horst.class)) {
            boolean ret = false;
            // An Obj_horst must be alive, not hurt and have can_hit 1 to be stomped. The stomp
            // sets hurt, which also blocks the 120 damage below until hurt is cleared.
            if (!other.dead && y < other.y && vspeed > 0 && other.can_hit == 1 && !other.hurt) {
                ret = true;
                y -= 2;
                if (CrazdScripts.d_jump()) {
                    vspeed = -(jumph);
                } else
                {
                    vspeed = -(jumph * 0.8);
                }
                starty = y;
                CrazdScripts.jump_part(5);
                GMLib.sound_play("snd_jump");
                other.life -= 1;
                other.hurt = true;
                other.time_hit += 1;
                other.alarm[4] = 3;
                for (int ix = 0; ix < 15; ix++) {
                    int lox = GMLib.choose(-4, -3, -2, -1, 0, 1, 2, 3, 4);
                    int loy = GMLib.choose(-4, -3, -2, -1, 0, 1, 2, 3, 4);
                    Obj_magic_star star = GMLib.instance_create(x + lox, y + loy, Obj_magic_star.class);
                    star.image_blend = GMLib.c_red;
                }
                CrazdScripts.shake(15);
                GMLib.sound_play("snd_boss_hit");
            }
            if (!other.dead && !other.hurt && !ret) {
                CrazdScripts.damage(120);
            }
            if (isDisposed()) {
                return;
            }
        }

        for (Obj_endstatue_block other : getCollisions(Obj_endstatue_block.class)) {
            CrazdScripts.collision(this);
            if (isDisposed()) {
                return;
            }
        }

        for (Obj_pea_block other : getCollisions(Obj_pea_block.class)) {
            CrazdScripts.collision(this);
            if (isDisposed()) {
                return;
            }
        }

        for (Obj_new_starblock other : getCollisions(Obj_new_starblock.class)) {
            CrazdScripts.collision(this);
            if (isDisposed()) {
                return;
            }
        }

        for (Obj_new_starupblock other : getCollisions(Obj_new_starupblock.class)) {
            if (other.solid) {
                CrazdScripts.collision(this);
            }
            if (isDisposed()) {
                return;
            }
        }

        for (Obj_fireting other : getCollisions(Obj_fireting.class)) {
            // Touching an Obj_fireting or Obj_iceting sets its kill flag and costs 3 +
            // calc_level() coins; if calc_level() returns 2, the loss is 5.
            other.kill = true;
            CrazdScripts.loseCoins(this, 3 + CrazdScripts.calc_level());
            if (isDisposed()) {
                return;
            }
        }

        for (Obj_iceting other : getCollisions(Obj_iceting.class)) {
            other.kill = true;
            CrazdScripts.loseCoins(this, 3 + CrazdScripts.calc_level());
            if (isDisposed()) {
                return;
            }
        }

        for (Obj_shock other : getCollisions(Obj_shock.class)) {
            if (other.can_hit == 1 && y < other.y) {
                y -= 2;
                if (CrazdScripts.d_jump()) {
                    vspeed = -(jumph);
                } else
                {
                    vspeed = -(jumph / 2);
                }
                starty = y;
                CrazdScripts.jump_part(5);
                GMLib.sound_play("snd_jump");
                other.life -= 1;
                other.can_hit = 3;
                other.alarm[4] = 1;
                other.time_hit += 1;
                for (int ix = 0; ix < 15; ix++) {
                    int lox = GMLib.choose(-4, -3, -2, -1, 0, 1, 2, 3, 4);
                    int loy = GMLib.choose(-4, -3, -2, -1, 0, 1, 2, 3, 4);
                    Obj_magic_star star = GMLib.instance_create(x + lox, y + loy, Obj_magic_star.class);
                    star.image_blend = GMLib.c_red;
                }
                CrazdScripts.shake(15);
                GMLib.sound_play("snd_boss_hit");
            }
            // Contact damage needs can_hit 0 and revert false, and is skipped entirely while any
            // Obj_converse exists.
            if (other.can_hit == 0 && !other.revert && !GMLib.instance_exists(Obj_converse.class)) {
                CrazdScripts.damage(120);
            }
            if (isDisposed()) {
                return;
            }
        }

        for (Obj_nsub_53 other : getCollisions(Obj_nsub_53.class)) {
            if (other.solid) {
                CrazdScripts.collision(this);
            }
            if (isDisposed()) {
                return;
            }
        }

        for (Obj_shockhorror_shot other : getCollisions(Obj_shockhorror_shot.class)) {
            CrazdScripts.damage(80);
            if (isDisposed()) {
                return;
            }
        }

        for (Obj_horror other : getCollisions(Obj_horror.class)) {
            if (other.can_hit == 1 && y < other.y) {
                y -= 2;
                if (CrazdScripts.d_jump()) {
                    vspeed = -(jumph);
                } else
                {
                    vspeed = -(jumph / 2);
                }
                starty = y;
                CrazdScripts.jump_part(5);
                GMLib.sound_play("snd_jump");
                other.life -= 1;
                other.can_hit = 3;
                other.alarm[4] = 1;
                other.time_hit += 1;
                for (int ix = 0; ix < 15; ix++) {
                    int lox = GMLib.choose(-4, -3, -2, -1, 0, 1, 2, 3, 4);
                    int loy = GMLib.choose(-4, -3, -2, -1, 0, 1, 2, 3, 4);
                    Obj_magic_star star = GMLib.instance_create(x + lox, y + loy, Obj_magic_star.class);
                    star.image_blend = GMLib.c_red;
                }
                CrazdScripts.shake(15);
                GMLib.sound_play("snd_boss_hit");
            }
            if (other.can_hit == 0 && !other.revert && !GMLib.instance_exists(Obj_converse.class)) {
                CrazdScripts.damage(120);
            }
            if (isDisposed()) {
                return;
            }
        }

        // Entity's own collision handling runs last, after every typed handler above.
        super.handleCollisions();
    }

    /**
     * Presses of F1 and F12 return before super.keyEvent is reached, so Entity never receives
     * those two keys. Every other event passes through.
     */
    @Override
    public void keyEvent(KeyEventType type, VK key) {
        switch (type) {
            case PRESS:
                switch (key) {
                    case F1:
                        return;

                    case F12:
                        return;

                    default:
                        break;
                }
                break;
            default:
                break;
        }

        super.keyEvent(type, key);
    }
}
