package owg.lgm.crazd.scenery;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_gd_reset extends Entity implements Collider {

    public Obj_gd_reset(double x, double y) {
        super(x, y, 1, false, true, false, "spr_garden_reset", null);
    }

    protected Obj_gd_reset(double x, double y, int depth, boolean persistent,
                           boolean visible, boolean solid, String sprite, String mask) {
        super(x, y, depth, persistent, visible, solid, sprite, mask);
    }

    public void createEvent() {
        image_single(CrazdGlobals.global.vars[33] & 1);
    }

    @Override
    public void handleCollisions() {
        for (Obj_cha other : this.<Obj_cha>getCollisions(Obj_cha.class)) {
            if (other.vspeed > 0 && other.y < y - 6 && (CrazdGlobals.global.vars[33] & 1) == 1) {
                GMLib.sound_play("snd_secret");
                image_single(0);

                // 2 clears bit 0 and keeps bit 1, matching the 3 written by Obj_garden_button.
                CrazdGlobals.global.vars[33] = 2;
            }

            if (isDisposed()) return;
        }
        super.handleCollisions();
    }
}
