/*
 * Checks getViewport's centred fit, written as x, y, width, height from the given vp index:
 * 1080/600 scales 800 to 1440, leaving (1920-1440)/2 = 240 each side; 640/640 keeps 480, leaving
 * (960-480)/2 = 240 above.
 */
package owg.lgm.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

public class LetterboxTest {

	@Test
	public void fitsTheGameAreaIntoTheWindowKeepingItsAspect() {
		float[] vp = new float[5];
		// A wide window: the height is fitted and bars are left and right.
		Letterbox.getViewport(vp, 1, 1920, 1080, 800, 600);
		assertArrayEquals(new float[] {0, 240, 0, 1440, 1080}, vp, 1e-3f);
		// A tall window: the width is fitted and bars are above and below.
		Letterbox.getViewport(vp, 0, 640, 960, 640, 480);
		assertArrayEquals(new float[] {0, 240, 640, 480}, new float[] {vp[0], vp[1], vp[2], vp[3]}, 1e-3f);
	}
}
