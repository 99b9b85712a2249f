/*
 * Rotating turret that opens its mouth on a timer, fires CrazdScripts.o_can along the angle it
 * faces, then closes again, turning each step toward the angle from CrazdScripts.plyr_dir. In its
 * two tagged rooms, createEvent destroys the instance when the global level is too low; otherwise
 * it sets the tuning fields and arms alarms 0 and 1. Alarm 0 starts each shot cycle, and step then
 * advances it through the on states. Alarms 1 and 2 alternate to flash the mouth layer, and render
 * draws the mouth layers rotated by dir over an unrotated stand.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdConstants;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.room.CCHandled;

@CCHandled({ "rm_36_26#3", "rm_36_26#1" })
public class Obj_mc_3 extends Entity {

    public Obj_mc_3(double x, double y) {
        super(x, y, 0, false, true, false, "spr_music_burst_stand", null);
    }

    protected Obj_mc_3(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite,
            String mask) {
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
        int lvl = CrazdGlobals.global.level;
        // Room copy #3 needs level 2 or more, and copy #1 needs a nonzero level. The return stops
        // a destroyed instance from setting fields and arming its alarms.
        if(hasCCId("rm_36_26#3")) {
            if(lvl < 2) {
                destroy();
                return;
            }
        } else if(hasCCId("rm_36_26#1")) {
            if(lvl == 0) {
                destroy();
                return;
            }
        }
        mouthColor = GMLib.merge_color(GMLib.c_yellow, CrazdConstants.c_cheese, 0.35);
        standColor = GMLib.merge_color(CrazdConstants.c_cheese, CrazdConstants.c_run, 0.25);
        range = 85;
        shotDelay = 70;
        t = true;
        s = 3;
        dir = CrazdScripts.plyr_dir(this);
        os = 0.2;
        on = 0;
        oi = 0.0;
        om = 4;
        pi = 5;
        ps = pi;
        flashDelay = 135;
        shts = 15;
        spr = Sprite.get("spr_music_burst_stand");
        srm = Sprite.get("spr_music_burst_mouth");
        alarm[0] = shotDelay;
        alarm[1] = flashDelay;
    }

    @Override
    public void step() {
        if(on == 1) {  // Opening
            // With os 0.2 and om 4, opening takes about 20 steps. The shot fires once, on the step
            // oi reaches om, and state 2 then closes the mouth over about as many steps.
            if(oi < om) {
                oi += os;
            }
            if(oi >= om) {
                on = 2;
                oi = om;
                CrazdScripts.o_can(this, shts, dir, range);
            }
        }
        if(on == 2) {  // Closing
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
            // dir moves s = 3 degrees per step toward the wanted angle, so it lags behind a moving
            // target and settles within 3 degrees of a still one.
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
