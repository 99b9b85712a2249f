/*
 * Checks the game's save scripts: a full save at a statue restored through the death menu, the
 * ranked end-of-game scores, per-file storage of time, deaths and coins, and key bindings written
 * and read back. Each test sets the global state by hand inside onGL, calls the scripts, and
 * compares the globals or objects that result.
 */
package owg.lgm.crazd.accessories;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static owg.lgm.crazd.accessories.CrazdGlobals.global;

import org.junit.jupiter.api.Test;

import owg.lgm.GMLib;
import owg.lgm.GameTestSupport;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.keyboardcontrol.Obj_keyboard;
import owg.lgm.crazd.menus.death.Obj_death_menu;
import owg.lgm.crazd.menus.endscores.Obj_endscores;
import owg.lgm.crazd.menus.endscores.Obj_records;
import owg.lgm.in.VK;
import owg.lgm.room.Room;

public class CrazdSavesTest {

	@Test
	public void aGameSavedAtAStatueComesBackWhenTheDeathMenuRestarts() throws Exception {
		GameTestSupport.goTo("rm_test_saves");
		GameTestSupport.onGL(() -> {
			// init_vars comes first, so everything not set below starts from the game's starting
			// values.
			CrazdScripts.init_vars();
			GMLib.instance_create(300, 200, Obj_cha.class);
			global.savefileno = 2;
			global.stage_x = 39;
			global.stage_y = 25;
			global.ax = 300;
			global.ay = 200;
			global.vars[30] = 7;
			global.vars[16] = 12;
			global.helt_perc = 0.75;
			global.energy = 23;
			global.orb[2] = 3;
			global.jump1 = true;
			global.coins[10] = true;
			global.b_coins = 17;
			global.s_play = 4242;
			global.area_name = "Test Area";
			global.map_c.set(3, 4, 0xFF00FF);
			global.warpszz.set(39, 25, 1);
			CrazdScripts.save_2(2);

			// Play on past the save and die: the death menu restarts from the save.
			CrazdScripts.init_vars();
			global.savefileno = 2;
			global.b_coins = 20;
			global.vars[16] = 13;
			global.s_play = 4300;
			return GMLib.instance_create(0, 0, Obj_death_menu.class);
		});
		try {
			// Pressing X for one frame chooses the restart on the death menu.
			GameTestSupport.key(VK.X, true);
			GameTestSupport.frames(1);
			GameTestSupport.key(VK.X, false);
			// Loading goes to the saved stage's room, whose name is built from stage_x and
			// stage_y: 39 and 25 give rm_39_25.
			assertEquals("rm_39_25", Room.CURRENT.info.name);
			assertEquals(7, global.vars[30]);
			// The time and the death after the save count; the coins picked up after it do not.
			assertEquals(4300, global.s_play);
			assertEquals(13, global.vars[16]);
			assertEquals(17, global.b_coins);
			assertEquals(0.75, global.helt_perc);
			assertEquals(23, global.energy);
			assertEquals(3, global.orb[2]);
			assertTrue(global.jump1);
			assertTrue(global.coins[10]);
			assertEquals("Test Area", global.area_name);
			assertEquals(0xFF00FF, global.map_c.getInt(3, 4));
			// visit is set for the map cell that was given a colour, though the test never set it
			// directly.
			assertTrue(global.visit[3][4]);
			assertEquals(1, global.warpszz.getInt(39, 25));
			// The player starts the room where it saved (and has begun to fall).
			assertEquals(300, GMLib.instance(Obj_cha.class).x);
			assertEquals(200, GMLib.instance(Obj_cha.class).y, 2);
		} finally {
			// rm_menu's creation code removes the player and the HUD that load_2 made.
			GameTestSupport.goTo("rm_menu");
		}
	}

	@Test
	public void finishedGamesAreRankedAndShownOnTheRecordsScreen() throws Exception {
		GameTestSupport.goTo("rm_test_saves");
		int[][] got = GameTestSupport.onGL(() -> {
			// Scores are wiped first so that only the two finishes made here are ranked.
			CrazdScripts.wipe_scores();
			CrazdScripts.init_vars();
			global.vars[54] = 1;
			global.s_play = 3000;
			global.rooms_visited = 20;
			// Two finishes that differ only in rooms visited give two scores, each recorded by the
			// Obj_endscores created after it.
			int lower = CrazdScripts.calc_final_score();
			GMLib.instance_create(0, 0, Obj_endscores.class);
			global.rooms_visited = 50;
			int higher = CrazdScripts.calc_final_score();
			GMLib.instance_create(0, 0, Obj_endscores.class);
			Obj_records r = GMLib.instance_create(0, 0, Obj_records.class);
			// Expected: the higher score first, then the lower, an empty third slot as
			// Integer.MIN_VALUE, the time 3000 and bea0 set; one array comparison shows all five
			// on a failure.
			return new int[][] {{higher, lower, Integer.MIN_VALUE, 3000, 1},
					{r.score1, r.score2, r.score3, r.time, r.bea0 ? 1 : 0}};
		});
		assertArrayEquals(got[0], got[1]);
	}

	@Test
	public void storageKeepsTimeDeathsAndCoinsPerFile() throws Exception {
		GameTestSupport.onGL(() -> {
			CrazdScripts.init_vars();
			global.savefileno = 3;
			global.s_play = 100;
			global.vars[16] = 4;
			global.b_coins = 9;
			CrazdScripts.write_storage();
			global.s_play = 150;
			global.vars[16] = 5;
			global.b_coins = 11;
			// write_storage_nocoin updates time and deaths but leaves the stored coin count, so
			// reading back gives 150, 5 and the earlier 9.
			CrazdScripts.write_storage_nocoin();
			// Zeroing before the read shows the values come from storage.
			global.s_play = 0;
			global.vars[16] = 0;
			global.b_coins = 0;
			CrazdScripts.read_storage();
			return null;
		});
		assertEquals(150, global.s_play);
		assertEquals(5, global.vars[16]);
		assertEquals(9, global.b_coins);
	}

	@Test
	public void aChangedKeyBindingIsWrittenAndReadBack() throws Exception {
		GameTestSupport.onGL(() -> {
			Obj_keyboard k = GMLib.instance(Obj_keyboard.class);
			try {
				k.k_jump = VK.A;
				k.k_left = VK.NUMPAD_4;
				// Writes the changed bindings; default_controls then resets jump to C in memory,
				// and reset_controls reads the written ones back, while right, never changed,
				// stays at its default.
				CrazdScripts.write_controls();
				CrazdScripts.default_controls();
				assertEquals(VK.C, k.k_jump);
				CrazdScripts.reset_controls();
				assertEquals(VK.A, k.k_jump);
				assertEquals(VK.NUMPAD_4, k.k_left);
				assertEquals(VK.RIGHT, k.k_right);
			} finally {
				// Writing the defaults back leaves the stored controls as the game starts with
				// them, even after a failed assertion.
				CrazdScripts.default_controls();
				CrazdScripts.write_controls();
			}
			return null;
		});
	}
}
