/*
 * Tests the player's basic movement in rm_test_stage: falling onto the blocks, walking, being
 * stopped by a wall, jumping, and friction, which is lower in The Fridge. newGame and hold are
 * shared helpers that other test classes use to start a game and to press keys for a number of
 * frames. Every test here ends in rm_menu through endGame, so the next one starts from the menu
 * state.
 */
package owg.lgm.crazd.character;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import owg.lgm.GMLib;
import owg.lgm.GameTestSupport;
import owg.lgm.crazd.hud.Obj_background;
import owg.lgm.crazd.hud.Obj_crazy;
import owg.lgm.crazd.hud.Obj_foreground;
import owg.lgm.crazd.hud.Obj_pants;
import owg.lgm.crazd.hud.Obj_show_where;
import owg.lgm.crazd.hud.Obj_teleport;
import owg.lgm.crazd.hud.Obj_teleportTest;
import owg.lgm.in.VK;
import owg.lgm.room.Room;

public class Obj_chaTest {

	/** Ends the game as the menu does: rm_menu's creation code removes the player and the HUD. */
	@AfterEach
	public void endGame() throws Exception {
		GameTestSupport.goTo("rm_menu");
	}

	/**
	 * The player's y standing on the floor of rm_test_stage: its mask (origin 6,16, 32 high) ends on
	 * the block tops at 128.
	 */
	static final double FLOOR_Y = 112;

	/**
	 * Starts a new game as the menu does: first the objects of an earlier game are destroyed in a
	 * step (those rm_menu's creation code destroys, and the sparks that follow the player), then
	 * rm_prepare sets up the game and moves on to rm_test_stage. Returns the player, still in the air.
	 */
	public static Obj_cha newGame() throws Exception {
		// The earlier game's objects must go before rm_prepare runs. If they survived, there would
		// be a second player, and the instance_number check below would fail.
		GameTestSupport.destroyAll(Obj_cha.class, Obj_background.class, Obj_foreground.class, Obj_crazy.class,
				Obj_show_where.class, Obj_pants.class, Obj_teleport.class, Obj_spark.class);
		assertEquals("rm_test_stage", GameTestSupport.goTo("rm_prepare").info.name);
		return GameTestSupport.onGL(() -> {
			// Exactly one player must exist, so GMLib.instance returns the new game's own player.
			assertEquals(1, GMLib.instance_number(Obj_cha.class));
			return GMLib.instance(Obj_cha.class);
		});
	}

	/** Holds key for n frames. */
	public static void hold(VK key, int n) throws Exception {
		GameTestSupport.key(key, true);
		try {
			GameTestSupport.frames(n);
		} finally {
			// The key is released in finally, so a failure while stepping never leaves it held for
			// the tests that follow.
			GameTestSupport.key(key, false);
		}
	}

	@Test
	public void aNewGamesPlayerFallsOntoTheBlocksStaysOnThemAndWalksRightWhileTheKeyIsHeld() throws Exception {
		Obj_cha cha = newGame();
		// The persistent player and HUD objects of rm_prepare came along.
		assertTrue(GameTestSupport.onGL(
				() -> GMLib.instance_exists(Obj_crazy.class) && GMLib.instance_exists(Obj_teleport.class)));
		assertEquals(528, cha.x);
		// The player starts at 528,32, so right after rm_prepare it has barely fallen.
		assertTrue(cha.y < 40, "falling from 528,32: " + cha.y);

		GameTestSupport.frames(40);
		assertEquals(FLOOR_Y, cha.y);
		assertEquals(0, cha.vspeed);
		assertEquals(528, cha.x);

		hold(VK.RIGHT, 6);
		assertTrue(cha.x > 535 && cha.hspeed > 3, cha.x + " " + cha.hspeed);
		GameTestSupport.frames(10);
		// Ten frames without the key are enough for friction to bring a speed just over 3 down to
		// 0; at 0.6 a step that takes about 6 steps.
		assertEquals(0, cha.hspeed);
		double stopped = cha.x;
		GameTestSupport.frames(5);
		assertEquals(stopped, cha.x);
		assertEquals(FLOOR_Y, cha.y);
	}

	@Test
	public void theBlocksStopThePlayerWalkingIntoThemFromTheSide() throws Exception {
		Obj_cha cha = newGame();
		GameTestSupport.frames(40);
		// The wall of rm_test_stage stands on the floor at x 400 to 416.
		hold(VK.LEFT, 40);
		// The wall's right side at 416 plus the mask origin of 6 leaves x at 422.
		assertEquals(416 + 6, cha.x);
		assertEquals(0, cha.hspeed);
		assertEquals(FLOOR_Y, cha.y);
	}

	@Test
	public void theJumpKeyLiftsThePlayerOffTheBlocksAndItLandsAgain() throws Exception {
		Obj_cha cha = newGame();
		GameTestSupport.frames(40);
		assertEquals(FLOOR_Y, cha.y);

		hold(VK.C, 10);
		// Ten frames of the jump key must lift the player more than 48 above the floor while it is
		// still rising.
		assertTrue(cha.y < FLOOR_Y - 48 && cha.vspeed < 0, cha.y + " " + cha.vspeed);
		GameTestSupport.frames(40);
		assertEquals(FLOOR_Y, cha.y);
		assertEquals(0, cha.vspeed);
		assertEquals(528, cha.x);
	}

	/** Walks right for 4 steps, then returns how much the speed drops in the first step with no key held. */
	static double friction(Obj_cha cha) throws Exception {
		// Four steps of walking give a speed large enough that the next step's drop is the whole
		// friction and does not stop at zero. For example, 3.0 falling to 2.4 gives 0.6.
		hold(VK.RIGHT, 4);
		double speed = cha.hspeed;
		GameTestSupport.frames(1);
		return speed - cha.hspeed;
	}

	@Test
	public void withNoKeyHeldThePlayerSlowsDownLessInTheFridgeThanElsewhere() throws Exception {
		Obj_cha cha = newGame();
		GameTestSupport.frames(40);
		assertEquals(0.6, friction(cha), 1e-9);
		// Stage 15,23 is in The Fridge.
		Obj_teleportTest.enterStage(15, 23, 300, 112);
		GameTestSupport.frames(5);
		// In stage 15,23 the same measurement gives 0.325, a little over half of the 0.6
		// elsewhere.
		assertEquals(0.325, friction(cha), 1e-9);
	}
}
