/*
 * Runs a cutscene the same way: step 5 opens the dialogue box tied to self with track 22, three
 * lines fade in and out, and END_TIME closes the box, spawns Obj_finalboss_form4 at self's
 * position, sets track 15 and destroys self.
 */
package owg.lgm.crazd.timelines.finalboss;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Timeline;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.bosses.finale.Obj_finalboss_form4;
import owg.lgm.crazd.etc.Obj_converse;

public class Tml_kill_finalboss3 extends Timeline {
	public final Entity self;

	public Tml_kill_finalboss3(Entity self) {
		this.self = self;
	}

	/**
	 * Null until step 5, which must run before any other case.
	 */
	Obj_converse converse;

	@Override
	public void execute(int currentTime) {
		switch (currentTime) {
		case 5:
			converse = (Obj_converse) GMLib.instance_create(0, 0, Obj_converse.class);
			converse.whoabrah = false;
			converse.ad = self;
			// pos matches the last fade-out case, 400.
			converse.pos = 400.0;
			converse.s_sho = 0.1;
			CrazdGlobals.global.trackSet = 22;
			break;
		case 20:
			converse.fadetyp = 0;
			converse.txt = "Your dodging skills are excellent...";
			break;
		case 120:
			converse.fadetyp = 1;
			break;
		case 135:
			converse.fadetyp = 0;
			converse.txt = "...but your attacks remain weak...";
			break;
		case 265:
			converse.fadetyp = 1;
			break;
		case 280:
			converse.fadetyp = 0;
			converse.txt = "A little electricity always slows people down.";
			break;
		case 400:
			converse.fadetyp = 1;
			break;
		case END_TIME:
			converse.destroy();
			GMLib.instance_create(self.x, self.y, Obj_finalboss_form4.class);
			CrazdGlobals.global.trackSet = 15;
			self.destroy();
			break;
		}
	}

	/**
	 * 415 is the last fade-out at 400 plus the usual 15-step gap.
	 */
	public static final int END_TIME = 415;

	@Override
	public int getEndTime() {
		return END_TIME;
	}
}
