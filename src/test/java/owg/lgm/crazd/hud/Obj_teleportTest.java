package owg.lgm.crazd.hud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static owg.lgm.crazd.accessories.CrazdGlobals.global;

import org.junit.jupiter.api.Test;

import owg.lgm.GMLib;
import owg.lgm.GameTestSupport;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.character.Obj_chaTest;
import owg.lgm.in.VK;
import owg.lgm.room.Room;

public class Obj_teleportTest {

	/** Enters the stage room at x, y as a move from a neighbouring stage would. */
	public static void enterStage(int sx, int sy, int x, int y) throws Exception {
		GameTestSupport.onGL(() -> {
			global.stage_x = sx;
			global.stage_y = sy;
			global.vars[6] = x;
			global.vars[7] = y;
			return null;
		});
		assertEquals("rm_" + sx + "_" + sy, GameTestSupport.goTo("rm_" + sx + "_" + sy).info.name);
	}

	@Test
	public void theActionKeyAtAStatueOpensTheMapEscapeClosesItAndChoosingAVisitedStageTakesThePlayerThere() throws Exception {
		Obj_cha cha = Obj_chaTest.newGame();
		try {
			// Stage 1,5 is visited first, so the map offers it from the statue of stage 15,23.
			enterStage(1, 5, 320, 256);
			enterStage(15, 23, 320, 112);
			global.get_choco = true;
			GameTestSupport.frames(10);
			Obj_teleport map = GameTestSupport.onGL(() -> GMLib.instance(Obj_teleport.class));

			Obj_chaTest.hold(VK.X, 1);
			assertTrue(map.visr);
			assertFalse(GameTestSupport.onGL(() -> GMLib.instance_exists(Obj_cha.class)));
			Obj_chaTest.hold(VK.ESCAPE, 1);
			assertFalse(map.visr);
			assertTrue(GameTestSupport.onGL(() -> GMLib.instance_exists(Obj_cha.class)));
			assertEquals("rm_15_23", Room.CURRENT.info.name);

			GameTestSupport.frames(5);
			Obj_chaTest.hold(VK.X, 1);
			assertTrue(map.visr);
			GameTestSupport.frames(3);
			Obj_chaTest.hold(VK.UP, 1); // Back to the previous teleport on the map: 1,5.
			assertEquals(1, map.cur_x);
			assertEquals(5, map.cur_y);
			GameTestSupport.frames(8);
			Obj_chaTest.hold(VK.X, 1);
			GameTestSupport.frames(5);
			assertEquals("rm_1_5", Room.CURRENT.info.name);
			assertEquals(1, global.stage_x);
			assertEquals(5, global.stage_y);
			assertFalse(map.visr);
			assertEquals(320, cha.x);
			assertEquals(256, cha.y);
		} finally {
			GameTestSupport.goTo("rm_menu");
		}
	}

	@Test
	public void standingAtAStatueTakesTheMeterDownOnceEveryEightSteps() throws Exception {
		Obj_chaTest.newGame();
		try {
			enterStage(15, 23, 320, 112);
			GameTestSupport.frames(10);
			Obj_crazy crazy = GameTestSupport.onGL(() -> GMLib.instance(Obj_crazy.class));
			// Each tick takes 1 off the crazy amount, which the HUD raises by 0.9 every 10 steps.
			crazy.amt = 100;
			GameTestSupport.frames(80);
			assertEquals(100 - 10 + 8 * 0.9, crazy.amt, 1.5);
			// With moad set, each tick takes 0.03 off helt_perc instead, and the crazy amount stays 0.
			global.moad = true;
			crazy.amt = 0;
			global.helt_perc = 0.5;
			GameTestSupport.frames(80);
			assertEquals(0.5 - 10 * 0.03, global.helt_perc, 0.045);
		} finally {
			global.moad = false;
			GameTestSupport.goTo("rm_menu");
		}
	}
}
