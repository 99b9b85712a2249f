/*
 * Plays the final boss's short taunt, then swaps the speaker for the first battle form. Time 5
 * creates an Obj_converse attached to self and sets track 22. Each line is set with fadetyp 0, and
 * fadetyp 1 comes before the next line. At 615 the conversation and self are destroyed,
 * Obj_finalboss_form1 is created at self's position, and track 15 is set.
 */
package owg.lgm.crazd.timelines.finalboss;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Timeline;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.bosses.finale.Obj_finalboss_form1;
import owg.lgm.crazd.etc.Obj_converse;

public class Tml_speak_finalboss extends Timeline {
	Obj_converse converse;

	public final Entity self;
	public static final int END_TIME = 615;

	public Tml_speak_finalboss(Entity self) {
		this.self = self;
	}

	@Override
	public void execute(int time) {
		switch(time) {
			case 5:
				converse = GMLib.instance_create(0.0,0.0,Obj_converse.class);
				converse.whoabrah = false;
				converse.ad = self;
				converse.pos = 600.0;
				converse.s_sho = 0.1;
				CrazdGlobals.global.trackSet = 22;

				break;

			case 20:
				converse.fadetyp = 0;
				converse.txt = "Why, you can even come back from the dead.";
				break;

			case 140:
				converse.fadetyp = 1;
				break;

			case 155:
				converse.fadetyp = 0;
				converse.txt = "I now MUST know how you work.";
				break;

			case 355:
				converse.fadetyp = 1;
				break;

			case 370:
				converse.fadetyp = 0;
				converse.txt = "No worries though, I will make your death as quick and painless as possible.";
				break;

			case 600:
				converse.fadetyp = 1;
				break;

			case 615:
				converse.destroy();

				// Created before self.destroy(), so self.x and self.y are read while self still
				// exists.
				GMLib.instance_create(self.x,self.y,Obj_finalboss_form1.class);

				CrazdGlobals.global.trackSet = 15;

				self.destroy();
				break;
		}
	}

	@Override
	public int getEndTime() { return END_TIME; }
}
