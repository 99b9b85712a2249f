/*
 * Spinning, colour-cycling hazard that damages and knocks back any Obj_cha touching it. Each step
 * rotates it 4 degrees and picks a new random blend. handleCollisions calls
 * CrazdScripts.damage(90), moves each touching Obj_cha back to its previous position and reverses
 * its speed.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.scenery.Obj_liquidtop;

public class Obj_new_spike extends Entity implements Collider {

    public Obj_new_spike(double x, double y) {
        super(x, y, 0, false, true, false, "spr_new_spike", "spr_new_spike_mask");
    }

    protected Obj_new_spike(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
            String sprite, String mask) {
        super(x, y, depth, persistent, visible, solid, sprite, mask);
    }

    @Override
    public void createEvent() {
        // Picks subimage 0 or 1 and a random starting angle between 0 and 360.
        image_single(GMLib.choose(0, 1));
        image_angle = GMLib.random(360.0);
        image_blend = CrazdScripts.randcol();
    }

    @Override
    public void step() {
        image_angle = image_angle + 4;
        image_blend = CrazdScripts.randcol();
    }

    @Override
    public void handleCollisions() {
        for(Obj_cha other : getCollisions(Obj_cha.class)) {
            CrazdScripts.damage(90);
            other.x = other.xprevious;
            other.y = other.yprevious;
            other.hspeed *= -1;
            other.vspeed *= -1;
            // Only a character sent upward by the reversal gets a fresh jump. vspeed becomes
            // -jump_height times dancing, where dancing is 1, or the liquid top's maxv / 8 in
            // water, and starty records where that jump began.
            if(other.vspeed < 0) {
                other.dancing = 1;
                if(CrazdScripts.inWater(other)) {
                    other.dancing = GMLib.instance(Obj_liquidtop.class).maxv / 8.0;
                }
                double baltz = -CrazdGlobals.global.jump_height * other.dancing;
                other.vspeed = baltz;
                other.starty = other.y;
            }
            if(isDisposed()) {
                return;
            }
        }
        super.handleCollisions();
    }

}
