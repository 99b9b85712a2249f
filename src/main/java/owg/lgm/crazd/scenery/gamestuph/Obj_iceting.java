/*
 * An ice projectile spawned at a random edge point and aimed at the character, whose speed grows
 * with the level and as the minigame counter in vars[47] falls. It carries a spinning coin drawn
 * beneath it. Destroying it drops a real coin unless kill is set; with kill set it fades out over
 * ten steps instead. The 60-frame alarm arms outsideRoom, which then destroys it once it leaves
 * the room.
 */
package owg.lgm.crazd.scenery.gamestuph;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.collects.coin.Obj_coinC;
import owg.util.math.IntDiv;

public class Obj_iceting extends Entity {
	boolean can;
	public boolean kill;
	double img;
	double img2;
	double spd;
	double spd2;
	int dir;
	double alp;
	public double str;

	public Obj_iceting(double x, double y) {
		super(x, y, -276447233, false, true, false, "spr_icetype", null);
	}

	protected Obj_iceting(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		x = GMLib.choose(0, 320, 640);
		y = GMLib.choose(-64, 554);
		Obj_cha obj_cha = GMLib.instance(Obj_cha.class);
		double direction = GMLib.point_direction(x, y, obj_cha.x, obj_cha.y);
		// Example: with vars[47] at 14 and a level of 6, speed is 3 + 2 + 5 plus up to 1.5, so
		// about 10 to 11.5.
		int exspd = (39 - CrazdGlobals.global.vars[47]);
		exspd = IntDiv.roundDiv(exspd,5);
		int lvl = CrazdScripts.calc_level();
		lvl = IntDiv.roundDiv(lvl,3);
		double amt = GMLib.random(1.5);
		double speed = 3 + lvl + exspd + amt;
		setDirSp(direction, speed);
		can = false;
		alarm[0] = 60;
		img = GMLib.choose(0, 1, 2);
		img2 = 0;
		spd2 = 0.395;
		spd = 0;
		if (obj_cha.x < x) {
			dir = -1;
		} else {
			dir = 1;
		}
		alp = 1;
		kill = false;
		str = 1;
	}

	@Override
	public void destroyEvent() {
		if (!kill) {
			GMLib.instance_create(this.x, this.y, Obj_coinC.class);
		}
	}

	@Override
	public void step() {
		img2 += spd2;
		img += spd;
		if (kill && alp > 0) {
			alp -= 0.1;
		}
		if (alp <= 0) {
			destroy();
		}
		
	}

	Sprite spr_coins = Sprite.get("spr_coins");
	Sprite spr_icetype = Sprite.get("spr_icetype");
	
	@Override
	public void render() {
		image_alpha = alp;
		sprite = spr_coins;
		image_single(img2);
		image_xscale = 1;
		image_yscale = 1;
		CrazdScripts.draw_self(this);
		image_alpha = alp * 0.8;
		sprite = spr_icetype;
		image_single(img);
		// dir mirrors the ice toward the side the character was on at spawn, and str scales both
		// axes.
		image_xscale = dir * str;
		image_yscale = str;
		CrazdScripts.draw_self(this);
	}

	@Override
	public void outsideRoom() {
		if (can) {
			destroy();
		}
	}

	@Override
	public void alarmTriggered(int alarmIndex) {
		switch (alarmIndex) {
		case 0:
			can = true;
			break;
		default:
			super.alarmTriggered(alarmIndex);
		}
	}

}
