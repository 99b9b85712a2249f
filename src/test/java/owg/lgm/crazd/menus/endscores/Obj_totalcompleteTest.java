/*
 * With moad false, checks that choosing the third entry of rm_totalcomplete (down twice, then X)
 * leaves the screen for rm_menu within 20 frames. rm_warn is visited first, before the new game
 * starts, so the persistent music player that the screen leaves through exists.
 */
package owg.lgm.crazd.menus.endscores;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static owg.lgm.crazd.accessories.CrazdGlobals.global;

import org.junit.jupiter.api.Test;

import owg.lgm.GameTestSupport;
import owg.lgm.crazd.character.Obj_chaTest;
import owg.lgm.crazd.etc.Obj_music_player;
import owg.lgm.in.VK;
import owg.lgm.room.Room;

public class Obj_totalcompleteTest {

	@Test
	public void inBeginnerModeQuitToMenuLeavesTheFullCompletionScreenForTheMenu() throws Exception {
		// rm_warn makes the persistent music player, through which the screen leaves.
		GameTestSupport.goTo("rm_warn");
		Obj_chaTest.newGame();
		try {
			// The result depends on moad being false, which is why this is asserted before the
			// screen is entered.
			assertFalse(global.moad);
			GameTestSupport.goTo("rm_totalcomplete");
			Obj_chaTest.hold(VK.DOWN, 1);
			Obj_chaTest.hold(VK.DOWN, 1);
			Obj_chaTest.hold(VK.X, 1);
			GameTestSupport.frames(20); // The menu fades in over 15 steps.
			assertEquals("rm_menu", Room.CURRENT.info.name);
		} finally {
			// The music player is destroyed before going to the menu, so it does not carry over
			// into later tests.
			GameTestSupport.destroyAll(Obj_music_player.class);
			GameTestSupport.goTo("rm_menu");
		}
	}
}
