/*
 * A one-way star platform that shows only while an Obj_finalboss_form1 instance exists. On each
 * step the character's height first sets solidity. The absence of that instance then hides the
 * block and clears solid, overriding the character check.
 */
package owg.lgm.crazd.blocks;

import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.bosses.finale.Obj_finalboss_form1;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_nsub_fb1 extends Obj_nsub_53 {
	
	public Obj_nsub_fb1(double x, double y) {
		super(x, y, 0, false, true, false, "spr_upblock", "spr_upblock");
	}
	
	protected Obj_nsub_fb1(double x, double y, int depth, boolean persistant, boolean visible, boolean solid, String imageName, String solidName) {
		super(x, y, depth, persistant, visible, solid, imageName, solidName);
	}
	
	@Override
	public void createEvent() {
		// Fetches the character once and tests it for null instead of calling instance_exists
		// first.
		Obj_cha cha = GMLib.instance(Obj_cha.class);
		if (cha != null) {
			if (cha.y < y - 15) {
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
		if (!GMLib.instance_exists(Obj_finalboss_form1.class)) {
			visible = false;
			solid = false;
		} 
	}

	@Override
	public void step() {
		Obj_cha cha = GMLib.instance(Obj_cha.class);
		if (cha != null) {
			if (cha.y < y - 15) {
				solid = true;
			} else {solid = false;}
		}
		img += ims;
		ang += dir;
		int level = CrazdScripts.calc_level();
		// The scale change per step grows with the level; for example, level 2 gives 0.005.
		double amt = 0.0025 * level;
		if (dir == 1) {xsc -= amt; alp += 0.0125; if (alp >= 1) {alp = 1; dir = 2;}}
		if (dir == 2) {xsc += amt; alp -= 0.0125; if (alp <= 0) {alp = 0; dir = 0; alarm[0] = 10 + GMLib.floor(GMLib.random(250)); }}
		ysc = xsc;
		if (!GMLib.instance_exists(Obj_finalboss_form1.class)) {
			visible = false;
			// When the boss instance is present, visibility returns, but solid is whatever the
			// character check above set this step.
			solid = false;
		} else {visible = true;}
	}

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
