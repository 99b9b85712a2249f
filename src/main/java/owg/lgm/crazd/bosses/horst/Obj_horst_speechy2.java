/*
 * Invisible entity that Obj_horst creates when its life reaches zero; on creation it attaches the
 * Tml_kill_horst timeline to itself and does nothing else.
 */
package owg.lgm.crazd.bosses.horst;

import owg.lgm.Entity;
import owg.lgm.crazd.timelines.horst.Tml_kill_horst;

public class Obj_horst_speechy2 extends Entity {

    public Obj_horst_speechy2(double x, double y) {
        super(x, y, 0, false, false, false, "spr_reuben", null);
    }

    protected Obj_horst_speechy2(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
        super(x, y, depth, persistent, visible, solid, sprite, mask);
    }

    @Override
    public void createEvent() {
        timeline = new Tml_kill_horst(this);
    }
}
