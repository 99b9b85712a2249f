package owg.lgm.crazd.tp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import owg.lgm.GameTestSupport;
import owg.lgm.room.Room;

public class Obj_menutitleTest {

	@Test
	public void theTitlePlaysThroughItsSpritesAndMovesOnToTheMenu() throws Exception {
		GameTestSupport.goTo("rm_seizure");
		for (int i = 0; i < 900 && !Room.CURRENT.info.name.equals("rm_menu"); i++)
			GameTestSupport.frames(1);
		assertEquals("rm_menu", Room.CURRENT.info.name);
	}
}
