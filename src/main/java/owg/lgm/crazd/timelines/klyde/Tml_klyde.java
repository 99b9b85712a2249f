/*
 * Moves the Klyde magician around a rectangular lap and fires shots from its hand. Case 0 places
 * it at x 584 heading down; at 95 it snaps to y 428 heading left; at 228 to x 52 heading up; at
 * 323 to y 48 heading right. Speeds scale by (timehit + 4) / 4, so timehit 0 gives a factor of 1
 * and speed 4. At 453, timeline_position is reset to 0 and mycount goes up by one, so the lap
 * repeats and mycount counts laps. The shoot helper picks the shot type from sincehit.
 */
package owg.lgm.crazd.timelines.klyde;

import owg.lgm.GMLib;
import owg.lgm.Timeline;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.bosses.klyde.Obj_magic_shot;
import owg.lgm.crazd.bosses.klyde.Obj_magic_shot2;
import owg.lgm.crazd.bosses.klyde.Obj_magician;

public class Tml_klyde extends Timeline {

	public final Obj_magician self;
	/**
	 * Lap count at which a lap's opening shot is replaced; for timehit 0 to 4 both branches set it
	 * to 1, and other values leave the previous value, with 0 before any assignment.
	 */
	int phart;
	public static final int END_TIME = 453;

	public Tml_klyde(Obj_magician self) {
		this.self = self;
	}

	@Override
	public void execute(int currentTime) {
		switch (currentTime) {
			case 0:
				self.vspeed = 4 * ((self.timehit + 4) / 4);
				self.x = 584;
				self.hspeed = 0;

				if (CrazdGlobals.global.moad == false) {
					if ((self.timehit == 0 || self.timehit == 1 || self.timehit == 2)) phart = 1;
					if ((self.timehit == 3 || self.timehit == 4)) phart = 1;
				}

				if (CrazdGlobals.global.moad == true) {
					if ((self.timehit == 0 || self.timehit == 1 || self.timehit == 2)) phart = 1;
					if ((self.timehit == 3 || self.timehit == 4)) phart = 1;
				}

				// When mycount equals phart, the opening shot is an Obj_magic_shot2 made directly
				// without advancing sincehit, mycount restarts at 0 and can is cleared until tick
				// 42.
				if (!(self.mycount == phart)) shoot();
				if ((self.mycount == phart)) {
					self.mycount = 0;
					self.can = false;
					GMLib.instance_create(self.hand_x2, self.hand_y2, Obj_magic_shot2.class);
				}
				break;
			case 42:
				shoot();
				self.can = true;
				break;
			case 95:
				self.vspeed = 0;
				self.hspeed = -4 * ((self.timehit + 4) / 4);
				self.y = 428;
				shoot();
				break;
			case 162:
				shoot();
				break;
			case 228:
				self.vspeed = -4 * ((self.timehit + 4) / 4);
				self.x = 52;
				self.hspeed = 0;
				shoot();
				break;
			case 278:
				shoot();
				break;
			case 323:
				self.vspeed = 0;
				self.hspeed = 4 * ((self.timehit + 4) / 4);
				self.y = 48;
				shoot();
				break;
			case 388:
				shoot();
				break;

			case 453:
				// Rewinding here makes the next step run case 0 again, so the pattern loops for as
				// long as this timeline stays active.
				self.timeline_position = 0;
				self.mycount++;
				self.can = false;
				break;

		}
	}

	protected void shoot() {

		// The first ten calls always give Obj_magic_shot; after that, even counts give
		// Obj_magic_shot2 and odd ones Obj_magic_shot. For example, sincehit 10 gives shot2, 11
		// gives shot1 and 12 gives shot2.
		if (self.sincehit < 10 || self.sincehit % 2 != 0)
			GMLib.instance_create(self.hand_x2, self.hand_y2, Obj_magic_shot.class);

		else GMLib.instance_create(self.hand_x2, self.hand_y2, Obj_magic_shot2.class);
		self.sincehit++;
	}

	@Override
	public int getEndTime() {
		return 453;
	}
}
