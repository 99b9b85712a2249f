/*
 * Shows the Daily Calcium pickup message in three timed lines, about weapons lasting longer and
 * using less energy. At 390 it removes every Obj_converse instance and hides the boss wall. The
 * single Obj_converse made at time 0 is written by each later case: fadetyp 0 is paired with new
 * text, and fadetyp 1 comes before the next line.
 */
package owg.lgm.crazd.timelines.get;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Timeline;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.etc.Obj_converse;

public class Tml_get_upgrader extends Timeline {
	Obj_converse converse;

	public final Entity self;
	public static final int END_TIME = 390;

	public Tml_get_upgrader(Entity self) {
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
				converse.txt = "You got your\nDaily Calcium!";
				break;

			case 105:
				converse.fadetyp = 1;
				break;

			case 122:
				converse.fadetyp = 0;
				converse.txt = "This makes all your weapons last longer...";
				break;

			case 235:
				converse.fadetyp = 1;
				break;

			case 252:
				converse.fadetyp = 0;
				converse.txt = "It even reduces the amount of energy they use!";
				break;

			case 370:
				converse.fadetyp = 1;
				break;

			case 390:
				GMLib.instance_destroy_all(Obj_converse.class);
				CrazdScripts.hide_boss_wall();

				break;
		}
	}

	@Override
	public int getEndTime() { return END_TIME; }
}
