/*
 * Drives a boss that sweeps horizontally across the room at time_hit + 5 pixels per step, between
 * x -64 and x 704. After each pass, alarm 3 waits 40 to 80 steps and sends it back the other way
 * from the side it left, at a random height. Meanwhile it leaves an afterimage every second step,
 * drifts its tint toward a random target colour and fires a burst every 360 steps. Alarms 4 and 5
 * run the hit flash and a 150-step window in which it cannot be hit. When life reaches zero it
 * stops at the centre and creates Obj_horst_speechy2.
 */
package owg.lgm.crazd.bosses.horst;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;

public class Obj_horst extends Entity {

    int c;
    int wc;
    int fff;
    int right;
    int left;
    public int time_hit;
    public int life;
    public int can_hit;
    boolean going;
    public boolean hurt;
    public boolean dead;
    int flsh;

    public Obj_horst(double x, double y) {
        super(x, y, -3, false, true, false, "spr_reuben", null);
    }

    protected Obj_horst(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
        super(x, y, depth, persistent, visible, solid, sprite, mask);
    }

    @Override
    public void createEvent() {
        CrazdScripts.bossName();

        image_single(GMLib.random(15));
        image_speed = 0.125 + GMLib.random(0.125);
        alarm[0] = 30 + GMLib.round(GMLib.random(30));
        image_angle = GMLib.random(360);
        alarm[1] = 60 + GMLib.round(GMLib.random(60));
        wc = CrazdScripts.randcol();
        alarm[2] = 120 + GMLib.round(GMLib.random(120));
        c = CrazdScripts.randcol();
        fff = 0;
        right = 704;
        left = -64;
        y = 250;
        time_hit = 0;
        life = 8;
        // time_hit is 0 here, so the boss enters at 5 pixels per step from the side that matches
        // the chosen direction.
        hspeed = GMLib.choose(time_hit + 5, -(time_hit + 5));

        if (hspeed > 0) {
            x = left;
        } else {
            x = right;
        }

        going = false;
        hurt = false;
        can_hit = 1;
        dead = false;
        flsh = 0;
        // The first burst comes after 180 steps; alarm 6 then repeats every 360 steps.
        alarm[6] = 180;
    }

    @Override
    public void destroyEvent() {
        // Rewards are given only after a defeat; vars[37] = 1 is what Obj_horst_speechy and
        // Obj_sheep_pie read to tell that the boss is beaten.
        if (dead) {
            CrazdScripts.heal_player();
            CrazdScripts.coinC(this, 25);
            CrazdGlobals.global.trackSet = 41;
            CrazdGlobals.global.vars[37] = 1;

            GMLib.sound_play("snd_boss_kill");
        }
    }

    @Override
    public void step() {
        if (can_hit == 1) {
            image_alpha = 1;
        } else {
            image_alpha = 0.8;
        }

        // The speed is set again every step so that a change in time_hit takes effect at once. The
        // direction is kept and a speed of 0 stays 0; with time_hit 3, the 768-pixel pass takes 96
        // steps.
        if (hspeed < 0) {
            hspeed = -(time_hit + 5);
        }

        if (hspeed > 0) {
            hspeed = time_hit + 5;
        }

        // can is true only once the boss has passed the edge it is heading for; going stops alarm
        // 3 from being re-armed on every step spent off-screen.
        boolean can = false;
        if (hspeed < 0 && x <= left) {
            can = true;
        }
        if (hspeed > 0 && x >= right) {
            can = true;
        }

        if (!going && can) {
            going = true;
            alarm[3] = 40 + GMLib.round(GMLib.random(40));
        }

        // merge_color moves the tint about 1% of the way toward wc each step; a new wc is picked
        // every 120 to 240 steps anyway.
        if (c != wc) {
            c = GMLib.merge_color(c, wc, 0.00975);
        }

        image_blend = c;
        fff++;

        if (fff >= 2) {
            fff = 0;
            GMLib.instance_create(x, y, Obj_horst_fade.class);
        }

        if (life <= 0 && !dead) {
            GMLib.instance_create(320, 240, Obj_horst_speechy2.class);
            dead = true;
            x = 320;
            y = 160;
            hspeed = 0;
            // effectively stops the re-entry alarm
            alarm[3] = Integer.MAX_VALUE;
        }

        if (y < -64 && vspeed < 0) {
            destroy();
        }
    }

    @Override
    public void alarmTriggered(int alarmIndex) {
        switch (alarmIndex) {

            case 0:
                image_speed = 0.125 + GMLib.random(0.125);
                alarm[0] = 30 + GMLib.round(GMLib.random(30));
                break;

            case 1:
                image_angle = GMLib.random(360);
                alarm[1] = 60 + GMLib.round(GMLib.random(60));
                break;

            case 2:
                wc = CrazdScripts.randcol();
                alarm[2] = 120 + GMLib.round(GMLib.random(120));
                break;

            case 3:
                going = false;
                // A boss that left by the left edge has x below 320, so it re-enters from the left
                // moving right, and the reverse happens at the right edge; the direction therefore
                // alternates on each pass.
                if (x < 320) {
                    hspeed = time_hit + 5;
                    x = left;
                } else {
                    hspeed = -(time_hit + 5);
                    x = right;
                }
                y = GMLib.random(272);
                break;

            // HURT!:
            case 4:
                // There are six visibility toggles two steps apart, about 12 steps of flashing.
                // Then visible is forced back on and hits are blocked for 150 steps, which step
                // shows as 0.8 alpha.
                if (flsh < 6) {
                    hurt = true;
                    flsh++;
                    visible = !visible;
                    alarm[4] = 2;
                } else {
                    hurt = false;
                    flsh = 0;
                    visible = true;
                    can_hit = 0;
                    alarm[5] = 150;
                }
                break;

            case 5:
                can_hit = 1;
                break;

            case 6:
                if (!dead) {
                    GMLib.sound_play("snd_crash");
                    CrazdScripts.fridge_burst(this, 20);
                    alarm[6] = 360;
                }
                break;

            default:
                super.alarmTriggered(alarmIndex);
                break;
        }
    }
}
