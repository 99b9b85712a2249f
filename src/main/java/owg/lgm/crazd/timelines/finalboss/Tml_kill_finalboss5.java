/*
 * Runs a cutscene like the earlier ones but with track 20 during the dialogue: step 5 opens the
 * box tied to self, three lines fade in and out, and END_TIME closes the box, destroys self,
 * spawns Obj_finalboss_form6 at self's position and sets track 21.
 */
package owg.lgm.crazd.timelines.finalboss;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Timeline;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.bosses.finale.Obj_finalboss_form6;
import owg.lgm.crazd.etc.Obj_converse;

public class Tml_kill_finalboss5 extends Timeline {
	public final Entity self;

	public Tml_kill_finalboss5(Entity self) {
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
			// pos matches the last fade-out case, 415.
			converse.pos = 415.0;
			converse.s_sho = 0.1;
			CrazdGlobals.global.trackSet = 20;
			break;
		case 20:
			converse.fadetyp = 0;
			converse.txt = "Urghhh...";
			break;
		case 90:
			converse.fadetyp = 1;
			break;
		case 105:
			converse.fadetyp = 0;
			converse.txt = "How is it that you have not touched me, and I am dying, and I have used every weapon I have on you, and you continue to gain strength?";
			break;
		case 300:
			converse.fadetyp = 1;
			break;
		case 315:
			converse.fadetyp = 0;
			converse.txt = "No matter, our fight goes on! I will not allow myself to go down yet!";
			break;
		case 415:
			converse.fadetyp = 1;
			break;
		case END_TIME:
			converse.destroy();
			self.destroy();
			GMLib.instance_create(self.x, self.y, Obj_finalboss_form6.class);
			CrazdGlobals.global.trackSet = 21;
			break;
		}
	}

	/**
	 * 430 is the last fade-out at 415 plus the usual 15-step gap.
	 */
	public static final int END_TIME = 430;

	@Override
	public int getEndTime() {
		return END_TIME;
	}
}
