package owg.lgm.plaf;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import jogamp.opengl.util.pngj.ImageInfo;
import jogamp.opengl.util.pngj.PngReader;
import jogamp.opengl.util.pngj.PngWriter;

import owg.lgm.IImage;
import owg.lgm.util.FILE;

/**
 * Reads and writes PNG images as {@link IImage}s.
 * 
 * Supported PNG images must be non-indexed, with 8 bits per channel (16bpc is
 * not supported).
 * 
 * They can either be RGBA, RGB, LA, or pure gray.
 */
public class PNGIO {
	/***
	 * Load a PNG image
	 * 
	 * Supported PNG images must be non-indexed, with 8 bits per channel (16bpc is
	 * not supported)
	 * 
	 * they can either be RGBA, RGB, LA, or GRAY.
	 */
	public static IImage load(final FILE input) throws IOException {
		try (InputStream is = input.read();) {
			return load(is, input.getName());
		}
	}

	/***
	 * Load a PNG image
	 * 
	 * Supported PNG images must be non-indexed, with 8 bits per channel (16bpc is
	 * not supported)
	 * 
	 * they can either be RGBA, RGB, LA, or pure grey.
	 */
	public static IImage load(final InputStream is, final String fname) throws IOException {
		final PngReader reader = new PngReader(is, fname);
		// Must be set before any row is read.
		reader.setUnpackedMode(true);

		if (reader.imgInfo.indexed) {
			throw new IOException(fname + ": Indexed color not supported");//$NON-NLS-1$ //$NON-NLS-2$
		} else if (reader.imgInfo.bitDepth != 8) {
			throw new IOException(fname + ": " + reader.imgInfo.bitDepth + " bit image not supported: Must be 8");//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		} else if (reader.imgInfo.channels == 4) {
			return readPNG(fname, reader, IImage.Type.RGBA) ;
		} else if (reader.imgInfo.channels == 3) {
			return readPNG(fname, reader, IImage.Type.RGB);
		} else if (reader.imgInfo.channels == 2) {
			return readPNG(fname, reader, IImage.Type.LA);
		} else if (reader.imgInfo.channels == 1) {
			return readPNG(fname, reader, IImage.Type.GRAY);
		} else {
			throw new IOException(fname + ": " + reader.imgInfo.channels + " channel image not supported: Must be 1-4.");//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}

	protected static IImage readPNG(final String fname, final PngReader reader, final IImage.Type type) {
		final IImage img = new IImage(type, reader.imgInfo.cols, reader.imgInfo.rows, fname);
		// With 8-bit depth and unpacked mode, samplesPerRow is one byte per sample, so 10 RGBA
		// pixels give 40 bytes, which is exactly one row of img.data.
		final byte[] buffer = new byte[reader.imgInfo.samplesPerRow];
		for (int i = 0; i < reader.imgInfo.rows; ++i) {
			reader.readRowByte(buffer, i);
			// Rows land in file order: PNG row i starts at i * buffer.length.
			System.arraycopy(buffer, 0, img.data, i * buffer.length, buffer.length);
		}
		reader.end();
		return img;
	}

	/**
	 * Write a PNG image.
	 * 
	 * Written PNG images are either RGBA or RGB, 8 bits per pixel, per channel.
	 */
	public static void save(final FILE output, final IImage image) throws IOException {
		try (OutputStream os = output.write();) {
			save(os, output.getName(), image);
		}
	}

	/**
	 * Write a PNG image.
	 * 
	 * Written PNG images are either RGBA or RGB, 8 bits per pixel, per channel.
	 * Rows are written in reverse order of the image data.
	 */
	public static void save(final OutputStream fo, final String fname, final IImage image) {
		// Alpha is declared only for 4 components per pixel; any other count is written as 8-bit
		// RGB.
		final ImageInfo imgInfo = new ImageInfo(image.width, image.height, 8, image.type.bytesPerComponent == 4);
		final PngWriter pw = new PngWriter(fo, imgInfo, fname);
		try {
			final byte[] row = new byte[image.width * image.type.bytesPerComponent];
			for (int y = 0; y < image.height; ++y) {
				// Source rows are taken from the bottom up: with height 3, PNG row 0 gets data row
				// 2, at offset 2 * row.length.
				System.arraycopy(image.data, (image.height - 1 - y) * row.length, row, 0, row.length);
				pw.writeRowByte(row, y);
			}
		} finally {
			// Runs even when a row copy or write throws, so the writer is always ended.
			pw.end();
		}
	}
}
