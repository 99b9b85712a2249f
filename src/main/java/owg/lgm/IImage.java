/*
 * Holds an image as one flat byte array, sized from its width, height and pixel layout, with Type
 * tying each layout to the texture format it uploads as. toAlpha builds a one-channel alpha image
 * from any layout, either taking the existing alpha byte or averaging the color bytes.
 */
package owg.lgm;

import owg.lgm.gl.TexFormat;

/**
 * An uncompressed image held in memory: rows of tightly packed pixels, one byte per channel.
 */
public class IImage {

	/**
	 * Pixel layouts, each with the texture format it uploads as and its byte count per pixel. With
	 * more than one channel, the last one is the alpha.
	 */
	public enum Type {
		RGBA(TexFormat.RGBA, 4),
		RGB(TexFormat.RGB, 3),
		/** Luminance and alpha. */
		LA(TexFormat.LUMINANCE_ALPHA, 2),
		GRAY(TexFormat.LUMINANCE, 1),
		ALPHA(TexFormat.ALPHA, 1),
		;

		public final TexFormat texFormat;
		/** Bytes per pixel: one byte per component. */
		public final int bytesPerComponent;

		Type(TexFormat texFormat, int bytesPerComponent) {
			this.texFormat = texFormat;
			this.bytesPerComponent = bytesPerComponent;
		}
	}

	/** The name it was read from, e.g. the file name; may be null. */
	public final String name;
	public final int width;
	public final int height;
	public final Type type;
	/** width * height * type.bytesPerComponent bytes, row after row. */
	public final byte[] data;

	/**
	 * Creates an image with all bytes zero.
	 */
	public IImage(Type type, int width, int height, String name) {
		this.type = type;
		this.width = width;
		this.height = height;
		this.name = name;
		// A 3x2 RGB image gets 18 bytes, all zero.
		this.data = new byte[width * height * type.bytesPerComponent];
	}

	/**
	 * Returns a copy of this image as a single alpha channel. Images with an alpha channel keep it;
	 * images without one use their brightness (the mean of the color channels) as the alpha.
	 */
	public IImage toAlpha() {
		final IImage r = new IImage(Type.ALPHA, width, height, name);
		final int n = width * height;
		// The bytes per pixel, used to step from one pixel to the next.
		final int cc = type.bytesPerComponent;
		for (int i = 0; i < n; i++) {
			if (type == Type.RGB) {
				// The mean of the three bytes, each read unsigned: 30, 60 and 90 give 60.
				r.data[i] = (byte) (((data[i * 3] & 0xFF) + (data[i * 3 + 1] & 0xFF) + (data[i * 3 + 2] & 0xFF)) / 3);
			} else {
				// RGBA and LA: the last byte is the alpha. GRAY and ALPHA: the only byte.
				r.data[i] = data[(i + 1) * cc - 1];
			}
		}
		return r;
	}
}
