/*
 * Floating, colour-tinted emitter that periodically calls CrazdScripts.o_msc_burst with a per-room
 * damage and count, plays a shot sound, and plays a warning sound before the next burst.
 * createEvent picks dmg, amt and alm from the instance's room tag. It destroys the instance when
 * the global level, and in some rooms the moad flag, is not high enough; otherwise it starts a
 * float path and arms alarm 0 for the next step. step pulses image_alpha between 0.1 and 0.5,
 * render shakes the drawing during the last 30 frames before a burst, and alarm 0 re-arms itself
 * every alm frames.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdPaths;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.room.CCHandled;

@CCHandled({ "rm_33_26#1", "rm_34_26#1", "rm_35_26#1", "rm_36_26#2", "rm_37_26#3", "rm_38_26#1", "rm_39_26#1",
        "rm_40_26#1", "rm_40_25#1", "rm_39_25#1" })
public class Obj_music_burster extends Entity {

    public Obj_music_burster(double x, double y) {
        super(x, y, 0, false, true, false, "spr_music_burst_fade", null);
    }

    protected Obj_music_burster(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
            String sprite, String mask) {
        super(x, y, depth, persistent, visible, solid, sprite, mask);
    }

    int dir;
    public double dmg;
    public int amt;
    public int alm;

    @Override
    public void createEvent() {
        int lvl = CrazdGlobals.global.level;
        boolean moad = CrazdGlobals.global.moad;
        if(hasCCId("rm_33_26#1")) {
            if(lvl < 2 || !moad) {
                destroy();
                return;
            }
            dmg = 50;
            amt = 5;
            alm = 120;
        } else if(hasCCId("rm_34_26#1")) {
            if(lvl == 0) {
                destroy();
                return;
            }
            dmg = 35;
            amt = 6;
            alm = 125;
        } else if(hasCCId("rm_35_26#1")) {
            if(lvl < 2 || !moad) {
                destroy();
                return;
            }
            dmg = 50;
            amt = 5;
            alm = 120;
        } else if(hasCCId("rm_36_26#2")) {
            dmg = 55;
            amt = 8;
            alm = 75;
            if(lvl == 0) {
                destroy();
                return;
            }
        } else if(hasCCId("rm_37_26#3")) {
            if(lvl < 2) {
                destroy();
                return;
            }
            dmg = 70;
            amt = 6;
            alm = 120;
        } else if(hasCCId("rm_38_26#1")) {
            dmg = 75;
            amt = 10;
            alm = 70;
        } else if(hasCCId("rm_39_26#1")) {
            dmg = 80;
            amt = 8;
            alm = 60;
            if(lvl == 0) {
                destroy();
                return;
            }
        } else if(hasCCId("rm_40_26#1")) {
            // The last room scales with calc_level. At 4 it bursts for 80 damage with 12 count
            // every 95 frames; at 1 it is 65 damage and 9 every 135 frames.
            int fart = CrazdScripts.calc_level();
            if(fart == 4) {
                dmg = 80;
                amt = 12;
                alm = 95;
            }
            if(fart == 3) {
                dmg = 75;
                amt = 11;
                alm = 100;
            }
            if(fart == 2) {
                dmg = 70;
                amt = 10;
                alm = 110;
            }
            if(fart == 1) {
                dmg = 65;
                amt = 9;
                alm = 135;
            }
        } else if(hasCCId("rm_40_25#1")) {
            if(lvl < 2 || !moad) {
                destroy();
                return;
            }
            dmg = 150;
            amt = 16;
            alm = 30;
        } else if(hasCCId("rm_39_25#1")) {
            if(lvl < 2) {
                destroy();
                return;
            }
            dmg = 80;
            amt = 8;
            alm = 560;
        }
        // dir here is the fade direction, not an angle: 1 fades down and 2 fades up.
        dir = 1;
        image_alpha = 0.5;
        alarm[0] = 1;
        path_start(CrazdPaths.pth_float, 0.25, 1, false);
        image_blend = CrazdScripts.randcol();
    }

    @Override
    public void step() {
        // At 0.025 per step, each half of the pulse takes 16 steps, from 0.5 down to 0.1 and back
        // up.
        if(dir == 1) {
            if(image_alpha > 0.1) {
                image_alpha -= 0.025;
            }
            if(image_alpha <= 0.1) {
                image_alpha = 0.1;
                dir = 2;
            }
        }
        if(dir == 2) {
            if(image_alpha < 0.5) {
                image_alpha += 0.025;
            }
            if(image_alpha >= 0.5) {
                image_alpha = 0.5;
                dir = 1;
            }
        }
    }

    @Override
    public void render() {
        double ox = x;
        double oy = y;
        // The shake radius grows as the burst nears: alarm[0] = 29 gives r = 2 and alarm[0] = 1
        // gives r = 58, with each axis offset by up to half of r either way. x and y are restored
        // after drawing, so the shake never moves the instance.
        if(alarm[0] < 30) {
            double r = (30 - alarm[0]) * 2;
            x += r * (GMLib.random() - 0.5);
            y += r * (GMLib.random() - 0.5);
        }
        super.render();
        x = ox;
        y = oy;
    }

    @Override
    public void alarmTriggered(int number) {
        switch(number) {
            case 0:
                CrazdScripts.o_msc_burst(this, dmg, amt);
                GMLib.sound_play("snd_shoot3");
                alarm[0] = alm;
                // Alarm 1 plays the warning when 30 frames remain, matching the start of the
                // shake; for alm = 120 it is set to 90. With alm of 30 or less, as in rm_40_25,
                // the warning plays right after the shot.
                if(alm > 30) {
                    alarm[1] = alm - 30;
                } else {
                    alarmTriggered(1);
                }
                break;
            case 1:
                GMLib.sound_play("snd_scrarge");
                break;
            default:
                super.alarmTriggered(number);
        }
    }

}
