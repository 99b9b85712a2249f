/*
 * Keeps a sprite jittering around its start point. Creation sets its rotation for the listed
 * creation-code ids and sets its animation speed. Every step re-rolls x and y from xstart and
 * ystart, so the offset never builds up.
 */
package owg.lgm.crazd;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.room.CCHandled;

@CCHandled({"rm_28_18#1", "rm_28_18#2", "rm_28_18#3"}) public class Obj_dass
    extends Entity {

    public Obj_dass(double x, double y) {
        super(x, y, 20, false, true, false, "spr_dass", null);
    }
    protected Obj_dass(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
        String sprite, String mask) {
        super(x, y, depth, persistent, visible, solid, sprite, mask);
    }

    @Override
    public void createEvent() {
        if (hasCCId("rm_28_18#1")) {
            image_angle = 90;
        } else if (hasCCId("rm_28_18#2")) {
            image_angle = 90;
        } else if (hasCCId("rm_28_18#3")) {
            image_angle = 90;
        }
        image_speed = 0.3;
        // The offset is GMLib.random(4) minus 2; a draw of 3 puts it one unit right of xstart.
        x = xstart - 2 + GMLib.random(4);
        y = ystart - 2 + GMLib.random(4);
    }

    @Override
    public void step() {
        x = xstart - 2 + GMLib.random(4);
        y = ystart - 2 + GMLib.random(4);
    }
}
