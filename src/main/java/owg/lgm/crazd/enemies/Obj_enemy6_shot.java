/*
 * Handles a projectile that always points along its direction of travel and wobbles by flipping
 * its vertical scale back and forth. A hit on the player deals damage that the spawning turret
 * adjusts, then spawns an Obj_splode and destroys the shot. A hit on a block does the same without
 * damage, and it also destroys itself when it leaves the room.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.blocks.Obj_block;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.effects.Obj_splode;

public class Obj_enemy6_shot extends Entity implements Collider {

	public double boobs;
	/**
	 * When false, the vertical scale is shrinking toward -1; when true, it is growing toward 1.
	 */
	boolean dont;

	public Obj_enemy6_shot(double x, double y) {
		super(x, y, 3, false, true, false, "spr_enemy4_shot", null);
	}

	protected Obj_enemy6_shot(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		image_angle = 0;
		boobs = 0;

		dont = false;
	}

	@Override
	public void step() {
		image_angle = (double) getDirection();

		if (!dont) {
			// The scale moves by 0.2 per step, so going from 1 to -1 takes about 10 steps.
			if (image_yscale > -1) {
				image_yscale -= 0.2;
			} else {
				dont = true;
				image_yscale = -1;
			}
		}

		// This check runs in the same step as the one above, so when the scale reaches -1 it
		// starts growing again at once.
		if (dont == true) {
			if (image_yscale < 1) {
				image_yscale += 0.2;
			} else {
				dont = false;
				image_yscale = 1;
			}
		}
	}

	@Override
	public void outsideRoom() {
		destroy();
	}

	@Override
	public void handleCollisions() {
		for (Obj_cha other : getCollisions(Obj_cha.class)) {
			// The base damage is 55, and boobs adds to it or subtracts from it.
			CrazdScripts.damage(55 + boobs);
			GMLib.instance_create(x, y, Obj_splode.class);
			destroy();
			if (isDisposed()) {
				return;
			}
		}
		for (Obj_block other : getCollisions(Obj_block.class)) {
			GMLib.instance_create(x, y, Obj_splode.class);
			destroy();
			if (isDisposed()) {
				return;
			}
		}

		super.handleCollisions();
	}

}
