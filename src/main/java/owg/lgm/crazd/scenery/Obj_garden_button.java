/*
 * A button that turns the garden switch on. On creation its frame mirrors bit 0 of global var 33.
 * When a falling Obj_cha lands on it from above while that bit is clear, it plays a sound, shows
 * frame 1 and writes 3 to var 33.
 */
package owg.lgm.crazd.scenery;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_garden_button extends Entity implements Collider {

    public Obj_garden_button(double x, double y) {
        super(x, y, 1, false, true, false, "spr_garden_button", null);
    }

    protected Obj_garden_button(double x, double y, int depth, boolean persistent,
                                boolean visible, boolean solid, String sprite, String mask) {
        super(x, y, depth, persistent, visible, solid, sprite, mask);
    }

    public void createEvent() {
        image_single(CrazdGlobals.global.vars[33] & 1);
    }

    @Override
    public void handleCollisions() {
        for (Obj_cha other : this.<Obj_cha>getCollisions(Obj_cha.class)) {
            // Needs downward speed and the character more than 6 pixels above the button, so only
            // landing on top counts.
            if (other.vspeed > 0 && other.y < y - 6 && (CrazdGlobals.global.vars[33] & 1) == 0) {
                GMLib.sound_play("snd_secret");
                image_single(1);

                CrazdGlobals.global.vars[33] = 3;
            }

            if (isDisposed()) return;
        }
        super.handleCollisions();
    }
}
