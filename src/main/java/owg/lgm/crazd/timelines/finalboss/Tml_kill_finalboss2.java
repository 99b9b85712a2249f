/*
 * Runs the next cutscene in the same step-keyed way: step 5 creates the dialogue box tied to self
 * with track 22, three lines fade in and out, and END_TIME removes the box, spawns
 * Obj_finalboss_form3 at self's position, sets track 15 and destroys self.
 */
package owg.lgm.crazd.timelines.finalboss;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Timeline;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.bosses.finale.Obj_finalboss_form3;
import owg.lgm.crazd.etc.Obj_converse;

public class Tml_kill_finalboss2 extends Timeline {
	public final Entity self;

	public Tml_kill_finalboss2(Entity self) {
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
			// pos matches the last fade-out case, 290.
			converse.pos = 290.0;
			converse.s_sho = 0.1;
			CrazdGlobals.global.trackSet = 22;
			break;
		case 20:
			converse.fadetyp = 0;
			converse.txt = "Hm, not even boulders can stop you.";
			break;
		case 120:
			converse.fadetyp = 1;
			break;
		case 135:
			converse.fadetyp = 0;
			converse.txt = "...but perhaps...";
			break;
		case 205:
			converse.fadetyp = 1;
			break;
		case 220:
			converse.fadetyp = 0;
			converse.txt = "...lava can.";
			break;
		case 290:
			converse.fadetyp = 1;
			break;
		case END_TIME:
			converse.destroy();
			GMLib.instance_create(self.x, self.y, Obj_finalboss_form3.class);
			CrazdGlobals.global.trackSet = 15;
			self.destroy();
			break;
		}
	}

	/**
	 * 305 is the last fade-out at 290 plus the usual 15-step gap.
	 */
	public static final int END_TIME = 305;

	@Override
	public int getEndTime() {
		return END_TIME;
	}
}
