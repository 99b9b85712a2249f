/*
 * Draws a faint, flickering sprite. On creation and on every step its alpha is set to 0.2 plus
 * GMLib.random(0.3), and its position is re-rolled within a couple of units of its start point.
 */
package owg.lgm.crazd;

import owg.lgm.Entity;
import owg.lgm.GMLib;

public class Obj_klydehint extends Entity {

    public Obj_klydehint(double x, double y) {
        super(x, y, 20, false, true, false, "spr_howtobeatklyde", null);
    }
    protected Obj_klydehint(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
        String sprite, String mask) {
        super(x, y, depth, persistent, visible, solid, sprite, mask);
    }

    @Override
    public void createEvent() {
        image_alpha = 0.2 + GMLib.random(0.3);
        x = xstart - 2 + GMLib.random(4);
        y = ystart - 2 + GMLib.random(4);
    }

    @Override
    public void step() {
        image_alpha = 0.2 + GMLib.random(0.3);
        x = xstart - 2 + GMLib.random(4);
        y = ystart - 2 + GMLib.random(4);
    }
}
