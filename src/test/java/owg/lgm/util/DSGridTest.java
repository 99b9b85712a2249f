/*
 * Round-trips a 3x2 grid through write and read into a 1x1 grid, expecting identical output,
 * strings with backslashes, newlines or nothing kept as written, -2.5 back, and the never-set cell
 * (1,1) reading 0.
 */
package owg.lgm.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

public class DSGridTest {

	@Test
	public void aWrittenGridReadsBackWithItsSizeNumbersAndStrings() {
		DSGrid grid = new DSGrid(3, 2);
		grid.set(0, 0, "warp: 3\\4");
		grid.set(1, 0, "two\nlines");
		grid.set(2, 0, "");
		grid.set(0, 1, -2.5);
		grid.set(2, 1, 1e300);
		DSGrid back = new DSGrid(1, 1);
		back.read(grid.write());
		assertEquals(grid.write(), back.write());
		assertEquals("warp: 3\\4", back.getString(0, 0));
		assertEquals("two\nlines", back.getString(1, 0));
		assertEquals(-2.5, back.getDouble(0, 1));
		assertEquals(0, back.getDouble(1, 1));
	}
}
