/*
 * A hopping enemy drawn upside down, with gravity pointing up. After each idle animation cycle it
 * jumps downward and falls back. It lands and resets once y returns to its start row. step drives
 * the jump frames and the landing, animationEnd starts each jump, and handleCollisions damages the
 * character and stops the outward move at blocks beyond the start row.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.blocks.Obj_block;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_garden_enemy_d extends Entity implements Collider {
	
	public Obj_garden_enemy_d(final double x, final double y) {
		super(x, y,
			0, false, true, false,
			"spr_garden_enemy",
			"spr_garden_enemy_mask"
		);
	}
	
	protected Obj_garden_enemy_d(final double x, final double y, final int depth,
		final boolean persistent, final boolean visible, final boolean solid,
		final String sprite, final String mask) {

		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}
	
	@Override
	public void createEvent() {
		// Direction 90 is up on screen, so once gravity is set the enemy is pulled back toward
		// ystart.
		gravity_direction = (90);
		gravity = 0.0;
		image_single(GMLib.random(3.0));
		image_speed = 0.095 + GMLib.random(0.125);
		image_yscale = -1.0;
	}
	
	Sprite spr_garden_enemy_jump = Sprite.get("spr_garden_enemy_jump");
	Sprite spr_garden_enemy = Sprite.get("spr_garden_enemy");

	@Override
	public void step() {
		if ((sprite == spr_garden_enemy_jump)) {
			if ((vspeed >= 0)) {
				// Shows frame 0 while moving downward, away from the start row, and frame 1 on the
				// way back.
				image_single(0);
			}
			if ((vspeed < 0)) {
				image_single(1);
			}
		}
		// The gravity != 0 test means this landing only runs during a jump, not while idle at
		// ystart.
		if ((y <= ystart && gravity != 0)) {
			gravity = 0.0;
			vspeed = 0.0;
			y = ystart;
			sprite = spr_garden_enemy;
			image_speed = 0.095 + GMLib.random(0.125);
		}
	}

	@Override
	public void animationEnd() {
		if ((sprite == spr_garden_enemy)) {
			sprite = spr_garden_enemy_jump;
			image_single(0.0);
			// The 1 px nudge past ystart keeps the landing test in step from firing before the
			// jump begins. With vspeed 8 and gravity 0.4, the return takes about 40 steps unless
			// something else changes vspeed.
			y++;
			vspeed = 8;
			gravity = 0.4;
			CrazdScripts.e_jump(this, 5);
			GMLib.sound_play("snd_jump");
		}
	}

	@Override
	public void handleCollisions() {
		for (final Obj_cha other : getCollisions(Obj_cha.class)) {
			CrazdScripts.damage(80.0);
			if (isDisposed()) return;
		}
		for (final Obj_block other : getCollisions(Obj_block.class)) {
			// A block beyond the start row halts the outward motion. Gravity then carries the
			// enemy back to land.
			if ((vspeed > 0 && other.y > ystart)) {
				vspeed = 0;
			}
			if (isDisposed()) return;
		}
		super.handleCollisions();
	}
}
