/*
 * Acts as a one-way platform drawn as the same pulsing star as Obj_new_starblock. At creation and
 * on each step it becomes solid only while the character's y is more than 15 above its own, and
 * non-solid otherwise. If no character instance exists, solid keeps its last value.
 */
package owg.lgm.crazd.blocks;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_new_starupblock extends Entity {

	public Obj_new_starupblock(double x, double y) {
		super(x, y, 0, false, true, false, "spr_upblock", "spr_upblock");
	}
	
	protected Obj_new_starupblock(double x, double y, int depth, boolean persistant, boolean visible, boolean solid, String imageName,
			String solidName) {
		super(x, y, depth, persistant, visible, solid, imageName, solidName);
	}

	double ax;
	double alp;
	double xsc;
	double ysc;
	int dir;
	int ang;
	int col;
	double img;
	double ims;
	
	
	
	@Override
	public void createEvent() {
		Obj_cha cha = GMLib.instance(Obj_cha.class);
		if (cha != null) {
			// Smaller y is higher on screen; for example, a block at y 200 is solid for a
			// character at y 184 but not at y 185.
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
		// ang is an int here, so the angle stays a whole number.
		ang += dir;
		int level = CrazdScripts.calc_level();
		double amt = 0.0025 * level;
		if (dir == 1) {xsc -= amt; alp += 0.0125; if (alp >= 1) {alp = 1; dir = 2;}}
		// Reaching zero alpha parks dir at 0, which also stops the rotation until alarm 0 fires 10
		// to 259 steps later.
		if (dir == 2) {xsc += amt; alp -= 0.0125; if (alp <= 0) {alp = 0; dir = 0; alarm[0] = 10 + GMLib.floor(GMLib.random(250)); }}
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
