package owg.util.math;

/** Immutable vector used for immutable point modeling */
public class Vec2D
{
	public final double x, y;

	public static final Vec2D ZERO, X, Y, NEG_X, NEG_Y;

	static {
		ZERO = new Vec2D(0, 0);
		X = new Vec2D(1, 0);
		Y = new Vec2D(0, 1);
		NEG_X = new Vec2D(-1, 0);
		NEG_Y = new Vec2D(0, -1);
	}

	public boolean isFinite()
	{
		if (Double.isFinite(x) && Double.isFinite(y))
		{
			return true;
		}
		return false;
	}

	/**
	 * Components are scaled by s, so (3, 4, 2) holds (6, 8).
	 */
	public Vec2D(final double x, final double y, final double s)
	{
		this.x = x * s;
		this.y = y * s;
	}

	public Vec2D(final double x, final double y)
	{
		this.x = x;
		this.y = y;
	}

	/** Format 1.25d,-0.250d	*/
	public Vec2D(final String s) throws IllegalArgumentException
	{
		// The -1 limit keeps trailing empty fields, so "1," yields two items and fails when parsed
		// instead of being counted as one. Output of toString parses back because each part is
		// trimmed.
		final String[] item = s.split(",", -1);
		if (item.length != 2)
		{
			throw new IllegalArgumentException("2D Vector must have 2" +
			  " components, got " + item.length + " in: " + s);
		}

		try
		{
			x = Double.parseDouble(item[0].trim());
			y = Double.parseDouble(item[1].trim());
		}
		catch (final NumberFormatException e)
		{
			throw new IllegalArgumentException("Error in parsing" +
			  " vector string: " + s, e);
		}
	}

	@Override
	public String toString()
	{
		return x + ", " + y;
	}

	public Vec2D(final float[] array, final int offset)
	{
		this(array[offset], array[offset + 1]);
	}

	public Vec2D(final double[] array, final int offset)
	{
		this(array[offset], array[offset + 1]);
	}

	public boolean isZero()
	{
		if (x == 0 && y == 0)
		{
			return true;
		}
		return false;
	}

	public boolean lessThan(final double r)
	{
		// Compares squared lengths to avoid a square root; because r is squared, its sign is
		// ignored.
		if (sqLen() < Trig.sq(r))
		{
			return true;
		}
		return false;
	}

	public boolean greaterThan(final double r)
	{
		if (sqLen() > Trig.sq(r))
		{
			return true;
		}
		return false;
	}

	/** the length of the vector */
	public double len()
	{
		return Math.sqrt(sqLen());
	}

	/** the squared length of the vector */
	public double sqLen()
	{
		return x * x + y * y;
	}

	public double manLen()
	{
		return Math.abs(x) + Math.abs(y);
	}

	/** the squared distance to the given point */
	public double sqDistance(final double x2, final double y2)
	{
		return Trig.sq(x2 - x) + Trig.sq(y2 - y);
	}

	public double sqDistance(final Vec2D v)
	{
		return sqDistance(v.x, v.y);
	}

	public double sqDistance(final float[] v, final int voffset)
	{
		return sqDistance(v[voffset], v[voffset + 1]);
	}

	public double sqDistance(final double[] v, final int voffset)
	{
		return sqDistance(v[voffset], v[voffset + 1]);
	}

	/** answer is never negative */
	public double distance(final double x2, final double y2)
	{
		return Math.sqrt(sqDistance(x2, y2));
	}

	public double distance(final Vec2D v)
	{
		return distance(v.x, v.y);
	}

	public double distance(final float[] v, final int voffset)
	{
		return distance(v[voffset], v[voffset + 1]);
	}

	public double distance(final double[] v, final int voffset)
	{
		return distance(v[voffset], v[voffset + 1]);
	}

	/** the angle between vectors, in degrees */
	public double angle(final Vec2D v)
	{
		return angleRad(v) * 57.29577951308232;
	}

	/** the angle between vectors, in radians */
	public double angleRad(final Vec2D v)
	{
		// A zero-length vector on either side makes this division NaN or infinite.
		final double a = dot(v) / (len() * v.len());
		return Trig.acosRad(a);
	}

	/** the angle of the vector, in degrees */
	public double angle()
	{
		return angleRad() * 57.29577951308232;
	}

	/** the angle of the vector, in radians, returned value is in range
	    -PI - PI	*/
	public double angleRad()
	{
		// Y is negated, so (0, -1) gives PI/2 and (0, 1) gives -PI/2; fromPolarRad negates sine
		// the same way, so fromPolarRad(v.angleRad(), v.len()) rebuilds v.
		return Math.atan2(-y, x);
	}

	public double dot(final Vec2D v)
	{
		return x * v.x + y * v.y;
	}

	public double dot(final double dx, final double dy)
	{
		return x * dx + y * dy;
	}

	/** The dot product of this and another vector rotated 90 degrees
	    counterclockwise	*/
	public double wedge(final Vec2D w)
	{
		// Example: X.wedge(Y) is 1 and Y.wedge(X) is -1.
		return x * w.y - y * w.x;
	}

	public double wedge(final double wx, final double wy)
	{
		return x * wy - y * wx;
	}

	public double[] toArray()
	{
		final double[] array = new double[2];
		toArray(array, 0);
		return array;
	}

	public void toArray(final double[] array, final int offset)
	{
		array[offset] = x;
		array[offset + 1] = y;
	}

	public void toArray(final float[] array, final int offset)
	{
		// Narrowing to float may lose precision.
		array[offset] = (float)x;
		array[offset + 1] = (float)y;
	}

	/** Normalizes by setting the vector length to 1	*/
	public Vec2D normalize()
	{
		return normalize(X);
	}

	/** Normalizes by setting the vector length to 1	*/
	public Vec2D normalize(final Vec2D degenerate)
	{
		// A zero vector gives 0/0 = NaN and infinite components give infinity/infinity, so any
		// non-finite result falls back to degenerate.
		final double dist = len();
		final Vec2D n = new Vec2D(x / dist, y / dist);
		if (!n.isFinite())
		{
			return degenerate;
		}
		return n;
	}

	/** [x * d, y * d]	*/
	public Vec2D multiply(final double d)
	{
		return new Vec2D(x * d, y * d);
	}

	public Vec2D multiply(final double dx, final double dy)
	{
		return new Vec2D(x * dx, y * dy);
	}

	public Vec2D multiply(final Vec2D v)
	{
		return new Vec2D(x * v.x, y * v.y);
	}

	/** Returns a vector with its x and y offset by the specified amounts	*/
	public Vec2D add(final double dx, final double dy)
	{
		return new Vec2D(x + dx, y + dy);
	}

	public Vec2D add(final Vec2D v)
	{
		return new Vec2D(v.x + x, v.y + y);
	}

	/** Multiply and add. Creates a new vector with the current x plus the
	    specified vector's x times a multiplier, and the same for y	*/
	public Vec2D mad(final double dx, final double dy, final double modifier)
	{
		return new Vec2D(x + dx * modifier, y + dy * modifier);
	}

	/** Multiply and add. Creates a new vector with the current x plus the
	    specified vector's x times a multiplier, and the same for y	*/
	public Vec2D mad(final Vec2D v, final double modifier)
	{
		return new Vec2D(v.x * modifier + x, v.y * modifier + y);
	}

	/** Multiply and add. Creates a new vector with the current x plus the
	    specified vector's x times a multiplier, and the same for y	*/
	public Vec2D mad(final float[] v, final int voffset, final double modifier)
	{
		return new Vec2D(x + v[voffset] * modifier, y + v[voffset + 1] *
		  modifier);
	}

	/** Multiply and add. Creates a new vector with the current x plus the
	    specified vector's x times a multiplier, and the same for y	*/
	public Vec2D mad(final double[] v, final int voffset, final double modifier)
	{
		return new Vec2D(x + v[voffset] * modifier, y + v[voffset + 1] *
		  modifier);
	}

	/** Like a multiply-add, but rotates the vector 90 degrees before it is
	    multiplied	*/
	public Vec2D mador(final Vec2D v, final double modifier)
	{
		return new Vec2D(-v.y * modifier + x, v.x * modifier + y);
	}

	/** Subtract the specified vector */
	public Vec2D sub(final Vec2D v)
	{
		return mad(v, -1);
	}

	/** Reverse the direction of the vector	*/
	public Vec2D reverse()
	{
		return new Vec2D(-x, -y);
	}

	/** This value should be entered clockwise */
	public Vec2D rotate(final double deg)
	{
		return rotateRad(deg * 0.017453292519943295);
	}

	/** This value should be entered clockwise */
	public Vec2D rotateRad(final double rad)
	{
		final double c = Math.cos(rad);
		final double s = Math.sin(rad);
		// Under the same convention rotate(90) turns X into (0, -1), the vector fromUnitPolar(90)
		// returns.
		return new Vec2D(c * x + s * y, -s * x + c * y);
	}

	/** Analogous to add, given a linear interpolation position	 */
	public Vec2D lerp(final Vec2D v, final double phase)
	{
		// Phase 0 gives this, 1 gives v; values outside 0..1 extrapolate.
		return new Vec2D(x * (1 - phase) + v.x * phase, y * (1 -
		  phase) + v.y * phase);
	}

	/** Accelerates the vector away from zero by multiplying by the
	    ratio of the current size + d to the current size	*/
	public Vec2D accelerate(double d)
	{
		final double dist = len();
		// A zero vector has no direction to scale along, so it is returned as is.
		if (dist == 0)
		{
			return this;
		}

		// If shrinking by -d would reach or pass zero, return ZERO rather than flip direction.
		// Example: length 5 with d = -2 scales by 0.6 to length 3; d = -5 gives ZERO.
		if (dist <= -d)
		{
			return ZERO;
		}

		d = 1 + d / dist;
		return new Vec2D(x * d, y * d);
	}

	/** Adds to x and y so that the Vec2D moves by magnitude length toward
	    the target point	*/
	public Vec2D tweakTo(final Vec2D target, final double magnitude)
	{
		final double remDistance = distance(target);

		if (remDistance <= magnitude)
		{
			return target;
		}

		// Reached only with a negative magnitude, which moves away from target; this keeps a zero
		// distance from being divided by.
		if (remDistance == 0)
		{
			return this;
		}

		return new Vec2D(
		  x + (target.x - x) * magnitude / remDistance,
		  y + (target.y - y) * magnitude / remDistance
		);
	}

	@Override
	public boolean equals(final Object other)
	{
		if (other == this)
		{
			return true;
		}
		if (!(other instanceof Vec2D))
		{
			return false;
		}
		// Uses primitive ==, so a vector holding NaN equals only itself by identity.
		if (!(x == ((Vec2D)other).x && y == ((Vec2D)other).y))
		{
			return false;
		}
		return true;
	}

	@Override
	public int hashCode()
	{
		// Components are scaled and then truncated to int, so vectors with close components can
		// collide. Since 0.0 == -0.0 in equals, both must hash alike, and truncation maps both to
		// 0.
		return ((int)(x * 0x79D9)) + ((int)(y * 0x16B1));
	}

	/** Checks whether other is a scalar multiple of this vector, within
	    the given tolerance. Zero vectors only match zero vectors */
	public boolean isMultipleOf(final Vec2D other, final double epsilon)
	{
		if (isZero() != other.isZero())
		{
			return false;
		}
		if (isZero() && other.isZero())
		{
			return true;
		}

		// use the larger component to compute the ratio
		double ratio;
		// This vector is non-zero here, so its larger-magnitude component is non-zero and the
		// division is defined. Example: (2, 1) against (4, 2.1) gives ratio 2, computed (4, 2),
		// squared distance 0.01.
		if (Math.abs(x) > Math.abs(y))
		{
			ratio = other.x / x;
		}
		else
		{
			ratio = other.y / y;
		}

		final Vec2D computed = new Vec2D(x * ratio, y * ratio);

		if (computed.sqDistance(other) < Trig.sq(epsilon))
		{
			return true;
		}
		return false;
	}

	/** Returns a unit vector between this vector's position and that of
	    target. If this == target, the result is [1, 0]	*/
	public Vec2D direction(final Vec2D target)
	{
		return direction(target, X);
	}

	/** Returns a unit vector between this vector's position and that of
	    target. If this == target, the result is safe	*/
	public Vec2D direction(final Vec2D target, final Vec2D safe)
	{
		final double distX = target.x - x;
		final double distY = target.y - y;

		final double distance = Trig.dist(distX, distY);

		// Also rejects a non-finite distance, so the result is never divided by infinity or NaN.
		if (distance == 0 || !Double.isFinite(distance))
		{
			return safe;
		}
		return new Vec2D(distX / distance, distY / distance);
	}

	/** Returns a unit vector between this vector's position and that of
	    target. If the distance is 0, the result is NaN or Infinity	*/
	public Vec2D direction(final Vec2D target, final double dist)
	{
		final double distX = target.x - x;
		final double distY = target.y - y;

		// Checked only when assertions are enabled; otherwise a zero dist yields NaN or infinite
		// components.
		assert dist != 0 && Double.isFinite(dist) : dist;

		return new Vec2D(distX / dist, distY / dist);
	}


	/** Same vector but rotated to the left */
	public Vec2D orthogonal()
	{
		// X becomes (0, -1) here and (0, 1) in orthogonalRev; mador rotates v the way
		// orthogonalRev does.
		return new Vec2D(y, -x);
	}

	/** Same vector but rotated to the right */
	public Vec2D orthogonalRev()
	{
		return new Vec2D(-y, x);
	}

	/** Returns a vector with each component chosen at random */
	public static Vec2D manhattanRandom()
	{
		return new Vec2D(1 - 2 * Random.randd(), 1 - 2 * Random.randd());
	}

	/** Returns a unit vector in a random direction */
	public static Vec2D unitRandom()
	{
		final double theta = Math.random() * Math.PI * 2;
		return new Vec2D(Math.cos(theta), Math.sin(theta));
	}

	/** Takes an angle in degrees */
	public static Vec2D fromPolar(final double angle, final double size)
	{
		final double rad = 0.017453292519943295 * angle;
		return fromPolarRad(rad, size);
	}

	/** Takes an angle in radians */
	public static Vec2D fromPolarRad(final double angle, final double size)
	{
		return new Vec2D(size * Math.cos(angle),
		  -size * Math.sin(angle));
	}

	/** Takes an angle in degrees */
	public static Vec2D fromUnitPolar(final double angle)
	{
		final double rad = 0.017453292519943295 * angle;
		return fromUnitPolarRad(rad);
	}

	/** Takes an angle in radians */
	public static Vec2D fromUnitPolarRad(final double angle)
	{
		return new Vec2D(Math.cos(angle), -Math.sin(angle));
	}

	/** Returns X as a float */
	public float xf()
	{
		return (float)x;
	}

	/** Returns Y as a float */
	public float yf()
	{
		return (float)y;
	}

	/** Rounds the vector, returning the nearest whole values of the numbers */
	public Vec2D round()
	{
		// Math.round returns long here, widened back to double.
		return new Vec2D(Math.round(x), Math.round(y));
	}

	/** Returns the next lowest whole numbers */
	public Vec2D floor()
	{
		return new Vec2D(Math.floor(x), Math.floor(y));
	}

	/** Returns the next highest whole numbers */
	public Vec2D ceil()
	{
		return new Vec2D(Math.ceil(x), Math.ceil(y));
	}
}
