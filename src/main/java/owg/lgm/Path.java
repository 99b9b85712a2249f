/*
 * Stores the points in one flat array and keeps a table of cumulative distances, which
 * updateLengths rebuilds after every change. add and rotate change the points and then rebuild
 * that table. getX, getY and getSpeed all go through get, which scans the table for the line
 * holding pos and interpolates along it.
 */
package owg.lgm;

import java.util.Arrays;

/**
 * A path of points joined by straight lines. Each point has a speed factor (1 is the speed given
 * to path_start) that is interpolated along the lines. A closed path also runs from the last point
 * back to the first. Positions along the path are distances in pixels from the first point.
 */
public class Path implements Cloneable {

	public final boolean closed;
	/** x, y and speed factor of each point, one after another. */
	protected double[] points = new double[12];
	protected int size = 0;
	/** dist[i] is the distance from the first point to point i; dist[size] is the length. */
	protected double[] dist = new double[5];

	public Path(boolean closed) {
		this.closed = closed;
	}

	/** Adds a point with speed factor 1. */
	public Path add(double x, double y) {
		return add(x, y, 1);
	}

	public Path add(double x, double y, double speed) {
		// The array doubles when the next point's three slots do not fit. It starts with room for
		// four points.
		if (points.length < size * 3 + 3)
			points = Arrays.copyOf(points, points.length * 2);
		points[size * 3] = x;
		points[size * 3 + 1] = y;
		points[size * 3 + 2] = speed;
		size++;
		// The whole table is recomputed because adding a point also changes the closing line of a
		// closed path.
		updateLengths();
		return this;
	}

	public int size() {
		return size;
	}

	/** The total length in pixels, with the closing line of a closed path. */
	public double getLength() {
		return dist[size];
	}

	public double getX(double pos) {
		return get(pos, 0);
	}

	public double getY(double pos) {
		return get(pos, 1);
	}

	/** The speed factor at pos. */
	public double getSpeed(double pos) {
		return get(pos, 2);
	}

	/**
	 * Rotates the path counter-clockwise by the given degrees around the centre of its bounding
	 * box.
	 */
	public void rotate(double degrees) {
		double minX = Double.POSITIVE_INFINITY, maxX = Double.NEGATIVE_INFINITY;
		double minY = Double.POSITIVE_INFINITY, maxY = Double.NEGATIVE_INFINITY;
		for (int i = 0; i < size; i++) {
			minX = Math.min(minX, points[i * 3]);
			maxX = Math.max(maxX, points[i * 3]);
			minY = Math.min(minY, points[i * 3 + 1]);
			maxY = Math.max(maxY, points[i * 3 + 1]);
		}
		// On an empty path the bounds stay infinite, but neither loop then touches a point.
		final double cx = (minX + maxX) / 2, cy = (minY + maxY) / 2;
		final double c = Entity.cosDeg(degrees), s = Entity.sinDeg(degrees);
		for (int i = 0; i < size; i++) {
			// Example: 90 degrees gives c 0 and s 1, so a point 10 right of the centre moves to 10
			// above it.
			double dx = points[i * 3] - cx;
			double dy = points[i * 3 + 1] - cy;
			// y points down, so counter-clockwise on screen moves +x towards -y.
			points[i * 3] = cx + dx * c + dy * s;
			points[i * 3 + 1] = cy - dx * s + dy * c;
		}
		updateLengths();
	}

	/** A copy that can be changed without changing this path. */
	@Override
	public Path clone() {
		try {
			Path r = (Path) super.clone();
			// super.clone shares the arrays, so both are cloned here; closed and size are copied
			// as values.
			r.points = points.clone();
			r.dist = dist.clone();
			return r;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	protected void updateLengths() {
		if (dist.length < size + 1)
			dist = Arrays.copyOf(dist, size * 2 + 1);
		dist[0] = 0;
		for (int i = 1; i <= size; i++) {
			// The line into point i; the one into "point size" is the closing line, if any.
			int a = i - 1, b = i % size;
			// An open path adds 0 for the closing line, so dist[size] equals dist[size - 1].
			// Example: (0, 0) then (3, 4) gives dist 0, 5, 5 when open and 0, 5, 10 when closed.
			double len = (i < size || closed) ? Math.hypot(points[b * 3] - points[a * 3],
					points[b * 3 + 1] - points[a * 3 + 1]) : 0;
			dist[i] = dist[i - 1] + len;
		}
	}

	/** Interpolates component k (0 x, 1 y, 2 speed) at pos, which is clamped to the path. */
	protected double get(double pos, int k) {
		// An empty path yields position (0, 0) and speed factor 1.
		if (size == 0)
			return k == 2 ? 1 : 0;
		if (pos <= 0)
			return points[k];
		// last is the entry holding the end distance. On a closed path it stands for the first
		// point again, hence the modulus below.
		final int last = closed ? size : size - 1;
		if (pos >= dist[last])
			return points[(last % size) * 3 + k];
		int i = 0;
		// Stops at the line with dist[i] <= pos < dist[i + 1], which is always before last because
		// pos is below dist[last]. Lines of zero length are passed over, so the division below
		// never divides by zero.
		while (dist[i + 1] <= pos)
			i++;
		final int b = (i + 1) % size;
		final double t = (pos - dist[i]) / (dist[i + 1] - dist[i]);
		return points[i * 3 + k] + (points[b * 3 + k] - points[i * 3 + k]) * t;
	}
}
