package owg.util.math;

public class Clamp {
    public static float clamp(final float number, final float minimum, final float maximum) {
        // NaN fails both comparisons, so a NaN number is returned unchanged.
        if (number < minimum) {
            return minimum;
        }
        if (number > maximum) {
            return maximum;
        }
        return number;
    }
    public static float[] clamp(final float[] values, final float minimum, final float maximum) {
        // Clamps the array in place and returns the same array, not a copy.
        for (int i = 0; i < values.length; i++) {
            if (values[i] < minimum) {
                values[i] = minimum;
            }
            else if (values[i] > maximum) {
                values[i] = maximum;
            }
        }
        return values;
    }
    
    /**
     * Clamps a double to within the given range. Fully closed bounds. IE: [min:max].
     * @return clamped value
     */
    public static double clamp(final double number, final double minimum, final double maximum) {
        if (number < minimum) {
            return minimum;
        }
        if (number > maximum) {
            return maximum;
        }
        return number;
    }
    
    /**
     * Clamps a double to within the given range. Fully closed bounds. IE: [min:max].
     * @param clamps stores the number of times a value has been clamped.
     * @param index the index from the clamps array to use.
     * @return clamped value
     */
    public static double clamp(final double number, final double minimum, final double maximum, byte[] clamps, int index) {
        // A byte counter wraps to -128 after 127 clamps at the same index.
        if (number < minimum) {
            clamps[index]++;
            return minimum;
        }
        if (number > maximum) {
            clamps[index]++;
            return maximum;
        }
        return number;
    }
    
    /**
     * Clamps an integer to within the given range. Fully half-open bounds. IE: [min:max).
     * @return clamped value
     */
    public static int clampH(final int number, final int minimum, final int maximum) {
        // Bounds are not checked; the minimum test runs first, so it wins when the range is empty.
        if (number < minimum) {
            return minimum;
        }
        // maximum is excluded: clampH(10, 0, 10) returns 9.
        if (number >= maximum) {
            return maximum - 1;
        }
        return number;
    }

    /**
     * Clamps an integer to within the given range. Fully closed bounds. IE: [min:max].
     * @return clamped value
     */
    public static int clampC(final int number, final int minimum, final int maximum) {
        // Unlike clampH, maximum itself is a valid result.
        if (number < minimum) {
            return minimum;
        }
        if (number > maximum) {
            return maximum;
        }
        return number;
    }

    /**
     * Clamps a long to within the given range. Fully half-open bounds. IE: [min:max).
     * @return clamped value
     */
    public static long clampH(final long number, final long minimum, final long maximum) {
        if (number < minimum) {
            return minimum;
        }
        // Same half-open rule as the int version: clampH(10L, 0L, 10L) returns 9.
        if (number >= maximum) {
            return maximum - 1;
        }
        return number;
    }

    /**
     * Clamps a long to within the given range.  Fully closed bounds. IE: [min:max].
     * @return clamped value
     */
    public static long clampC(final long number, final long minimum, final long maximum) {
        if (number < minimum) {
            return minimum;
        }
        if (number > maximum) {
            return maximum;
        }
        return number;
    }
}
