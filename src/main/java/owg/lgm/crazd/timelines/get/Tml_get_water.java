/*
 * Shows the Water Droplet pickup message in two timed lines, with the boss wall put up at time 0
 * and hidden at 255. The closing case removes every Obj_converse instance rather than only the one
 * stored in converse. END_TIME matches that last case.
 */
package owg.lgm.crazd.timelines.get;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Timeline;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.etc.Obj_converse;

public class Tml_get_water extends Timeline {
	Obj_converse converse;

	public final Entity self;
	public static final int END_TIME = 255;

	public Tml_get_water(Entity self) {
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
				converse.txt = "You got the\nWater Droplet!";
				break;

			case 105:
				converse.fadetyp = 1;
				break;

			case 122:
				converse.fadetyp = 0;
				converse.txt = "You can now breathe underwater!";
				break;

			case 235:
				converse.fadetyp = 1;
				break;

			case 255:
				GMLib.instance_destroy_all(Obj_converse.class);

				CrazdScripts.hide_boss_wall();

				break;
		}
	}

	@Override
	public int getEndTime() { return END_TIME; }
}
