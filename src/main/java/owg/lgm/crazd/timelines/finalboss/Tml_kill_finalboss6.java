/*
 * Runs the longest cutscene: step 5 opens the dialogue box tied to self with track 20, six lines
 * fade in and out, and at step 590 self takes the spr_doctor_destroy sprite while the single
 * Obj_the_crazy instance gets show2 set. END_TIME closes the box, destroys self, spawns
 * Obj_finalboss_form7 at self's position, sets track 52 and creates Obj_finalhint.
 */
package owg.lgm.crazd.timelines.finalboss;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.Timeline;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.bosses.finale.Obj_finalboss_form7;
import owg.lgm.crazd.bosses.finale.Obj_the_crazy;
import owg.lgm.crazd.etc.Obj_converse;
import owg.lgm.crazd.hud.Obj_finalhint;

public class Tml_kill_finalboss6 extends Timeline {
	public final Entity self;

	public Tml_kill_finalboss6(Entity self) {
		this.self = self;
	}

	/**
	 * Null until step 5, which must run before any other case.
	 */
	Obj_converse converse;

	@Override
	public void execute(int currentTime) {
		switch (currentTime) {
		case 5:
			converse = (Obj_converse) GMLib.instance_create(0, 0, Obj_converse.class);
			converse.whoabrah = false;
			converse.ad = self;
			// pos matches the last fade-out case, 1075.
			converse.pos = 1075.0;
			converse.s_sho = 0.1;
			CrazdGlobals.global.trackSet = 20;
			break;
		case 20:
			converse.fadetyp = 0;
			converse.txt = "Affghhh... Not even all of my attacks combined could destroy you.";
			break;
		case 190:
			converse.fadetyp = 1;
			break;
		case 205:
			converse.fadetyp = 0;
			converse.txt = "My power...draining...";
			break;
		case 370:
			converse.fadetyp = 1;
			break;
		case 385:
			converse.fadetyp = 0;
			converse.txt = "I must use the last of it. It is my only option if I wish to carry out my plans of world domination.";
			break;
		case 575:
			converse.fadetyp = 1;
			break;
		case 590:
			converse.fadetyp = 0;
			converse.txt = "Oh ho ho ho ho.";
			self.sprite = Sprite.get("spr_doctor_destroy");
			// GMLib.instance returns the Obj_the_crazy instance, which must exist at this step;
			// 1075 sets show2 on it again.
			GMLib.instance(Obj_the_crazy.class).show2 = true;
			break;
		case 650:
			converse.fadetyp = 1;
			break;
		case 665:
			converse.fadetyp = 0;
			converse.txt = "Now with the disease's power, I have the strength to redraw this world in my great image!";
			break;
		case 900:
			converse.fadetyp = 1;
			break;
		case 915:
			converse.fadetyp = 0;
			converse.txt = "...my new world won't be including any of your kind, sorry.";
			break;
		case 1075:
			GMLib.instance(Obj_the_crazy.class).show2 = true;
			converse.fadetyp = 1;
			break;
		case END_TIME:
			converse.destroy();
			self.destroy();
			GMLib.instance_create(self.x, self.y, Obj_finalboss_form7.class);
			CrazdGlobals.global.trackSet = 52;
			GMLib.instance_create(0, 0, Obj_finalhint.class);
			break;
		}
	}

	/**
	 * 1090 is the last fade-out at 1075 plus the usual 15-step gap.
	 */
	public static final int END_TIME = 1090;

	@Override
	public int getEndTime() {
		return END_TIME;
	}
}
