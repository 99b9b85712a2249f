/*
 * The mirror of Obj_gd_block: it becomes an Obj_garden_block2 while bit 0 of global var 33 is
 * clear. If the bit is already clear on creation, the swap happens at once. Otherwise it happens
 * on the first step after the bit turns from set to clear, with an Obj_splode created at x+8, y+8.
 */
package owg.lgm.crazd.scenery;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.blocks.Obj_garden_block2;
import owg.lgm.crazd.effects.Obj_splode;

public class Obj_gd_block2 extends Entity {

    int initialState;

    public Obj_gd_block2(double x, double y) {
        super(x, y, 2, false, true, false, "spr_garden_blocks", null);
    }

    protected Obj_gd_block2(double x, double y, int depth, boolean persistent,
                            boolean visible, boolean solid, String sprite, String mask) {
        super(x, y, depth, persistent, visible, solid, sprite, mask);
    }

    public void createEvent() {
        if ((CrazdGlobals.global.vars[33] & 1) == 0) {
            GMLib.instance_create(x, y, Obj_garden_block2.class);
            destroy();
        }

        // Recorded so that only a change from set to clear, seen after creation, triggers the swap
        // in step.
        initialState = CrazdGlobals.global.vars[33] & 1;
        image_single(0);
    }

    public void step() {
        if (initialState == 1 && (CrazdGlobals.global.vars[33] & 1) == 0) {
            GMLib.instance_create(x + 8, y + 8, Obj_splode.class);
            GMLib.instance_create(x, y, Obj_garden_block2.class);
            destroy();
        }
    }
}
