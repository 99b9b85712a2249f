/*
 * Places a non-solid entity with the spr_golaft sprite at depth 11; it hides itself on creation,
 * and its step does nothing each frame.
 */
package owg.lgm.crazd.bosses.finale;

import owg.lgm.Entity;

public class Obj_goleft_naow extends Entity {

    public Obj_goleft_naow(double X, double Y) {
        super(X, Y, 11, false, true, false, "spr_golaft", null);
    }

    protected Obj_goleft_naow(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String spr, String msk) {
        super(x, y, depth, persistent, visible, solid, spr, msk);
    }

    @Override
    public void createEvent() {
        visible = false;
    }

    @Override
    public void step() {
    }
}
