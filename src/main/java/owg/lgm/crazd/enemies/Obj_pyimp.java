/*
 * Walking enemy that starts moving right at 2.5 and flips its sprite to match the sign of hspeed.
 * It calls CrazdScripts.damage(55) for each touching Obj_cha, reverses at Obj_enemy2_turner
 * instances, and is destroyed once it leaves the room.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.collisions.Obj_enemy2_turner;

public class Obj_pyimp extends Entity implements Collider {

    int turn;

    public Obj_pyimp(double x, double y) {
        super(x, y, 0, false, true, false, "spr_pyimp", null);
    }

    protected Obj_pyimp(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
            String sprite, String mask) {
        super(x, y, depth, persistent, visible, solid, sprite, mask);
    }

    @Override
    public void createEvent() {
        hspeed = 2.5;
        image_xscale = 1;
        image_speed = 0.125;
    }

    @Override
    public void step() {
        if(hspeed > 0) {
            image_xscale = 1;
        }
        // At hspeed 0 neither branch runs, so the last facing is kept.
        if(hspeed < 0) {
            image_xscale = -1;
        }
    }

    @Override
    public void outsideRoom() {
        destroy();
    }

    @Override
    public void handleCollisions() {
        for(Obj_cha other : getCollisions(Obj_cha.class)) {
            CrazdScripts.damage(55);
            if(isDisposed()) {
                return;
            }
        }
        for(Obj_enemy2_turner other : getCollisions(Obj_enemy2_turner.class)) {
            // Subtracting hspeed undoes this step's move, pulling the imp back off the turner
            // before it reverses. turn records the new direction, -1 after moving right.
            if(hspeed > 0) {
                x = x - hspeed;
                turn = -1;
            }
            if(hspeed < 0) {
                x = x - hspeed;
                turn = 1;
            }
            hspeed = -hspeed;
            if(isDisposed()) {
                return;
            }
        }
        super.handleCollisions();
    }

}
