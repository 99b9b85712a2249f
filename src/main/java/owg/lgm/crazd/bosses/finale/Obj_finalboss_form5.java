/*
 * Plays the boss's arrival sequence. It fades in while spinning at double size, then removes every
 * Obj_finalboss_kill4 and drops while shrinking to normal size. Landing plays a crash and arms
 * alarm 0, which switches to the idle sprite and walks the boss right at 4 pixels per step.
 * Leaving past x 700 writes two global values, clears the crazy effect and the right-hand blocker,
 * and destroys the boss.
 */
package owg.lgm.crazd.bosses.finale;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.etc.Obj_noright;

public class Obj_finalboss_form5 extends Entity {
	double alp;
	Sprite idleSprite;
	Sprite spinSprite;
	double scaleX;
	double scaleY;
	boolean fall;
	boolean did;
	boolean shr;

	public Obj_finalboss_form5(double x, double y) {
		super(x, y, 0, false, true, false, "spr_fb2", null);
	}

	protected Obj_finalboss_form5(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		alp = 0;
		idleSprite = Sprite.get("spr_fb2");
		spinSprite = Sprite.get("spr_fb2_spin");
		sprite = spinSprite;
		scaleX = 2;
		scaleY = 2;
		fall = false;
		did = false;
		shr = false;
	}

	@Override
	public void step() {
		CrazdScripts.crazify(this);
		if (alp < 1) {
			alp += .1;
		}

		// Runs once, guarded by did; clamping alp to 1 removes any overshoot or shortfall left by
		// the repeated 0.1 additions.
		if (alp >= 1 && !did) {
			alp = 1;
			did = true;

			GMLib.instance_destroy_all(Obj_finalboss_kill4.class);
			
			vspeed = 4;
			fall = true;
			shr = true;
		}

		if (fall) {
			// Gravity of 0.4 per step takes vspeed from the starting 4 to the cap of 8 in about
			// ten steps.
			vspeed += .4;

			if (vspeed >= 8) {
				vspeed = 8;
			}

			if (!place_free(x, y + 1) && vspeed != 0) {
				fall = false;
				vspeed = 0;
				GMLib.sound_play("snd_crash");
				alarm[0] = 15;
			}
		}

		if (shr) {
			// Shrinks by 0.2 per step from 2, so about five steps; the clamp below snaps both
			// scales to exactly 1.
			if (scaleX > 1) {
				scaleX -= .2;
			}
			if (scaleY > 1) {
				scaleY -= .2;
			}

			if (scaleX <= 1) {
				scaleX = 1;
				scaleY = 1;
				shr = false;
			}
		}

		image_alpha = alp;
		image_speed = 0.8;
		image_xscale = scaleX;
		image_yscale = scaleY;
	}

	@Override
	public void outsideRoom() {
		// Only an exit past the right edge counts; leaving by any other side keeps the boss alive.
		if (x > 700) {
			CrazdGlobals.global.vars[55] = 1;
			CrazdGlobals.global.vars[57] = 6;

			CrazdScripts.kill_crazy();

			GMLib.instance_destroy_all(Obj_noright.class);

			destroy();
		}
	}

	@Override
	public void alarmTriggered(int index) {
		switch (index) {
		case 0:
			sprite = idleSprite;
			hspeed = 4;
			scaleX = 1;
			break;

		default:
			super.alarmTriggered(index);
			break;
		}
	}
}
