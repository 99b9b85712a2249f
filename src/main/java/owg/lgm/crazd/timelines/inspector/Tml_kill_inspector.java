/*
 * Runs the death sequence for the inspector boss on its dying object. Tick 0 creates a
 * conversation box, two lines are shown and faded, and at 200 the sound plays and all Obj_converse
 * instances are removed. That final tick also hides the boss wall, sets global flag 26, spawns
 * coins from the dying object and starts it drifting upward.
 */
package owg.lgm.crazd.timelines.inspector;

import owg.lgm.GMLib;
import owg.lgm.Timeline;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.bosses.inspector.Obj_inspector_die;
import owg.lgm.crazd.etc.Obj_converse;

public class Tml_kill_inspector extends Timeline {

	public final Obj_inspector_die self;
	Obj_converse converse;
	public static final int END_TIME = 200;

	public Tml_kill_inspector(Obj_inspector_die self) {
		this.self = self;
	}

	@Override
	public void execute(int currentTime) {
		switch (currentTime) {
			case 0:
				converse = GMLib.instance_create(0, 0, Obj_converse.class);
				converse.whoabrah = false;
				converse.ad = self;
				converse.pos = 180.0;
				converse.s_sho = .1;
				break;
			case 15:
				converse.fadetyp = 0;
				converse.txt = "HOW RUDE.";
				break;
			case 15 + 60:
				converse.fadetyp = 1;
				break;

			case 15 + 77:
				converse.fadetyp = 0;
				converse.txt = "MY OLDER BROTHER WILL TAKE CARE OF YOU.";
				break;


			case 15 + 165:
				converse.fadetyp = 1;
				break;


			// 180 + 20 = 200, the same value as END_TIME and getEndTime.
			case 180 + 20:
				GMLib.sound_play("snd_boss_kill");
				// Removes every Obj_converse, not only the one held in converse, so a leftover box
				// from elsewhere also goes.
				GMLib.instance_destroy_all(Obj_converse.class);
				CrazdScripts.hide_boss_wall();

				CrazdGlobals.global.vars[26] = 1;
				self.typ = true;
				CrazdScripts.coinC(self, 15);
				// A small negative vspeed lifts the object slowly rather than launching it.
				self.vspeed = -.025;
				break;
		}
	}

	@Override
	public int getEndTime() {
		return 200;
	}
}
