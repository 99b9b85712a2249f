/*
 * Works as a one-way star platform like Obj_new_starupblock, but is hidden and made non-solid
 * whenever global variable 53 is 0. The character check runs first and the variable check runs
 * last, so the variable overrides the platform's solidity. Obj_nsub_54 and Obj_nsub_fb1 subclass
 * it for its fields and sprite but override every event.
 */
package owg.lgm.crazd.blocks;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_nsub_53 extends Entity {

	public Obj_nsub_53(double x, double y) {
		super(x, y, 0, false, true, false, "spr_upblock", "spr_upblock");
	}
	
	protected Obj_nsub_53(double x, double y, int depth, boolean persistant, boolean visible, boolean solid, String imageName,
			String solidName) {
		super(x, y, depth, persistant, visible, solid, imageName, solidName);
	}

	double ax;
	double ang;
	double alp;
	int col;
	int dir;
	double xsc;
	double ysc;
	double img;
	double ims;
	
	@Override
	public void createEvent() {
		// Existence is checked before instance is called, so y is never read when no character
		// exists.
		if (GMLib.instance_exists(Obj_cha.class)) {
			if (GMLib.instance(Obj_cha.class).y < y - 15) {
				solid = true;
			} else {solid = false;}
		}
		ax = x + 32;
		if (x == 0) ax = x;
		ang = GMLib.floor(GMLib.random(360));
		alp = GMLib.random(1);
		col = GMLib.choose(0xff00ffff,0xffffffff);
		xsc = 1.35 + GMLib.random(0.65);
		ysc = xsc;
		dir = GMLib.choose(1,2);
		img = 0;
		ims = 0.25 + GMLib.random(0.35);
		if (CrazdGlobals.global.vars[53] == 0) {
			visible = false;
			solid = false;
		} 
	}

	@Override
	public void step() {
		if (GMLib.instance_exists(Obj_cha.class)) {
			if (GMLib.instance(Obj_cha.class).y < y - 15) {
				solid = true;
			} else {solid = false;}
		}
		img += ims;
		ang += dir;
		int level = CrazdScripts.calc_level();
		double amt = 0.0025 * level;
		if (dir == 1) {xsc -= amt; alp += 0.0125; if (alp >= 1) {alp = 1; dir = 2;}}
		if (dir == 2) {xsc += amt; alp -= 0.0125; if (alp <= 0) {alp = 0; dir = 0; alarm[0] = 10 + GMLib.floor(GMLib.random(250)); }}
		ysc = xsc;
		if (CrazdGlobals.global.vars[53] == 0) {
			visible = false;
			solid = false;
		} else {visible = true;}
	}

	/**
	 * Loaded when the instance is built, and reused by the subclasses' render methods.
	 */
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
