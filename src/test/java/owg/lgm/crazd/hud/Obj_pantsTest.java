/*
 * Checks the pause menu held by Obj_pants. Space shows the menu and takes the player out of the
 * instance lists, the right key turns the menu's page, and the player does not move. After 15
 * steps, a second press of space hides the menu and brings the player back, so it walks again. The
 * cha reference is kept across the pause so its x can be compared before and after.
 */
package owg.lgm.crazd.hud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import owg.lgm.GMLib;
import owg.lgm.GameTestSupport;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.character.Obj_chaTest;
import owg.lgm.in.VK;

public class Obj_pantsTest {

	/** Ends the game as the menu does: rm_menu's creation code removes the player and the HUD. */
	@AfterEach
	public void endGame() throws Exception {
		GameTestSupport.goTo("rm_menu");
	}

	@Test
	public void thePauseKeyFreezesTheGameUnderTheMenuAndPressingItAgainResumesIt() throws Exception {
		Obj_cha cha = Obj_chaTest.newGame();
		GameTestSupport.frames(40);
		Obj_pants pants = GameTestSupport.onGL(() -> GMLib.instance(Obj_pants.class));
		int page = pants.m_p;

		Obj_chaTest.hold(VK.SPACE, 1);
		// While paused, the menu is visible and has a scr.
		assertTrue(pants.visr && pants.scr != null);
		assertFalse(GameTestSupport.onGL(() -> GMLib.instance_exists(Obj_cha.class)));
		double x = cha.x;
		Obj_chaTest.hold(VK.RIGHT, 1);
		// Pages wrap through 5 values, so from page 4 the right key gives 0.
		assertEquals((page + 1) % 5, pants.m_p);
		Obj_chaTest.hold(VK.RIGHT, 10);
		// The player is out of the instance lists, so ten frames of right leave its x unchanged.
		assertEquals(x, cha.x);

		// The menu takes another press 15 steps after the last.
		GameTestSupport.frames(15);
		Obj_chaTest.hold(VK.SPACE, 1);
		assertFalse(pants.visr);
		assertTrue(GameTestSupport.onGL(() -> GMLib.instance_exists(Obj_cha.class)));
		Obj_chaTest.hold(VK.RIGHT, 6);
		// Walking works again once the player is back.
		assertTrue(cha.x > x, cha.x + " " + x);
	}
}
