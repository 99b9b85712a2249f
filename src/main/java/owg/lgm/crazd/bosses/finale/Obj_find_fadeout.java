/*
 * Plays a short flash that fades in, removes every Obj_finalboss_form5_find instance once fully
 * opaque, then shrinks away. Four steps raise alpha and scale by 0.25 each, taking scale from 4 to
 * 5; after that scale drops 0.25 per step and reaches 0 twenty steps later, destroying the
 * instance unless the animation ends first.
 */
package owg.lgm.crazd.bosses.finale;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdScripts;

public class Obj_find_fadeout extends Entity {
    public Obj_find_fadeout(double X, double Y) {
        super(X, Y, 1, false, true, false, "spr_jump_parts", null);
    }

    protected Obj_find_fadeout(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String spr, String msk) {
        super(x, y, depth, persistent, visible, solid, spr, msk);
    }

    int dir;

    @Override
    public void createEvent() {
        image_xscale = 4;
        image_yscale = 4;
        image_alpha = 0;
        image_speed = 0.35 + GMLib.random(0.25);
        dir = 1;
    }


    @Override
    public void step() {
        // crazify may change image_xscale, so the scale is saved around it and restored.
        double imsc = image_xscale;
        CrazdScripts.crazify(this);
        image_xscale = imsc;
        if (dir == 2) {
            if (image_xscale > 0) image_xscale -= 0.25;
            if (image_xscale <= 0) {
                image_xscale = 0;
                destroy();
            }
        }
        if (dir == 1) {
            image_alpha += 0.25;
            image_xscale += 0.25;
            if (image_alpha >= 1) {
                dir = 2;
                image_xscale = 5;
                image_alpha = 1;
                GMLib.instance_destroy_all(Obj_finalboss_form5_find.class);
            }
        }
        image_yscale = image_xscale;
    }

    @Override
    public void animationEnd() {
        destroy();
    }
}
