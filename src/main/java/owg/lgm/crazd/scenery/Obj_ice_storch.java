/*
 * Torch whose state DO, declared outside this file, is 1 (ice) when vars[varIndex] equals 1 at
 * creation and 0 otherwise. Touching the fire character sets DO to -1, and touching the ice
 * character sets it to 1. Every second step it spawns fire or ice particles at offset (33, 12) to
 * match DO; with DO at 0 it spawns nothing.
 */
package owg.lgm.crazd.scenery;

import owg.lgm.Collider;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.character.Obj_cha_fire;
import owg.lgm.crazd.character.Obj_cha_ice;
import owg.lgm.crazd.effects.Obj_fire_up_parts;
import owg.lgm.crazd.effects.Obj_ice_up_parts;

public class Obj_ice_storch extends Obj_torch_common implements Collider {

	public Obj_ice_storch(double x, double y) {
		super(x, y, 1, false, true, false, "spr_ice_storch", "spr_storch_mask");
	}

	protected Obj_ice_storch(double x, double y, int depth,
			boolean persistent, boolean visible, boolean solid, String sprite,
			String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	int varIndex;
	int frame;

	@Override
	public void createEvent() {
		DO = 0;
		if (CrazdGlobals.global.vars[varIndex] == 1)
			DO = 1;
		frame = 0;
	}

	@Override
	public void step() {
		// frame alternates 0 and 1, so particles appear on every other step.
		frame++;
		if (frame == 2)
			frame = 0;
		if (frame == 1 && DO == -1) {
			GMLib.instance_create(x + 33, y + 12, Obj_fire_up_parts.class);
		}
		if (frame == 1 && DO == 1) {
			GMLib.instance_create(x + 33, y + 12, Obj_ice_up_parts.class);
		}
	}

	@Override
	public void handleCollisions() {
		// Fire is checked before ice, so if both characters touch in the same step, DO ends at 1.
		for (Obj_cha_fire other : getCollisions(Obj_cha_fire.class)) {
			if (DO != -1) {
				DO = -1;
			}
			// Stops early if the instance was disposed, skipping the remaining checks and the
			// superclass handler.
			if (isDisposed())
				return;
		}
		for (Obj_cha_ice other : getCollisions(Obj_cha_ice.class)) {
			if (DO != 1) {
				DO = 1;
			}
			if (isDisposed())
				return;
		}
		super.handleCollisions();
	}

}
