/*
 * Tests Sound loading and playback. load starts the game, copies a test WAV from the test
 * resources into the game directory and loads it, so the suffixes in its name set its gain, pan
 * and number of samplers. snd is shared by every test, so the sampler test stops it first. The
 * last test follows how play picks a sampler through samplers and ptr.
 */
package owg.lgm.plaf;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import owg.lgm.GMLib;
import owg.lgm.GameTestSupport;

public class SoundTest {
	/** 0.25 s of 16-bit mono at 8000 Hz, with a LIST chunk between fmt and data. */
	static final String FILE = "snd_test.g80.p-50.b4.wav";
	static Sound snd;

	@BeforeAll
	static void load() throws Exception {
		GameTestSupport.start();
		Path p = GameTestSupport.gameDir.resolve(FILE);
		try (InputStream in = SoundTest.class.getResourceAsStream("/sounds/" + FILE)) {
			// REPLACE_EXISTING lets a rerun overwrite the copy an earlier run left behind.
			Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
		}
		Sound.load(GMLib.file(FILE, false), 1);
		snd = Sound.get("snd_test");
	}

	@Test
	public void theLoadingScreenRegisteredEveryPlaceholderInResSounds() throws Exception {
		try (Stream<Path> files = Files.list(GameTestSupport.gameDir.resolve("res/Sounds"))) {
			for (Path f : (Iterable<Path>) files::iterator) {
				// Only a trailing .wav is removed, so the name is compared with the sound's
				// registered name.
				String name = f.getFileName().toString().replaceFirst("\\.wav$", "");
				// Obj_new_intro_fix disposes its three sounds when the intro is left.
				if (!name.startsWith("snd_intro"))
					assertEquals(name, Sound.get(name).name);
			}
		}
	}

	@Test
	public void nameSuffixesSetGainPanAndPolyphony() {
		assertEquals(0.8F, snd.volume, 1e-6);
		assertEquals(-0.5F, snd.pan, 1e-6);
		assertEquals(1D, snd.speed);
		assertEquals(4, snd.samplers.length);
		// Mono into stereo: left gets min(1, 1.5) * 0.8, right min(1, 0.5) * 0.8.
		assertEquals(0.8F, snd.channelMatrix.get(0), 1e-6);
		assertEquals(0.4F, snd.channelMatrix.get(1), 1e-6);
	}

	@Test
	public void aSoundPlaysUntilStoppedOrUntilItsEnd() throws Exception {
		GMLib.sound_play("snd_test");
		assertTrue(GMLib.sound_isplaying("snd_test"));
		GMLib.sound_stop("snd_test");
		assertFalse(GMLib.sound_isplaying("snd_test"));

		long t0 = System.nanoTime();
		GMLib.sound_play("snd_test");
		// Polls every 5 ms and gives up after 3 s, far longer than the 0.25 s sound.
		while (GMLib.sound_isplaying("snd_test") && System.nanoTime() - t0 < 3_000_000_000L)
			Thread.sleep(5);
		long ms = (System.nanoTime() - t0) / 1_000_000;
		assertFalse(GMLib.sound_isplaying("snd_test"));
		// 200 rather than 250 leaves slack for when playback actually begins relative to t0.
		assertTrue(ms >= 200, "ended after " + ms + " ms");
	}

	@Test
	public void playsFillTheSamplersThenTheOldestIsReusedAndAStoppedOneIsReusedInPlace() {
		// Stopping first frees every sampler, whatever the earlier tests left playing.
		snd.stop();
		for (int i = 0; i < 4; i++)
			snd.play();
		// The array is cloned so the handles can be compared at the end, after ptr has moved on.
		long[] used = snd.samplers.clone();
		for (int i = 0; i < 4; i++)
			for (int j = 0; j < i; j++)
				assertNotEquals(used[j], used[i]);
		// Four plays fill slots 0 to 3, so ptr is left on 3, the last slot used.
		assertEquals(3, snd.ptr);
		// A fifth play while all four are playing restarts the slot after the last one used.
		snd.play();
		// The fifth play goes to (3 + 1) % 4 = 0.
		assertEquals(0, snd.ptr);
		assertTrue(snd.isplaying());
		snd.stop();
		assertFalse(snd.isplaying());
		// A stopped sampler is reused where ptr stands.
		snd.play();
		assertEquals(0, snd.ptr);
		snd.stop();
		// Restarts and reuse keep the same sampler handles as after the first four plays; no new
		// ones were made.
		assertArrayEquals(used, snd.samplers);
	}
}
