package owg.lgm.crazd.collisions;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.bosses.cheeseboss.Obj_cheese_boss;
import owg.lgm.crazd.character.Obj_cha;

/**
 * <p>Spawns the cheese boss when the player touches it. Removed once the boss_cheese flag is set.</p>
 */
public class Obj_cheese_activate extends Entity implements Collider {
	/**
	 * Created invisible, with spr_cha_mask as sprite and no separate mask, so the player-sized
	 * sprite is what the collision check uses.
	 */
	public Obj_cheese_activate(double x, double y) {
		super(x, y, 0, false, false, false, "spr_cha_mask", null);
	}

	protected Obj_cheese_activate(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		// Once boss_cheese is set, the trigger removes itself on creation, so re-entering the room
		// cannot spawn the boss again.
		if (CrazdGlobals.global.boss_cheese) {
			destroy();
		}
	}

	@Override
	public void handleCollisions() {
		for (Obj_cha cha : getCollisions(Obj_cha.class)) {
			CrazdScripts.show_boss_wall();
			GMLib.instance_create(320.0, 240.0, Obj_cheese_boss.class);
			// Clears every trigger of this type, so another copy in the room cannot spawn a second
			// boss.
			GMLib.instance_destroy_all(Obj_cheese_activate.class);
			// Once destroyed, stop without passing on to the super handler
			if (isDisposed()) {
				return;
			}
		}
		super.handleCollisions();
	}
}
