/*
 * Torch like the standing variant, but it picks which global var sets its starting state from the
 * room placement. Placements in rm_12_10 are destroyed at creation if the player is left of x =
 * 320. DO starts at 1 when that var equals 1 and at 0 otherwise. Fire and ice characters switch it
 * to -1 or 1. Every second step it emits matching particles 16 pixels above the origin.
 */
package owg.lgm.crazd.scenery;

import owg.lgm.Collider;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.character.Obj_cha_fire;
import owg.lgm.crazd.character.Obj_cha_ice;
import owg.lgm.crazd.effects.Obj_fire_up_parts;
import owg.lgm.crazd.effects.Obj_ice_up_parts;
import owg.lgm.room.CCHandled;

@CCHandled({ "rm_20_14#4", "rm_20_14#5", "rm_20_14#6", "rm_30_13#4",
		"rm_30_13#5", "rm_30_13#6", "rm_14_20#1", "rm_12_10#1", "rm_12_10#2",
		"rm_12_10#3" })
public class Obj_ice_torch extends Obj_torch_common implements Collider {

	public Obj_ice_torch(double x, double y) {
		super(x, y, 1, false, true, false, "spr_ice_torch", "spr_torch_mask");
	}

	protected Obj_ice_torch(double x, double y, int depth,
			boolean persistent, boolean visible, boolean solid, String sprite,
			String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	int varIndex;
	int frame;

	@Override
	public void createEvent() {
		// Groups of placements share one var: three use 30, three use 51, one uses 32 and three
		// use 81. A placement that matches none leaves varIndex at 0.
		if (hasCCId("rm_20_14#4"))
			varIndex = 30;
		else if (hasCCId("rm_20_14#5"))
			varIndex = 30;
		else if (hasCCId("rm_20_14#6"))
			varIndex = 30;
		else if (hasCCId("rm_30_13#4"))
			varIndex = 51;
		else if (hasCCId("rm_30_13#5"))
			varIndex = 51;
		else if (hasCCId("rm_30_13#6"))
			varIndex = 51;
		else if (hasCCId("rm_14_20#1"))
			varIndex = 32;
		else if (hasCCId("rm_12_10#1")) {
			varIndex = 81;
			// Reads the player's x at creation, so a player instance must exist. The return skips
			// the DO setup for the destroyed torch.
			if (GMLib.instance(Obj_cha.class).x < 320) {
				destroy();
				return;
			}
		} else if (hasCCId("rm_12_10#2")) {
			varIndex = 81;
			if (GMLib.instance(Obj_cha.class).x < 320) {
				destroy();
				return;
			}
		} else if (hasCCId("rm_12_10#3")) {
			varIndex = 81;
			if (GMLib.instance(Obj_cha.class).x < 320) {
				destroy();
				return;
			}
		}
		// DO 0 means unlit, so step emits nothing until a character touches it.
		DO = 0;
		if (CrazdGlobals.global.vars[varIndex] == 1)
			DO = 1;
		frame = 0;
	}

	@Override
	public void step() {
		// frame alternates 0 and 1; particles spawn only on frame 1.
		frame++;
		if (frame == 2)
			frame = 0;
		if (DO == 1 && frame == 1) {
			GMLib.instance_create(x, y - 16, Obj_ice_up_parts.class);
		}
		if (DO == -1 && frame == 1) {
			GMLib.instance_create(x, y - 16, Obj_fire_up_parts.class);
		}
	}

	@Override
	public void handleCollisions() {
		// Ice is handled after fire, so it wins if both touch in one step.
		for (Obj_cha_fire other : getCollisions(Obj_cha_fire.class)) {
			if (DO != -1) {
				DO = -1;
			}
			// Returns early if disposed, skipping ice checks and the superclass handler.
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
