/*
 * Creates one afterimage of Obj_horst. On creation it copies the boss's angle, alpha, frame, tint
 * and position, then drifts 0.5 or 1 pixel per axis each step while its scale slowly grows or
 * shrinks. Alpha drops by 0.075 to 0.1 each step, so a copy that starts at alpha 1 disappears
 * after 10 to 14 steps, or after 8 to 11 steps when copied in the 0.8-alpha state.
 */
package owg.lgm.crazd.bosses.horst;

import owg.lgm.Entity;
import owg.lgm.GMLib;

public class Obj_horst_fade extends Entity {

    double xp;
    double yp;
    double xsp;
    double ysp;

    public Obj_horst_fade(double x, double y) {
        super(x, y, -2, false, true, false, "spr_reuben", null);
    }

    protected Obj_horst_fade(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
        super(x, y, depth, persistent, visible, solid, sprite, mask);
    }

    @Override
    public void createEvent() {
        // copy the boss's current look and position
        Obj_horst aaa = GMLib.instance(Obj_horst.class);

        if (aaa != null) {
            image_angle = aaa.image_angle;
            image_alpha = aaa.image_alpha;
            image_single(aaa.image_index);
            image_blend = aaa.image_blend;
            x = aaa.x;
            y = aaa.y;
        } else {
            // With no boss to copy there is nothing to show, so the afterimage removes itself.
            destroy();
        }

        xp = GMLib.choose(1, 0.5, -0.5, -1);
        yp = GMLib.choose(1, 0.5, -0.5, -1);
        xsp = GMLib.choose(0.015, -0.015, -0.0125, 0.0125, 0.035, -0.035, 0.010, -0.010);
        ysp = GMLib.choose(0.015, -0.015, -0.0125, 0.0125, 0.035, -0.035, 0.010, -0.010);
    }

    @Override
    public void step() {
        image_alpha -= (0.10 - GMLib.random(0.025));

        if (image_alpha <= 0) {
            destroy();
        }

        x += xp;
        y += yp;
        image_xscale += xsp;
        image_yscale += ysp;
    }
}
