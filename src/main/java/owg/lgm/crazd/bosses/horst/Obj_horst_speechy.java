/*
 * Invisible controller that starts the Tml_meet_horst timeline on itself when created, unless
 * global vars[37] is nonzero, which Obj_horst sets to 1 on defeat; in that case it destroys itself
 * at once.
 */
package owg.lgm.crazd.bosses.horst;

import owg.lgm.Entity;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.timelines.horst.Tml_meet_horst;

public class Obj_horst_speechy extends Entity {

    boolean can;

    public Obj_horst_speechy(double x, double y) {
        super(x, y, 0, false, false, false, "spr_reuben", null);
    }

    protected Obj_horst_speechy(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
        super(x, y, depth, persistent, visible, solid, sprite, mask);
    }

    @Override
    public void createEvent() {
        can = false;
        // can is false at this point, so only vars[37] decides.
        if (CrazdGlobals.global.vars[37] != 0 && !can) {
            destroy();
        } else {
            timeline = new Tml_meet_horst(this);
        }
    }
}
