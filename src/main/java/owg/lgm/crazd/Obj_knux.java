/*
 * Shows a sprite that jitters about its start point, rotated by the creation-code id it carries:
 * 90 for rm_17_16#1, 180 for rm_21_19#1 and rm_34_23#1, and 270 for the other three. With none of
 * these ids the angle is left unchanged. Every step re-derives x and y from xstart and ystart, so
 * the offset never drifts.
 */
package owg.lgm.crazd;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.room.CCHandled;

@CCHandled({"rm_17_16#1", "rm_26_19#1", "rm_30_17#1", "rm_21_19#1", "rm_34_23#1", "rm_33_17#1"}) public class Obj_knux
    extends Entity {

    public Obj_knux(double x, double y) {
        super(x, y, 20, false, true, false, "spr_knux", null);
    }
    protected Obj_knux(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite,
        String mask) {
        super(x, y, depth, persistent, visible, solid, sprite, mask);
    }

    @Override
    public void createEvent() {
        if (hasCCId("rm_17_16#1")) {
            image_angle = 90;
        } else if (hasCCId("rm_26_19#1")) {
            image_angle = 270;
        } else if (hasCCId("rm_30_17#1")) {
            image_angle = 270;
        } else if (hasCCId("rm_21_19#1")) {
            image_angle = 180;
        } else if (hasCCId("rm_34_23#1")) {
            image_angle = 180;
        } else if (hasCCId("rm_33_17#1")) {
            image_angle = 270;
        }
        image_speed = 1;
        x = xstart - 2 + GMLib.random(4);
        y = ystart - 2 + GMLib.random(4);
    }

    @Override
    public void step() {
        x = xstart - 2 + GMLib.random(4);
        y = ystart - 2 + GMLib.random(4);
    }
}
