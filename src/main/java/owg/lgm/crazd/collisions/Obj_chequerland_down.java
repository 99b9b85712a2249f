/*
 * Hides a teleport warp until the player presses down while standing on this invisible marker,
 * then reveals it. Slot 22 of the global vars array records the find. One step after creation,
 * alarm 0 deactivates Obj_tele_warp and reactivates it only if that slot is already 1, so the warp
 * comes back when the room is revisited. While the slot is 0, step checks canDown and s_down; when
 * both pass, it sets the slot, calls play_secret and activates the warp with dar set.
 */
package owg.lgm.crazd.collisions;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.Actionable;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.etc.Obj_tele_warp;

public class Obj_chequerland_down extends Entity implements Actionable {
	public Obj_chequerland_down(double x, double y) {
		super(x, y, 0, false, false, false, "spr_cha_mask", "spr_cha_mask");
	}

	protected Obj_chequerland_down(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		alarm[0] = 1;
	}

	@Override
	public void step() {
		if (canDown() && CrazdScripts.s_down()) {
			CrazdGlobals.global.vars[22] = 1;
			CrazdScripts.play_secret();
			GMLib.instance_activate_object(Obj_tele_warp.class);
			Obj_tele_warp tw = GMLib.instance(Obj_tele_warp.class);
			// This matches the alarm path, so the warp looks the same whether it was just found or
			// restored later.
			tw.dar = true;
		}
	}
	
	@Override
	public void alarmTriggered(int alarmIndex) {
		switch (alarmIndex) {
		case 0:
			GMLib.instance_deactivate_object(Obj_tele_warp.class);
			if (CrazdGlobals.global.vars[22] == 1) {
				GMLib.instance_activate_object(Obj_tele_warp.class);
				Obj_tele_warp tw = GMLib.instance(Obj_tele_warp.class);
				tw.dar = true;
			}
			break;
		default:
			super.alarmTriggered(alarmIndex);
		}
	}
	
	/**
	 * <p>Whether this element allows an action.</p>
	 *
	 * @return Whether this element allows an action.
	 *
	 * @see Actionable
	 */
	@Override
	public boolean canAction() {
		return false;
	}

	/**
	 * <p>Whether this element allows a down action.</p>
	 *
	 * @return Whether this element allows a down action.
	 *
	 * @see Actionable
	 */
	@Override
	public boolean canDown() {
		Obj_cha cha = GMLib.instance(Obj_cha.class);
		// This is true only while the player's x,y point lies inside this instance and slot 22 is
		// still 0. Once step sets the slot, the secret cannot fire again.
		if (position_meeting(cha.x, cha.y, this) && CrazdGlobals.global.vars[22] == 0) {
			return true;
		}
		return false;
	}
}
