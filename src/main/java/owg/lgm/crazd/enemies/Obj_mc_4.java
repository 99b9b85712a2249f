/*
 * Fixed-angle music turret that never turns and fires CrazdScripts.o_can every 60 frames toward
 * 135 degrees, with 7 shots and range 95. Alarm 0 sets on to 1, and step then opens the mouth by
 * os per frame until om, fires, and closes back to state 0. render layers the opening mouth, the
 * flash frame and the stand sprite, and createEvent keeps every instance regardless of level.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdConstants;
import owg.lgm.crazd.accessories.CrazdScripts;

public class Obj_mc_4 extends Entity {
    
    public Obj_mc_4(double x, double y) {
        super(x, y, 0, false, true, false, "spr_music_burst_stand", null);
    }

    protected Obj_mc_4(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite,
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
        mouthColor = GMLib.merge_color(GMLib.c_yellow, CrazdConstants.c_cheese, 0.45);
        standColor = GMLib.merge_color(CrazdConstants.c_cheese, CrazdConstants.c_run, 0.35);
        range = 95;
        shotDelay = 60;
        t = false;
        s = 3;
        dir = 135;
        os = 0.2;
        on = 0;
        oi = 0.0;
        om = 4;
        pi = 5;
        ps = pi;
        flashDelay = 115;
        shts = 7;
        spr = Sprite.get("spr_music_burst_stand");
        srm = Sprite.get("spr_music_burst_mouth");
        alarm[0] = shotDelay;
        alarm[1] = flashDelay;
    }

    @Override
    public void step() {
        if(on == 1) {  // Opening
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
        // t is false here, so this tracking block never runs and dir stays 135.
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
        // The first layer's subimage follows oi, so it shows the mouth frames from 0 up to 4 and
        // back as the cycle runs.
        GMLib.draw_sprite_ext(srm, oi, x, y, 1, 1, dir, -1, 1);
        GMLib.draw_sprite_ext(srm, ps, x, y, 1, 1, dir, mouthColor, 1);
        GMLib.draw_sprite_ext(spr, 0, x, y, 1, 1, 0, standColor, 1);
    }
    
    @Override
    public void alarmTriggered(int number) {
        // Alarm 1 switches the mouth layer to subimage pi + 1 for 7 frames. Alarm 2 restores it
        // and re-arms alarm 1, so the flash repeats every 115 + 7 = 122 frames.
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
