/*
 * Provides an invisible beam hitbox with width 2. It is placed at the boss on creation and turned
 * to the boss's angle each step. A boss instance must exist whenever it is created, stepped or
 * collides.
 */
package owg.lgm.crazd.bosses.secretary;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_secretary_las extends Entity implements Collider {

	public Obj_secretary_las(double x, double y) {
		super(x,y,-3,false,false,false,"spr_sec_laser_new",null);
	}
	
	protected Obj_secretary_las(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String spriteName, String maskName) {
		super(x, y, depth, persistent, visible, solid, spriteName, maskName);
	}

	@Override
	public void createEvent() {
		image_xscale = 2;
		Obj_secretary2 obj_secretary2 = GMLib.instance(Obj_secretary2.class);
		x = obj_secretary2.x;
		y = obj_secretary2.y;
	}

	@Override
	public void step() {
		Obj_secretary2 obj_secretary2 = GMLib.instance(Obj_secretary2.class);
		image_angle = obj_secretary2.angle;
	}

	@Override
	public void handleCollisions() {
		for (Obj_cha other : getCollisions(Obj_cha.class)) {
			Obj_secretary2 obj_secretary2 = GMLib.instance(Obj_secretary2.class);
			// The player takes 65, 70 or 75 damage only while the boss is in mode 1. The loop
			// stops once this entity has been disposed, which also skips the superclass call.
			if (obj_secretary2.mode == 1) {
				CrazdScripts.damage(60 + GMLib.choose(5, 10, 15));
			}
			if (isDisposed())
				return;
		}
		super.handleCollisions();
	}
}
