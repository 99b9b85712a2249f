/*
 * Spawns a slowly animating object just off the top or bottom edge at a random x, gives it a
 * randomly picked vertical and horizontal speed, and destroys it once it passes the bounds checked
 * in step.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Entity;
import owg.lgm.GMLib;

public class Obj_limonne extends Entity {

    public Obj_limonne(double x, double y) {
        super(x, y, -276447231, false, true, false, "spr_limonne", null);
    }

    protected Obj_limonne(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
            String sprite, String mask) {
        super(x, y, depth, persistent, visible, solid, sprite, mask);
    }

    @Override
    public void createEvent() {
        image_speed = 0.06125;
        vspeed = GMLib.choose(8, -8, 9, -9, 10, -10);
        hspeed = GMLib.choose(2, -2, -4, 4, -3, 3, -1, 1);
        if(vspeed > 0) {
            y = -28 - GMLib.random(160);
        } else {
            y = 508 + GMLib.random(160);
        }
        x = 50 + GMLib.random(540.0);
    }

    @Override
    public void step() {
        if(x < -156) destroy();
        if(x > 720) destroy();
        // Vertical exits count only in the direction of travel, so an object spawned at y = -180
        // while moving down is not destroyed on its first step.
        if(y < -156 && vspeed < 0) destroy();
        if(y > 600 && vspeed > 0) destroy();
    }

}
