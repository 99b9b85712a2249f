/*
 * Linearly interpolates between two values: t 0 gives v0, t 1 gives v1, and t 0.5 gives the
 * midpoint.
 */
package owg.util.math;

public class Lerp {
    public static double lerp(final double v0, final double v1, final double t) {
        return (v0 * (1 - t)) + (v1 * t);
    }
    public static float lerp(final float v0, final float v1, final float t) {
        return (v0 * (1 - t)) + (v1 * t);
    }
}
