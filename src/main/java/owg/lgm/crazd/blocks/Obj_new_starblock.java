/*
 * Draws a spinning, pulsing star sprite at the block's position, cycling through three phases held
 * in dir: 1 fades in while shrinking, 2 fades out while growing, and 0 waits until alarm 0 sets
 * dir back to 1. Because dir is also added to the angle, the star turns 1 or 2 degrees per step
 * and stops turning while idle.
 */
package owg.lgm.crazd.blocks;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdScripts;

public class Obj_new_starblock extends Entity {

	public Obj_new_starblock(double x, double y) {
		super(x, y, 0, false, true, true, "spr_block", null);
	}

	protected Obj_new_starblock(double x, double y, int depth, boolean persistant, boolean visible, boolean solid, String imageName, String solidName) {
		super(x, y, depth, persistant, visible, solid, imageName, solidName);
	}

	double ax;
	double ang;
	double alp;
	double xsc;
	double ysc;
	int col;
	int dir;
	double img;
	double ims;

	@Override
	public void createEvent() {
		// The star is drawn 32 pixels right of x, except for a block at x equal to 0, which keeps
		// ax at 0.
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
		// The scale change grows with the level; level 4 gives 0.01 per step, and at 0.025 alpha
		// per step a full fade takes 40 steps.
		double amt = 0.0025 * level;
		if (dir == 1) {
			xsc -= amt;
			alp += 0.025;
			if (alp >= 1) {
				alp = 1;
				// Switching to 2 here lets the fade-out block below run in this same step.
				dir = 2;
			}
		}
		if (dir == 2) {
			xsc += amt;
			alp -= 0.025;
			if (alp <= 0) {
				alp = 0;
				dir = 0;
				alarm[0] = 10 + GMLib.floor(GMLib.random(250));
			}
		}
		ysc = xsc;
	}

	Sprite spr_big_block_star = Sprite.get("spr_big_block_star");

	@Override
	public void render() {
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
