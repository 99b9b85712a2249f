/*
 * A projectile drawn as a spinning coin under a flame overlay. It is launched from one of six
 * points outside the room (x 0, 320 or 640; y above or below) straight toward where the character
 * stands at spawn. Its speed rises with level and falls as global vars[47] rises. If it is
 * destroyed without kill, for example by leaving the room, it drops an Obj_coinC where it is. If
 * kill is set, it fades out and drops nothing.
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

public class Obj_fireting extends Entity {
	boolean can;

	public boolean kill;
	double img;
	double img2;
	double spd;
	double spd2;
	int dir;
	
	double alp;
	
	public double str;
	public Obj_fireting(double x, double y) {
		super(x, y, -276447232, false, true, false, "spr_firetype", null);
		
	}

	protected Obj_fireting(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	
	public void createEvent() {
		x = GMLib.choose(0, 320, 640);
		y = GMLib.choose(-64, 480+64+10);
		Obj_cha c = GMLib.instance(Obj_cha.class);
		double direct = GMLib.point_direction(x, y, c.x, c.y);
		// For example, with vars[47] at 24 and level 6, dang is 15/5 = 3 and lvl is 6/3 = 2. The
		// speed is then 3 + 2 + 3 plus up to 1.5 at random, so between 8 and 9.5.
		int dang = 39 - CrazdGlobals.global.vars[47];
		dang = IntDiv.roundDiv(dang, 5);
		int lvl = CrazdScripts.calc_level();
		lvl = IntDiv.roundDiv(lvl, 3);
		double rng = GMLib.random(1.5); 
		double spdd = 3+lvl+dang+rng;
		// Direction and speed are set once, so it flies in a straight line and does not follow the
		// character.
		setDirSp(direct,spdd);
		can = false;
		// It spawns outside the room, so outsideRoom ignores it until can is set 60 steps later.
		alarm[0] = 60;
		img = GMLib.choose(0,1,2,3);
		img2 = 0;
		spd2 = 6.32/16.0;
		spd = 8.0/16.0;
		
		// The flames are mirrored with a negative xscale when the character is to the left of the
		// spawn point.
		if (c.x < x)
			dir = -1;
		else
			dir = 1;
		
		alp = 1;
		kill = false;
		// Multiplies the flame scale in render; 1 draws the flames at normal size.
		str = 1;
	}
	public void destroyEvent() {
		if (!kill)
			GMLib.instance_create(x,y, Obj_coinC.class);
	}
	public void step() {
		// The two frame counters advance on their own: the coin at 6.32/16 per step and the flames
		// at 0.5, starting from a random flame frame 0 to 3.
		img2 += spd2;
		img += spd;
		
		if (kill && alp > 0)
			alp -= 0.1;
		if (alp <= 0)
			destroy();
	}
	Sprite spr_coins = Sprite.get("spr_coins");
	Sprite spr_firetype = Sprite.get("spr_firetype");
	/**
	 * Draws the entity twice by swapping sprite, frame, scale and alpha before each draw_self.
	 * Whatever these fields held before render is overwritten each time.
	 */
	public void render() {
	
		
		//coin
		image_alpha = alp;
		sprite = spr_coins;
		image_single(img2);
		image_xscale = 1;
		image_yscale = 1;

		CrazdScripts.draw_self(this);
		
		//flames
		image_alpha = alp * 0.8;
		sprite = spr_firetype;
		image_single(img);
		image_xscale = dir*str;
		image_yscale = str;

		CrazdScripts.draw_self(this);
		
	}
	public void outsideRoom() {
		if (can)
			destroy();
	}
	public void alarmTriggered(int triggerId) {
		switch(triggerId) {
		case 0:
			can = true;
		break;
		default:
			super.alarmTriggered(triggerId);
		}
	}
}
