/*
 * Works out, in one call to set, where a scaled and rotated rectangular collision mask lies in the
 * room, and keeps every value it derives in public fields for callers to read. set fills the
 * fields in order of dependency: the angle's cosine and sine, then the scaled local box, then the
 * rotated corners, then their bounding box and finally the edge slopes. Each step reads only
 * fields that the step before it wrote. One instance can be reused, because each call to set
 * overwrites every field.
 */
package owg.lgm;

/**
 * Where a collision mask lies in the room: the origin, rotation and scale of an instance, its mask
 * box in local coordinates (scaled, not rotated) and the four corners of that box in room
 * coordinates. Angles are in degrees, counter-clockwise on a screen whose y axis points down.
 */
public class ObjectTransform {

	/** The origin in the room. */
	public double x, y;
	/** The rotation in degrees, and its cosine and sine. */
	public double angle, c, s;
	public double xScale, yScale;

	/** The mask box relative to the origin, multiplied by the scale; x1 and y1 are exclusive edges. */
	public double lx0, lx1, ly0, ly1;

	/**
	 * The corners of the box in the room: x00,y00 is local (lx0, ly0), x10,y10 is (lx1, ly0),
	 * x01,y01 is (lx0, ly1) and x11,y11 is (lx1, ly1).
	 */
	public double x00, y00, x10, y10, x01, y01, x11, y11;

	/** The axis-aligned bounding box of the four corners. */
	public double x0, y0, x1, y1;

	/**
	 * The slope dx/dy of each edge, so a point on it is x = xa + (y - ya) * s. For example s0010
	 * belongs to the edge from corner 00 to corner 10. A horizontal edge has slope 0.
	 */
	public double s0010, s0001, s0111, s1011;

	/**
	 * Fills every field for an origin at (x, y) with the given scale and angle, and a mask box
	 * from (bx0, by0) to the exclusive edges (bx1, by1) relative to the origin, in sprite pixels.
	 */
	public ObjectTransform set(double x, double y, double xScale, double yScale, double angle, int bx0, int by0,
			int bx1, int by1) {
		this.x = x;
		this.y = y;
		this.xScale = xScale;
		this.yScale = yScale;
		this.angle = angle;
		c = Entity.cosDeg(angle);
		s = Entity.sinDeg(angle);

		// Scale is applied before rotation. A negative scale mirrors the box, so lx0 can exceed
		// lx1, but the corner names still follow the local edges.
		lx0 = bx0 * xScale;
		lx1 = bx1 * xScale;
		ly0 = by0 * yScale;
		ly1 = by1 * yScale;

		// Local to room is the inverse of the rotation Sprite applies from room to local.
		x00 = x + lx0 * c + ly0 * s;
		y00 = y - lx0 * s + ly0 * c;
		x10 = x + lx1 * c + ly0 * s;
		y10 = y - lx1 * s + ly0 * c;
		x01 = x + lx0 * c + ly1 * s;
		y01 = y - lx0 * s + ly1 * c;
		x11 = x + lx1 * c + ly1 * s;
		y11 = y - lx1 * s + ly1 * c;

		// Taking the min and max over all four corners keeps x0 <= x1 and y0 <= y1 whatever the
		// angle or the sign of the scale.
		x0 = Math.min(Math.min(x00, x10), Math.min(x01, x11));
		x1 = Math.max(Math.max(x00, x10), Math.max(x01, x11));
		y0 = Math.min(Math.min(y00, y10), Math.min(y01, y11));
		y1 = Math.max(Math.max(y00, y10), Math.max(y01, y11));

		s0010 = slope(x00, y00, x10, y10);
		s0001 = slope(x00, y00, x01, y01);
		s0111 = slope(x01, y01, x11, y11);
		s1011 = slope(x10, y10, x11, y11);
		return this;
	}

	/**
	 * Returns 0 for a horizontal edge instead of dividing by zero. Example: at angle 0 the edge
	 * 00-10 is horizontal and gets 0, and the edge 00-01 is vertical, so its dx/dy is also 0.
	 */
	protected static double slope(double xa, double ya, double xb, double yb) {
		if (ya == yb)
			return 0;
		return (xb - xa) / (yb - ya);
	}
}
