/*
 * Plays the final boss's death scene: step 0 clears shots, frozen blocks and form-7 counters,
 * starts an explosion, creates Obj_crazy_kill and sets track 51. From step 5 a dialogue box runs
 * five readable lines, with more explosions along the way; at 1010 self gets image_speed 2 and dod
 * set. The box closes at END_TIME - 115, and END_TIME sets global vars[54] to 1 and fades to
 * rm_finalexplain.
 */
package owg.lgm.crazd.timelines.finalboss;

import owg.lgm.GMLib;
import owg.lgm.Timeline;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.bosses.finale.Obj_crazy_kill;
import owg.lgm.crazd.bosses.finale.Obj_ending_explosion;
import owg.lgm.crazd.bosses.finale.Obj_finalboss_form7_counter;
import owg.lgm.crazd.bosses.finale.Obj_finalboss_kill7;
import owg.lgm.crazd.enemies.Obj_enemy1_shot;
import owg.lgm.crazd.etc.Obj_converse;
import owg.lgm.crazd.scenery.Obj_frozen;

public class Tml_kill_finalboss7 extends Timeline {
	/**
	 * Typed as Obj_finalboss_kill7 rather than Entity so step 1010 can set its dod field.
	 */
	public final Obj_finalboss_kill7 self;

	public Tml_kill_finalboss7(Obj_finalboss_kill7 self) {
		this.self = self;
	}

	/**
	 * Null until step 5, so step 0 must not touch it.
	 */
	Obj_converse converse;

	@Override
	public void execute(int currentTime) {
		switch (currentTime) {
		case 0:
			GMLib.instance_destroy_all(Obj_enemy1_shot.class);
			GMLib.instance_destroy_all(Obj_frozen.class);
			GMLib.instance_destroy_all(Obj_finalboss_form7_counter.class);
			GMLib.instance_create(0, 0, Obj_ending_explosion.class);
			GMLib.instance_create(0, 0, Obj_crazy_kill.class);
			CrazdGlobals.global.trackSet = 51;
			break;
		case 5:
			converse = (Obj_converse) GMLib.instance_create(0, 0, Obj_converse.class);
			converse.whoabrah = false;
			converse.ad = self;
			// pos matches the last fade-out case, 1170.
			converse.pos = 1170.0;
			converse.s_sho = 0.1;
			break;
		case 20:
			GMLib.instance_create(0, 0, Obj_ending_explosion.class);
			converse.fadetyp = 0;
			converse.txt = "Grrraaaaagghhh! How could you tell???";
			break;
		case 170:
			converse.fadetyp = 1;
			break;
		case 185:
			converse.fadetyp = 0;
			converse.txt = "My only weakness...how...";
			break;
		case 305:
			converse.fadetyp = 1;
			break;
		case 320:
			converse.fadetyp = 0;
			GMLib.instance_create(0, 0, Obj_ending_explosion.class);
			converse.txt = "There is no hope for me any longer, my plans, ruined...";
			break;
		case 510:
			converse.fadetyp = 1;
			break;
		case 525:
			converse.fadetyp = 0;
			converse.txt = "But how, how, did you know? How did you know that the power of the disease was tied to my power?";
			break;
		case 745:
			converse.fadetyp = 1;
			break;
		case 760:
			converse.fadetyp = 0;
			GMLib.instance_create(0, 0, Obj_ending_explosion.class);
			converse.txt = "...I would have never expected to be defeated by such a tiny creature...";
			break;
		case 995:
			converse.fadetyp = 1;
			break;
		case 1010:
			converse.fadetyp = 0;
			self.image_speed = 2;
			self.dod = true;
			GMLib.instance_create(0, 0, Obj_ending_explosion.class);
			GMLib.instance_create(0, 0, Obj_ending_explosion.class);
			converse.txt = "kjsafdHADJKf djkdjfd JAJSJFJAFSDl kjfkjso hiIOHFSAIO HIHOF !!!!";
			break;
		case 1170:
			converse.fadetyp = 1;
			break;
		// END_TIME - 115 is the constant 1185, 15 steps after the last fade-out; once the box is
		// destroyed here no later case may use converse.
		case END_TIME - 115:
			converse.destroy();
			GMLib.instance_create(0, 0, Obj_ending_explosion.class);
			GMLib.instance_create(0, 0, Obj_ending_explosion.class);
			break;
		// This is the last step, 130 after the box closes, so the two closing explosions play
		// before the room fade starts.
		case END_TIME:
			CrazdGlobals.global.vars[54] = 1;
			CrazdScripts.fade_to_room(3, 2, "rm_finalexplain", -1);
			break;
		}
	}

	public static final int END_TIME = 1300;

	@Override
	public int getEndTime() {
		return END_TIME;
	}
}
