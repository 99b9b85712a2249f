/*
 * An icicle hazard that drops when the character stands within 4 px horizontally below it with a
 * clear path. It speeds up to a cap that depends on level, stops on the first block it meets, then
 * fades out and destroys itself. step runs the trigger, the fall and the fade, and
 * handleCollisions switches from falling to fading.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.blocks.Obj_block;
import owg.lgm.crazd.blocks.Obj_boss_wall;
import owg.lgm.crazd.blocks.Obj_upblock;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_ice_spike extends Entity implements Collider {
	
	/**
	 * The state: 0 is waiting, 1 is falling, 2 is fading.
	 */
	public int go;
	
	public Obj_ice_spike(final double x, final double y) {
		super(x, y,
			0, false, true, false, "spr_ice_spike", null
		);
	}
	
	protected Obj_ice_spike(final double x, final double y, final int depth,
		final boolean persistent, final boolean visible, final boolean solid,
		final String sprite, final String mask) {

		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}
	
	@Override
	public void createEvent() {
		image_single(GMLib.choose(0, 1));
		image_alpha = 0.8;
		go = 0;
	}

	@Override
	public void step() {
		{
			boolean CAN = true;
			{
				final Obj_cha obj_cha = GMLib.instance(Obj_cha.class);
				if ((obj_cha.y > y)) {
					{
						int ay = 0;
						{
							// Check every 16 pixels between the spike and the character for obstacles
							int repeatCount = GMLib.floor((obj_cha.y - y) / 16);
							for (int i = 0;i < repeatCount;i++) {
								ay += 16;
								if (!place_free(x, y + ay)) {
									CAN = false;
								}
							}
						}
					}
				}
				// The trigger window is 9 px wide. The 4 px drop moves the spike clear of its
				// resting place.
				if ((obj_cha.x <= x + 4 && obj_cha.x >= x - 4 && go == 0 && obj_cha.y > y && CAN)) {
					y += 4;
					go = 1;
				}
				if ((go == 1)) {
					final int lvl = CrazdScripts.calc_level();
					// Terminal speed is 11 + level. At level 2, vspeed stops growing once it
					// reaches 13, and may overshoot by up to 0.4.
					if ((vspeed < 11 + lvl)) {
						vspeed += 0.4;
					}
				}
				if ((go == 2)) {
					if ((image_alpha > 0.0)) {
						// Starting from 0.8, the fade takes about 8 steps before destroy.
						image_alpha -= .1;
					}
					if ((image_alpha <= 0.0)) {
						destroy();
					}
				}
			}
		}
	}

	@Override
	public void handleCollisions() {
		for (final Obj_block other : getCollisions(Obj_block.class)) {
			// Only a falling spike reacts, so a waiting or fading spike ignores blocks.
			if ((go == 1)) {
				vspeed = 0.0;
				go = 2;
			}
			if (isDisposed()) return;
		}
		for (final Obj_upblock other : getCollisions(Obj_upblock.class)) {
			if ((go == 1)) {
				vspeed = 0.0;
				go = 2;
			}
			if (isDisposed()) return;
		}
		for (final Obj_boss_wall other : getCollisions(Obj_boss_wall.class)) {
			if ((go == 1)) {
				vspeed = 0.0;
				go = 2;
			}
			if (isDisposed()) return;
		}
		super.handleCollisions();
	}

}
