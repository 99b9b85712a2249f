/*
 * Plays the racer's side quest through on stages 22,21 to 30,21: a first race the player loses by
 * not moving, the racer's walk back to the start, and a rematch the player wins by going straight
 * to the finish. global.race_man marks the phases, and the test waits for each change with until,
 * then checks the racer's stage and speed.
 */
package owg.lgm.crazd.bosses.raceman;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static owg.lgm.crazd.accessories.CrazdGlobals.global;

import org.junit.jupiter.api.Test;

import owg.lgm.GMLib;
import owg.lgm.GameTestSupport;
import owg.lgm.crazd.character.Obj_chaTest;
import owg.lgm.crazd.collects.orbs.Obj_orb2;
import owg.lgm.crazd.collisions.Obj_race_end;
import owg.lgm.crazd.collisions.Obj_race_start;
import owg.lgm.crazd.etc.Obj_music_player;
import owg.lgm.crazd.hud.Obj_teleportTest;
import owg.lgm.crazd.timelines.raceman.Tml_raceman1;
import owg.lgm.in.VK;

public class Obj_racemanTest {

	/** Talks to the racer as the player does, with the action key, and waits out the countdown. */
	static void startRace(Obj_raceman racer) throws Exception {
		Obj_chaTest.hold(VK.X, 1);
		GameTestSupport.frames(1); // The countdown's timeline starts in the next step.
		assertEquals(1, global.race_man);
		// Running the countdown timeline's full length plus one frame ensures the racer has set
		// off.
		GameTestSupport.frames(Tml_raceman1.END_TIME + 1);
		assertTrue(racer.run && racer.hspeed > 0, racer.run + " " + racer.hspeed);
	}

	@Test
	public void theRacerWinsARaceLeftToItAndReturnsToTheStartAndARematchWonEndsWithTheOrbAndCoins() throws Exception {
		// rm_warn finds the stages whose images exist: 22,21 to 30,21 among them.
		GameTestSupport.goTo("rm_warn");
		Obj_chaTest.newGame();
		try {
			Obj_teleportTest.enterStage(22, 21, 336, 112);
			GameTestSupport.frames(5);
			Obj_raceman racer = GameTestSupport.onGL(() -> GMLib.instance(Obj_raceman.class));
			startRace(racer);

			// The player stays behind; the racer crosses stages 23 to 29 and wins at the finish on 30.
			GameTestSupport.until(2500, () -> global.race_man != 1);
			assertEquals(2, global.race_man);
			assertEquals(30, racer.stg_x);
			assertEquals(21, racer.stg_y);

			// Talked to at the finish, it runs back to the start on stage 22 and waits for a rematch.
			Obj_teleportTest.enterStage(30, 21, (int) racer.x - 8, 112);
			GameTestSupport.frames(5);
			Obj_chaTest.hold(VK.X, 1);
			GameTestSupport.until(2500, () -> global.race_man != 2);
			assertEquals(0, global.race_man);
			assertEquals(22, racer.stg_x);
			assertEquals(0, racer.hspeed);

			// The rematch: the player reaches the finish first.
			Obj_teleportTest.enterStage(22, 21, (int) racer.x + 8, 112);
			GameTestSupport.frames(5);
			startRace(racer);
			// Entering the finish stage before the racer can get there counts as the player's win,
			// and race_man is 3 at once.
			Obj_teleportTest.enterStage(30, 21, 488, 112);
			assertEquals(3, global.race_man);
			// Coins are noted before the reward so the gain of exactly 20 can be checked.
			int coins = global.b_coins;
			// The orb's appearance marks the end of the reward; each check runs with the GL
			// context current.
			GameTestSupport.until(1000, () -> GameTestSupport.onGL(() -> GMLib.instance_exists(Obj_orb2.class)));
			// The 20 coins drop at the racer's feet, where the player stands and takes them.
			assertEquals(coins + 20, global.b_coins);
			// Then it runs off to the left for good.
			GameTestSupport.until(500, () -> global.race_man != 3);
			assertEquals(4, global.race_man);
			// After it leaves, no racer instance remains in the game.
			assertFalse(GameTestSupport.onGL(() -> GMLib.instance_exists(Obj_raceman.class)));
		} finally {
			// rm_warn made a persistent music player; the racer and its markers are persistent too.
			GameTestSupport.destroyAll(Obj_music_player.class, Obj_raceman.class, Obj_race_start.class, Obj_race_end.class);
			GameTestSupport.goTo("rm_menu");
		}
	}
}
