package owg.lgm.crazd.collisions;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.Actionable;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;

/**
 * Down-press secret that becomes available once get_choco is set. It plays the secret sound and
 * sets down_pressed.
 */
public class Obj_down_press extends Entity implements Actionable {
	public Obj_down_press(double x, double y) {
		super(x, y, 0, false, false, false, "spr_cha_mask", "spr_cha_mask");
	}

	protected Obj_down_press(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void step() {
		if (canDown() && CrazdScripts.c_down()) {
			CrazdScripts.play_secret();
			// The flag turns canDown false, so the sound plays only the first time.
			CrazdGlobals.global.down_pressed = true;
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
		// All three must hold: the player's origin is on this spot, down was not pressed yet, and
		// get_choco is set.
		if (position_meeting(cha.x, cha.y, this) && !CrazdGlobals.global.down_pressed &&
				CrazdGlobals.global.get_choco) {
			return true;
		}
		return false;
	}
}
