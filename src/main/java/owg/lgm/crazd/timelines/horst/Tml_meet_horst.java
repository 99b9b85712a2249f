/*
 * Plays the Horst introduction and then spawns the boss. The first 45 ticks do nothing, and tick
 * 45 creates the shared Obj_converse, shows the boss wall and sets music set 29. Each later case
 * either shows a line (fadetyp 0 plus txt) or fades it (fadetyp 1), with 17 ticks between a fade
 * and the next line. At 45 + 789 = 834, Obj_horst is created, the music changes to set 17 and the
 * conversation box is destroyed.
 */
package owg.lgm.crazd.timelines.horst;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Timeline;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.bosses.horst.Obj_horst;
import owg.lgm.crazd.etc.Obj_converse;

public class Tml_meet_horst extends Timeline {

	public final Entity self;
	Obj_converse converse;
	/**
	 * Equal to 45 + 789, the last case and the value getEndTime computes.
	 */
	public static final int END_TIME = 834;
	public Tml_meet_horst(Entity self) {
		this.self = self;
	}

	@Override
	public void execute(int currentTime) {
		switch (currentTime) {
			// Nothing is created before this tick, so an earlier case that used converse would
			// find it null.
			case 45:
				converse = GMLib.instance_create(0, 0, Obj_converse.class);
				converse.whoabrah = false;
				converse.ad = self;
                converse.pos = 817.0;
				converse.s_sho = .1;
				// Closes the arena here; this timeline never hides the wall, so that is left to
				// whatever runs after the fight.
				CrazdScripts.show_boss_wall();
				CrazdGlobals.global.trackSet = 29;
				break;
			case 45 + 15:
				converse.fadetyp = 0;
				converse.txt = "Why, hello.";
				break;
			case 45 + 75:
				converse.fadetyp = 1;

				break;

			case 45 + 92:
				converse.fadetyp = 0;
				converse.txt = "I am not a secretary or doctor or anything...";
				break;

			case 45 + 292:
				converse.fadetyp = 1;
				break;

			case 45 + 309:
				converse.fadetyp = 0;
				converse.txt = "But I'm sure I am some sort of official something.";
				break;

			case 45 + 409:
				converse.fadetyp = 1;
				break;

			case 45 + 426:
				converse.fadetyp = 0;
				converse.txt = "...or at least I think so...";
				break;
			case 45 + 526:
				converse.fadetyp = 1;

				break;

			case 45 + 543:
				converse.fadetyp = 0;
				converse.txt = "But no matter, both of our shows must go on... So...";

				break;

			case 45 + 655:
				converse.fadetyp = 1;

				break;
			// Shown for 100 ticks (817 to 917 absolute offsets 45 + 672 to 45 + 772) before it
			// fades.
			case 45 + 672:
				converse.fadetyp = 0;

				converse.txt = "SHEEP PIE! SHUP EIP! PEI SHPEE! SHPOI PEIN!";
				break;
			case 45 + 772:
				converse.fadetyp = 1;
				break;
			case 45 + 789:
				GMLib.instance_create(0, 0, Obj_horst.class);
				// Fight music replaces the dialogue music set at the moment the boss object
				// appears.
				CrazdGlobals.global.trackSet = 17;
				converse.destroy();
				break;
		}
	}

	@Override
	public int getEndTime() {
		return 45 + 789;
	}
}
