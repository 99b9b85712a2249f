/*
 * Runs the same star animation as its parent, but fades at half the rate and destroys itself at
 * creation when global variable 54 is 0.
 */
package owg.lgm.crazd.blocks;

import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;

public class Obj_new_starblock_54 extends Obj_new_starblock {

	public Obj_new_starblock_54(double x, double y) {
		super(x, y, 0, false, true, true, "spr_block", null);
	}

	protected Obj_new_starblock_54(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String imageName, String solidName) {
		super(x, y, depth, persistent, visible, solid, imageName, solidName);
	}

	@Override
	public void createEvent() {
		// The rest of the setup still runs after destroy(), since that call does not return from
		// this method.
		if (CrazdGlobals.global.vars[54] == 0) {
			destroy();
		}
		ax = x + 32;
		if (x == 0) {
			ax = x;
		}
		ang = GMLib.floor(GMLib.random(360));
		alp = GMLib.random(1);
		col = GMLib.choose(0xff00ffff, 0xffffffff);
		xsc = 1.35 + GMLib.random(0.65);
		ysc = xsc;
		dir = GMLib.choose(1, 2);
		img = 0;
		ims = 0.25 + GMLib.random(0.35);
	}

	@Override
	public void step() {
		img += ims;
		ang += dir;
		int level = CrazdScripts.calc_level();
		double amt = 0.0025 * level;
		if (dir == 1) {
			xsc -= amt;
			// At 0.0125 per step a full fade takes 80 steps, twice as long as in the parent.
			alp += 0.0125;
			if (alp >= 1) {
				alp = 1;
				dir = 2;
			}
		}
		if (dir == 2) {
			xsc += amt;
			alp -= 0.0125;
			if (alp <= 0) {
				alp = 0;
				dir = 0;
				alarm[0] = 10 + GMLib.floor(GMLib.random(250));
			}
		}
		ysc = xsc;
	}

	@Override
	public void render() {
		// Draws with the sprite field inherited from Obj_new_starblock.
		GMLib.draw_sprite_ext(spr_big_block_star, img, ax, y, xsc, ysc, ang, col, alp);
	}

	@Override
	public void alarmTriggered(int alarmIndex) {
		switch (alarmIndex) {
			case 0 : {
				dir = 1;
			} break;
			default : {
				super.alarmTriggered(alarmIndex);
			}
		}
	}
}
