/*
 * Fades a wobbling sprite in and out from the shared down_pressed and get_choco flags in
 * CrazdGlobals. It keeps the alpha in alp and re-rolls a small tilt every step.
 */
package owg.lgm.crazd;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;

public class Obj_shitty_hint extends Entity {

    float alp;
    public Obj_shitty_hint(double x, double y) {
        super(x, y, -276447231, false, true, false, "spr_shittyhint", null);
    }
    protected Obj_shitty_hint(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
        String sprite, String mask) {
        super(x, y, depth, persistent, visible, solid, sprite, mask);
    }

    @Override
    public void createEvent() {
        alp = 0;
    }

    @Override
    public void step() {
        // The net change per step is +0.075 when down is not pressed, 0 when it is pressed without
        // get_choco, and -0.075 when it is pressed with get_choco. Starting from 0, alpha reaches
        // 1 after 14 steps.
        if ((!CrazdGlobals.global.down_pressed || !CrazdGlobals.global.get_choco)) {
            alp += 0.075;
        }
        if (CrazdGlobals.global.down_pressed) {
            alp -= 0.075;
        }
        if (alp > 1) {
            alp = 1;
        }
        if (alp < 0) {
            alp = 0;
        }
        image_alpha = alp;
        image_angle = -1.5 + GMLib.random(3);
    }
}
