/*
 * Menu background that crossfades among ten loaded images, with a sweeping flash overlay covering
 * each switch. Alarm 0 starts the flash. Once the overlay has crossed the screen, step advances
 * the image and sets alarm 1, which ends the flash and re-arms alarm 0. Alarm 2 periodically
 * spawns batches of the three flying menu sprites. The overlay's fl_x and fl_a are read by
 * Obj_bg_menu_change, which draws it.
 */
package owg.lgm.crazd.menus.shin;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.plaf.Engine;

public class Obj_bg_menu extends Entity {

	public Obj_bg_menu(double x, double y) {
		super(x, y, 727379968, false, true, false, null, null);
	}

	protected Obj_bg_menu(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	/**
	 * Each image has its own alpha in alp; myimg is the index fading in, and set stops myimg from
	 * advancing more than once per flash.
	 */
	Sprite[] img = new Sprite[10];
	double[] alp = new double[10];
	int myimg;
	boolean set, flash;
	double fl_x, fl_a;

	public void createEvent() {
		img[0] = Sprite.add(Engine.EN.gl, GMLib.file("files/CRAZ'D BGs/bg1_5.PNG", false), 1, false, false, 0, 0);
		img[1] = Sprite.add(Engine.EN.gl, GMLib.file("files/CRAZ'D BGs/bg1_6.PNG", false), 1, false, false, 0, 0);
		img[2] = Sprite.add(Engine.EN.gl, GMLib.file("files/CRAZ'D BGs/bg14_14.PNG", false), 1, false, false, 0, 0);
		img[3] = Sprite.add(Engine.EN.gl, GMLib.file("files/CRAZ'D BGs/bg15_17.PNG", false), 1, false, false, 0, 0);
		img[4] = Sprite.add(Engine.EN.gl, GMLib.file("files/CRAZ'D BGs/bg20_20.PNG", false), 1, false, false, 0, 0);
		img[5] = Sprite.add(Engine.EN.gl, GMLib.file("files/CRAZ'D BGs/bg24_22.PNG", false), 1, false, false, 0, 0);
		img[6] = Sprite.add(Engine.EN.gl, GMLib.file("files/CRAZ'D BGs/bg28_15.PNG", false), 1, false, false, 0, 0);
		img[7] = Sprite.add(Engine.EN.gl, GMLib.file("files/CRAZ'D BGs/bg27_21.PNG", false), 1, false, false, 0, 0);
		img[8] = Sprite.add(Engine.EN.gl, GMLib.file("files/CRAZ'D BGs/bg25_23.PNG", false), 1, false, false, 0, 0);
		img[9] = Sprite.add(Engine.EN.gl, GMLib.file("files/CRAZ'D BGs/bg21_14.PNG", false), 1, false, false, 0, 0);
		for (int a = 0; a < 10; a++)
			alp[a] = 0;
		// The first pick comes only from the first eight images, but later switches cycle through
		// all ten.
		myimg = GMLib.choose(0, 1, 2, 3, 4, 5, 6, 7);
		alp[myimg] = 1;
		set = false;
		flash = false;
		fl_x = 640;
		fl_a = 0;
		// Delay is 160 + floor(random(160)) + ceil(random(160)), so roughly 160 to 480 steps.
		alarm[0] = 10 * 16 + GMLib.floor(GMLib.random(10 * 16)) + GMLib.ceil(GMLib.random(10 * 16));
		alarm[2] = 5 * 16 + GMLib.floor(GMLib.random(10 * 16)) + GMLib.ceil(GMLib.random(10 * 16));
	}

	public void step() {
		// Once the overlay has slid past x = -80 while visible, advance the image once, wrapping 9
		// back to 0. Alarm 1 then ends the flash 200 steps later.
		if (fl_x <= -5 * 16 && fl_a > 0 && flash && !set) {
			set = true;
			myimg++;
			if (myimg > 9)
				myimg = 0;
			alarm[1] = 25 * 8;
		}
		// While flashing, the overlay fades in over 10 steps and slides left 4.25 per step; the
		// 720 pixels from 640 to -80 take about 170 steps.
		if (flash) {
			if (fl_a < 1)
				fl_a += 1d / 10;
			fl_x -= 4.25;
		}
		// After the flash ends the overlay fades out, and only once it is invisible is it moved
		// back to the right edge for the next sweep.
		if (!flash) {
			if (fl_a > 0)
				fl_a += -1d / 10;
			if (fl_a <= 0)
				fl_x = 640;
		}
		// Crossfade: the target image gains 0.1 alpha per step and every other image loses 0.1, so
		// a switch completes in about 10 steps.
		for (int a = 0; a < 10; a++) {
			if (a == myimg && alp[a] < 1)
				alp[a] += 1d / 10;
			if (a != myimg && alp[a] > 0)
				alp[a] += -1d / 10;
		}

	}

	public void render() {
		for (int a = 0; a < 10; a++) {
			if (alp[a] > 0)
				GMLib.draw_sprite_ext(img[a], 0, 0, 0, 1, 1, 0, -1, alp[a]);
		}
	}

	/**
	 * The images were loaded with Sprite.add in createEvent, so they are released here when the
	 * room ends.
	 */
	public void roomEnd() {
		img[0].dispose();
		img[1].dispose();
		img[2].dispose();
		img[3].dispose();
		img[4].dispose();
		img[5].dispose();
		img[6].dispose();
		img[7].dispose();
		img[8].dispose();
		img[9].dispose();
	}

	public void alarmTriggered(int alarmIndex) {
		switch (alarmIndex) {
		case 0:
			flash = true;
			break;
		case 1:
			flash = false;
			set = false;
			alarm[0] = 10 * 16 + GMLib.floor(GMLib.random(10 * 16)) + GMLib.ceil(GMLib.random(10 * 16));
			break;
		// Spawns 0 to 4 instances of each flying sprite class, chosen independently, then re-arms
		// itself for about 80 to 400 steps later.
		case 2:
			int f = GMLib.choose(0, 1, 2, 3, 4);
			int g = GMLib.choose(0, 1, 2, 3, 4);
			int h = GMLib.choose(0, 1, 2, 3, 4);
			if (f != 0)
				for (int i = 0; i < f; i++)
					GMLib.instance_create(0, 0, Obj_banaan_menu.class);
			if (g != 0)
				for (int i = 0; i < g; i++)
					GMLib.instance_create(0, 0, Obj_apeel_menu.class);
			if (h != 0)
				for (int i = 0; i < h; i++)
					GMLib.instance_create(0, 0, Obj_limonne_menu.class);
			alarm[2] = 5 * 16 + GMLib.floor(GMLib.random(10 * 16)) + GMLib.ceil(GMLib.random(10 * 16));
			break;
		default:
			super.alarmTriggered(alarmIndex);
			break;
		}
	}

}
