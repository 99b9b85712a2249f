/*
 * Degree-based trig, directions and distances. sin and cos convert degrees to radians. dir flips y
 * so that up counts as positive. The squared forms skip the square root.
 */
package owg.util.math;

/**
 * Trigonometry in degrees, and distances. Angles count counter-clockwise on a screen whose y axis
 * points down, as in GameMaker.
 */
public class Trig {
	public static double sin(final double degrees) {
		return Math.sin(Math.toRadians(degrees));
	}

	public static double cos(final double degrees) {
		return Math.cos(Math.toRadians(degrees));
	}

	/**
	 * The direction from (x0, y0) to (x1, y1) in degrees, in [0, 360): 0 is right, 90 is up
	 * (negative y).
	 */
	public static double dir(final double x0, final double y0, final double x1, final double y1) {
		// y0 - y1 makes up positive: from (0,0) to (0,-1), atan2(1, 0) gives 90.
		final double d = Math.toDegrees(Math.atan2(y0 - y1, x1 - x0));
		// atan2 gives (-180, 180]; a negative angle moves into range, so straight down, -90,
		// becomes 270.
		if (d < 0) {
			return d + 360;
		}
		return d;
	}

	/** The length of (dx, dy). */
	public static double dist(final double dx, final double dy) {
		return Math.sqrt(dx * dx + dy * dy);
	}

	public static double dist(final double x0, final double y0, final double x1, final double y1) {
		return dist(x1 - x0, y1 - y0);
	}

	/** The length of (x, y, z). */
	public static float dist(final float x, final float y, final float z) {
		// The products and sum are computed in float before the square root in double.
		return (float) Math.sqrt(x * x + y * y + z * z);
	}

	/** The squared length of (dx, dy). */
	public static double sqDist(final double dx, final double dy) {
		// Orders distances like dist does, without the square root.
		return dx * dx + dy * dy;
	}

	public static double sqDist(final double x0, final double y0, final double x1, final double y1) {
		return sqDist(x1 - x0, y1 - y0);
	}

	public static double sq(final double v) {
		return v * v;
	}

	/**
	 * Arc cosine in radians. The argument is clamped to [-1, 1] first, so rounding just past 1
	 * gives 0 rather than NaN.
	 */
	public static double acosRad(final double v) {
		// For 1.0000001, the clamp gives 1, so the result is 0.
		return Math.acos(Clamp.clamp(v, -1.0, 1.0));
	}
}
