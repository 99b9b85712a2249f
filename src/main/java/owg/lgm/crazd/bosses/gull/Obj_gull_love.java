/*
 * Floats one sprite frame up and sideways, with hspeed from -1 to 0 and vspeed from -1 to -2.
 */
package owg.lgm.crazd.bosses.gull;

import owg.lgm.Entity;
import owg.lgm.GMLib;

public class Obj_gull_love extends Entity {
    public Obj_gull_love(double X, double Y) {
        super(X, Y, 1, false, true, false, "spr_endstatue_items", null);
    }

    @Override
    public void createEvent() {
        image_xscale = 0;
        image_yscale = 0;
        hspeed = -1 + GMLib.random(1);
        vspeed = -1 - GMLib.random(1);

        image_single(0);
        image_alpha = 0.5;
    }


    @Override
    public void step() {
        image_alpha -= 1.0 / 60.0;
        if (image_alpha <= 0) destroy();
        // Scale closes an eighth of the gap to 1 each step: 0, 0.125, about 0.234. Alpha falls
        // from 0.5 to 0 in 30 steps, and the instance is then destroyed.
        image_xscale = ((image_xscale * 7.0) + 1.0) / 8.0;
        image_yscale = image_xscale;
    }
}
