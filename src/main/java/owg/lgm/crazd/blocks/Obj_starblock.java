/*
 * Solid block drawn as a twinkling star. createEvent randomises rotation, tint, scale, frame speed
 * and starting phase, and step animates them. render draws spr_space_star with those values
 * instead of the block's own sprite. Each twinkle shrinks and brightens, then grows and fades,
 * then idles until alarm 0 restarts it.
 */
package owg.lgm.crazd.blocks;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdScripts;

public class Obj_starblock extends Entity {

	public Obj_starblock(double x, double y) {
		super(x, y, 0, false, true, true, "spr_cblock", null);
	}

	protected Obj_starblock(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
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
		// In room rm_5_6, left-half blocks at or below 288 + 16 × level are removed before any
		// setup; at level 2 the cutoff is y 320.
		if (GMLib.room().equals("rm_5_6") && x < 320) {
			if (y >= 288 + CrazdScripts.calc_level() * 16) {
				destroy();
				return;
			}
		}
		ax = x + 16.0;
		if (x == 000)
			ax = x;

		ang = (double) GMLib.floor(GMLib.random(360));
		alp = GMLib.random(1.00);
		col = (int) GMLib.make_color_rgb(GMLib.round(200 + GMLib.random(55)), GMLib.round(200 + GMLib.random(55)),
				GMLib.round(200 + GMLib.random(55)));

		xsc = 1.35 + GMLib.random(0.65);
		ysc = xsc;
		dir = GMLib.choose(1, 2);

		img = 00;
		ims = 0.25 + GMLib.random(0.35);
	}

	@Override
	public void step() {
		img += ims;
		ang += dir;

		int level = CrazdScripts.calc_level();
		double amt = 0.025 * level;
		if (dir == 1) {
			xsc -= amt;
			alp += 0.125;
			if (alp >= 1.00) {
				alp = 1.00;
				dir = 2;
			}
		}
		if (dir == 2) {
			xsc += amt;
			alp -= 0.125;
			if (alp <= 00) {
				alp = 000;
				dir = 0;
				// Idle phase: dir 0 matches neither branch, so nothing animates until alarm 0
				// fires after a random delay of at least 10 steps and sets dir back to 1.
				alarm[0] = 10 + GMLib.floor(GMLib.random(250));
			}
		}
		ysc = xsc;
	}

	Sprite spr_space_star = Sprite.get("spr_space_star");

	@Override
	public void render() {
		GMLib.draw_sprite_ext(spr_space_star, img, ax, y, xsc, ysc, ang, col, alp);
	}

	@Override
	public void alarmTriggered(int alarmNo) {
		switch (alarmNo) {
		case 0:
			dir = 1;
			break;
		default:
			super.alarmTriggered(alarmNo);
		}
	}
}
