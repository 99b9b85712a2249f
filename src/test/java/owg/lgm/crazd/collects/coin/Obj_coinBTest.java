/*
 * Checks that walking into the single coin of rm_test_stage removes it, sets coins[0] and makes
 * calc_coins count one. The player lands at x 528, walks right for 15 frames and coasts for 10,
 * which carries it past the coin at x 600. endGame returns to the menu after each test.
 */
package owg.lgm.crazd.collects.coin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import owg.lgm.GMLib;
import owg.lgm.GameTestSupport;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_chaTest;
import owg.lgm.in.VK;

public class Obj_coinBTest {

	/** Ends the game as the menu does: rm_menu's creation code removes the player and the HUD. */
	@AfterEach
	public void endGame() throws Exception {
		GameTestSupport.goTo("rm_menu");
	}

	@Test
	public void thePlayerWalkingIntoACoinCollectsIt() throws Exception {
		Obj_chaTest.newGame();
		GameTestSupport.frames(40);
		// rm_test_stage's coin at 600,112 is coin 0, which the new game cleared.
		assertEquals(1, GameTestSupport.onGL(() -> GMLib.instance_number(Obj_coinB.class)));
		// newGame has cleared the flag, so the coin counts as uncollected before the walk.
		assertFalse(CrazdGlobals.global.coins[0]);

		Obj_chaTest.hold(VK.RIGHT, 15);
		GameTestSupport.frames(10);
		// The coin object is gone and its flag is set once the player has passed over it.
		assertEquals(0, GameTestSupport.onGL(() -> GMLib.instance_number(Obj_coinB.class)));
		assertTrue(CrazdGlobals.global.coins[0]);
		assertEquals(1, CrazdScripts.calc_coins());
	}
}
