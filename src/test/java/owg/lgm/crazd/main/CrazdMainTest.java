package owg.lgm.crazd.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

import owg.lgm.GMLib;
import owg.lgm.GameTestSupport;
import owg.lgm.Sprite;
import owg.lgm.crazd.keyboardcontrol.Obj_keyboard;
import owg.lgm.in.VK;
import owg.lgm.plaf.Engine;
import owg.lgm.room.Room;

public class CrazdMainTest {

	@Test
	public void theGameOpensItsWindowLoadsEveryResourceAndEntersItsFirstRoom() throws Exception {
		GameTestSupport.start();
		assertTrue(Engine.EN.window.isVisible());
		assertEquals("rm_test_start", GameTestSupport.firstRoom.info.name);
		assertEquals(new File("res/Sprites").list().length, Sprite.registry.size());
		// The room's instances were created: the keyboard object read its default controls.
		GameTestSupport.onGL(() -> {
			assertEquals(Room.CURRENT, GameTestSupport.firstRoom);
			assertNotNull(GMLib.instance(Obj_keyboard.class));
			assertEquals(VK.C, GMLib.instance(Obj_keyboard.class).k_jump);
			return null;
		});
	}
}
