/*
 * Runs the race challenge talk and countdown, then starts the racer running. Tick 0 records the
 * old race_man value, replaces any existing conversation box with a new one, sets race_man to 1
 * and closes the boss wall. The racer's animation runs at 0.085 while it speaks and stops while
 * silent. Its first line depends on the recorded value: 3 gives the rematch line. A 3-2-1-GO
 * countdown follows. At 497, the box is removed, the racer gets its running sprite and moves right
 * at speed 4, the wall opens and this controlling object is destroyed.
 */
package owg.lgm.crazd.timelines.raceman;

import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.Timeline;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.bosses.raceman.Obj_raceman;
import owg.lgm.crazd.character.Obj_test;
import owg.lgm.crazd.etc.Obj_converse;

public class Tml_raceman1 extends Timeline {

	public final Obj_test self;
	Obj_converse converse;
	/**
	 * Stored before race_man is overwritten at tick 0, so tick 15 can still see what the previous
	 * race's outcome was.
	 */
	int previousRaceMan;
	public static final int END_TIME = 497;

	public Tml_raceman1(Obj_test self) {
		this.self = self;
	}

	@Override
	public void execute(int currentTime) {
		// Looked up on every call, even on ticks with no case, and used unchecked, so an
		// Obj_raceman must exist for the whole timeline.
		Obj_raceman obj_raceman = GMLib.instance(Obj_raceman.class);
		switch (currentTime) {
			case 0:
				previousRaceMan = CrazdGlobals.global.race_man;
				// Clearing old boxes first keeps a single conversation box on screen, the one this
				// timeline then drives.
				if (GMLib.instance_exists(Obj_converse.class)) {
					GMLib.instance_destroy_all(Obj_converse.class);
				}
				converse = GMLib.instance_create(0, 0, Obj_converse.class);
				converse.whoabrah = false;
				CrazdGlobals.global.race_man = 1;
				CrazdScripts.show_boss_wall();
				converse.ad = self;
				converse.pos = 480.0;
				converse.s_sho = .1;
				break;
			case 15:
				converse.fadetyp = 0;
				obj_raceman.image_speed = .085;
				if (previousRaceMan == 3) converse.txt = "Heh, so you're going to race me again?";
				else converse.txt = "I bet you want to race me, huh?";
				break;
			case 155:
				converse.fadetyp = 1;
				obj_raceman.image_speed = 0;
				break;
			case 155 + 17:
				converse.fadetyp = 0;
				converse.txt = "if you win, I'll give you this here orb.";
				obj_raceman.image_speed = .085;
				break;
			case 155 + 150:
				converse.fadetyp = 1;
				obj_raceman.image_speed = 0;
				// Resets the animation to its first frame so the racer stands still during the
				// countdown.
				obj_raceman.image_index = 0;
				break;
			// Countdown begins at 322. Each digit shows for 30 ticks and fades for 17, so 3, 2, 1
			// and GO start 47 ticks apart at 322, 369, 416 and 463.
			case 305 + 17:
				converse.fadetyp = 0;
				converse.txt = "3";
				break;
			case 305 + 47:
				converse.fadetyp = 1;
				break;
			case 305 + 47 + 17:
				converse.fadetyp = 0;
				converse.txt = "2";
				break;
			case 305 + 47 + 17 + 30:
				converse.fadetyp = 1;
				break;
			case 305 + 47 + 17 + 47:
				converse.fadetyp = 0;
				converse.txt = "1";
				break;
			case 305 + 47 + 17 + 77:
				converse.fadetyp = 1;
				break;
			case 305 + 47 + 17 + 94:
				converse.fadetyp = 0;
				converse.txt = "GO!";
				break;
			// Unlike the digits, GO is faded after only 17 ticks.
			case 305 + 47 + 17 + 94 + 17:
				converse.fadetyp = 1;
				break;
			// The total 497 matches END_TIME and getEndTime.
			case 305 + 47 + 17 + 94 + 17 + 17:
				GMLib.instance_destroy_all(Obj_converse.class);
				obj_raceman.sprite = Sprite.get("spr_raceman");
				obj_raceman.run = true;
				obj_raceman.hspeed = 4;
				GMLib.sound_play("snd_boss_start");
				CrazdScripts.hide_boss_wall();
				// The controlling object is destroyed last, after the racer and wall have been set
				// up.
				self.destroy();
				break;
		}
	}

	@Override
	public int getEndTime() {
		return 305 + 47 + 17 + 94 + 17 + 17;
	}
}
