/*
 * Floating orb collectible for index 3 of the global orb array that fades in after creation. Alpha
 * starts at 0 and rises by 0.1 per step until it reaches 1. It moves along pth_float at speed 0.25
 * and is removed at creation if orb[3] is 1 or 2. The first Obj_cha overlap while orb[3] is 0
 * hides it, sets orb[3] to 1, attaches a Tml_get_orb timeline bound to this instance, sparks and
 * plays a sound.
 */
package owg.lgm.crazd.collects.orbs;

import owg.lgm.Collider;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdPaths;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.timelines.get.Tml_get_orb;

public class Obj_orb3 extends Obj_orb_common implements Collider {
	public Obj_orb3(final double _x, final double _y) {
		super(_x, _y, 0, false, true, false, "spr_orbs", null);
	}

	protected Obj_orb3(final double _x, final double _y, final int _z, final boolean persistent, final boolean visible,
			final boolean solid, final String sprite, final String mask) {
		super(_x, _y, _z, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		image_alpha = 0.0;
		path_start(CrazdPaths.pth_float, 0.25, 1, false);
		// mine holds index 3, the same slot used in the orb array checks.
		mine = 3;
		image_single(0.0);
		if (CrazdGlobals.global.orb[3] == 1 || CrazdGlobals.global.orb[3] == 2) {
			destroy();
		}
	}

	@Override
	public void step() {
		if (image_alpha < 1.0) {
			image_alpha += 0.1;
		}
	}

	@Override
	public void handleCollisions() {
		for (final Obj_cha other : getCollisions(Obj_cha.class)) {
			if (CrazdGlobals.global.orb[3] == 0) {
				// Hidden rather than destroyed; with orb[3] now 1, repeat overlaps do nothing.
				visible = false;
				CrazdGlobals.global.orb[3] = 1;
				timeline = new Tml_get_orb(this);
				CrazdScripts.spark(x, y, 20, -1);
				GMLib.sound_play("snd_get_orb");
			}
			if (isDisposed()) {
				return;
			}
		}
		super.handleCollisions();
	}
}
