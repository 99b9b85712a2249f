/*
 * Runs a two-line cutscene: step 5 opens the dialogue box tied to self with track 22, each line
 * fades in with fadetyp 0 and out with fadetyp 1, and END_TIME closes the box, spawns
 * Obj_finalboss_form5 at self's position and sets track 15.
 */
package owg.lgm.crazd.timelines.finalboss;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Timeline;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.bosses.finale.Obj_finalboss_form5;
import owg.lgm.crazd.etc.Obj_converse;

public class Tml_kill_finalboss4 extends Timeline {
	public final Entity self;

	public Tml_kill_finalboss4(Entity self) {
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
			// pos matches the last fade-out case, 265.
			converse.pos = 265.0;
			converse.s_sho = 0.1;
			CrazdGlobals.global.trackSet = 22;
			break;
		case 20:
			converse.fadetyp = 0;
			converse.txt = "You are far stronger than expected.";
			break;
		case 120:
			converse.fadetyp = 1;
			break;
		case 135:
			converse.fadetyp = 0;
			converse.txt = "But a game of hide and seek will surely end this.";
			break;
		case 265:
			converse.fadetyp = 1;
			break;
		case END_TIME:
			converse.destroy();
			GMLib.instance_create(self.x, self.y, Obj_finalboss_form5.class);
			CrazdGlobals.global.trackSet = 15;
			break;
		}
	}

	/**
	 * 280 is the last fade-out at 265 plus the usual 15-step gap.
	 */
	public static final int END_TIME = 280;

	@Override
	public int getEndTime() {
		return END_TIME;
	}
}
