/*
 * Drives a falling ghost trap that watches the player's horizontal distance and drops once the
 * player passes beneath it. The step logic measures distance from the player's x at the ghost's
 * own y, so height differences are ignored. It sets a frame index and the vertical speed, and the
 * render pass draws from that frame index. Damage and rise speed are supplied to the parent class
 * through the two overridden hooks.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Collider;
import owg.lgm.GMLib;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_crush_ghost_easy extends Obj_crush_ghost implements Collider {

	public Obj_crush_ghost_easy(double x, double y) {
		super(x, y, 0, false, true, false, "spr_crush_ghost", null);
	}

	protected Obj_crush_ghost_easy(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		img = 0;
	}

	@Override
	public void step() {
		Obj_cha obj_cha = GMLib.instance(Obj_cha.class);
		// Triggers only while the ghost is at rest (vspeed 0): frame 2 marks the drop, and 10 is
		// the starting fall speed.
		if (distance_to_point(obj_cha.x, y) < 30 && vspeed == 0) {
			img = 2;
			vspeed = 10;
		}
		if (distance_to_point(obj_cha.x, y) < 60 && vspeed == 0 && img != 2) {
			img = 1;
		}
		// This check runs after the 60-pixel one, so for a resting ghost farther than 29 pixels it
		// sets the frame back to 0.
		if (distance_to_point(obj_cha.x, y) > 29 && vspeed == 0 && img != 2) {
			img = 0;
		}
		if (vspeed < 0) {
			img = 0;
		}
		// Falling speeds up by 0.4 per step until it reaches 28, so a drop starting at 10 needs
		// about 45 steps.
		if (vspeed < 28 && vspeed > 0) {
			vspeed += 0.4;
		}
		// A slow upward speed gets a 0.4 push per step until it passes -1, for example -0.5 goes
		// to -0.9 and then to -1.3.
		if (vspeed < 0 && vspeed > -1) {
			vspeed -= 0.4;
		}
	}

	@Override
	public void render() {
		GMLib.draw_sprite_ext(sprite, img, x, y, image_xscale, 1, image_angle, -1, 0.7);

		// Frame img + 3 is drawn at full alpha over the 0.7-alpha base frame.
		GMLib.draw_sprite_ext(sprite, img + 3, x, y, image_xscale, 1, image_angle, -1, 1);
		// While falling, six faded copies at 8, 16 and 24 pixels above and below draw a motion
		// trail whose alpha drops with distance.
		if (vspeed > 0) {
			GMLib.draw_sprite_ext(sprite, img, x, y - 24, image_xscale, 1, image_angle, -1, 0.1);
			GMLib.draw_sprite_ext(sprite, img, x, y - 16, image_xscale, 1, image_angle, -1, 0.2);
			GMLib.draw_sprite_ext(sprite, img, x, y - 8, image_xscale, 1, image_angle, -1, 0.3);
			GMLib.draw_sprite_ext(sprite, img, x, y + 8, image_xscale, 1, image_angle, -1, 0.3);
			GMLib.draw_sprite_ext(sprite, img, x, y + 16, image_xscale, 1, image_angle, -1, 0.2);
			GMLib.draw_sprite_ext(sprite, img, x, y + 24, image_xscale, 1, image_angle, -1, 0.1);
		}
	}

	@Override
	protected double getDamage() {
		return 60;
	}

	@Override
	protected double getRiseSpeed() {
		return 1;
	}

}
