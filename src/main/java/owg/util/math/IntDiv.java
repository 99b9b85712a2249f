package owg.util.math;

public class IntDiv {
    /**
     * Sign bits are compared, so zero counts as positive; b == 0 throws ArithmeticException.
     */
    public static int floorDiv (final int a, final int b) {
        // If the two integers are of the same sign perform simple division
        if ((a & 0x80000000) == (b & 0x80000000)) {
            return a / b;
        }
        // Otherwise, depending on the sign of a slightly adjust the value then carry out the division.
        else {
            if (a >= 0) {
                return (a - b - 1) / b;
            }
            else {
                // For example, floorDiv(-5, 2) computes -6 / 2 = -3, where plain division gives
                // -2.
                return (a - b + 1) / b;
            }
        }
    }

    public static int roundDiv (final int a, final int b) {
        // If the two integers are of the same sign perform simple division
        if ((a & 0x80000000) == (b & 0x80000000)) {
            // Halves round away from zero: roundDiv(5, 2) is 3 and roundDiv(-5, 2) is -3.
            return (a + (b / 2)) / b;
        }
        // Otherwise, just adjust the value that is positive then do a slightly complicated division
        else {
            return -((-a + b / 2)) / b;
        }
    }

    public static int ceilDiv (final int a, final int b) {
        // If the two integers are of different signs perform simple division
        if ((a & 0x80000000) != (b & 0x80000000)) {
            return a / b;
        }
        // Otherwise, depending on the sign of a slightly adjust the value then carry out the division.
        else {
            if (a >= 0) {
                return (a + b - 1) / b;
            }
            else {
                return (a + b + 1) / b;
            }
        }
    }
}
