/*
 * Shows the Chocolate Bar pickup message in two timed lines, then at 250 enables teleporting. At
 * that time it activates Obj_tele_warp, sets dar on the instance found, clears every Obj_converse
 * and hides the boss wall. converse is created at 0 and written at each later time.
 */
package owg.lgm.crazd.timelines.get;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Timeline;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.etc.Obj_converse;
import owg.lgm.crazd.etc.Obj_tele_warp;
import owg.lgm.crazd.keyboardcontrol.Obj_keyboard;

public class Tml_get_choco extends Timeline {
	Obj_converse converse;

	public final Entity self;
	public static final int END_TIME = 250;

	public Tml_get_choco(Entity self) {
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
				converse.txt = "You got the\nChocolate Bar!";
				break;

			case 105:
				converse.fadetyp = 1;
				break;

			case 122:
				converse.fadetyp = 0;
				// The key name is taken from the Obj_keyboard instance's k_action when this case
				// runs, so the text follows the binding current at time 122.
				converse.txt = "Pressing " + CrazdScripts.key_str(GMLib.instance(Obj_keyboard.class).k_action) + " near a\nSave Stone allows you to teleport!";
				break;

			case 235:
				converse.fadetyp = 1;
				break;

			case 250:
				// Activation comes before the lookup on the next line, which expects an
				// Obj_tele_warp instance to flag.
				GMLib.instance_activate_object(Obj_tele_warp.class);
				Obj_tele_warp aaa = GMLib.instance(Obj_tele_warp.class);
				aaa.dar = true;

				GMLib.instance_destroy_all(Obj_converse.class);

				CrazdScripts.hide_boss_wall();
				break;
		}
	}

	@Override
	public int getEndTime() { return END_TIME; }
}
