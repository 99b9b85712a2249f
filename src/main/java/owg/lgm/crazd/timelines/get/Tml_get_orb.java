/*
 * Announces a collected orb. Time 0 counts the orbs held and checks whether a map cell has been
 * visited, and those two results choose the texts at 15 and 122. The orb's mine value decides the
 * side effects. Values 0 and 4 put up the boss wall at the start. At 250, values 1 to 4 hide it, 2
 * also enables Obj_tele_warp, and 0 spawns Obj_whoaboss at (320, 96).
 */
package owg.lgm.crazd.timelines.get;

import owg.lgm.GMLib;
import owg.lgm.Timeline;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.bosses.whoaboss.Obj_whoaboss;
import owg.lgm.crazd.collects.orbs.Obj_orb_common;
import owg.lgm.crazd.etc.Obj_converse;
import owg.lgm.crazd.etc.Obj_tele_warp;

public class Tml_get_orb extends Timeline {
	public final Obj_orb_common self;
	/**
	 * Set once at time 0 and read at 122 to pick between the two follow-up texts.
	 */
	boolean has_been;

	public Tml_get_orb(Obj_orb_common self) {
		this.self = self;
	}

	/**
	 * Counts the nonzero entries in orb[0] to orb[4] at time 0, so it ranges from 0 to 5; e.g. orb
	 * = {1,0,1,0,0} gives 2 and the text "You found your second orb!".
	 */
	int amnt = 0;
	Obj_converse converse;

	public static final int END_TIME = 250;
	@Override
	public void execute(int time) {
		switch(time) {
			case 0:
				converse = GMLib.instance_create(0.0,0.0,Obj_converse.class);
				converse.whoabrah = false;

				for(int i = 0; i < 5; i++) {
					if (CrazdGlobals.global.orb[i] != 0) {amnt++;}
				}
				
				// the map cell at (19, 14) is no longer black (0xFF000000) once it has been visited
				if (CrazdGlobals.global.map_c.getInt(19, 14) != GMLib.c_black) {has_been = true;}
				else {has_been = false;}

				if (self.mine == 0 || self.mine == 4) {
					CrazdScripts.show_boss_wall();
				}

				break;

			case 15:
				converse.fadetyp = 0;

				// With amnt at 0, none of these match and txt is left unchanged.
				if (amnt == 1) {converse.txt = "You found an orb!";}
				if (amnt == 2) {converse.txt = "You found your second orb!";}
				if (amnt == 3) {converse.txt = "You found a third orb!";}
				if (amnt == 4) {converse.txt = "You found your fourth orb!";}
				if (amnt == 5) {converse.txt = "You found the last orb!";}

				break;

			case 105:
				converse.fadetyp = 1;
				break;

			case 122:
				converse.fadetyp = 0;

				if (!has_been) {converse.txt = "...but you don't know\nwhat to do with it!";}

				if (has_been) {converse.txt = "You should go to The Asylum now.";}

				break;

			case 235:
				converse.fadetyp = 1;
				break;

			case 250:
				GMLib.instance_destroy_all(Obj_converse.class);

				if (self.mine == 1 || self.mine == 2 || self.mine == 3 || self.mine == 4) {
					CrazdScripts.hide_boss_wall();
				}

				if (self.mine == 2) {
					GMLib.instance_activate_object(Obj_tele_warp.class);
					Obj_tele_warp aaa = GMLib.instance(Obj_tele_warp.class);
					aaa.dar = true;
				}

				if (self.mine == 0) {
					GMLib.instance_create(320.0,96.0,Obj_whoaboss.class);
				}

				break;
		}
	}

	@Override
	public int getEndTime() { return END_TIME; }
}
