/*
 * Writes double pairs into float arrays, narrowing each value to float.
 */
package owg.util.math;

/**
 * Vectors stored in float arrays.
 */
public class Vec {
	/** Stores (x, y) at arr[off] and arr[off + 1]. */
	public static void set(final float[] arr, final int off, final double x, final double y) {
		arr[off] = (float) x;
		arr[off + 1] = (float) y;
	}
}
