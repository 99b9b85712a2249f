/*
 * Runs a cutscene as cases keyed to timeline steps: step 5 creates a dialogue box tied to self and
 * sets track 22, later cases fade lines in with fadetyp 0 and out with fadetyp 1, and END_TIME
 * removes the box, spawns Obj_finalboss_form2 at self's position, sets track 15 and destroys self.
 */
package owg.lgm.crazd.timelines.finalboss;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Timeline;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.bosses.finale.Obj_finalboss_form2;
import owg.lgm.crazd.etc.Obj_converse;

public class Tml_kill_finalboss1 extends Timeline {
	public final Entity self;

	public Tml_kill_finalboss1(Entity self) {
		this.self = self;
	}

	/**
	 * Null until step 5 runs, so every later case depends on step 5 having run first.
	 */
	Obj_converse converse;

	@Override
	public void execute(int currentTime) {
		switch (currentTime) {
		case 5:
			converse = (Obj_converse) GMLib.instance_create(0, 0, Obj_converse.class);
			converse.whoabrah = false;
			converse.ad = self;
			// pos gets the same number as the last fade-out case, 330.
			converse.pos = 330.0;
			converse.s_sho = 0.1;
			CrazdGlobals.global.trackSet = 22;
			break;
		case 20:
			converse.fadetyp = 0;
			converse.txt = "I see now that my weapons are not strong enough for you...";
			break;
		case 120:
			converse.fadetyp = 1;
			break;
		case 135:
			converse.fadetyp = 0;
			converse.txt = "...let's see how well you can dodge...";
			break;
		case 245:
			converse.fadetyp = 1;
			break;

		case 260:
			converse.fadetyp = 0;
			converse.txt = "FALLING BOULDERS!";
			break;
		case 330:
			converse.fadetyp = 1;
			break;
		case END_TIME:
			converse.destroy();
			GMLib.instance_create(self.x, self.y, Obj_finalboss_form2.class);
			CrazdGlobals.global.trackSet = 15;
			self.destroy();
			break;
		}
	}

	/**
	 * 345 is the last fade-out at 330 plus the 15-step gap used between lines.
	 */
	public static final int END_TIME = 345;

	@Override
	public int getEndTime() {
		return END_TIME;
	}
}
