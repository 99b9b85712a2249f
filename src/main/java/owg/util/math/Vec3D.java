/*
 * Holds three doubles fixed at construction and copies them to and from float arrays at an offset.
 */
package owg.util.math;

/** Immutable three-dimensional vector. */
public class Vec3D
{
	public final double x, y, z;

	public Vec3D(final double x, final double y, final double z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/** Reads the three elements starting at offset. */
	public Vec3D(final float[] array, final int offset)
	{
		// The array needs indices offset through offset + 2; float values widen to double exactly.
		this(array[offset], array[offset + 1], array[offset + 2]);
	}

	public void toArray(final float[] array, final int offset)
	{
		// Narrowing to float may lose precision.
		array[offset] = (float)x;
		array[offset + 1] = (float)y;
		array[offset + 2] = (float)z;
	}
}
