package owg.lgm.crazd.scenery;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.blocks.Obj_garden_block;
import owg.lgm.crazd.effects.Obj_splode;

public class Obj_gd_block extends Entity {

    int initialState;

    public Obj_gd_block(double x, double y) {
        super(x, y, 2, false, true, false, "spr_garden_blocks", null);
    }

    protected Obj_gd_block(double x, double y, int depth, boolean persistent,
                           boolean visible, boolean solid, String sprite, String mask) {
        super(x, y, depth, persistent, visible, solid, sprite, mask);
    }

    public void createEvent() {
        if ((CrazdGlobals.global.vars[33] & 1) == 1) {
            GMLib.instance_create(x, y, Obj_garden_block.class);
            destroy();
        }

        // Recorded so that only a change from clear to set, seen after creation, triggers the swap
        // in step.
        initialState = CrazdGlobals.global.vars[33] & 1;
        image_single(1);
    }

    public void step() {
        if (initialState == 0 && (CrazdGlobals.global.vars[33] & 1) == 1) {
            GMLib.instance_create(x + 8, y + 8, Obj_splode.class);
            GMLib.instance_create(x, y, Obj_garden_block.class);
            destroy();
        }
    }
}
