/*
 * Runs the music player through a track cycle. The player is created on the GL thread, and the
 * PXTNThread is read from a static CrazdScripts field by reflection. Frames are then stepped while
 * the thread's playing and paused flags are polled through pause, resume and stop. The finally
 * block destroys the player and resets the global volume to 1, even when an assertion fails.
 */
package owg.lgm.pxtn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;

import owg.lgm.GMLib;
import owg.lgm.GameTestSupport;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.etc.Obj_music_player;

public class PXTNThreadTest {

	/**
	 * The flags change on another thread, so this polls every 5 ms up to 400 times, about 2 s of
	 * sleep; the closing assertion fails the test if the condition never came true.
	 */
	static void await(BooleanSupplier c) throws InterruptedException {
		for (int i = 0; i < 400 && !c.getAsBoolean(); i++)
			Thread.sleep(5);
		assertTrue(c.getAsBoolean());
	}

	@Test
	public void theMusicPlayerStartsItsTrackOnThePxtnThreadWhichPausesResumesAndStops() throws Exception {
		Obj_music_player player = GameTestSupport.onGL(() -> {
			CrazdScripts.musicPrepare();
			CrazdGlobals.global.vars[13] = 1;
			CrazdGlobals.global.trackSet = 1;
			return GMLib.instance_create(0, 0, Obj_music_player.class);
		});
		try {
			Field f = CrazdScripts.class.getDeclaredField("pxtn");
			f.setAccessible(true);
			PXTNThread t = (PXTNThread) f.get(null);
			assertTrue(t.isAlive());
			assertEquals(1, CrazdGlobals.global.music3);
			// Alarm 2 plays the track 3 steps after the player was created.
			GameTestSupport.frames(4);
			await(() -> t.playing);

			CrazdScripts.pxt_pause();
			await(() -> t.paused);
			CrazdScripts.pxt_resume();
			await(() -> !t.paused);
			assertTrue(t.playing);

			// With music turned off, the player's step calls stopTrack.
			CrazdGlobals.global.vars[13] = 0;
			GameTestSupport.frames(1);
			assertFalse(CrazdGlobals.global.pxPlay);
			assertEquals(-1, CrazdGlobals.global.music3);
			await(() -> !t.playing);
		} finally {
			// Alarm 6 destroys the player, as the game does when it replaces one.
			player.alarm[6] = 1;
			GameTestSupport.frames(1);
			GMLib.sound_global_volume(1);
		}
	}
}
