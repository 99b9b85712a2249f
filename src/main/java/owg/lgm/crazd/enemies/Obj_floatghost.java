/*
 * A ghost enemy that fades in, drifts on a slowly turning heading, flickers between two frames and
 * damages the character on contact. createEvent rolls a random frame, heading (direction), target
 * heading (dirwant) and sprite angle, and moves the ghost away from the point held in global vars
 * 6 and 7. Each step raises alpha and eases image_angle toward direction and direction toward
 * dirwant. Alarm 1 keeps toggling the frame. render draws two layers using alpha. direction is
 * public so that Obj_floatghost_burst can read it to set the ghost's motion.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_floatghost extends Entity implements Collider {

	int img;
	double alpha;
	double dirwant;
	int time;
	
	public double direction;
	
	public Obj_floatghost(final double x, final double y) {
		super(x, y,
			-276447232, false, true, false, "spr_bounce_ghosts", null
		);
	}
	
	protected Obj_floatghost(final double x, final double y, final int depth,
			final boolean persistent, final boolean visible, final boolean solid,
			final String sprite, final String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}
	
	@Override
	public void createEvent() {
		img = GMLib.choose(0, 1);
		direction = GMLib.floor((GMLib.random(359.0)));
		image_angle = GMLib.floor((GMLib.random(359.0)));
		alpha = 0.0;
		dirwant = GMLib.floor((GMLib.random(359.0)));
		alarm[1] = 5;
		time = 0;
		// The distance check is skipped when the stored point is exactly (0, 0).
		if (!(CrazdGlobals.global.vars[6] == 0 && CrazdGlobals.global.vars[7] == 0)) {
			if ((GMLib.point_distance(x, y, CrazdGlobals.global.vars[6], CrazdGlobals.global.vars[7]) < 128)) {
				{
					{
						// Reposition until far enough from the stored point
						do {
							x = GMLib.floor((GMLib.random(640.0)));
							y = GMLib.floor((GMLib.random(480.0)));
						} while (!(GMLib.point_distance(x, y, CrazdGlobals.global.vars[6], CrazdGlobals.global.vars[7]) >= 128));
					}
				}
			}
		}
	}

	@Override
	public void step() {
		if ((alpha < 1.0)) {
			// Adds 0.1, 0.15 or 0.11 per step, so alpha reaches 1 after roughly 7 to 10 steps. The
			// next check clamps any overshoot.
			alpha += 0.1 + GMLib.choose(0.05, 0.0, 0.01);
		}
		if ((alpha > 1)) {
			alpha = 1.0;
		}
		time++;
		// Both values are whole numbers, so 1-degree steps land exactly on direction. Angles are
		// not wrapped: with image_angle 350 and direction 10, the sprite turns down through 340
		// degrees, 4 per step.
		if ((image_angle < direction)) {
			{
				int repeatCount = 4;
				for (int i = 0;i < repeatCount;i++) {
					if ((image_angle != direction)) {
						image_angle += 1.0;
					}
				}
			}
		}
		if ((image_angle > direction)) {
			{
				int repeatCount = 4;
				for (int i = 0;i < repeatCount;i++) {
					if ((image_angle != direction)) {
						image_angle -= 1.0;
					}
				}
			}
		}
		{
			int repeatCount = 4;
			for (int i = 0;i < repeatCount;i++) {
				if ((direction < dirwant)) {
					direction += 1.0;
				}
				if ((direction > dirwant)) {
					direction -= 1.0;
				}
			}
		}
	}
	
	Sprite spr_bounce_ghosts = Sprite.get("spr_bounce_ghosts");
	
	@Override
	public void render() {
		{
			// Frame img is drawn at 70% of alpha, under frame img + 2 at full alpha.
			GMLib.draw_sprite_ext(spr_bounce_ghosts,img,x,y,1.0,1.0,image_angle,-1,0.7 * alpha);
		}
		{
			GMLib.draw_sprite_ext(spr_bounce_ghosts,img + 2,x,y,1.0,1.0,image_angle,-1,alpha);
		}
	}

	@Override
	public void outsideRoom() {
		// The ghost is only removed after 90 steps, which gives a ghost created off-room time to
		// drift in.
		if ((time >= 90)) {
			destroy();
		}
	}

	@Override
	public void alarmTriggered(final int alarmIndex) {
		switch (alarmIndex) {
			case 1:
			// The did flag stops the second test from switching frame 0 straight back after the
			// first test set it to 1.
			boolean did = false;
			if (img == 0) {
				img = 1;
				did = true;
			}
			if (img == 1 && !did) {
				img = 0;
			}
			// The alarm is re-armed for 3, 4 or 5 steps, so the flicker never stops.
			alarm[1] = 5 - GMLib.choose(0, 1, 2);
			break;
			default:
			super.alarmTriggered(alarmIndex);
			break;
		}
	}
	
	@Override
	public void handleCollisions() {
		for (final Obj_cha other : getCollisions(Obj_cha.class)) {
			// Deals 25 damage for each colliding character on every collision pass.
			CrazdScripts.damage(25.0);
			if (isDisposed()) return;
		}
		super.handleCollisions();
	}

}
