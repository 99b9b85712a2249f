/*
 * Rounds an int up to a power of two.
 */
package owg.util.math;

public class PowerOfTwo {
    /**
     * The smallest power of two that is at least n: 512 gives 512, 513 gives 1024, and anything
     * up to 1 gives 1.
     */
    public static int nextPowerOfTwo(final int n) {
        if (n <= 1) {
            return 1;
        }
        // For 513, n-1 is 512, whose top bit shifted gives 1024; for 512, 511 gives 256, shifted
        // 512.
        return Integer.highestOneBit(n - 1) << 1;
    }
}
