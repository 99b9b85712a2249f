/*
 * Checks that walking off the left edge of stage 2,5 loads stage 1,5 with the player near its
 * right edge, and that the player then lands on that room's floor. The stage coordinates and the
 * entry position are written into the globals on the GL thread before goTo, because the room
 * places the player at vars[6], vars[7]. Cleanup removes the persistent music player that rm_warn
 * left behind.
 */
package owg.lgm.crazd.character;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static owg.lgm.crazd.accessories.CrazdGlobals.global;

import org.junit.jupiter.api.Test;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.GameTestSupport;
import owg.lgm.crazd.etc.Obj_music_player;
import owg.lgm.in.VK;
import owg.lgm.room.Room;

public class Obj_chaRoomsTest {

	@Test
	public void walkingOffTheLeftEdgeOfAStageEntersTheStageOnItsLeftAtItsRightEdge() throws Exception {
		// rm_warn finds the stages whose backgrounds exist: 1,5 is one of them.
		GameTestSupport.goTo("rm_warn");
		Obj_cha cha = Obj_chaTest.newGame();
		try {
			GameTestSupport.onGL(() -> {
				global.stage_x = 2;
				global.stage_y = 5;
				global.vars[6] = 40;
				global.vars[7] = 112;
				return null;
			});
			// x is checked at once, but y only after a few frames.
			assertEquals("rm_2_5", GameTestSupport.goTo("rm_2_5").info.name);
			assertEquals(40, cha.x);
			GameTestSupport.frames(5);
			assertEquals(112, cha.y);

			GameTestSupport.key(VK.LEFT, true);
			// Steps one frame at a time and stops as soon as the room changes, for at most 60
			// frames, so the player is not walked far into rm_1_5.
			for (int i = 0; i < 60 && Room.CURRENT.info.name.equals("rm_2_5"); i++)
				GameTestSupport.frames(1);
			GameTestSupport.key(VK.LEFT, false);
			assertEquals("rm_1_5", Room.CURRENT.info.name);
			assertEquals(1, global.stage_x);
			assertEquals(5, global.stage_y);
			assertTrue(cha.x > 600, "" + cha.x);
			// It falls onto the floor of rm_1_5 (top at 272) and stays there.
			GameTestSupport.frames(40);
			// The mask ends 16 below y (see FLOOR_Y), so the floor top at 272 gives 272 - 16 =
			// 256.
			assertEquals(256, cha.y);
			assertEquals(0, cha.vspeed);
			assertTrue(cha.x > 590 && cha.x < 640, "" + cha.x);
		} finally {
			GameTestSupport.goTo("rm_menu");
			// rm_warn made a persistent music player.
			GameTestSupport.onGL(() -> new Entity(0, 0, 0, false, false, false, null, null) {
				@Override
				public void step() {
					GMLib.instance_destroy_all(Obj_music_player.class);
					destroy();
				}
			});
			GameTestSupport.frames(1);
		}
	}
}
