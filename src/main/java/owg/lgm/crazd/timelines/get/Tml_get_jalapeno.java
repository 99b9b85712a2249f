/*
 * Shows the Jalapeno pickup message in four timed lines explaining weapon swapping, then at 530
 * removes every Obj_converse and hides the boss wall. The line at 122 is assembled from the
 * player's current key bindings; the rest are fixed strings. converse, made at 0, is written at
 * every later time.
 */
package owg.lgm.crazd.timelines.get;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Timeline;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.etc.Obj_converse;
import owg.lgm.crazd.keyboardcontrol.Obj_keyboard;

public class Tml_get_jalapeno extends Timeline {
	Obj_converse converse;

	public final Entity self;
	public static final int END_TIME = 530;

	public Tml_get_jalapeno(Entity self) {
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
				converse.txt = "You got the\nJalape`o!";
				break;

			case 105:
				converse.fadetyp = 1;
				break;

			case 122:
				converse.fadetyp = 0;

				Obj_keyboard obj_keyboard = GMLib.instance(Obj_keyboard.class);

				// Built in two statements from k_action, then k_up and k_down of the Obj_keyboard
				// instance looked up above, giving "Now, you can press <action> and <up> or
				// <down>...".
				converse.txt = "Now, you can press " + CrazdScripts.key_str(obj_keyboard.k_action) + " and ";
				converse.txt += CrazdScripts.key_str(obj_keyboard.k_up) + " or " + CrazdScripts.key_str(obj_keyboard.k_down) + "...";
				break;

			case 235:
				converse.fadetyp = 1;
				break;

			case 252:
				converse.fadetyp = 0;
				converse.txt = "...to swap weapons!\nSelecting and using the Jalape`o will let you\nburp fire!";
				break;

			case 370:
				converse.fadetyp = 1;
				break;

			case 407:
				// Starts 37 steps after the fade at 370, a longer gap than the 17 used between the
				// earlier lines.
				converse.fadetyp = 0;
				converse.txt = "You can also switch weapons under Status in the pause menu.";
				break;

			case 510:
				converse.fadetyp = 1;
				break;

			case 530:
				GMLib.instance_destroy_all(Obj_converse.class);
				CrazdScripts.hide_boss_wall();

				break;
		}
	}

	@Override
	public int getEndTime() { return END_TIME; }
}
