/*
 * Shows a jump upgrade that raises global jump_height once, then marks jump1 so later copies
 * remove themselves. Its pickup rule depends on vars[18]. When it is 0, a touch adds 1.0.
 * Otherwise the item must be destroyed with the player present, cell (3,25) must not be black, and
 * the player must be within 64 units; then it adds 3.0. The CCHandled id lets createEvent drop
 * this copy when map cell (3,25) is black.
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
import owg.lgm.room.CCHandled;

@CCHandled("rm_2_25#1")
public class Obj_jump_upgrade1 extends Entity implements Collider {

	public Obj_jump_upgrade1(double x, double y) {
		this(x, y, 0, false, true, false, "spr_jump_up", null);
	}

	protected Obj_jump_upgrade1(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	double rot, rot2;

	@Override
	public void createEvent() {
		// Only the instance tagged "rm_2_25#1" checks the map colour. It returns before the angles
		// are set because the object is gone.
		if (hasCCId("rm_2_25#1")) {
			if (CrazdGlobals.global.map_c.getInt(3, 25) == GMLib.c_black) {
				this.destroy();
				return;
			}
		}
		rot = 0;
		rot2 = 180;
		// The upgrade is already taken, so this copy removes itself. destroyEvent grants nothing
		// because jump1 is set.
		if (CrazdGlobals.global.jump1) {
			this.destroy();
		}
	}

	@Override
	public void destroyEvent() {
		// Two rules: with vars[18] at 0 any destroy grants +1.0. Otherwise it grants +3.0 only
		// when all of the player, colour and distance checks pass.
		if (CrazdGlobals.global.vars[18] == 0) {
			if (!CrazdGlobals.global.jump1) {
				CrazdScripts.heal_player();
				CrazdGlobals.global.jump_height += 1.0;
				CrazdGlobals.global.jump1 = true;
				CrazdScripts.spark(this.x, this.y, 20, CrazdConstants.c_jump);
				GMLib.sound_play("snd_get_jump");
			}
		} else {
			Obj_cha o = GMLib.instance(Obj_cha.class);
			if (o != null) {
				// This reads cell (3,25) through rm_col, unlike createEvent, which reads map_c
				// directly.
				if (CrazdScripts.rm_col(3, 25) != GMLib.c_black) {
					if (o != null && distance_to_point(o.x, o.y) <= 64) {
						if (!CrazdGlobals.global.jump1) {
							CrazdScripts.heal_player();
							CrazdGlobals.global.jump_height += 3.0;
							CrazdGlobals.global.jump1 = true;
							CrazdScripts.spark(this.x, this.y, 20, CrazdConstants.c_jump);
							GMLib.sound_play("snd_get_jump");
						}
					}
				}
			}
		}
	}

	@Override
	public void step() {
		// rot turns 6 per step and rot2 turns 3. When an angle has reached 360, the next step
		// wraps it, e.g. 360 to 6.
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
		// Four jump-coloured shine layers, scale 0.8 to 1.1 and alpha 0.6 to 0.9, alternate spin
		// direction under the sprite.
		GMLib.draw_sprite_ext(spr_shine, 3, x, y, 0.8, 0.8, -rot2, CrazdConstants.c_jump, 0.6);
		GMLib.draw_sprite_ext(spr_shine, 2, x, y, 0.9, 0.9, rot2, CrazdConstants.c_jump, 0.7);
		GMLib.draw_sprite_ext(spr_shine, 1, x, y, 1.0, 1.0, -rot, CrazdConstants.c_jump, 0.8);
		GMLib.draw_sprite_ext(spr_shine, 0, x, y, 1.1, 1.1, rot, CrazdConstants.c_jump, 0.9);
		GMLib.draw_sprite(spr_jump_up, 0, x, y);
	}

	@Override
	public void handleCollisions() {
		for (Obj_cha other : getCollisions(Obj_cha.class)) {
			// Any touch by the player destroys the item. Whether it grants anything is decided in
			// destroyEvent.
			this.destroy();
			if (isDisposed()) {
				return;
			}
		}
		super.handleCollisions();
	}
}
