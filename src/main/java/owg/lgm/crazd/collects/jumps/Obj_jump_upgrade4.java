/*
 * Shows a jump upgrade collected by touch that heals the player, adds 0.35 to global jump_height,
 * and sets jump4, with fifteen sparks and a sound. createEvent removes copies when jump4 is
 * already set. destroyEvent checks the same flag, so repeated destruction never stacks the bonus.
 */
package owg.lgm.crazd.collects.jumps;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdConstants;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_jump_upgrade4 extends Entity implements Collider {

	public Obj_jump_upgrade4(double x, double y) {
		this(x, y, 0, false, true, false, "spr_jump_up", null);
	}

	protected Obj_jump_upgrade4(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	double rot, rot2;

	@Override
	public void createEvent() {
		rot = 0;
		rot2 = 180;
		// The upgrade is already owned, so this instance destroys itself. The reward is skipped
		// because jump4 is true.
		if (CrazdGlobals.global.jump4) {
			this.destroy();
		}
	}

	@Override
	public void destroyEvent() {
		// The jump4 guard makes the +0.35 happen only once. For example, jump_height 2.0 becomes
		// 2.35 on the first pickup.
		if (!CrazdGlobals.global.jump4) {
			CrazdScripts.heal_player();
			CrazdGlobals.global.jump_height += 0.35;
			CrazdGlobals.global.jump4 = true;
			CrazdScripts.spark(this.x, this.y, 15, CrazdConstants.c_jump);
			GMLib.sound_play("snd_get_jump");
		}
	}

	@Override
	public void step() {
		// Each step adds 6 to rot and 3 to rot2. A value that has reached 360 wraps around on the
		// following step.
		if (rot < 360) {
			rot += 6;
		} else {
			rot = rot - 360 + 6;
		}
		if (rot2 < 360) {
			rot2 += 3;
		} else {
			rot2 = rot2 - 360 + 3;
		}
	}

	Sprite spr_shine = Sprite.get("spr_shine");
	Sprite spr_jump_up = Sprite.get("spr_jump_up");

	@Override
	public void render() {
		// The shine layers scale from 0.8 to 1.1 and turn in opposite directions, tinted with the
		// jump colour.
		GMLib.draw_sprite_ext(spr_shine, 3, x, y, 0.8, 0.8, -rot2, CrazdConstants.c_jump, 0.6);
		GMLib.draw_sprite_ext(spr_shine, 2, x, y, 0.9, 0.9, rot2, CrazdConstants.c_jump, 0.7);
		GMLib.draw_sprite_ext(spr_shine, 1, x, y, 1.0, 1.0, -rot, CrazdConstants.c_jump, 0.8);
		GMLib.draw_sprite_ext(spr_shine, 0, x, y, 1.1, 1.1, rot, CrazdConstants.c_jump, 0.9);
		GMLib.draw_sprite(spr_jump_up, 0, x, y);
	}

	@Override
	public void handleCollisions() {
		for (Obj_cha other : getCollisions(Obj_cha.class)) {
			// Player contact destroys the item, and destroyEvent decides the reward. The return
			// skips super once disposed.
			this.destroy();
			if (isDisposed()) {
				return;
			}
		}
		super.handleCollisions();
	}
}
