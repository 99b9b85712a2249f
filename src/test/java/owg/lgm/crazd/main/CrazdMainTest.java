/*
 * Starts the game and checks that its window is visible and that its first room is rm_test_start.
 * It then checks that every resource file under res/Sprites, Sounds, Backgrounds and Fonts can be
 * fetched by name, and that the persistent keyboard object exists. A get that throws for any file
 * fails the test.
 */
package owg.lgm.crazd.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;


import org.junit.jupiter.api.Test;

import owg.lgm.Background;
import owg.lgm.Fonts;
import owg.lgm.GMLib;
import owg.lgm.GameTestSupport;
import owg.lgm.Sprite;
import owg.lgm.crazd.keyboardcontrol.Obj_keyboard;
import owg.lgm.plaf.Engine;
import owg.lgm.plaf.Sound;

public class CrazdMainTest {

	@Test
	public void theGameOpensItsWindowLoadsEveryResourceAndEntersItsFirstRoom() throws Exception {
		GameTestSupport.start();
		assertTrue(Engine.EN.window.isVisible());
		assertEquals("rm_test_start", GameTestSupport.firstRoom.info.name);
		// Each resource is registered under its file name up to the first dot.
		for (String f : GameTestSupport.gameDir.resolve("res/Sprites").toFile().list())
			Sprite.get(f.substring(0, f.indexOf('.')));
		for (String f : GameTestSupport.gameDir.resolve("res/Sounds").toFile().list())
			Sound.get(f.substring(0, f.indexOf('.')));
		for (String f : GameTestSupport.gameDir.resolve("res/Backgrounds").toFile().list())
			Background.get(f.substring(0, f.indexOf('.')));
		// Only .fnt files are listed, so other files in the Fonts folder are never looked up by
		// name.
		for (String f : GameTestSupport.gameDir.resolve("res/Fonts").toFile().list((d, n) -> n.endsWith(".fnt")))
			Fonts.get(f.substring(0, f.indexOf('.')));
		// The room's persistent keyboard object was created and goes on from room to room.
		assertNotNull(GameTestSupport.onGL(() -> GMLib.instance(Obj_keyboard.class)));
	}
}
