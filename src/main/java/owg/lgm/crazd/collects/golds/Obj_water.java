/*
 * Shows a gold collectible tied to global flags vars[43] (reveal) and vars[36] (collected). When
 * it is revealed after creation, it plays a one-time sound and fades in over several steps.
 * Touching it at full opacity calls destroy, and destroyEvent then sets vars[36], sparks, spawns
 * Obj_get_water and plays the pickup sound. If vars[36] is already 1 at creation, the item
 * destroys itself without granting anything.
 */
package owg.lgm.crazd.collects.golds;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdConstants;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_water extends Entity implements Collider {

	public Obj_water(double x, double y) {
		this(x, y, 0, false, true, false, "spr_water_upgrade", null);
	}

	protected Obj_water(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite,
			String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	/**
	 * alphtot scales all drawing and gates pickup. start is true when vars[43] was already above 0
	 * at creation, so such an item never fades in through step.
	 */
	double rot, rot2, alphtot;
	boolean start;

	@Override
	public void createEvent() {
		rot = 0;
		rot2 = 180;
		alphtot = 0;
		// The item is revealed but not collected, so it is shown fully from the first frame.
		if (CrazdGlobals.global.vars[43] == 1 && CrazdGlobals.global.vars[36] == 0) {
			alphtot = 1;
			this.visible = true;
		}
		if (CrazdGlobals.global.vars[36] == 1) {
			this.destroy();
		}
		start = CrazdGlobals.global.vars[43] > 0;
	}

	@Override
	public void destroyEvent() {
		// The same flag pair as createEvent: it grants the item only once, and only after it has
		// been revealed.
		if (CrazdGlobals.global.vars[43] == 1 && CrazdGlobals.global.vars[36] == 0) {
			CrazdGlobals.global.vars[36] = 1;
			CrazdScripts.spark(this.x, this.y, 100, CrazdConstants.c_gold);
			GMLib.instance_create(x, y, Obj_get_water.class);
			GMLib.sound_play("snd_get_power");
		}
	}

	@Override
	public void step() {
		// Each step turns rot by 6 and rot2 by 3. A value that has reached 360 wraps on the next
		// step, for example rot2 360 becomes 3.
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
		if (!start) {
			if (CrazdGlobals.global.vars[43] == 1) {
				// alphtot is still 0 only on the first step after vars[43] turns 1, so the sound
				// plays once per fade-in.
				if (alphtot == 0) {
					GMLib.sound_play("snd_secret");
				}
				if (alphtot < 1) {
					alphtot += 0.1;
				}
			}
		}
	}

	Sprite spr_shine = Sprite.get("spr_shine");
	Sprite spr_water_upgrade = Sprite.get("spr_water_upgrade");

	@Override
	public void render() {
		GMLib.draw_sprite_ext(spr_shine, 3, x, y, 1.5, 1.5, -rot2, CrazdConstants.c_gold, 0.2 * alphtot);
		GMLib.draw_sprite_ext(spr_shine, 2, x, y, 1.6, 1.6, rot2, CrazdConstants.c_gold, 0.3 * alphtot);
		GMLib.draw_sprite_ext(spr_shine, 1, x, y, 1.7, 1.7, -rot, CrazdConstants.c_gold, 0.4 * alphtot);
		GMLib.draw_sprite_ext(spr_shine, 0, x, y, 1.8, 1.8, rot, CrazdConstants.c_gold, 0.5 * alphtot);
		GMLib.draw_sprite_ext(spr_water_upgrade, 0, x, y, 1.0, 1.0, 0, -1, alphtot);
	}

	@Override
	public void handleCollisions() {
		for (Obj_cha other : getCollisions(Obj_cha.class)) {
			// It cannot be collected while invisible or half faded. The isDisposed return stops
			// further collisions after destroy.
			if (alphtot >= 1) {
				this.destroy();
			}
			if (isDisposed()) {
				return;
			}

		}
		super.handleCollisions();
	}
}
