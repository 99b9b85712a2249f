/*
 * Starting from rm_seizure, runs up to 900 frames until the title sequence reaches rm_menu, then
 * checks that rm_menu is the current room.
 */
package owg.lgm.crazd.tp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import owg.lgm.GameTestSupport;
import owg.lgm.room.Room;

public class Obj_menutitleTest {

	@Test
	public void theTitlePlaysThroughItsSpritesAndMovesOnToTheMenu() throws Exception {
		GameTestSupport.goTo("rm_seizure");
		GameTestSupport.until(900, () -> Room.CURRENT.info.name.equals("rm_menu"));
		assertEquals("rm_menu", Room.CURRENT.info.name);
	}
}
