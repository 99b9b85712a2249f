/*
 * The mirror of Obj_garden_enemy_d: an upright hopping enemy with gravity pointing down. After
 * each idle animation cycle it jumps upward and falls back to its start row. step handles the jump
 * frames and landing, animationEnd launches the jump, and handleCollisions damages the character
 * and stops upward motion at blocks above the start row.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.blocks.Obj_block;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_garden_enemy_u extends Entity implements Collider {
	
	public Obj_garden_enemy_u(final double x, final double y) {
		super(x, y,
			0, false, true, false,
			"spr_garden_enemy", "spr_garden_enemy_mask"
		);
	}
	
	protected Obj_garden_enemy_u(final double x, final double y, final int depth,
		final boolean persistent, final boolean visible, final boolean solid,
		final String sprite, final String mask) {

		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}
	
	@Override
	public void createEvent() {
		// Direction 270 is down on screen, so a jump is pulled back toward ystart.
		gravity_direction = (270);
		gravity = 0.0;
		image_single(GMLib.random(3.0));
		image_speed = 0.125 + GMLib.random(0.225);
	}
	
	Sprite spr_garden_enemy_jump = Sprite.get("spr_garden_enemy_jump");
	Sprite spr_garden_enemy = Sprite.get("spr_garden_enemy");

	@Override
	public void step() {
		if ((sprite == spr_garden_enemy_jump)) {
			// Shows frame 0 while rising, away from the start row, and frame 1 while falling back.
			if ((vspeed <= 0)) {
				image_single(0);
			}
			if ((vspeed > 0)) {
				image_single(1);
			}
		}
		// Gated on gravity != 0 so that it only lands an enemy that is mid-jump.
		if ((y >= ystart && gravity != 0)) {
			gravity = 0.0;
			vspeed = 0.0;
			y = ystart;
			sprite = spr_garden_enemy;
			image_speed = 0.125 + GMLib.random(0.225);
		}
	}

	@Override
	public void animationEnd() {
		if ((sprite == spr_garden_enemy)) {
			sprite = spr_garden_enemy_jump;
			image_single(0.0);
			// Moving 1 px above ystart keeps step's landing test false until the enemy actually
			// comes back down. With vspeed -8 and gravity 0.4, that takes about 40 steps.
			y--;
			vspeed = -8;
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
			// A block above the start row stops the rise, and gravity brings the enemy back down.
			if ((vspeed < 0 && other.y < ystart)) {
				vspeed = 0;
			}
			if (isDisposed()) return;
		}
		super.handleCollisions();
	}
}
