/*
 * Shows the sprite according to global vars[37], which Obj_horst sets to 1 when it is destroyed
 * after a defeat. If the flag is already 1 when the room starts, the sprite appears at full alpha.
 * Otherwise it stays transparent and, once the flag becomes 1 during the room, fades in at 0.1 per
 * step, reaching 1 in about ten steps.
 */
package owg.lgm.crazd.bosses.horst;

import owg.lgm.Entity;
import owg.lgm.crazd.accessories.CrazdGlobals;

public class Obj_sheep_pie extends Entity {

    double alphtot;
    boolean start;

    public Obj_sheep_pie(double x, double y) {
        super(x, y, 2, false, true, false, "spr_sheep_pie", null);
    }

    protected Obj_sheep_pie(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
        super(x, y, depth, persistent, visible, solid, sprite, mask);
    }

    @Override
    public void createEvent() {
        alphtot = 0;

        if (CrazdGlobals.global.vars[37] == 1) {
            alphtot = 1;
            visible = true;
        }

        // start records whether the flag was already set at creation, so the fade-in in step runs
        // only for a change made during this room.
        start = CrazdGlobals.global.vars[37] > 0;
    }

    @Override
    public void step() {
        // fade in once the boss has been beaten during this room
        if (!start && CrazdGlobals.global.vars[37] == 1) {
            if (alphtot < 1) {
                alphtot += 0.1;
            }
        }

        image_alpha = alphtot;
    }
}
