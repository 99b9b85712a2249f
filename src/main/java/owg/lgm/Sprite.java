/*
 * Loads PNG images as one or more animation frames stacked vertically and uploads each frame as a
 * texture. It also keeps a bounding box measured from an origin offset and tests whether two
 * transformed sprites overlap, down to the pixel. load reads placement settings from dot-separated
 * suffixes in the image name and stores the sprite by name in a static map that get reads; add,
 * replace and create_from_screen build or rebuild frames through setImage. Offset and bbox changes
 * go through bboxUpdate, which derives the origin-relative box that touches compares against, and
 * every shown caller of setImage follows it with set_offset so that box is recomputed.
 */
package owg.lgm;

import com.jogamp.opengl.GL2ES1;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;

import owg.lgm.gl.Tex2D;
import owg.lgm.gl.TexFormat;
import owg.lgm.gl.TexSampler;
import owg.lgm.plaf.PNGIO;
import owg.lgm.util.FILE;
import owg.lgm.util.FramebufferManager;
import owg.util.autoname.AutoName;
import owg.util.fileextensions.FileExtensions;
import owg.util.math.Clamp;
import owg.util.math.MinMax;
import owg.util.math.Modulo;
import owg.util.observables.DisposableImpl;

public class Sprite extends DisposableImpl {

	/**
	 * Maps sprite names to sprites; load fills it, get reads it, and a dispose task added in load
	 * removes the entry.
	 */
	public static final HashMap<String, Sprite> registry = new HashMap<>();

	public final String name;
	public int width;
	public int height;
	public int number;

	protected TexFormat format;
	/**
	 * Stride in bytes per pixel as used by the frame copy and pixel indexing; it comes from the
	 * image type's bytesPerComponent.
	 */
	protected int cc;
	/**
	 * Starts true unless the image type is RGB or GRAY; when false on both sprites, touches stops
	 * after the box tests, and getBit/getBitUnsafe report every sampled pixel as set.
	 */
	public boolean precise;
	protected boolean smooth;

	protected int xOffset;
	protected int yOffset;

	protected int left;
	protected int right;
	protected int top;
	protected int bottom;

	/**
	 * Box edges relative to the origin, exclusive on the high side, recomputed by bboxUpdate.
	 */
	protected int x0, x1;
	protected int y0, y1;
	public Tex2D[] textures;

	public static void load(GL2ES1 gl, FILE current) throws IOException {
		String ext = FileExtensions.getFileExtension(current.getPath());
		if (!"png".equals(ext))
			return;
		IImage image = PNGIO.load(current);

		// Searching from nk - 2 makes sure at least one character follows the dot found, so each
		// parsed segment is non-empty.
		int nk = image.name.length();
		int k = image.name.lastIndexOf('.', nk - 2);

		int x = 0;
		int y = 0;
		int l = 0;
		int t = 0;
		int r = image.width - 1;
		int n = 1;
		Integer b = null;
		boolean q = false;
		// Walks dot-separated segments from the end of the name; for "hero.x4.3" it reads "3" as
		// the frame count, then "x4" as x = 4, then stops, and the sprite name becomes "hero".
		while (k != -1) {
			try {
				char c = image.name.charAt(k + 1);
				if (c == 'x') {
					x = Integer.parseInt(image.name.substring(k + 2, nk));
				} else if (c == 'y') {
					y = Integer.parseInt(image.name.substring(k + 2, nk));
				} else if (c == 'l') {
					l = Integer.parseInt(image.name.substring(k + 2, nk));
				} else if (c == 't') {
					t = Integer.parseInt(image.name.substring(k + 2, nk));
				} else if (c == 'r') {
					r = Integer.parseInt(image.name.substring(k + 2, nk));
				} else if (c == 'b') {
					b = Integer.parseInt(image.name.substring(k + 2, nk));
				} else if (c == 'q' && nk == k + 2) {
					q = true;
				} else {
					// A segment whose parse fails, such as a file extension, is caught below and
					// skipped, so unknown suffixes leave the defaults unchanged.
					n = Integer.parseInt(image.name.substring(k + 1, nk));
				}
			} catch (NumberFormatException ex) {
				// Do nothing
			}
			nk = k;
			k = image.name.lastIndexOf('.', k - 1);
		}

		// Defaults the bottom edge to the last row of one frame, e.g. a 64-pixel-tall image with n
		// = 4 gives b = 15.
		if (b == null) {
			b = image.height / n - 1;
		}

		// nk now marks the first dot consumed by the loop, so the name keeps only the text before
		// the suffixes.
		final Sprite spr = new Sprite(gl, image.name.substring(0, nk), image, n, false);

		spr.set_offset(x, y);
		spr.set_bbox(l, t, r, b);
		if (q) {
			spr.precise = false;
		}
		// A duplicate name is reported but still replaces the earlier entry in the registry.
		if (registry.put(spr.name, spr) != null) {
			System.err.println("Sprite name collision: " + spr.name);
		}
		spr.addDisposeTask(() -> registry.remove(spr.name));
	}

	/**
	 * Returns null when the file cannot be read; the sprite gets an automatic name and is not
	 * added to the registry.
	 */
	public static Sprite add(GL2ES1 gl, FILE file, int number, boolean precise, boolean smooth, int xorig, int yorig) {
		try {
			IImage image = PNGIO.load(file);
			Sprite spr = new Sprite(gl, null, image, number, smooth);
			if (!precise)
				spr.precise = false;
			spr.set_offset(xorig, yorig);
			return spr;
		} catch (IOException err) {
			err.printStackTrace();
			return null;
		}
	}

	/**
	 * Throws ResourceException instead of returning null for an unknown name.
	 */
	public static Sprite get(String name) {
		Sprite r = registry.get(name);
		if (r == null)
			throw new ResourceException("No such sprite: " + name);
		return r;
	}

	protected Sprite(GL2ES1 gl, String name, IImage image, int number, boolean smooth) {
		this.name = name == null ? AutoName.create(getClass()) : name;
		setImage(gl, image, number, smooth);
	}

	/**
	 * Integer division splits the image into number equal frames stacked top to bottom; leftover
	 * rows are dropped. Resets right/bottom and x1/y1 to the full frame but leaves left/top and
	 * the offset alone.
	 */
	protected void setImage(GL2ES1 gl, IImage image, int number, boolean smooth) {
		this.width = image.width;
		this.height = image.height / number;
		this.number = number;
		this.precise = image.type != IImage.Type.RGB && image.type != IImage.Type.GRAY;

		this.format = image.type.texFormat;
		this.cc = image.type.bytesPerComponent;

		x1 = width - 1;
		y1 = height - 1;
		right = x1;
		bottom = y1;
		this.textures = new Tex2D[number];
		for (int i = 0; i < number; i++) {
			// Each frame gets its own direct buffer in native byte order; with width 16, height 16
			// and cc 4, frame i is copied from byte i * 1024 for 1024 bytes.
			final ByteBuffer texData = ByteBuffer.allocateDirect(width * height * cc)
					.order(ByteOrder.nativeOrder());
			texData.put(image.data, i * width * height * cc, width * height * cc);
			texData.flip();

			this.textures[i] = new Tex2D(gl, format, texData, width, height, false,
					smooth ? TexSampler.LINEAR_REPEAT : TexSampler.NEAREST_REPEAT);
			// Ties each texture's disposal to this sprite through bindDisposal.
			bindDisposal(this.textures[i]);
		}
	}

	public boolean replace(GL2ES1 gl, FILE file, int number, boolean precise, boolean smooth, int xorig, int yorig) {
		try {
			// The file is read before the old textures are disposed, so an IOException leaves the
			// current frames in place.
			IImage image = PNGIO.load(file);
			for (int i = 0; i < this.textures.length; i++) {
				this.textures[i].dispose();
			}
			setImage(gl, image, number, smooth);
			// The precise argument can only turn precise off; setImage has already chosen the
			// default from the image type.
			if (!precise) {
				this.precise = false;
			}
			set_offset(xorig, yorig);
			return true;
		} catch (IOException err) {
			err.printStackTrace();
			return false;
		}
	}

	/**
	 * Recomputes the derived box, which also refreshes x1/y1 after setImage has overwritten them.
	 */
	public void set_offset(int xoff, int yoff) {
		xOffset = xoff;
		yOffset = yoff;
		bboxUpdate();
	}

	public int get_xoffset() {
		return xOffset;
	}

	public int get_yoffset() {
		return yOffset;
	}

	/**
	 * Edges are inclusive pixel coordinates inside a frame; bboxUpdate turns them into
	 * origin-relative bounds.
	 */
	public void set_bbox(int left, int top, int right, int bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
		bboxUpdate();
	}

	public int get_bbox_left() {
		return left;
	}

	public int get_bbox_right() {
		return right;
	}

	public int get_bbox_top() {
		return top;
	}

	public int get_bbox_bottom() {
		return bottom;
	}

	public int getX0() {
		return x0;
	}

	public int getX1() {
		return x1;
	}

	public int getY0() {
		return y0;
	}

	public int getY1() {
		return y1;
	}

	/**
	 * The high edges add 1 because right and bottom are inclusive; left 0, right 15 and xOffset 8
	 * give x0 = -8 and x1 = 8.
	 */
	protected void bboxUpdate() {
		x0 = (left - xOffset);
		x1 = (right + 1 - xOffset);
		y0 = (top - yOffset);
		y1 = (bottom + 1 - yOffset);
	}

	/**
	 * Separating-box test run in both directions: the other sprite's corners are mapped into this
	 * sprite's local frame and compared with its box, then the reverse. Either test failing
	 * returns false. If both boxes overlap and neither sprite is precise, it returns true;
	 * otherwise world rows are scanned and pixels are sampled.
	 */
	public boolean touches(ObjectTransform tf, double xoff, double yoff, double index, Sprite other,
			ObjectTransform otherTf, double otherIndex) {
		// TODO: more accurate bounding boxes so we can skip collision check sooner?

		double dx = otherTf.x - tf.x - xoff;
		// xoff/yoff shift this sprite, so the offset is subtracted from the difference between the
		// two transforms' x, y values.
		double dy = otherTf.y - tf.y - yoff;

		// Rotate by this ones -angle
		double ttx = dx * tf.c - dy * tf.s;
		double tty = dx * tf.s + dy * tf.c;

		// x and y scaling are given by [c^2+s^2,<>;<>,c^2+s^2] mult. (for positive
		// x-Scaling)
		// for negative x-Scaling, [-c_a^2+s_a^2,<>;<>,-c_a^2+s_a^2] mult. or [-1, 0; 0,
		// -1]* [none-negative result]
		double tpx = otherTf.c * tf.c + otherTf.s * tf.s;
		// Combines the c and s values of both transforms into the single rotation that takes the
		// other's local axes into this one's.
		double tpy = otherTf.c * tf.s - otherTf.s * tf.c;

		// get coordinates of the other given by [c_a^2+s_a^2,<>;<>,c_a^2+s_a^2] mult.
		// (for positive x-Scaling)
		// or [-1, 0; 0, -1]*[none-negative result] for negative x-Scaling
		double tlx00 = (ttx + tpx * otherTf.lx0 - tpy * otherTf.ly0) / tf.xScale;
		double tly00 = (tty + tpy * otherTf.lx0 + tpx * otherTf.ly0) / tf.yScale;
		double tlx10 = (ttx + tpx * otherTf.lx1 - tpy * otherTf.ly0) / tf.xScale;
		double tly10 = (tty + tpy * otherTf.lx1 + tpx * otherTf.ly0) / tf.yScale;
		double tlx01 = (ttx + tpx * otherTf.lx0 - tpy * otherTf.ly1) / tf.xScale;
		double tly01 = (tty + tpy * otherTf.lx0 + tpx * otherTf.ly1) / tf.yScale;
		double tlx11 = (ttx + tpx * otherTf.lx1 - tpy * otherTf.ly1) / tf.xScale;
		double tly11 = (tty + tpy * otherTf.lx1 + tpx * otherTf.ly1) / tf.yScale;

		// Shrinks every box edge by half a pixel on each side, so boxes that only touch at their
		// edges are rejected.
		final double bias = 0.5; // TODO: I am biasing as would make sense but...

		// No intersection of bounding boxes
		if (MinMax.min(tlx00, tlx10, tlx01, tlx11) > getX1() - bias)
			return false;
		if (MinMax.max(tlx00, tlx10, tlx01, tlx11) < getX0() + bias)
			return false;
		if (MinMax.min(tly00, tly10, tly01, tly11) > getY1() - bias)
			return false;
		if (MinMax.max(tly00, tly10, tly01, tly11) < getY0() + bias)
			return false;

		// Other:
		double otx = -dx * otherTf.c + dy * otherTf.s;
		double oty = -dx * otherTf.s - dy * otherTf.c;
		double opx = tpx;
		double opy = -tpy; // c_b^2+s_b^2 but with s_b being negative, since it is rotating backwards.
		double olx00 = (otx + opx * tf.lx0 - opy * tf.ly0) / otherTf.xScale;
		double oly00 = (oty + opy * tf.lx0 + opx * tf.ly0) / otherTf.yScale;
		double olx10 = (otx + opx * tf.lx1 - opy * tf.ly0) / otherTf.xScale;
		double oly10 = (oty + opy * tf.lx1 + opx * tf.ly0) / otherTf.yScale;
		double olx01 = (otx + opx * tf.lx0 - opy * tf.ly1) / otherTf.xScale;
		double oly01 = (oty + opy * tf.lx0 + opx * tf.ly1) / otherTf.yScale;
		double olx11 = (otx + opx * tf.lx1 - opy * tf.ly1) / otherTf.xScale;
		double oly11 = (oty + opy * tf.lx1 + opx * tf.ly1) / otherTf.yScale;

		if (MinMax.min(olx00, olx10, olx01, olx11) > other.getX1() - bias)
			return false;
		if (MinMax.max(olx00, olx10, olx01, olx11) < other.getX0() + bias)
			return false;
		if (MinMax.min(oly00, oly10, oly01, oly11) > other.getY1() - bias)
			return false;
		if (MinMax.max(oly00, oly10, oly01, oly11) < other.getY0() + bias)
			return false;

		// Precise check with conversion into line segments:

		if (!this.precise && !other.precise) {
			// Pixel data is read only when at least one side is precise; the non-precise side
			// answers true in getBitUnsafe.
			return true;
		}

		// Scans only the world rows where the y ranges of both transforms overlap, with this
		// sprite's range shifted by yoff.
		double minY = Math.floor(Math.max(tf.y0 + yoff, otherTf.y0));
		double maxY = Math.ceil(Math.min(tf.y1 + yoff, otherTf.y1));

		// Frame indices are truncated to int and wrapped into each sprite's frame count.
		int ti = Modulo.mod((int) index, number);
		int oi = Modulo.mod((int) otherIndex, other.number);

		for (double y = minY; y <= maxY; y++) { // TODO: optimize? Alternatively do a lengthy preprocessing step when the
												// image with transform is created.
			double x0, y0, y1;
			double s;
			double tminX = Double.POSITIVE_INFINITY, tmaxX = Double.NEGATIVE_INFINITY;

			// Make line 1:line tl,tr
			if (tf.y10 > tf.y00) { // vertical segments are not allowed
				// Each edge is oriented so y0 <= y1 before intersecting it with the row; s is the
				// x change per unit y stored on the transform.
				x0 = tf.x00 + xoff;
				y0 = tf.y00 + yoff;
				y1 = tf.y10 + yoff;
				s = tf.s0010;
			} else {
				x0 = tf.x10 + xoff;
				y0 = tf.y10 + yoff;
				y1 = tf.y00 + yoff;
				s = tf.s0010;
			}

			// A row outside the edge's y range adds nothing; if no edge is hit, tminX stays at
			// +infinity and the later x loop does not run.
			if (y >= y0 && y <= y1) {
				double x = x0 + (y - y0) * s;
				tminX = Math.min(tminX, x);
				tmaxX = Math.max(tmaxX, x);
			}
			// Make line 2:line tl,bl
			if (tf.y01 > tf.y00) { // vertical segments are not allowed
				x0 = tf.x00 + xoff;
				y0 = tf.y00 + yoff;
				y1 = tf.y01 + yoff;
				s = tf.s0001;
			} else {
				x0 = tf.x01 + xoff;
				y0 = tf.y01 + yoff;
				y1 = tf.y00 + yoff;
				s = tf.s0001;
			}

			if (y >= y0 && y <= y1) {
				double x = x0 + (y - y0) * s;
				tminX = Math.min(tminX, x);
				tmaxX = Math.max(tmaxX, x);
			}
			// Make line 3:line bl,br
			if (tf.y11 > tf.y01) { // vertical segments are not allowed
				x0 = tf.x01 + xoff;
				y0 = tf.y01 + yoff;
				y1 = tf.y11 + yoff;
				s = tf.s0111;
			} else {
				x0 = tf.x11 + xoff;
				y0 = tf.y11 + yoff;
				y1 = tf.y01 + yoff;
				s = tf.s0111;
			}

			if (y >= y0 && y <= y1) {
				double x = x0 + (y - y0) * s;
				tminX = Math.min(tminX, x);
				tmaxX = Math.max(tmaxX, x);
			}
			// Make line 4:line tr,br
			if (tf.y11 > tf.y10) { // vertical segments are not allowed
				x0 = tf.x10 + xoff;
				y0 = tf.y10 + yoff;
				y1 = tf.y11 + yoff;
				s = tf.s1011;
			} else {
				x0 = tf.x11 + xoff;
				y0 = tf.y11 + yoff;
				y1 = tf.y10 + yoff;
				s = tf.s1011;
			}

			if (y >= y0 && y <= y1) {
				double x = x0 + (y - y0) * s;
				tminX = Math.min(tminX, x);
				tmaxX = Math.max(tmaxX, x);
			}

			// Same four-edge intersection for the other transform, without the xoff/yoff shift.
			double ominX = Double.POSITIVE_INFINITY, omaxX = Double.NEGATIVE_INFINITY;
			// Make line 1:line tl,tr
			if (otherTf.y10 > otherTf.y00) { // vertical segments are not allowed
				x0 = otherTf.x00;
				y0 = otherTf.y00;
				y1 = otherTf.y10;
				s = otherTf.s0010;
			} else {
				x0 = otherTf.x10;
				y0 = otherTf.y10;
				y1 = otherTf.y00;
				s = otherTf.s0010;
			}

			if (y >= y0 && y <= y1) {
				double x = x0 + (y - y0) * s;
				ominX = Math.min(ominX, x);
				omaxX = Math.max(omaxX, x);
			}

			// Make line 2:line tl,bl
			if (otherTf.y01 > otherTf.y00) { // vertical segments are not allowed
				x0 = otherTf.x00;
				y0 = otherTf.y00;
				y1 = otherTf.y01;
				s = otherTf.s0001;
			} else {
				x0 = otherTf.x01;
				y0 = otherTf.y01;
				y1 = otherTf.y00;
				s = otherTf.s0001;
			}

			if (y >= y0 && y <= y1) {
				double x = x0 + (y - y0) * s;
				ominX = Math.min(ominX, x);
				omaxX = Math.max(omaxX, x);
			}

			// Make line 3:line bl,br
			if (otherTf.y11 > otherTf.y01) { // vertical segments are not allowed
				x0 = otherTf.x01;
				y0 = otherTf.y01;
				y1 = otherTf.y11;
				s = otherTf.s0111;
			} else {
				x0 = otherTf.x11;
				y0 = otherTf.y11;
				y1 = otherTf.y01;
				s = otherTf.s0111;
			}

			if (y >= y0 && y <= y1) {
				double x = x0 + (y - y0) * s;
				ominX = Math.min(ominX, x);
				omaxX = Math.max(omaxX, x);
			}
			// Make line 4:line tr,br
			if (otherTf.y11 > otherTf.y10) { // vertical segments are not allowed
				x0 = otherTf.x10;
				y0 = otherTf.y10;
				y1 = otherTf.y11;
				s = otherTf.s1011;
			} else {
				x0 = otherTf.x11;
				y0 = otherTf.y11;
				y1 = otherTf.y10;
				s = otherTf.s1011;
			}

			if (y >= y0 && y <= y1) {
				double x = x0 + (y - y0) * s;
				ominX = Math.min(ominX, x);
				omaxX = Math.max(omaxX, x);
			}

			// The overlap of both spans on this row; when the spans are disjoint, minX >= maxX and
			// no pixels are sampled.
			double minX = Math.max(tminX, ominX);
			double maxX = Math.min(tmaxX, omaxX);
			for (double x = minX; x < maxX; x++) { // alternatively binary search?
				// This sprite is sampled at the unshifted position because its transform does not
				// include xoff/yoff.
				if (getBitUnsafe(tf, ti, x - xoff, y - yoff) && other.getBitUnsafe(otherTf, oi, x, y)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Skips the bbox check of getBit and clamps the pixel coordinates instead, so touches can
	 * sample any point that its span scan produces.
	 */
	protected boolean getBitUnsafe(ObjectTransform t, int imageIndex, double wx, double wy) {
		if (!this.precise)
			return true;

		double dx = wx - t.x;
		double dy = wy - t.y;
		double pixelXox, pixelYoy;
		if (t.angle == 0) {
			pixelXox = dx;
			pixelYoy = dy;
		} else {
			pixelXox = dx * t.c - dy * t.s;
			pixelYoy = dx * t.s + dy * t.c;
		}
		// Maps the rotated local offset to texture pixels by dividing by the scale and adding the
		// origin offset, then flooring.
		int pixelX = Clamp.clampH((int) Math.floor(pixelXox / t.xScale + xOffset), 0, width);
		int pixelY = Clamp.clampH((int) Math.floor(pixelYoy / t.yScale + yOffset), 0, height);

		Tex2D sub = textures[imageIndex];

		// Channel in the texture is assumed to be the last channel...
		int index = (pixelY * sub.dataWidth + pixelX + 1) * cc - 1;

		// Reads the last byte of the pixel; with cc 4, dataWidth 16, x 2 and y 1 the index is (16
		// + 2 + 1) * 4 - 1 = 75.
		if (sub.data.get(index) != 0) {
			return true;
		}
		return false;
	}

	public boolean getBit(ObjectTransform t, int imageIndex, double wx, double wy) {
		double dx = wx - t.x;
		double dy = wy - t.y;
		double pixelXox, pixelYoy;
		if (t.angle == 0) {
			pixelXox = dx;
			pixelYoy = dy;
		} else {
			pixelXox = dx * t.c - dy * t.s;
			pixelYoy = dx * t.s + dy * t.c;
		}
		// The same local mapping as getBitUnsafe but without clamping, so the bbox check below
		// decides out-of-range points.
		int pixelX = (int) Math.floor(pixelXox / t.xScale + xOffset);
		int pixelY = (int) Math.floor(pixelYoy / t.yScale + yOffset);

		// Out of bbox!
		if (pixelX < left || pixelX > right || pixelY < top || pixelY > bottom) {
			return false;
		}
		// Inside the box, a non-precise sprite counts every pixel as set without reading texture
		// data.
		if (!this.precise)
			return true;

		Tex2D sub = textures[imageIndex];

		// Channel in the texture is assumed to be the last channel...
		int index = (pixelY * sub.dataWidth + pixelX + 1) * cc - 1;

		if (sub.data.get(index) != 0) {
			return true;
		}
		return false;
	}

	/**
	 * Builds a single-frame sprite from a screenshot of the given region.
	 */
	public static Sprite create_from_screen(FramebufferManager fbm, int x0, int y0, int w, int h, boolean precise,
			boolean smooth, int xorig, int yorig) {
		final IImage image = fbm.screenshot(x0, y0, w, h);
		final Sprite r = new Sprite(fbm.getGL(), null, image, 1, smooth);
		if (!precise)
			r.precise = false;
		r.set_offset(xorig, yorig);
		return r;
	}

	@Override
	public String toString() {
		return name;
	}
}
