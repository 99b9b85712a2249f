/*
 * Collectible life upgrade tied to global flag slot 44: createEvent removes it at once if the slot
 * is already 1, otherwise it spins a four-layer tinted shine until an Obj_cha overlaps it. That
 * overlap calls destroy, and destroyEvent grants the reward. The reward is granted only while slot
 * 44 is still 0 and DONT is false, and granting it sets the slot to 1, so the pickup pays out
 * once.
 */
package owg.lgm.crazd.collects.lifes;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdConstants;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_life_upgrade7 extends Entity implements Collider {

	double rot;
	double rot2;
	boolean DONT;
	int time;
	double al;

	public Obj_life_upgrade7(final double _x, final double _y) {
		super(_x, _y, 0, false, true, false, "spr_life_up", null);
	}

	protected Obj_life_upgrade7(final double _x, final double _y, final int _z, final boolean persistent,
			final boolean visible, final boolean solid, final String sprite, final String mask) {
		super(_x, _y, _z, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		rot = 0.0;
		rot2 = 180.0;
		DONT = false;
		time = 210;
		// destroyEvent sees slot 44 already at 1 here, so this self-removal grants no reward.
		if (CrazdGlobals.global.vars[44] == 1) {
			destroy();
		}
		// al multiplies every alpha in render; 1.0 makes the upgrade fully visible from its first
		// frame.
		al = 1.0;
	}

	@Override
	public void destroyEvent() {
		if (CrazdGlobals.global.vars[44] == 0) {
			// DONT set true would let the object be removed without granting anything.
			if (!DONT) {
				CrazdScripts.heal_player();
				CrazdGlobals.global.vars[44] = 1;
				// Each upgrade collected this way lowers the shared multiply by 0.1.
				CrazdGlobals.global.multiply -= 0.1;
				CrazdScripts.spark(x, y, 50, CrazdConstants.c_life);
				GMLib.sound_play("snd_get_life");
			}
		}
	}

	@Override
	public void step() {
		// rot gains 6 per step and wraps once it reaches 360: from 0 it hits 360 after 60 steps,
		// then becomes 6 on the next step.
		if (rot < 360.0) {
			rot += 6.0;
		} else {
			rot -= 360.0;
			rot += 6.0;
		}
		// rot2 starts at 180 and gains 3 per step, so it reaches 360 after 60 steps and then wraps
		// to 3.
		if (rot2 < 360.0) {
			rot2 += 3.0;
		} else {
			rot2 -= 360.0;
			rot2 += 3.0;
		}
	}

	Sprite spr_shine = Sprite.get("spr_shine");
	Sprite spr_life_up = Sprite.get("spr_life_up");

	@Override
	public void render() {
		// Four shine frames stack from scale 0.8 to 1.1 with alpha 0.6 to 0.9 (times al),
		// alternating spin direction at the slower rot2 and faster rot speeds.
		GMLib.draw_sprite_ext(spr_shine, 3.0, x, y, 0.8, 0.8, -rot2, CrazdConstants.c_life, 0.6 * al);
		GMLib.draw_sprite_ext(spr_shine, 2.0, x, y, 0.9, 0.9, rot2, CrazdConstants.c_life, 0.7 * al);
		GMLib.draw_sprite_ext(spr_shine, 1.0, x, y, 1.0, 1.0, -rot, CrazdConstants.c_life, 0.8 * al);
		GMLib.draw_sprite_ext(spr_shine, 0.0, x, y, 1.1, 1.1, rot, CrazdConstants.c_life, 0.9 * al);
		GMLib.draw_sprite_ext(spr_life_up, 0.0, x, y, 1.0, 1.0, 0.0, -1, al);
	}

	@Override
	public void handleCollisions() {
		for (final Obj_cha other : getCollisions(Obj_cha.class)) {
			destroy();
			// Once destroyed, the remaining collisions and the base handler are skipped.
			if (isDisposed()) {
				return;
			}
		}
		super.handleCollisions();
	}
}
