/*
 * Falling music note with the same random look as the bursting note but no outline. It gains 0.4
 * vertical speed and turns 2 degrees each step. It is destroyed on hitting the player, on hitting
 * a block or on leaving the room, and sparks appear while DO is true.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.blocks.Obj_block;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_cannon_music extends Entity implements Collider {
	public Obj_cannon_music(double x, double y) {
		super(x, y, 1215752191, false, true, false, "spr_burst_notes", "spr_cha_fire_mask");
	}

	protected Obj_cannon_music(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	/**
	 * Public so other code can clear it; when it is false, destroyEvent skips the sparks.
	 */
	public boolean DO;
	public double dmg;

	@Override
	public void createEvent() {
		image_alpha = 0;
		image_angle = GMLib.floor(GMLib.random(360d));
		image_single(GMLib.choose(0, 1));
		image_speed = 0.25d + GMLib.choose(0.05, 0.10, 0.15);
		image_blend = CrazdScripts.randcol();
		DO = true;
	}

	@Override
	public void destroyEvent() {
		if (this.DO)
			CrazdScripts.spark(x, y, 10, image_blend);
	}

	@Override
	public void step() {
		// There is no cap, so the note keeps speeding up; from rest it reaches 4 after 10 steps.
		vspeed += 0.4d;
		image_angle += 2d;
		if (image_alpha < 1)
			image_alpha += 0.25d;
	}

	@Override
	public void outsideRoom() {
		destroy();
	}

	@Override
	public void handleCollisions() {
		outer: {
			for (final Obj_cha b : getCollisions(Obj_cha.class)) {
				CrazdScripts.damage(this.dmg);
				this.destroy();
				if (this.isDisposed())
					break outer;
			}
			// The player loop runs first, so a note touching both the player and a block in one
			// step still deals its damage.
			for (final Obj_block b : getCollisions(Obj_block.class)) {
				this.destroy();
				if (this.isDisposed())
					break outer;
			}
			super.handleCollisions();
		}
	}
}
