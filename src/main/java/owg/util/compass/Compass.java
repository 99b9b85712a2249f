/*
 * Four grid directions; ordinal times 90 gives each one's angle in Trig's convention.
 */
package owg.util.compass;

/**
 * The four directions, counter-clockwise from east, with their unit steps on a screen whose y
 * axis points down: NORTH is (0, -1).
 */
public enum Compass {
	EAST(1, 0),
	NORTH(0, -1),
	WEST(-1, 0),
	SOUTH(0, 1);

	/** The x and y of one step in this direction. */
	public final int sdx, sdy;

	private Compass(int sdx, int sdy) {
		this.sdx = sdx;
		this.sdy = sdy;
	}
}
