/*
 * Checks dying and restarting from a save. Save file 1 is written at stage 37,7 with ax 300,
 * craziness is set to 0.99 with moad on, and a spike is placed just right of the player. Walking
 * into the spike creates Obj_cha_die and adds one to vars[16]. The test then waits for rm_death,
 * presses X on the death menu, and expects rm_37_7 with the player at the saved x.
 */
package owg.lgm.crazd.menus.death;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static owg.lgm.crazd.accessories.CrazdGlobals.global;

import org.junit.jupiter.api.Test;

import owg.lgm.GMLib;
import owg.lgm.GameTestSupport;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.character.Obj_cha_die;
import owg.lgm.crazd.character.Obj_chaTest;
import owg.lgm.crazd.enemies.Obj_new_spike;
import owg.lgm.in.VK;
import owg.lgm.room.Room;

public class Obj_death_menuTest {

	@Test
	public void aPlayerNearlyCrazyDiesOnASpikeAndTheDeathMenuRestartsFromTheSave() throws Exception {
		Obj_chaTest.newGame();
		GameTestSupport.frames(40);
		try {
			// Saved at stage 37,7; then, in the mode with a craziness percentage (moad), the
			// spike's hit takes it from 99% to 100%, where the player dies.
			GameTestSupport.onGL(() -> {
				global.moad = true;
				global.savefileno = 1;
				global.stage_x = 37;
				global.stage_y = 7;
				global.ax = 300;
				global.ay = 200;
				// The save is written before helt_perc is raised, so the restart begins from the
				// saved state and not from 0.99.
				CrazdScripts.save_2(1);
				global.helt_perc = 0.99;
				// 548 is 20 to the right of the player standing at 528 on the floor at 112, so
				// walking right reaches the spike within 10 frames.
				return GMLib.instance_create(548, 112, Obj_new_spike.class);
			});
			// The count is read just before the hit, so exactly one death must be added.
			int deaths = global.vars[16];
			Obj_chaTest.hold(VK.RIGHT, 10);
			assertTrue(GameTestSupport.onGL(() -> GMLib.instance_exists(Obj_cha_die.class)));
			assertEquals(deaths + 1, global.vars[16]);

			// Steps one frame at a time for at most 300 frames and stops as soon as rm_death is
			// current.
			for (int i = 0; i < 300 && !Room.CURRENT.info.name.equals("rm_death"); i++)
				GameTestSupport.frames(1);
			assertEquals("rm_death", Room.CURRENT.info.name);
			assertFalse(GameTestSupport.onGL(() -> GMLib.instance_exists(Obj_cha.class)));
			assertTrue(GameTestSupport.onGL(() -> GMLib.instance_exists(Obj_death_menu.class)));

			Obj_chaTest.hold(VK.X, 1);
			assertEquals("rm_37_7", Room.CURRENT.info.name);
			Obj_cha cha = GameTestSupport.onGL(() -> GMLib.instance(Obj_cha.class));
			assertEquals(300, cha.x);
		} finally {
			// moad is reset in finally because other tests expect it to be false when a new game
			// starts.
			global.moad = false;
			GameTestSupport.goTo("rm_menu");
		}
	}
}
