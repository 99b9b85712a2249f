package owg.lgm.crazd.timelines.horst;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Timeline;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.bosses.horst.Obj_horst;
import owg.lgm.crazd.etc.Obj_converse;

public class Tml_kill_horst extends Timeline {

	public final Entity self;
	Obj_converse converse;
	/**
	 * Matches the literal that getEndTime returns and the final case, 15 + 685 = 700.
	 */
	public static final int END_TIME = 700;

	public Tml_kill_horst(Entity self) {
		this.self = self;
	}

	@Override
	public void execute(int currentTime) {
		switch (currentTime) {
			case 0:
				converse = GMLib.instance_create(0, 0, Obj_converse.class);
				converse.whoabrah = false;
				// Switches the music set while the dialogue runs; nothing in this timeline
				// switches it back.
				CrazdGlobals.global.trackSet = 29;
				converse.ad = self;
				converse.pos = 678.0;
				converse.s_sho = .1;
				break;
			case 15:
				converse.fadetyp = 0;
				converse.txt = "Ouchies.";
				break;
			case 15 + 60:
				converse.fadetyp = 1;
				break;

			case 15 + 77:
				converse.fadetyp = 0;
				converse.txt = "For something so small, you have the power of a sheep pie.";

				break;

			case 15 + 277:
				converse.fadetyp = 1;
				break;

			case 15 + 294:
				converse.fadetyp = 0;
				converse.txt = "I wish you luck on your journey, so I give you...";
				break;

			case 15 + 394:
				converse.fadetyp = 1;
				break;

			case 15 + 411:
				converse.fadetyp = 0;
				converse.txt = "A recipe for sheep pie! Excellent for those who love the taste of sheep!";
				break;
			case 15 + 596:
				converse.fadetyp = 1;
				break;

			case 15 + 613:
				converse.fadetyp = 0;
				converse.txt = "Farewell.";
				break;

			// Fade-out at 678; the 22-tick gap before the final step is longer than the usual 17.
			case 15 + 663:
				converse.fadetyp = 1;
				break;

			case 15 + 685:
				// Assumes an Obj_horst instance still exists at this tick, since the result is
				// used without a check.
				GMLib.instance(Obj_horst.class).vspeed = -16;
				CrazdScripts.hide_boss_wall();
				converse.destroy();
				break;
		}
	}

	@Override
	public int getEndTime() {
		return 700;
	}
}
