/*
 * Wraps a number into [min, max) or [0, max) for a positive range, adding the range once after %
 * so that negative remainders land inside it.
 */
package owg.util.math;

public class Modulo {
    public static int mod(final int number, final int min, final int max) {
        // E.g. number 2, min 5, max 10: (2-5) % 5 = -3, plus 5 is 2, % 5 is 2, plus min gives 7.
        return (min + ((((number - min) % (max - min)) + (max - min)) % (max - min)));
    }
    public static long mod(final long number, final long min, final long max) {
        return (min + ((((number - min) % (max - min)) + (max - min)) % (max - min)));
    }
    public static float mod(final float number, final float min, final float max) {
        return (min + ((((number - min) % (max - min)) + (max - min)) % (max - min)));
    }
    public static double mod(final double number, final double min, final double max) {
        return (min + ((((number - min) % (max - min)) + (max - min)) % (max - min)));
    }
    public static int mod(final int number, final int max) {
        // E.g. mod(-7, 3): -7 % 3 = -1, plus 3 is 2, % 3 keeps 2.
        return (number % max + max) % max;
    }
    public static long mod(final long number, final long max) {
        return (number % max + max) % max;
    }
    public static float mod(final float number, final float max) {
        return (number % max + max) % max;
    }
    public static double mod(final double number, final double max) {
        return (number % max + max) % max;
    }
}
