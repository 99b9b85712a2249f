/*
 * Shows the Microphone pickup message in three timed lines, the first naming the key bound to
 * k_power. At 390 it removes every Obj_converse instance and hides the boss wall. converse is
 * created at 0 and written at each later time, so the cases rely on running from 0 in order.
 */
package owg.lgm.crazd.timelines.get;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Timeline;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.etc.Obj_converse;
import owg.lgm.crazd.keyboardcontrol.Obj_keyboard;

public class Tml_get_micro extends Timeline {
	Obj_converse converse;

	public final Entity self;
	public static final int END_TIME = 390;

	public Tml_get_micro(Entity self) {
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
				converse.txt = "You got the\nMicrophone!";
				break;

			case 105:
				converse.fadetyp = 1;
				break;

			case 122:
				converse.fadetyp = 0;
				// The key name is read from Obj_keyboard when this case runs, so a rebinding made
				// before time 122 shows up in the text.
				converse.txt = "Pressing " + CrazdScripts.key_str(GMLib.instance(Obj_keyboard.class).k_power) + " will use a special\npower if you have enough energy!";
				break;

			case 235:
				converse.fadetyp = 1;
				break;

			case 252:
				converse.fadetyp = 0;
				converse.txt = "But beware, it can only work in certain areas.";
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
