/*
 * Drives a ghost that hangs still until the player is horizontally below it, then drops, bounces
 * off a block and rises back. The rise ends when it hits a block from below, which leaves it idle
 * and ready to drop again. img holds the drawn frame: 0 idle, 1 alert, 2 dropping.
 * handleCollisions damages the player on contact, and getDamage and getRiseSpeed let subclasses
 * tune the damage and the bounce.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.blocks.Obj_block;
import owg.lgm.crazd.blocks.Obj_invisi_block;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_crush_ghost extends Entity implements Collider {
	int img;

	public Obj_crush_ghost(double x, double y) {
		super(x, y, 0, false, true, false, "spr_crush_ghost", null);
	}

	protected Obj_crush_ghost(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	/** Sets the drawn frame to 0. */
	@Override
	public void createEvent() {
		img = (0);
	}

	/**
	 * Shows an alert frame when the player is near and drops quickly once the
	 * player is right below it.
	 */
	@Override
	public void step() {
		Obj_cha obj_cha = GMLib.instance(Obj_cha.class);
		// The player's x is measured at the ghost's own y, so only horizontal separation counts.
		// The ghost drops at speed 22 only while idle.
		if (distance_to_point(obj_cha.x, y) < 16 && vspeed == 0) {
			img = (2);
			vspeed = (22);
		}
		if (distance_to_point(obj_cha.x, y) < 64 && vspeed == 0 && img != 2) {
			img = (1);
		}
		// The alert frame survives only between 16 and 29 pixels. Example: at 40 pixels the rule
		// above sets frame 1 and this rule resets it to 0.
		if (distance_to_point(obj_cha.x, y) > 29 && vspeed == 0 && img != 2) {
			img = (0);
		}
		if (vspeed < 0) {
			img = (0);
		}
		// A falling ghost speeds up by 0.4 per step until it reaches 28. A rising ghost speeds up
		// by 0.4 per step until it reaches 8.
		if (vspeed < 28 && vspeed > 0) {
			vspeed += 0.4;
		}
		if (vspeed < 0 && vspeed > -8) {
			vspeed -= 0.4;
		}
	}

	/** Draws the ghost, plus a motion trail while falling. */
	@Override
	public void render() {
		GMLib.draw_sprite_ext(sprite, img, x, y, image_xscale, 1, image_angle, -1, 0.7);
		// Frame img + 3 is drawn fully opaque over the base frame, which is drawn at alpha 0.7.
		GMLib.draw_sprite_ext(sprite, img + 3, x, y, image_xscale, 1, image_angle, -1, 1);
		if (vspeed > 0) {
			GMLib.draw_sprite_ext(sprite, img, x, y - 24, image_xscale, 1, image_angle, -1, 0.1);
			GMLib.draw_sprite_ext(sprite, img, x, y - 16, image_xscale, 1, image_angle, -1, 0.2);
			GMLib.draw_sprite_ext(sprite, img, x, y - 8, image_xscale, 1, image_angle, -1, 0.3);
			GMLib.draw_sprite_ext(sprite, img, x, y + 8, image_xscale, 1, image_angle, -1, 0.3);
			GMLib.draw_sprite_ext(sprite, img, x, y + 16, image_xscale, 1, image_angle, -1, 0.2);
			GMLib.draw_sprite_ext(sprite, img, x, y + 24, image_xscale, 1, image_angle, -1, 0.1);

		}
	}
	
	/**
	 * Applied once for each step in which the ghost overlaps the player.
	 */
	protected double getDamage() {
		return 70;
	}
	
	protected double getRiseSpeed() {
		return 4;
	}

	@Override
	public void handleCollisions() {
		for (Obj_cha other : this.<Obj_cha>getCollisions(Obj_cha.class)) {
			CrazdScripts.damage(getDamage());
			if (isDisposed()) {
				return;
			}
		}
		for (Obj_block other : this.<Obj_block>getCollisions(Obj_block.class)) {
			boolean done = false;
			// A falling ghost snaps 21 pixels above the block and is sent upward. done stops the
			// rising branch from also firing in this same pass, which would otherwise stop it at
			// once.
			if (vspeed > 0) {
				done = true;
				img = (0);
				y = other.y - 21;
				vspeed = -getRiseSpeed();
				GMLib.sound_play("snd_crash");
			}
			// A rising ghost snaps 20 pixels below the block and stops, so the next step can
			// trigger a new drop.
			if (vspeed < 0 && !done) {
				img = (0);
				y = other.y + 20;
				vspeed = (0);
			}
			if (isDisposed()) {
				return;
			}
		}
		// Invisible blocks stop the ghost exactly like visible ones.
		for (Obj_invisi_block other : this.<Obj_invisi_block>getCollisions(Obj_invisi_block.class)) {
			boolean done = false;
			if (vspeed > 0) {
				done = true;
				img = (0);
				y = other.y - 21;
				vspeed = -getRiseSpeed();
				GMLib.sound_play("snd_crash");
			}
			if (vspeed < 0 && !done) {
				img = (0);
				y = other.y + 20;
				vspeed = (0);
			}
			if (isDisposed()) {
				return;
			}
		}
		super.handleCollisions();
	}
}
