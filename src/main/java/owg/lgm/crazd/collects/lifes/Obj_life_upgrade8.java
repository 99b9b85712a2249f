/*
 * Collectible life upgrade using global slot 48 for "already taken" and slot 49 as a gate that
 * makes it appear. It starts transparent unless slot 49 is 1, fades in each step while slot 49 is
 * 1, and can be collected only once visible. Collection follows the same path as the other
 * upgrade: overlap calls destroy, and destroyEvent heals, sets slot 48, lowers multiply, sparks
 * and plays a sound. Removal at creation because slot 48 is 1 grants nothing, since destroyEvent
 * requires the slot to be 0.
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

public class Obj_life_upgrade8 extends Entity implements Collider {
	double rot;
	double rot2;
	double al;
	boolean DONT;
	int time;

	public Obj_life_upgrade8(final double _x, final double _y) {
		super(_x, _y, 0, false, true, false, "spr_life_up", null);
	}

	protected Obj_life_upgrade8(final double _x, final double _y, final int _z, final boolean persistent,
			final boolean visible, final boolean solid, final String sprite, final String mask) {
		super(_x, _y, _z, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		rot = 0.0;
		rot2 = 180.0;
		DONT = false;
		time = 210;
		if (CrazdGlobals.global.vars[48] == 1) {
			destroy();
		}
		// al 0 hides every layer in render and blocks pickup in handleCollisions until slot 49 is
		// set.
		al = 0.0;
		if (CrazdGlobals.global.vars[49] == 1) {
			al = 1.0;
		}
	}

	@Override
	public void destroyEvent() {
		// Setting slot 48 to 1 inside this check makes later destroys of another instance grant
		// nothing.
		if (CrazdGlobals.global.vars[48] == 0) {
			if (!DONT) {
				CrazdScripts.heal_player();
				CrazdGlobals.global.vars[48] = 1;
				CrazdGlobals.global.multiply -= 0.1;
				CrazdScripts.spark(x, y, 50, CrazdConstants.c_life);
				GMLib.sound_play("snd_get_life");
			}
		}
	}

	@Override
	public void step() {
		if (rot < 360.0) {
			rot += 6.0;
		} else {
			rot -= 360.0;
			rot += 6.0;
		}
		if (rot2 < 360.0) {
			rot2 += 3.0;
		} else {
			rot2 -= 360.0;
			rot2 += 3.0;
		}
		// While slot 49 is 1, al climbs by 0.1 per step, so a fade from 0 takes roughly ten steps.
		if (CrazdGlobals.global.vars[49] == 1) {
			if (al < 1.0) {
				al += 0.1;
			}
		}
	}

	Sprite spr_shine = Sprite.get("spr_shine");
	Sprite spr_life_up = Sprite.get("spr_life_up");

	@Override
	public void render() {
		// All five draws scale alpha by al, so the whole upgrade fades in together.
		GMLib.draw_sprite_ext(spr_shine, 3.0, x, y, 0.8, 0.8, -rot2, CrazdConstants.c_life, 0.6 * al);
		GMLib.draw_sprite_ext(spr_shine, 2.0, x, y, 0.9, 0.9, rot2, CrazdConstants.c_life, 0.7 * al);
		GMLib.draw_sprite_ext(spr_shine, 1.0, x, y, 1.0, 1.0, -rot, CrazdConstants.c_life, 0.8 * al);
		GMLib.draw_sprite_ext(spr_shine, 0.0, x, y, 1.1, 1.1, rot, CrazdConstants.c_life, 0.9 * al);
		GMLib.draw_sprite_ext(spr_life_up, 0.0, x, y, 1.0, 1.0, 0.0, -1, al);
	}

	@Override
	public void handleCollisions() {
		for (final Obj_cha other : getCollisions(Obj_cha.class)) {
			// An overlap while al is still 0 does nothing, so an upgrade that has not appeared
			// cannot be taken.
			if (al > 0.0) {
				destroy();
			}
			if (isDisposed()) {
				return;
			}
		}
		super.handleCollisions();
	}
}
