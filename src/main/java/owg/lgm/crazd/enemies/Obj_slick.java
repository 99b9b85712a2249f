/*
 * Runs a damaging entity that fades in from transparent by 0.1 alpha per step and flips its sprite
 * to match its horizontal direction. It destroys itself once it leaves the room and deals 90
 * damage for each overlapping Obj_cha on every collision pass.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_slick extends Entity implements Collider {

    public Obj_slick(double x, double y) {
        super(x, y, 0, false, true, false, "spr_slick", null);
    }

    protected Obj_slick(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
        image_speed = 0.125;
        // Starts invisible so that step can fade it in over roughly ten steps.
        image_alpha = 0.0;
    }

    @Override
    public void step() {
        // Zero hspeed matches neither test and keeps the previous facing.
        if (hspeed > 0.0) {
            image_xscale = 1.0;
        }
        if (hspeed < 0.0) {
            image_xscale = -1.0;
        }
        if (image_alpha < 1.0) {
            image_alpha += 0.1;
        }
    }

    @Override
    public void outsideRoom() {
        destroy();
    }

    @Override
    public void handleCollisions() {
        for (Obj_cha other : getCollisions(Obj_cha.class)) {
            CrazdScripts.damage(90.0);
            // Ends the loop if the damage call disposed this entity.
            if (isDisposed()) return;
        }
        super.handleCollisions();
    }
    
}
