/*
 * Checks that entering stage 2,25 at 320,224 during a first pass through the tutorial triggers the
 * jump tutorial: within 20 frames vars[0] becomes 1 and an Obj_converse shows the jump upgrade
 * text. The finally block clears vars[18] and returns to the menu, so later tests do not start in
 * the tutorial.
 */
package owg.lgm.crazd.collisions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static owg.lgm.crazd.accessories.CrazdGlobals.global;

import org.junit.jupiter.api.Test;

import owg.lgm.GMLib;
import owg.lgm.GameTestSupport;
import owg.lgm.crazd.character.Obj_chaTest;
import owg.lgm.crazd.etc.Obj_converse;
import owg.lgm.crazd.hud.Obj_teleportTest;

public class Obj_tut2_activeTest {

	@Test
	public void onAFirstPassThroughTheTutorialTheJumpTriggerStartsTheJumpTutorial() throws Exception {
		Obj_chaTest.newGame();
		try {
			global.vars[18] = 1; // In the tutorial, as init_tut sets it; stage 3,25 is still unvisited.
			Obj_teleportTest.enterStage(2, 25, 320, 224);
			GameTestSupport.frames(20);
			assertEquals(1, global.vars[0]);
			assertEquals("This is a Jump Upgrade.", GameTestSupport.onGL(() -> GMLib.instance(Obj_converse.class)).txt);
		} finally {
			global.vars[18] = 0;
			GameTestSupport.goTo("rm_menu");
		}
	}
}
