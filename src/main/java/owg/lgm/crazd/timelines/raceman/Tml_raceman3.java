/*
 * Plays the racer's concession after the player wins and hands out the reward. Tick 0 stops the
 * racer, replaces any conversation box and closes the boss wall. Three lines follow on the same
 * schedule as the losing version, with the racer animating whenever it speaks. At 327 the boxes
 * are removed, an Obj_orb2 is made at (320, 400), coins are given out, the racer runs left and the
 * controlling object is destroyed. This timeline never hides the boss wall it shows at tick 0.
 */
package owg.lgm.crazd.timelines.raceman;

import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.Timeline;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.bosses.raceman.Obj_raceman;
import owg.lgm.crazd.character.Obj_test;
import owg.lgm.crazd.collects.orbs.Obj_orb2;
import owg.lgm.crazd.etc.Obj_converse;

public class Tml_raceman3 extends Timeline {

	public final Obj_test self;
	Obj_converse converse;
	/**
	 * Same length as the losing timeline: 120 + 79 + 17 + 100 + 11 = 327.
	 */
	public static final int END_TIME = 327;

	public Tml_raceman3(Obj_test self) {
		this.self = self;
	}

	@Override
	public void execute(int currentTime) {
		// Looked up each call and used unchecked; the final case also reads its x and y.
		Obj_raceman obj_raceman = GMLib.instance(Obj_raceman.class);
		switch (currentTime) {
			case 0:
				if (GMLib.instance_exists(Obj_converse.class)) {
					GMLib.instance_destroy_all(Obj_converse.class);
				}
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
				converse.txt = "Wow. You beat me.";
				break;
			case 120 - 15:
				converse.fadetyp = 1;
				obj_raceman.image_speed = 0;
				break;
			case 120 - 15 + 17:
				converse.fadetyp = 0;
				converse.txt = "No one's ever done that before.";
				obj_raceman.image_speed = .085;
				break;
			case 120 + 79:
				converse.fadetyp = 1;
				obj_raceman.image_speed = 0;
				break;
			// Unlike the losing version, the racer animates during this last line as well.
			case 120 + 79 + 17:
				converse.fadetyp = 0;
				converse.txt = "Take your prize!";
				obj_raceman.image_speed = .085;
				break;
			case 120 + 79 + 17 + 100:
				converse.fadetyp = 1;
				obj_raceman.image_speed = 0;
				break;
			case 120 + 79 + 17 + 100 + 11:
				GMLib.instance_destroy_all(Obj_converse.class);
				GMLib.instance_create(320, 400, Obj_orb2.class);
				// Moves the controlling object onto the racer before passing it to coinC, so coinC
				// is given self at the racer's position.
				self.x = obj_raceman.x;
				self.y = obj_raceman.y;
				CrazdScripts.coinC(self, 20);
				obj_raceman.sprite = Sprite.get("spr_raceman");
				obj_raceman.run = true;
				obj_raceman.hspeed = -4;
				// Destroyed last, after coinC has used it.
				self.destroy();
				break;
		}
	}

	@Override
	public int getEndTime() {
		return 120 + 79 + 17 + 100 + 11;
	}
}
