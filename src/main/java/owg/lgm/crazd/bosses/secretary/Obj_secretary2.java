/*
 * Runs the secretary boss fight as a repeating cycle: mode 0 widens the beam, mode 1 turns it
 * toward the player, and mode 2 shrinks it and sets can_hit to 1, with alarms moving between
 * modes. It spawns the beam entities at creation, a fade copy every second step and sparks on
 * alarm 0. The beam entities read mode, angle and xscal from this instance each step. When helt
 * reaches zero, it spawns the death entity and clears the rest.
 */
package owg.lgm.crazd.bosses.secretary;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdConstants;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;

public class Obj_secretary2 extends Entity {

	public Obj_secretary2(double x, double y) {
		super(x, y, -4, false, true, false, "spr_secretary", null);
	}
	
	protected Obj_secretary2(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String spriteName, String maskName) {
		super(x, y, depth, persistent, visible, solid, spriteName, maskName);
	}

	public int mode;
	int img;	//secretary sprite
	public int helt;	//health
	public int time_hit;
	double img2;
	double angle;
	double alpha;
	double xscal;	//laser xscale
	int blz;	//fade trail counter
	public int count;
	public int can_hit;
	double rot;
	double turn;

	@Override
	public void createEvent() {
		CrazdScripts.bossName();
		img2 = 0;
		this.image_single(0);
		// With a calc_level of 2 this gives 3 health, and any level of 3 or more is capped at 4.
		helt = Math.min(4, 1 + CrazdScripts.calc_level());
		// time_hit is 1 when global moad is set and 0 otherwise, and it scales several timers
		// below.
		time_hit = CrazdGlobals.global.moad ? 1 : 0;
		mode = 0;
		img = 0;
		angle = 0;
		alpha = 0;
		xscal = 0;
		count = 0;
		blz = 0;
		can_hit = 0;
		alarm[0] = 15;
		alarm[1] = 240 + time_hit * 10;
		GMLib.instance_create(x, y, Obj_secretary_laser.class);
		GMLib.instance_create(x, y, Obj_secretary_las.class);
		rot = (time_hit + CrazdScripts.calc_level()) / 5;	//turn speed
		turn = 0;
	}//end creation scr_inst;

	@Override
	public void step() {
		// A nonzero count means the alarm 3 blink is running, so can_hit stays 3 for its whole
		// length.
		if (count != 0) { can_hit = 3; }
		img2 += 0.35;

		if (helt <= 0) {
			GMLib.instance_create(x, y, Obj_secretary_die.class);
			GMLib.instance_destroy_all(Obj_secretary_fade.class);
			GMLib.instance_destroy_all(Obj_secretary_laser.class);
			GMLib.instance_destroy_all(Obj_secretary_las.class);
			for (Obj_secretary_spark self : GMLib.instances(Obj_secretary_spark.class)) { self.kill = true; }
			destroy();
		}

		//fadeing:
		blz++;
		if (blz == 2) {
			GMLib.instance_create(x, y, Obj_secretary_fade.class);
			blz = 0;
		}

		//rate:
		rot = (3 + time_hit + CrazdScripts.calc_level()) / 5;
		image_single(img);

		//attack:
		if (mode == 0) {
			can_hit = 0;
			img = 0;
			// xscal and alpha rise by 0.1 per step, so the beam takes about ten steps to reach
			// full width before mode 1 begins.
			if (xscal < 1) {
				alpha += 0.1;
				xscal += 0.1;
			} else {
				xscal = 1;
				alpha = 1;
				mode = 1;
			}
		}//end attack0;

		//attack:
		if (mode == 1) {
			can_hit = 0;
			img = 1;
			//Turn:
			if (CrazdScripts.plyr_dir(this) > angle) { turn += rot / 5; }
			if (CrazdScripts.plyr_dir(this) < angle) { turn -= rot / 5; }
			if (turn > rot) { turn = rot; }
			if (turn < -rot) { turn = -rot; }
			image_angle -= turn;
			angle += turn;
		}//end attack;

		//attack:
		if (mode == 2) {
			can_hit = 1;
			img = 2;
			if (xscal > 0) {
				alpha -= 0.1;
				xscal -= 0.1;
			} else {
				xscal = 0;
				alpha = 0;
			}
		}//end attack2;

		//blueish sec:
		if (img == 2 && image_blend != GMLib.c_red) {
			image_blend = GMLib.merge_color(image_blend, GMLib.c_red, 0.1);
		}
		if (img != 2 && image_blend != -1) {
			image_blend = GMLib.merge_color(image_blend, -1, 0.1);
		}
	}//end step scr_inst;

	Sprite spr_sec_laser_new = Sprite.get("spr_sec_laser_new");
	
	@Override
	public void render() {
		double auf = GMLib.floor(GMLib.random(16));
		double aug = GMLib.floor(GMLib.random(16));
		auf *= (double)GMLib.choose(1, -1);
		aug *= (double)GMLib.choose(1, -1);
		// Two jittered copies are drawn under the gold beam, in blue at an eighth of alpha and in
		// aqua at a quarter. Each is offset up to 15 pixels per axis and turned up to 19 degrees.
		// The body sprite is drawn last, on top.
		GMLib.draw_sprite_ext(spr_sec_laser_new, img2 + 2, x + auf, y + aug, 2, xscal * 2, angle + GMLib.floor(GMLib.random(20)), GMLib.c_blue, alpha / 8);

		auf = GMLib.floor(GMLib.random(16));
		aug = GMLib.floor(GMLib.random(16));
		auf *= (double)GMLib.choose(1, -1);
		aug *= (double)GMLib.choose(1, -1);
		GMLib.draw_sprite_ext(spr_sec_laser_new, img2 + 1, x + auf, y + aug, 2, xscal * 2, angle - GMLib.floor(GMLib.random(20)), GMLib.c_aqua, alpha / 4);
		GMLib.draw_sprite_ext(spr_sec_laser_new, img2, x, y, 2, xscal * 2, angle, CrazdConstants.c_gold, alpha);

		GMLib.draw_sprite_ext(this.sprite, image_index, x, y, image_xscale, image_yscale, image_angle, image_blend, image_alpha);
	}// End draw scr_inst

	@Override
	public void alarmTriggered(int alarmIndex) {
		switch (alarmIndex) {
		case 0: //spark
			if (mode == 1 || mode == 0) { GMLib.instance_create(x, y, Obj_secretary_spark.class); }
			// Sparks repeat every 85 steps, or every 82 when time_hit is 1 (ceil of 2.8 is 3), and
			// spawn only in modes 0 and 1.
			alarm[0] = 85 - GMLib.ceil(time_hit * 2.8);
			break;

		case 1: //laser off
			mode = 2;
			// Mode 2 lasts 200 steps, minus 10 per level, minus 15 when time_hit is 1. For
			// example, level 2 with moad gives 165.
			alarm[2] = 200 - CrazdScripts.calc_level() * 10 - time_hit * 15;
			break;

		case 2: //restart
			mode = 0;
			img = 0;
			can_hit = 0;
			count = 0;
			visible = true;
			alarm[1] = 240 + time_hit * 10;
			// Moving alarm 3 out to Integer.MAX_VALUE keeps a pending blink from firing after the
			// restart.
			alarm[3] = Integer.MAX_VALUE;
			break;

		case 3:
			count++;
			visible = !visible;
			can_hit = 3;
			// Toggling visibility every 3 steps for 16 counts gives 8 blinks over about 48 steps.
			// After that, alarm 2 restarts the cycle on the next step.
			if (count < 8 * 2) { alarm[3] = 3; }
			if (count >= 8 * 2) {
				count = 0;
				visible = true;
				alarm[2] = 1;
			}
			break;

		default:
			super.alarmTriggered(alarmIndex);
			break;
		}
	}
}
