/*
 * Wandering vendor who sells a one-time life upgrade. Alarm 0 picks a new hspeed of -1, 0 or 1
 * every 100 to 199 steps. Turner objects reverse a moving salesman, with a 15-step cooldown on
 * alarm 1. Talking opens a dialog priced at 220 + 20 × level. Buying deducts coins and sets
 * vars[49] to 1, and that var also destroys the salesman on later creation. tlk and alarm 2 gate
 * talking and the action prompt for 90 ticks.
 */
package owg.lgm.crazd.scenery;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.Actionable;
import owg.lgm.crazd.accessories.CrazdDialog;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.collisions.Obj_enemy2_turner;

public class Obj_life_salesman extends Entity implements Collider, Actionable {

	public Obj_life_salesman(double x, double y) {
		super(x, y, 0, false, true, false, "spr_salesman", null);
	}

	protected Obj_life_salesman(double x, double y, int depth,
			boolean persistent, boolean visible, boolean solid, String sprite,
			String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	/**
	 * Walk-cycle counter from 0 to 15.
	 */
	int frame;
	/**
	 * Turn cooldown, so a turner flips the salesman once instead of on every overlapping step.
	 */
	boolean can;
	boolean tlk;
	/**
	 * 0 until a dialog has run to its end, then 1, which switches the greeting and the sales
	 * pitch.
	 */
	int amt;

	@Override
	public void createEvent() {
		frame = 0;
		image_single(0);
		hspeed = GMLib.choose(1, -1, 0);
		can = true;
		tlk = true;
		amt = 0;
		alarm[0] = 100 + GMLib.floor(GMLib.random(100));
		if (CrazdGlobals.global.vars[49] == 1) {
			destroy();
		}
	}

	@Override
	public void beginStep() {
		if (place_meeting(x, y, Obj_cha.class)) {
			if (CrazdScripts.s_action()) {
				if (tlk) {
					tlk = false;
					alarm[2] = 90;
					// For example, level 3 gives 220 + 60 = 280 coins.
					int level = CrazdScripts.calc_level();
					level *= 20;
					// Declared final so the anonymous dialog can capture it. The price is fixed
					// when the talk starts.
					final int price = 220 + level;
					new CrazdDialog() {

						@Override
						public void dialog() throws ConverseException {
							if (amt == 0) {
								converse("Hello there.");
							} else {
								converse("Hello again.");
							}
							// Once bought (vars[49] not 0), only the greeting is shown.
							if (CrazdGlobals.global.vars[49] == 0) {
								String text = "";
								if (amt == 0) {
									text = "I am a travelling salesman. I have a very important life upgrade. Only "
											+ price + " coins.";
								} else {
									text = "The offer still stands! Only "
											+ price + " coins.";
								}
								if (question(text, "I'll buy!",
										"Ain't buying.") == 0) {
									// Affordability is checked before the coins are subtracted,
									// and the upgrade flag is set only on success.
									if (CrazdScripts.canAfford(price)) {
										converse("Okay, you're all set to go. Enjoy!");
										CrazdGlobals.global.b_coins -= price;
										CrazdGlobals.global.vars[49] = 1;
									} else {
										converse("Nice try, but you gotta have the cash before I can tell you anything.");
									}
								} else {
									converse("Alright, come back later.");
								}
							}
							amt = 1;
						}
					}.start();
				}
			}
		}
	}

	@Override
	public void step() {
		frame++;
		if (frame > 15)
			frame = 0;
		if (hspeed > 0) {
			image_xscale = 1;
		}
		if (hspeed < 0) {
			image_xscale = -1;
		}
		// t is the absolute value of hspeed.
		double t = hspeed;
		if (t < 0)
			t = t * -1;
		if (t == 0)
			image_single(0);
		if (t != 0) {
			// While moving, frame 0 shows for the first 8 counter values and frame 1 for the last
			// 8.
			if (frame < 8) {
				image_single(0);
			} else {
				image_single(1);
			}
		}
	}

	Sprite spr_action = Sprite.get("spr_action");

	@Override
	public void render() {
		// Random tint each frame, without the brightening mask used by other signs.
		image_blend = CrazdScripts.randcol();
		CrazdScripts.draw_self(this);
		if (canAction())
			GMLib.draw_sprite(spr_action, 0, x, y - 34);
	}

	@Override
	public void alarmTriggered(int index) {
		switch (index) {
		case 0:
			hspeed = GMLib.choose(1, -1, 0);
			alarm[0] = 100 + GMLib.floor(GMLib.random(100));
			break;
		case 1:
			can = true;
			break;
		case 2:
			tlk = true;
			break;
		default:
			super.alarmTriggered(index);
		}
	}

	@Override
	public void handleCollisions() {
		for (Obj_enemy2_turner other : getCollisions(Obj_enemy2_turner.class)) {
			// A standing salesman ignores turners. A moving one flips direction and then ignores
			// turners until alarm 1 restores can.
			if (hspeed != 0) {
				if (can) {
					can = false;
					hspeed = -1 * hspeed;
					alarm[1] = 15;
				}
			}
			if (isDisposed())
				return;
		}
		super.handleCollisions();
	}

	@Override
	public boolean canAction() {
		if (place_meeting(x, y, Obj_cha.class)) {
			if (tlk) {
				return true;
			}
		}
		return false;
	}

}
