/*
 * One-way platform drawn as a twinkling star. It is solid only while the Obj_cha instance is more
 * than 15 pixels above it, rechecked on creation and every step. The star animation matches the
 * solid star block: random rotation, tint and scale, a shrink-and-brighten then grow-and-fade
 * cycle, and an alarm-driven idle pause.
 */
package owg.lgm.crazd.blocks;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_starblock_up extends Entity {

	public Obj_starblock_up(double x, double y) {
		super(x, y, 0, false, true, false, "spr_new_upblock", "spr_upblock");
	}

	protected Obj_starblock_up(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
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
		
		// With no character present, solidity keeps its previous value, which on creation is the
		// constructor's false.
		final Obj_cha obj_cha = GMLib.instance(Obj_cha.class);
		if (obj_cha != null) {
			if (obj_cha.y < (y -  15))
				solid = true;
			else
				solid = false;
		}
		
		// The star is drawn 16 pixels right of the block origin, except for blocks at x 0.
		ax = x + 16.0;
		if (x == 000)
			ax = x;

		ang = GMLib.floor(GMLib.random(360));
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
		final Obj_cha obj_cha = GMLib.instance(Obj_cha.class);
		if (obj_cha != null) {
			if (obj_cha.y < (y -  15))
				solid = true;
			else
				solid = false;
		}
		
		img += ims;
		ang += dir;

		int level = CrazdScripts.calc_level();
		// Scale changes by 0.025 × level per step, so higher levels pulse harder; at level 4 that
		// is 0.1 per step across the eight steps a full 0-to-1 alpha swing takes.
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
