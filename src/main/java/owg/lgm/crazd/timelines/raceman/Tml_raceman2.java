/*
 * Plays the racer's gloating after the player loses a race, then sends it back to the start. Tick
 * 0 stops the racer, replaces any conversation box with a new one and closes the boss wall. Three
 * lines follow, with the racer's animation running while the first two are spoken. At 327 the box
 * is removed, the racer runs left at speed 4, the wall opens and the controlling object is
 * destroyed.
 */
package owg.lgm.crazd.timelines.raceman;

import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.Timeline;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.bosses.raceman.Obj_raceman;
import owg.lgm.crazd.character.Obj_test;
import owg.lgm.crazd.etc.Obj_converse;

public class Tml_raceman2 extends Timeline {

	public final Obj_test self;
	Obj_converse converse;
	/**
	 * 120 + 79 + 17 + 100 + 11 = 327, the last case and the value getEndTime returns.
	 */
	public static final int END_TIME = 327;

	public Tml_raceman2(Obj_test self) {
		this.self = self;
	}

	@Override
	public void execute(int currentTime) {
		// Fetched on every call and used without a null check, so an Obj_raceman must exist
		// throughout.
		Obj_raceman obj_raceman = GMLib.instance(Obj_raceman.class);
		switch (currentTime) {
			case 0:
				if (GMLib.instance_exists(Obj_converse.class)) {
					GMLib.instance_destroy_all(Obj_converse.class);
				}
				// Halting run and clearing can stops the racer before the dialogue starts.
				obj_raceman.run = false;
				obj_raceman.can = false;
				converse = GMLib.instance_create(0, 0, Obj_converse.class);
				converse.whoabrah = false;
				CrazdScripts.show_boss_wall();
				converse.ad = self;
				converse.pos = 316.0;
				converse.s_sho = .1;
				break;
			case 15:
				converse.fadetyp = 0;
				obj_raceman.image_speed = .085;
				converse.txt = "Haha! Another win for me!";
				break;
			case 120 - 15:
				converse.fadetyp = 1;
				obj_raceman.image_speed = 0;
				break;
			case 120 - 15 + 17:
				converse.fadetyp = 0;
				converse.txt = "Keep trying though, loser!";
				obj_raceman.image_speed = .085;
				break;
			case 120 + 79:
				converse.fadetyp = 1;
				obj_raceman.image_speed = 0;
				break;
			// The animation is not restarted here, so the racer stays still for the last line.
			case 120 + 79 + 17:
				converse.fadetyp = 0;
				converse.txt = "See you at the starting line!";
				break;
			case 120 + 79 + 17 + 100:
				converse.fadetyp = 1;
				break;
			// Only 11 ticks after the fade, shorter than the 17-tick gap between lines.
			case 120 + 79 + 17 + 100 + 11:
				GMLib.instance_destroy_all(Obj_converse.class);
				obj_raceman.sprite = Sprite.get("spr_raceman");
				obj_raceman.run = true;
				// Negative speed sends the racer back the opposite way from the start of the race,
				// where it moved at +4.
				obj_raceman.hspeed = -4;
				CrazdScripts.hide_boss_wall();
				self.destroy();
				break;
		}
	}

	@Override
	public int getEndTime() {
		return 120 + 79 + 17 + 100 + 11;
	}
}
