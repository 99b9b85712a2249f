/*
 * mod(x, lo, hi) wraps into [lo, hi), here [36, 100): 10 + 64 = 74 and -60 + 2·64 = 68, while
 * mod(-1, 360) gives 359.
 */
package owg.util.math;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

public class ModuloTest {

	@Test
	public void wrapsATiledBackgroundOffsetJustLeftOfTheView() {
		// Room.drawBackground wraps a tiled background's x into [xview - width, xview).
		assertEquals(74, Modulo.mod(10, 100 - 64, 100));
		assertEquals(68, Modulo.mod(-60, 100 - 64, 100));
		assertEquals(359, Modulo.mod(-1, 360));
	}
}
