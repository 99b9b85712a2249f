/*
 * A collectible orb that survives creation only when its own flag in vars is not 1, vars[54] is
 * nonzero and vars[68] equals 2. In four rooms it starts invisible and only fades in once the
 * room's torches all report DO == 1. Each step it randomly applies a subtle crazify effect, then
 * restores its alpha and scale. Alarm 0 spawns sparkles every 5 ticks while it is visible.
 * Touching the player while visible sets its flag to 1 and removes it.
 */
package owg.lgm.crazd.collects.coin;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.scenery.Obj_big_fire;
import owg.lgm.crazd.scenery.Obj_big_ice;
import owg.lgm.crazd.scenery.Obj_ice_torch;
import owg.lgm.crazd.scenery.Obj_torch;
import owg.lgm.room.CCHandled;

@CCHandled({ "rm_25_23#1", "rm_27_20#1", "rm_18_17#1", "rm_31_22#1", "rm_39_24#1", "rm_15_22#2", "rm_12_12#4",
		"rm_12_10#4", "rm_22_23#1", "rm_31_21#1" })
public class Obj_coin_bag extends Entity implements Collider {

	public Obj_coin_bag(double x, double y) {
		super(x, y, 1, false, true, false, "spr_coin_bag", null);
	}

	protected Obj_coin_bag(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String spriteName, String maskName) {
		super(x, y, depth, persistent, visible, solid, spriteName, maskName);
	}

	// This is the index into vars that marks the orb as collected. Each CCHandled id maps to a
	// distinct value from 58 to 67, and an unmatched instance keeps 0.
	int mynum;
	int tickCount;
	// This is the step count for the next crazify. tickCount counts past it, then both reset, with
	// a new threshold drawn from random(6).
	double nextCrazifyTick;
	boolean lit;

	@Override
	public void createEvent() {

		// the designation mynum is used to set a flag so
		// that when you get the orb, it stays collected

		if (hasCCId("rm_25_23#1"))
			mynum = 67;
		else if (hasCCId("rm_27_20#1"))
			mynum = 58;
		else if (hasCCId("rm_18_17#1"))
			mynum = 62;
		else if (hasCCId("rm_31_22#1"))
			mynum = 61;
		else if (hasCCId("rm_39_24#1"))
			mynum = 60;
		else if (hasCCId("rm_15_22#2"))
			mynum = 66;
		else if (hasCCId("rm_12_12#4"))
			mynum = 59;
		else if (hasCCId("rm_12_10#4"))
			mynum = 65;
		else if (hasCCId("rm_22_23#1"))
			mynum = 63;
		else if (hasCCId("rm_31_21#1"))
			mynum = 64;

		// An orb whose flag is already 1 is destroyed at creation, which keeps a collected orb
		// from reappearing.
		if (!(CrazdGlobals.global.vars[mynum] == 1) && !(CrazdGlobals.global.vars[54] == 0)
				&& CrazdGlobals.global.vars[68] == 2) {

			image_speed = .395;
			tickCount = 0;
			nextCrazifyTick = GMLib.random(5);
			alarm[0] = 5;
			// Alpha 0 hides the orb in these rooms. Step only raises alpha once lit, and both
			// pickup and sparkles require alpha above 0.
			if (GMLib.room().equals("rm_12_12") || GMLib.room().equals("rm_12_10") || GMLib.room().equals("rm_15_22")
					|| GMLib.room().equals("rm_25_23"))
				image_alpha = 0;
			// Outside the four torch rooms lit is never set, so alpha keeps its initial value
			// there.
			lit = false;
		} else {
			destroy();
		}
	}

	@Override
	public void step() {
		if (image_alpha < 1 && lit)
			image_alpha += .2;

		// in the torch rooms the bag only appears once the torches are lit
		if (GMLib.room().equals("rm_12_12") && !lit) {
			if (GMLib.instance_exists(Obj_torch.class)) {
				int litCount = 0;
				for (Obj_torch torch : GMLib.instances(Obj_torch.class)) {
					if (torch.DO == 1)
						litCount++;
				}
				// This needs exactly three lit torches; a room with four lit torches would keep
				// the orb hidden.
				if (litCount == 3)
					lit = true;
			} else {
				// With no torch in the room the orb could never be lit, so it removes itself.
				destroy();
			}

		}

		if (GMLib.room().equals("rm_12_10") && !lit) {
			if (GMLib.instance_exists(Obj_ice_torch.class)) {
				int litCount = 0;
				for (Obj_ice_torch torch : GMLib.instances(Obj_ice_torch.class)) {
					if (torch.DO == 1)
						litCount++;
				}
				if (litCount == 3)
					lit = true;
			} else {
				destroy();
			}

		}

		if (GMLib.room().equals("rm_15_22") && !lit) {
			if (GMLib.instance_exists(Obj_big_ice.class)) {
				int litCount = 0;
				for (Obj_big_ice torch : GMLib.instances(Obj_big_ice.class)) {
					if (torch.DO == 1)
						litCount++;
				}
				if (litCount == 1)
					lit = true;
			} else {
				destroy();
			}

		}

		if (GMLib.room().equals("rm_25_23") && !lit) {
			if (GMLib.instance_exists(Obj_big_fire.class)) {
				int litCount = 0;
				for (Obj_big_fire torch : GMLib.instances(Obj_big_fire.class)) {
					if (torch.DO == 1)
						litCount++;
				}
				if (litCount == 1)
					lit = true;
			} else {
				destroy();
			}

		}

		// glint
		// keep the alpha unchanged by the crazify effect
		double savedAlpha = image_alpha;
		tickCount++;
		if (tickCount > nextCrazifyTick) {
			tickCount = 0;
			nextCrazifyTick = GMLib.random(6);
			CrazdScripts.subtleCrazify(this);
		}

		// Restoring alpha and scale after the crazify keeps the fade-in logic and the 1:1 size
		// unaffected by it.
		image_alpha = savedAlpha;

		// undo any scaling as well
		image_xscale = 1;
		image_yscale = 1;

		// sparkly tint
		image_blend = GMLib.merge_color(GMLib.c_yellow, CrazdScripts.randcol(), .3);
	}

	@Override
	public void alarmTriggered(int numb) {
		switch (numb) {
		case 0:
			// In each axis, choose picks 0 one time in three, which puts the sparkle on the orb's
			// own row or column.
			double ax = GMLib.random(14) * GMLib.choose(1, -1, 0);
			double ay = GMLib.random(14) * GMLib.choose(1, -1, 0);

			// only sparkle while visible
			if (image_alpha > 0) {
				GMLib.instance_create(x + ax, y + ay, Obj_cb_sparkle.class);
			}
			// Re-arming the alarm keeps sparkles coming every 5 ticks for as long as the orb
			// exists.
			alarm[0] = 5;
			break;
		default:
			super.alarmTriggered(numb);
			break;
		}
	}

	@Override
	public void handleCollisions() {
		for (Obj_cha other : getCollisions(Obj_cha.class)) {
			// A hidden orb at alpha 0 can be touched without being collected.
			if (image_alpha > 0) {
				GMLib.sound_play("snd_get_orb");
				CrazdScripts.spark(x, y, 50, GMLib.c_yellow);
				CrazdGlobals.global.vars[mynum] = 1;
				destroy();
			}
			// Returning once the orb is disposed stops the loop, so no second pickup and no base
			// handling run.
			if (isDisposed())
				return;
		}
		super.handleCollisions();
	}
}
