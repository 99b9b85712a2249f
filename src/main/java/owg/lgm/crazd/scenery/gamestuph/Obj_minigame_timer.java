/*
 * A persistent on-screen clock at (320, 56) that counts vars[47] down by one every 30 frames. When
 * the counter reaches zero, the clock fades out and starts a Tml_finish_minigame timeline with the
 * coins gained since it was created. The co field steers the overall alpha al: 1 fades in, -1
 * fades out, 0 holds. The clock also fades out while the character stands under it and fades back
 * in when they move away.
 */
package owg.lgm.crazd.scenery.gamestuph;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.character.Obj_test;
import owg.lgm.crazd.timelines.thisisagroup.Tml_finish_minigame;

public class Obj_minigame_timer extends Entity {
	int ax;
	int ay;
	double al;
	int co;
	public Integer ma;
	boolean kill;
	int start;
	double alp1;
	double alp2;
	double alp3;

	public Obj_minigame_timer(double x, double y) {
		super(x, y, -276447233, true, true, false, "spr_mini_timer", null);
	}

	protected Obj_minigame_timer(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}
	
	@Override
	public void createEvent() {
		ax = 320;
		ay = 56;
		al = 0;
		co = 1;
		ma = 60;
		kill = false;
		start = CrazdGlobals.global.b_coins;
		alarm[0] = 30;
		alp1 = 1;
		alp2 = 0;
		alp3 = 0;
	}

	@Override
	public void step() {
		if (co == 1 && al < 1) {
			al += 0.05;
		}
		if (co == 1 && al >= 1) {
			al = 1;
			co = 0;
		}
		if (co == -1 && al > 0) {
			al -= 0.1;
		}
		if (co == -1 && al <= 0) {
			al = 0;
			co = 0;
			// kill is acted on only after the fade-out completes, so the finish timeline starts
			// once the clock is invisible.
			if (kill) {
				Obj_test aaa = GMLib.instance_create(0, 0, Obj_test.class);
				int amount = CrazdGlobals.global.b_coins - start;
				aaa.timeline = new Tml_finish_minigame(aaa, amount);
				destroy();
			}
		}
		Obj_cha obj_cha = GMLib.instance(Obj_cha.class);
		// The hide zone is y below 112 and x within 56 of 320. Once kill is set, the clock stays
		// hidden.
		if (obj_cha.y < ay * 2 && obj_cha.x <= ax + 56 && obj_cha.x >= ax - 56 && co == 0) {
			co = -1;
		}
		if (!(obj_cha.y < ay * 2 && obj_cha.x <= ax + 56 && obj_cha.x >= ax - 56) && co == -1 && !kill) {
			co = +1;
		}
		if (CrazdGlobals.global.vars[47] <= 0) {
			kill = true;
			co = -1;
		}
		
	}

	@Override
	public void render() {
		if (ma != null) {
			// The hand frame, img + 3, turns with the remaining fraction: 30 of 60 gives 180
			// degrees.
			double ang = (double)CrazdGlobals.global.vars[47] / ma;
			ang *= 360.0;
			int img = 0;
			if (CrazdGlobals.global.vars[47] > ma * 0) {
				img = 0;
			} else if (CrazdGlobals.global.vars[47] > ma * 0) {
				img = 1;
			} else {
				img = 2;
			}
			Sprite spr = sprite;
			if (img == 1) {
				if (alp1 > 0) {
					alp1 -= 0.1;
				}
				if (alp2 < 1) {
					alp2 += 0.1;
				}
			}
			if (img == 2) {
				if (alp2 > 0) {
					alp2 -= 0.1;
				}
				if (alp3 < 1) {
					alp3 += 0.1;
				}
			}
			GMLib.draw_sprite_ext(spr, 0, ax, ay, 1, 1, 0, -1, al * alp1);
			GMLib.draw_sprite_ext(spr, 1, ax, ay, 1, 1, 0, -1, al * alp2);
			GMLib.draw_sprite_ext(spr, 2, ax, ay, 1, 1, 0, -1, al * alp3);
			GMLib.draw_sprite_ext(spr, img + 3, ax, ay, 1, 1, ang, -1, al);
		} else {
			al = 0;
		}
	}

	@Override
	public void alarmTriggered(int alarmIndex) {
		switch (alarmIndex) {
		case 0:
			CrazdGlobals.global.vars[47]--;
			// With ma at 60, shaking starts once the counter is 20 or less.
			if (CrazdGlobals.global.vars[47] <= (ma * (1.0 / 3))) {
				CrazdScripts.shake(5);
			}
			alarm[0] = 30;
			break;
		default:
			super.alarmTriggered(alarmIndex);
		}
	}

}
