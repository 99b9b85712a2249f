/*
 * Smallest and largest of four doubles by pairwise Math.min and Math.max, so any NaN gives NaN.
 */
package owg.util.math;

public class MinMax {
    public static double min(final double a, final double b, final double c, final double d) {
        return Math.min(Math.min(a, b), Math.min(c, d));
    }

    public static double max(final double a, final double b, final double c, final double d) {
        return Math.max(Math.max(a, b), Math.max(c, d));
    }
}
