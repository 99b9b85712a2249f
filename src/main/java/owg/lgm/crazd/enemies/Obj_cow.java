/*
 * Drives a falling or drifting cow that enters from the top edge, eases its size toward a target
 * set by life, and chases the player horizontally once it moves under gravity. Obj_cow_drop spawns
 * these cows, and the number of drops also caps how many cows may exist. Above 3 cows per drop,
 * every cow's life is zeroed, so it shrinks away and destroys itself. Landing stops its fall, and
 * a fast faller also spawns four Obj_splode effects.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.blocks.Obj_starblock;
import owg.lgm.crazd.blocks.Obj_starblock_up;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.effects.Obj_splode;

public class Obj_cow extends Entity implements Collider {
	boolean fall;
	/**
	 * dn = 1 is set from outside after creation, step turns it into 2 after moving the cow back to
	 * ystart, and life/10 is the target scale.
	 */
	public int dn, life;
	double spinAngle, scale;
	int facing;

	public Obj_cow(double x, double y) {
		super(x, y, 1, false, true, false, "spr_cow", "spr_cow_mask");
	}

	protected Obj_cow(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite,
			String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	/** Starts the cow at the top, either drifting down slowly or falling fast. */
	@Override
	public void createEvent() {
		y = -1;
		// One cow in six falls fast at speed 8. The rest drift down at 0.75.
		fall = GMLib.random(6) < 1;
		if (!fall) {
			vspeed = (0.75);
		}
		if (fall) {
			vspeed = (8);
		}
		image_speed = (0);
		image_single(0);
		// life is 7 with odds 1/8, 8 or 9 with 2/8 each, and 10 with 3/8, so the starting scale is
		// 0.7 to 1.0.
		life = GMLib.choose(7, 8, 8, 9, 9, 10, 10, 10);
		scale = life / 10.0;
		facing = 1;
		image_yscale = scale;
		spinAngle = 0;
		dn = 0;
	}

	/** Applies gravity to the cow and creates dust particles. */
	@Override
	public void step() {
		// createEvent forced y to -1, so a cow placed lower by Obj_cow_drop is moved back to its
		// creation point on its first step.
		if (dn == 1) {
			y = ystart;
			dn = 2;
		}
		// Example: with 2 drops in the room, a 7th cow makes every cow's target scale 0.
		int maxcows = GMLib.instance_number(Obj_cow_drop.class);
		maxcows *= 3;
		if (fall) {
			spinAngle += 3;
		}
		if (GMLib.instance_number(Obj_cow.class) > maxcows) {
			life = 0;
		}
		// Scale moves 0.0125 per step toward life/10. With life 0, a scale of 0.8 reaches 0 after
		// about 64 steps, and the cow is then destroyed.
		if (scale < life / 10.0) {
			scale += 0.0125;
		}
		if (scale > life / 10.0) {
			scale -= 0.0125;
		}
		image_yscale = scale;
		// The chase runs only once the cow is neither drifting nor fast falling. Its top speed is
		// halved while airborne. Example: run_max 6 gives a top speed of 5.4 on the ground, gained
		// at 0.36 per step.
		if (vspeed != 0.75 && !fall) {
			int divi = 1;
			if (vspeed != 0 && vspeed != 0.75)
				divi = 2;
			double maxi = (CrazdGlobals.global.run_max * 0.9) / divi;
			Obj_cha obj_cha = GMLib.instance(Obj_cha.class);
			double ar = obj_cha.x;
			if (ar > x) {
				hspeed += maxi / 15;
			}
			if (ar < x) {
				hspeed -= maxi / 15;
			}
			if (hspeed < -maxi) {
				hspeed = -maxi;
			}
			if (hspeed > maxi) {
				hspeed = maxi;
			}
		}
		if (hspeed > 0) {
			facing = 1;
		}
		if (hspeed < 0) {
			facing = -1;
		}
		image_xscale = scale * facing;
		// facing matches the sign of hspeed, so the animation speed never goes negative. Example:
		// hspeed -4 gives 0.3.
		image_speed = (hspeed * 0.075 * facing);
		if (image_yscale <= 0) {
			destroy();
		}
		// A drifting cow at exactly 0.75 gets no gravity. Otherwise the cow gains 0.4 per step up
		// to 8 while the space below is free.
		if (vspeed != 0.75) {
			if (place_free(x, y + 1) && vspeed < 8) {
				vspeed += 0.4;
			}
			if (!place_free(x, y + 1)) {
				if (fall) {
					GMLib.instance_create(x - 8, y, Obj_splode.class);
					GMLib.instance_create(x - 16, y, Obj_splode.class);
					GMLib.instance_create(x + 8, y, Obj_splode.class);
					GMLib.instance_create(x + 16, y, Obj_splode.class);
				}
				fall = false;
				vspeed = 0;
				spinAngle = 0;
			}
		}
		spinAngle = 0;
		image_angle = spinAngle;
		if (y > 720) {
			destroy();
		}
	}

	Sprite spr_cow = Sprite.get("spr_cow");

	/** Draws the cow. */
	@Override
	public void render() {
		GMLib.draw_sprite_ext(spr_cow, image_index, x, y, image_xscale, image_yscale, spinAngle, -1, image_alpha);
	}

	@Override
	public void handleCollisions() {
		for (Obj_starblock other : this.<Obj_starblock>getCollisions(Obj_starblock.class)) {
			CrazdScripts.collision(this);
			if (isDisposed()) {
				return;
			}
		}
		for (Obj_starblock_up other : this.<Obj_starblock_up>getCollisions(Obj_starblock_up.class)) {
			if (other.solid) {
				CrazdScripts.collision(this);
			}
			if (isDisposed()) {
				return;
			}
		}
		super.handleCollisions();
	}
}
