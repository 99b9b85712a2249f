/*
 * Checks text measurement with the fnt_main bitmap font: a line's width adds up the advances of
 * its characters but the last character's own width, the widest line sets the width, height counts
 * lines, and an unknown font name throws.
 */
package owg.lgm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.time.Duration;

import org.junit.jupiter.api.Test;

public class FontsTest {

	@Test
	public void aLoadedBMFontMeasuresTextLineByLine() throws Exception {
		GameTestSupport.onGL(() -> {
			// res/Fonts/fnt_main.fnt: each character is 7 pixels wide, advances 8, lines are 12 high.
			GMLib.draw_set_font(Fonts.get("fnt_main"));
			// Two advances of 8 plus the last width of 7 give 23; in "ab\ncdef" the wider line,
			// cdef, gives 3 × 8 + 7 = 31.
			assertEquals(8 + 8 + 7, GMLib.string_width("abc"));
			assertEquals(4 * 8 - 1, GMLib.string_width("ab\ncdef"));
			assertEquals(2 * 12, GMLib.string_height("ab\ncdef"));
			assertThrows(ResourceException.class, () -> Fonts.get("fnt_none"));
			// A width narrower than one character puts each character on a line of its own.
			assertEquals(3 * 12, assertTimeoutPreemptively(Duration.ofSeconds(5), () -> GMLib.string_height_ext("abc", -1, 5)));
			return null;
		});
	}
}
