/*
 * Places a hazard at y 240 on the far side from the Obj_cha instance and sends it across
 * horizontally at 3.75 per step. createEvent picks the start side and direction, step keeps the
 * sprite facing tied to the sign of hspeed, and handleCollisions deals 90 damage for each
 * overlapping Obj_cha while can is true.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_rex_sr extends Entity implements Collider {

    /**
     * Gates the damage in handleCollisions; createEvent sets it true.
     */
    public boolean can;

    public Obj_rex_sr(double x, double y) {
        super(x, y, -276447231, false, true, false, "spr_rex_sr", null);
    }
    
    protected Obj_rex_sr(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
    	super(x, y, depth, persistent, visible, solid, sprite, mask);
    }

    @Override
    public void createEvent() {
        image_speed = 0.125;
        can = true;
        y = 240.0;
        // Example: Obj_cha at x 100 puts this at x 790 moving left with scale 1; Obj_cha at x 400
        // puts it at x -160 moving right, mirrored.
        if (GMLib.instance(Obj_cha.class).x < 320.0) {
            hspeed = -3.75;
            x = 790.0;
            image_xscale = 1.0;
        } else {
            hspeed = 3.75;
            x = -160.0;
            image_xscale = -1.0;
        }
    }

    @Override
    public void step() {
        // Moving right gives scale -1, and zero or leftward speed gives scale 1, matching the
        // choice made in createEvent.
        if (hspeed > 0.0) {
            image_xscale = -1.0;
        } else {
            image_xscale = 1.0;
        }
    }

    @Override
    public void handleCollisions() {
        for (Obj_cha other : getCollisions(Obj_cha.class)) {
            if (can) {
                CrazdScripts.damage(90.0);
            }
            // Stops the loop once the damage call has disposed this entity, so no further
            // collisions or base handling run on it.
            if (isDisposed()) return;
        }
        super.handleCollisions();
    }
    
}
