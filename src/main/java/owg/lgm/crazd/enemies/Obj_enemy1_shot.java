/*
 * Handles a projectile that spins as it flies and bursts on contact. Each step adds to its
 * rotation based on its speed. Collision handling checks the player, blocks, invisible blocks and
 * solid boss walls in that order. Any hit spawns an Obj_splode and destroys the shot, and hitting
 * the player also applies damage.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.blocks.Obj_block;
import owg.lgm.crazd.blocks.Obj_boss_wall;
import owg.lgm.crazd.blocks.Obj_invisi_block;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.effects.Obj_splode;

public class Obj_enemy1_shot extends Entity implements Collider {

	/**
	 * Added to the base damage of 50 when the shot hits the player; the turret classes set it
	 * after creating the shot.
	 */
	public double boobs;

	public Obj_enemy1_shot(double x, double y) {
		super(x, y, 0, false, true, false, "spr_enemy1_shot", null);
	}

	protected Obj_enemy1_shot(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		image_angle = 0;
		boobs = 0;
	}

	@Override
	public void step() {
		// The spin in degrees per step is the speed divided by 3 and floored, so a shot at speed 9
		// turns 3 degrees per step.
		image_angle = image_angle + GMLib.floor(getSpeed() / 3);
		if (image_angle > 360) {
			image_angle -= 360;
		}
	}

	@Override
	public void outsideRoom() {
		destroy();
	}

	@Override
	public void handleCollisions() {
		for (Obj_cha other : getCollisions(Obj_cha.class)) {
			CrazdScripts.damage(50 + boobs);
			GMLib.instance_create(x, y, Obj_splode.class);
			destroy();
			// After destroy(), the return skips the remaining collision checks and the parent
			// handler.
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
		for (Obj_invisi_block other : getCollisions(Obj_invisi_block.class)) {
			GMLib.instance_create(x, y, Obj_splode.class);
			destroy();
			if (isDisposed()) {
				return;
			}
		}
		for (Obj_boss_wall other : getCollisions(Obj_boss_wall.class)) {
			// Boss walls stop the shot only while they are solid; a shot passes through non-solid
			// walls.
			if (other.solid) {
				GMLib.instance_create(x, y, Obj_splode.class);
				destroy();
			}
			if (isDisposed()) {
				return;
			}
		}

		super.handleCollisions();
	}

}
