/*
 * Stationary music turret fixed at 45 degrees. Every 100 frames, alarm 0 starts a mouth-opening
 * cycle in step, which calls CrazdScripts.o_can with 5 shots and range 50 once the mouth is fully
 * open, then closes it. Alarms 1 and 2 run a separate flash loop on the mouth layer, and render
 * draws two rotated mouth layers over the plain cheese-coloured stand.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdConstants;
import owg.lgm.crazd.accessories.CrazdScripts;

public class Obj_music_cannon extends Entity {

    public Obj_music_cannon(double x, double y) {
        super(x, y, 0, false, true, false, "spr_music_burst_stand", null);
    }

    protected Obj_music_cannon(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
            String sprite, String mask) {
        super(x, y, depth, persistent, visible, solid, sprite, mask);
    }

    int mouthColor;
    int standColor;
    double range;
    int shotDelay;
    boolean t;
    double s;
    double dir;
    double os;
    int on;
    double oi;
    double om;
    double pi;
    double ps;
    int flashDelay;
    int shts;
    Sprite spr;
    Sprite srm;

    @Override
    public void createEvent() {
        mouthColor = GMLib.merge_color(GMLib.c_yellow, CrazdConstants.c_cheese, 0.15);
        standColor = CrazdConstants.c_cheese;
        range = 50;
        shotDelay = 100;
        // With t false and s 0, the aiming block in step is skipped, so dir stays 45 for the life
        // of the instance.
        t = false;
        s = 0;
        dir = 45;
        os = 0.2;
        on = 0;
        oi = 0.0;
        om = 4;
        pi = 5;
        ps = pi;
        flashDelay = 175;
        shts = 5;
        spr = Sprite.get("spr_music_burst_stand");
        srm = Sprite.get("spr_music_burst_mouth");
        alarm[0] = shotDelay;
        alarm[1] = flashDelay;
    }

    @Override
    public void step() {
        if(on == 1) { // Opening
            if(oi < om) {
                oi += os;
            }
            // Because on becomes 2 in the same step, o_can runs exactly once per opening. Clamping
            // oi to om keeps the drawn frame from going past the last open frame.
            if(oi >= om) {
                on = 2;
                oi = om;
                CrazdScripts.o_can(this, shts, dir, range);
            }
        }
        if(on == 2) { // Closing
            if(oi > 0) {
                oi -= os;
            }
            if(oi <= 0) {
                oi = 0;
                on = 0;
            }
        }
        if(t) {
            double want = CrazdScripts.plyr_dir(this);
            if(dir != want) {
                if(dir < want) {
                    dir += s;
                }
                if(dir > want) {
                    dir -= s;
                }
            }
        }
    }

    @Override
    public void render() {
        GMLib.draw_sprite_ext(srm, oi, x, y, 1, 1, dir, -1, 1);
        GMLib.draw_sprite_ext(srm, ps, x, y, 1, 1, dir, mouthColor, 1);
        GMLib.draw_sprite_ext(spr, 0, x, y, 1, 1, 0, standColor, 1);
    }

    @Override
    public void alarmTriggered(int number) {
        switch(number) {
            case 0:
                on = 1;
                alarm[0] = shotDelay;
                break;
            // The flash lasts 7 frames and repeats every 175 + 7 = 182 frames, independent of the
            // 100-frame shot timer.
            case 1:
                ps = pi + 1;
                alarm[2] = 7;
                break;
            case 2:
                ps = pi;
                alarm[1] = flashDelay;
                break;
            default:
                super.alarmTriggered(number);
        }
    }

}
