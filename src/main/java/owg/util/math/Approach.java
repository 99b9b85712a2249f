/*
 * Moves a value toward a target by a fixed step, never passing the target.
 */
package owg.util.math;

public class Approach {
    public static double approach(final double src, final double dst, final double amt) {
        if (src > dst) {
            // E.g. src 5, dst 2, amt 4 gives max(1, 2) = 2.
            return Math.max(src - amt, dst);
        } else {
            return Math.min(src + amt, dst);
        }
    }

    public static float approach(final float src, final float dst, final float amt) {
        if (src > dst) {
            return Math.max(src - amt, dst);
        } else {
            return Math.min(src + amt, dst);
        }
    }
}
