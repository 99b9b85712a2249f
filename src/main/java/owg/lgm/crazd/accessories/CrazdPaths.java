/*
 * Builds the game's fixed paths once, when the class is initialised. The straight ones are listed
 * point by point; the curved ones come from arc, which samples an ellipse into line segments.
 */
package owg.lgm.crazd.accessories;

import owg.lgm.Path;

/**
 * The game's paths. They are shared and compared by identity, so they must not be changed; clone
 * one first to alter it. Points of the relative paths start at (0, 0); the absolute ones are in
 * the coordinates of a 640x480 boss room.
 */
public class CrazdPaths {

	/** A slow bob 8 pixels up and back, started relative to the instance. */
	public static final Path pth_float = new Path(true).add(0, 0).add(0, -8);

	/**
	 * Left and right along the top of the room, between x 96 and 544 at y 64; it starts where the
	 * final boss waits (3*32, 2*32).
	 */
	public static final Path pth_leftright = new Path(true).add(96, 64).add(544, 64);

	/** The ghost's bob while it waits, 12 pixels up and back, started relative to the ghost. */
	public static final Path pth_ghost_float = new Path(true).add(0, 0).add(0, -12);

	/** The ghost's swoop from its resting place (544, 208) down to y 368 and up to (96, 208). */
	public static final Path pth_ghost_fly_left = arc(new Path(false), 320, 208, 224, 160, 0, -180, 16);

	/** The mirror of pth_ghost_fly_left, from (96, 208) to (544, 208). */
	public static final Path pth_ghost_fly_right = arc(new Path(false), 320, 208, 224, 160, 180, 360, 16);

	/**
	 * A flat arc from (120, 300) over (320, 180) to (520, 300). Its bounding box is centred on the
	 * room's centre, so turned by any angle it stays inside the room.
	 */
	public static final Path pth_firecracker1 = arc(new Path(false), 320, 300, 200, 120, 180, 0, 12);

	/** A half circle of radius 150 from (470, 315) over (320, 165) to (170, 315), centred likewise. */
	public static final Path pth_firecracker2 = arc(new Path(false), 320, 315, 150, 150, 0, 180, 12);

	/**
	 * Adds n+1 points of an ellipse around (cx, cy) from angle a0 to a1 in degrees
	 * (counter-clockwise, y down). Coordinates are rounded to millionths so that the ends land on
	 * whole pixels.
	 */
	protected static Path arc(Path p, double cx, double cy, double rx, double ry, double a0, double a1, int n) {
		for (int i = 0; i <= n; i++) {
			// n steps give n+1 points, spaced (a1 - a0)/n degrees apart. Example:
			// pth_ghost_fly_left goes from 0 to -180 in 16 steps of -11.25 degrees; at -90 the
			// sine is -1, so y = 208 + 160 = 368.
			double a = Math.toRadians(a0 + (a1 - a0) * i / n);
			// y is subtracted because y points down, so positive angles go up the screen. Cosine
			// at 90 degrees is not exactly 0 in floating point, so without the rounding a point
			// such as (320, 180) would be off by a tiny fraction.
			p.add(Math.rint((cx + rx * Math.cos(a)) * 1e6) / 1e6,
					Math.rint((cy - ry * Math.sin(a)) * 1e6) / 1e6);
		}
		return p;
	}
}
