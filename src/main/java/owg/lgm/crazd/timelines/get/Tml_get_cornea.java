/*
 * Shows the Cornea of Truth pickup message in two timed lines, then at 250 removes every
 * Obj_converse instance and hides the boss wall. converse is created at time 0 and every later
 * case writes to it, so the schedule must start at 0.
 */
package owg.lgm.crazd.timelines.get;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Timeline;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.etc.Obj_converse;

public class Tml_get_cornea extends Timeline {
	Obj_converse converse;

	public final Entity self;
	public static final int END_TIME = 250;

	public Tml_get_cornea(Entity self) {
		this.self = self;
	}

	@Override
	public void execute(int time) {
		switch(time) {
			case 0:
				converse = GMLib.instance_create(0.0,0.0,Obj_converse.class);
				converse.whoabrah = false;

				break;

			case 15:
				converse.fadetyp = 0;
				converse.txt = "You got the\nCornea of Truth!";
				break;

			case 105:
				converse.fadetyp = 1;
				break;

			case 122:
				converse.fadetyp = 0;
				converse.txt = "This will show important\nthings on your map!";
				break;

			case 235:
				converse.fadetyp = 1;
				break;

			case 250:
				GMLib.instance_destroy_all(Obj_converse.class);
				CrazdScripts.hide_boss_wall();

				break;
		}
	}

	@Override
	public int getEndTime() { return END_TIME; }
}
