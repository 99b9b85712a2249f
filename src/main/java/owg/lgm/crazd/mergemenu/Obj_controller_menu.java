/*
 * Drives the scrolling band on the merge menu. Every third step it spawns an Obj_blockM at the
 * right edge whose 32-pixel span follows gapY, which creeps 0.35 per step toward gapTargetA. The
 * band colour blends toward a randomly changing target. Alarms re-roll the targets and
 * periodically spawn an Obj_objectM riding the band. A 1600-step cycle also swings
 * ratioLeft/ratioRight, pulse and a background colour back and forth.
 */
package owg.lgm.crazd.mergemenu;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdScripts;

public class Obj_controller_menu extends Entity {

	public Obj_controller_menu(double x, double y) {
		super(x, y, 2, false, true, false, null, null);
	}

	protected Obj_controller_menu(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	double gapY, gapBottomY, gapTargetA, gapTargetB, ratioLeft, ratioRight;
	double pulse;
	int blockColorCur, blockColorTarget, spawnCounter, cycleTimer, bgColorCur, bgColorTarget;

	@Override
	public void createEvent() {
		gapY = 200 + GMLib.floor(GMLib.random(100));
		gapBottomY = 480;
		// Rerolls both targets until gapTargetB is at least 16 above gapTargetA; both are whole
		// numbers in 0 to 479.
		do {
			gapTargetA = GMLib.floor(GMLib.random(480));
			gapTargetB = GMLib.floor(GMLib.random(480));
		} while (gapTargetB <= gapTargetA + 15);
		blockColorCur = CrazdScripts.randcol();
		blockColorTarget = CrazdScripts.randcol();

		spawnCounter = 0;
		alarm[0] = (150 + GMLib.floor(GMLib.random(300)));
		alarm[1] = (150 + GMLib.floor(GMLib.random(300)));
		alarm[2] = (150 + GMLib.floor(GMLib.random(150)));

		ratioLeft = 1f / 2;
		ratioRight = 1f / 2;

		cycleTimer = 0;
		bgColorCur = 0xFF800000;
		bgColorTarget = 0xFFFFFF00;

		pulse = 0;
		alarm[3] = (75 + GMLib.floor(GMLib.random(75)));
	}

	@Override
	public void step() {

		if (gapY < gapTargetA)
			gapY += 0.35;

		if (gapY > gapTargetA)
			gapY -= 0.35;

		gapBottomY = gapY + 32;

		// Moves a small fraction of the way toward the target each step, so colour changes take
		// hundreds of steps.
		if (blockColorCur != blockColorTarget)
			blockColorCur = GMLib.merge_color(blockColorCur, blockColorTarget, 0.002348125);

		spawnCounter++;
		// With blocks moving 4 pixels per step, spawning every 3 steps spaces them 12 pixels
		// apart.
		if (spawnCounter == 3) {
			spawnCounter = 0;
			Obj_blockM aaa = GMLib.instance_create(640, gapY, Obj_blockM.class);
			aaa.blockTop = GMLib.round(gapY);
			aaa.blockBottom = gapBottomY;
			aaa.blockColor = blockColorCur;
			if (gapY != gapTargetA)
				aaa.vary = 0;
		}

		// First half of the cycle: ratioLeft grows by 0.000625 over 800 steps, from 0.5 to 1.0,
		// while ratioRight shrinks to 0.0. The second half reverses this.
		cycleTimer++;
		if (cycleTimer >= 1600)
			cycleTimer = 0;
		if (cycleTimer < 800 && cycleTimer >= 0) {
			ratioLeft += 0.000625;
			ratioRight -= 0.000625;
			bgColorTarget = 0xFFFFFF00;
		}
		if (cycleTimer < 1600 && cycleTimer >= 800) {
			// Pulse rises by 0.006125 per step during steps 800 to 1199, reaching 1 after about
			// 164 steps, then falls back over steps 1200 to 1599.
			if (cycleTimer < 1200) {
				if (pulse < 1) {
					pulse += 0.006125;
				}
			}
			if (cycleTimer >= 1200) {
				if (pulse > 0) {
					pulse -= 0.006125;
				}
			}
			ratioLeft -= 0.000625;
			ratioRight += 0.000625;
			bgColorTarget = 0xFF800000;
		}

		if (bgColorCur != bgColorTarget)
			bgColorCur = GMLib.merge_color(bgColorCur, bgColorTarget, 0.0125);

	}

	@Override
	public void alarmTriggered(int alarmIndex) {
		switch (alarmIndex) {

		case 0:
			// Only gapTargetA is rerolled, still kept at least 16 below gapTargetB.
			do {
				gapTargetA = GMLib.floor(GMLib.random(480));
			} while (gapTargetB <= gapTargetA + 15);

			alarm[0] = (150 + GMLib.floor(GMLib.random(300)));
			break;

		case 1:
			do {
				gapTargetB = GMLib.floor(GMLib.random(480));
			} while (gapTargetB <= gapTargetA + 15);

			alarm[1] = (150 + GMLib.floor(GMLib.random(300)));
			break;

		case 2:
			blockColorTarget = CrazdScripts.randcol();

			alarm[2] = (150 + GMLib.floor(GMLib.random(150)));
			break;

		// Pins the gap target to the current gapY, so the band levels out. It brings alarms 0 and
		// 1 forward, and 10 steps later alarm 4 places an object on the band.
		case 3:
			alarm[0] = (50 + GMLib.floor(GMLib.random(50)));
			alarm[1] = (50 + GMLib.floor(GMLib.random(100)));
			alarm[3] = (100 + GMLib.floor(GMLib.random(75)));
			gapTargetA = gapY;
			alarm[4] = 10;
			break;

		case 4:
			GMLib.instance_create(640, gapY, Obj_objectM.class);

			break;

		default:
			super.alarmTriggered(alarmIndex);
			break;
		}
	}

}
