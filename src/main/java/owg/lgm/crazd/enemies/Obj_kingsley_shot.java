/*
 * A spinning projectile that damages the character and explodes. It turns faster the quicker it
 * moves. Touching the character, a block or an invisible block spawns an Obj_splode at its
 * position and destroys it, and leaving the room removes it silently.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.blocks.Obj_block;
import owg.lgm.crazd.blocks.Obj_invisi_block;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.effects.Obj_splode;

public class Obj_kingsley_shot extends Entity implements Collider {
	
	/**
	 * Extra damage added to the base 40. createEvent resets it to 0.
	 */
	public double boobs;
	
	public Obj_kingsley_shot(final double x, final double y) {
		super(x, y,
			0, false, true, false, "spr_enemy1_shot", null
		);
	}
	
	protected Obj_kingsley_shot(final double x, final double y, final int depth,
		final boolean persistent, final boolean visible, final boolean solid,
		final String sprite, final String mask) {

		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}
	
	
	@Override
	public void createEvent() {
		image_angle = 0.0;
		boobs = 0.0;
	}

	@Override
	public void step() {
		// At speed 10 the shot turns floor(3.33) = 3 degrees per step. Below speed 3 it does not
		// spin.
		image_angle += GMLib.floor(getSpeed() / 3);
		// A single wrap is enough, because each step adds far less than 360.
		if ((image_angle > 360)) {
			image_angle -= 360;
		}
	}

	@Override
	public void outsideRoom() {
		destroy();
	}

	@Override
	public void handleCollisions() {
		for (final Obj_cha other : getCollisions(Obj_cha.class)) {
			CrazdScripts.damage((40 + boobs));
			GMLib.instance_create(x, y, Obj_splode.class);
			destroy();
			// The return after destroy stops the later loops from spawning a second explosion.
			if (isDisposed()) return;
		}
		for (final Obj_block other : getCollisions(Obj_block.class)) {
			GMLib.instance_create(x, y, Obj_splode.class);
			destroy();
			if (isDisposed()) return;
		}
		for (final Obj_invisi_block other : getCollisions(Obj_invisi_block.class)) {
			GMLib.instance_create(x, y, Obj_splode.class);
			destroy();
			if (isDisposed()) return;
		}
		super.handleCollisions();
	}
}
