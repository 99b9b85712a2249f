/*
 * Shows a gold collectible that fades in once global flag vars[19] becomes 1. When the player
 * touches it at full opacity, it sets vars[9] to 1 and spawns Obj_get_upgrader with sparks and a
 * sound. createEvent sets the starting state from those two flags, and step spins the shine angles
 * and raises alphtot. render draws every layer scaled by alphtot, and a collision calls destroy,
 * whose destroyEvent grants the item.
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

public class Obj_upgrader extends Entity implements Collider {

	public Obj_upgrader(double x, double y) {
		this(x, y, 0, false, true, false, "spr_all_upgrade", null);
	}

	protected Obj_upgrader(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	/**
	 * rot and rot2 are shine angles in degrees. alphtot multiplies every drawn alpha. start
	 * records whether vars[19] was already above 0 at creation, which turns off the fade-in in
	 * step.
	 */
	double rot, rot2, alphtot;
	boolean start;

	@Override
	public void createEvent() {
		rot = 0;
		rot2 = 180;
		alphtot = 0;
		// The flag is set and the item is not taken yet, so it appears at full opacity at once.
		if (CrazdGlobals.global.vars[19] == 1 && CrazdGlobals.global.vars[9] == 0) {
			alphtot = 1;
			this.visible = true;
		}
		// An already collected item removes itself; destroyEvent's vars[9] check then keeps it
		// from granting the item again.
		if (CrazdGlobals.global.vars[9] == 1) {
			this.destroy();
		}
		start = CrazdGlobals.global.vars[19] > 0;
	}

	@Override
	public void destroyEvent() {
		if (CrazdGlobals.global.vars[19] == 1 && CrazdGlobals.global.vars[9] == 0) {
			CrazdGlobals.global.vars[9] = 1;
			CrazdScripts.spark(this.x, this.y, 100, CrazdConstants.c_gold);
			GMLib.instance_create(x, y, Obj_get_upgrader.class);
			GMLib.sound_play("snd_get_power");
		}
	}

	@Override
	public void step() {
		// rot gains 6 per step and rot2 gains 3. Once a value reaches 360 the next step wraps it,
		// so rot 360 becomes 6.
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
		// The fade-in runs only for items created before vars[19] was set: alphtot climbs 0.1 per
		// step until it is at least 1.
		if (!start) {
			if ((CrazdGlobals.global.vars[19] == 1) && alphtot < 1) {
				alphtot += 0.1;
			}
		}
	}

	Sprite spr_shine = Sprite.get("spr_shine");
	Sprite spr_all_upgrade = Sprite.get("spr_all_upgrade");

	@Override
	public void render() {
		GMLib.draw_sprite_ext(spr_shine, 3, x, y, 1.5, 1.5, -rot2, CrazdConstants.c_gold, 0.2 * alphtot);
		GMLib.draw_sprite_ext(spr_shine, 2, x, y, 1.6, 1.6, rot2, CrazdConstants.c_gold, 0.3 * alphtot);
		GMLib.draw_sprite_ext(spr_shine, 1, x, y, 1.7, 1.7, -rot, CrazdConstants.c_gold, 0.4 * alphtot);
		GMLib.draw_sprite_ext(spr_shine, 0, x, y, 1.8, 1.8, rot, CrazdConstants.c_gold, 0.5 * alphtot);
		GMLib.draw_sprite_ext(spr_all_upgrade, 0, x, y, 1.0, 1.0, 0, -1, alphtot);
	}

	@Override
	public void handleCollisions() {
		for (Obj_cha other : getCollisions(Obj_cha.class)) {
			// A touch collects the item only after it has fully faded in. isDisposed ends the loop
			// once destroy has run.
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
