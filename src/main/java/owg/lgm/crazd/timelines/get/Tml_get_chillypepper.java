/*
 * Shows the Chilly Pepper pickup message in three timed lines. The boss wall goes up at time 0 and
 * comes down at 390, together with every Obj_converse instance. Each line sets fadetyp 0 with its
 * txt, and fadetyp 1 follows shortly before the next, e.g. 105 then 122.
 */
package owg.lgm.crazd.timelines.get;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Timeline;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.etc.Obj_converse;

public class Tml_get_chillypepper extends Timeline {
	Obj_converse converse;

	public final Entity self;
	public static final int END_TIME = 390;

	public Tml_get_chillypepper(Entity self) {
		this.self = self;
	}

	@Override
	public void execute(int time) {
		switch(time) {
			case 0:
				converse = GMLib.instance_create(0.0,0.0,Obj_converse.class);
				converse.whoabrah = false;

				CrazdScripts.show_boss_wall();

				break;

			case 15:
				converse.fadetyp = 0;
				converse.txt = "You got the\nChilly Pepper!";
				break;

			case 105:
				converse.fadetyp = 1;
				break;

			case 122:
				converse.fadetyp = 0;
				converse.txt = "You can now burp ice!";
				break;

			case 235:
				converse.fadetyp = 1;
				break;

			case 252:
				converse.fadetyp = 0;
				converse.txt = "This can be very handy when exploring!";
				break;

			case 370:
				converse.fadetyp = 1;
				break;

			case 390:
				// Removes all Obj_converse instances, not just the one stored in converse.
				GMLib.instance_destroy_all(Obj_converse.class);

				CrazdScripts.hide_boss_wall();

				break;
		}
	}

	@Override
	public int getEndTime() { return END_TIME; }
}
