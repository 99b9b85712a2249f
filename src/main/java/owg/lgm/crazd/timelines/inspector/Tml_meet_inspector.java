/*
 * Runs the introduction for the older inspector brother and then starts the fight. Tick 0 creates
 * the shared Obj_converse, closes the boss wall and sets music set 29. Five lines follow, each
 * shown with fadetyp 0 and faded with fadetyp 1, with a 17-tick gap before the next. At 15 + 557 =
 * 572, every conversation box is removed, the start sound plays, the intro entity is destroyed, an
 * Obj_inspector takes its place at the same coordinates, and the fight music is queued.
 */
package owg.lgm.crazd.timelines.inspector;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Timeline;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.bosses.inspector.Obj_inspector;
import owg.lgm.crazd.etc.Obj_converse;

public class Tml_meet_inspector extends Timeline {

	public final Entity self;
	Obj_converse converse;
	/**
	 * Equal to the last case, 15 + 557, and to getEndTime.
	 */
	public static final int END_TIME = 572;

	public Tml_meet_inspector(Entity self) {
		this.self = self;
	}

	@Override
	public void execute(int currentTime) {
		switch (currentTime) {
			case 0:
				converse = GMLib.instance_create(0, 0, Obj_converse.class);
				converse.whoabrah = false;

				CrazdScripts.show_boss_wall();
				CrazdGlobals.global.trackSet = 29;
				converse.ad = self;
				converse.pos = 555.0;
				converse.s_sho = .1;
				break;
			case 15:
				converse.fadetyp = 0;
				converse.txt = "HEY BUDDIES.";
				break;
			case 15 + 60:
				converse.fadetyp = 1;
				break;
			case 15 + 77:
				converse.fadetyp = 0;
				converse.txt = "YOU'RE KILL MY LITTLE BROTHER.";
				break;
			case 15 + 190:
				converse.fadetyp = 1;
				break;
			case 15 + 207:
				converse.fadetyp = 0;
				converse.txt = "SHE WAS LIKE A LITTLE BROTHER TO ME.";
				break;
			case 15 + 325:
				converse.fadetyp = 1;
				break;
			case 15 + 342:
				converse.fadetyp = 0;
				// The \n splits this line over two rows in the box.
				converse.txt = "WHAT'S DO YOU THINK YOU'RE DOING,\nRUN 'ROUND HERE PLACE, ANYWAY?";
				break;
			case 15 + 465:
				converse.fadetyp = 1;
				break;
			case 15 + 482:
				converse.fadetyp = 0;
				converse.txt = "NO MATTERS, PREPARES TO BURNT.";
				break;
			case 15 + 540:
				converse.fadetyp = 1;
				break;
			case 15 + 557:
				GMLib.instance_destroy_all(Obj_converse.class);
				GMLib.sound_play("snd_boss_start");
				self.destroy();
				// Reads self.x and self.y after destroy, so the new boss appears where the intro
				// entity stood.
				GMLib.instance_create(self.x, self.y, Obj_inspector.class);
				CrazdGlobals.global.trackSet = 17;
				// Set together with trackSet 17 so the new music set is picked up.
				CrazdGlobals.global.to_play = true;
				break;
		}
	}

	@Override
	public int getEndTime() {
		return 15 + 557;
	}
}
