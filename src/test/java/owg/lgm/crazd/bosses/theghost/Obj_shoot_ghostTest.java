/*
 * Checks that the ghost boss can be killed while one of its shots is still in flight without any
 * runtime error being printed. A new game is started and given 40 frames to settle, and System.err
 * is redirected into a buffer. Creating Obj_ghost_activate starts the fight, and once a shot
 * exists the boss's life is set to zero. After the death has played out, global.vars[10] must be 1
 * and the buffer must be empty.
 */
package owg.lgm.crazd.bosses.theghost;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static owg.lgm.crazd.accessories.CrazdGlobals.global;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

import owg.lgm.GMLib;
import owg.lgm.GameTestSupport;
import owg.lgm.crazd.character.Obj_chaTest;
import owg.lgm.crazd.collisions.Obj_ghost_activate;

public class Obj_shoot_ghostTest {

	@Test
	public void beatingTheGhostWithAShotInFlightThrowsNothing() throws Exception {
		Obj_chaTest.newGame();
		GameTestSupport.frames(40);
		// The engine prints a runtime error of a step rather than throwing it.
		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setErr(new PrintStream(printed, true));
		try {
			GameTestSupport.onGL(() -> GMLib.instance_create(528, 112, Obj_ghost_activate.class));
			// Waits until a shot exists or the limit runs out; the assertion below fails if none
			// appeared.
			GameTestSupport.until(300, () -> GameTestSupport.onGL(() -> GMLib.instance_exists(Obj_shoot_ghost.class)));
			assertTrue(GameTestSupport.onGL(() -> GMLib.instance_exists(Obj_shoot_ghost.class)));
			// Zeroing life on the single Obj_theghost lets the game's own death handling run while
			// the shot is still alive.
			GameTestSupport.onGL(() -> GMLib.instance(Obj_theghost.class)).life = 0;
			// Long enough for the death to run to its end and for the sparkles of the player's heal.
			GameTestSupport.frames(300);
			assertEquals(1, global.vars[10]);
		} finally {
			// Restoring the real stream and resetting vars[10] in finally keeps the captured
			// output and the value the death set out of later tests, even when an assertion fails.
			System.setErr(err);
			global.vars[10] = 0;
			GameTestSupport.goTo("rm_menu");
		}
		// This is checked after the finally, so System.err is restored and the room has been left
		// before the captured text is compared.
		assertEquals("", printed.toString());
	}
}
