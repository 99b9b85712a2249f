/*
 * Reads BMFont descriptions and their page images into BMFontRenderer objects, registered by file
 * name, plus one default font read from the classpath. load and loadDefaultFont follow the same
 * steps: parse the font bytes, load one image per page named in the font, then build the renderer.
 * Fonts loaded by load remove themselves from the registry when disposed, and loadDefaultFont also
 * makes its font the one GMLib draws with.
 */
package owg.lgm;

import com.jogamp.opengl.GL2ES1;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import owg.lgm.gl.BMFont;
import owg.lgm.gl.BMFontRenderer;
import owg.lgm.plaf.PNGIO;
import owg.lgm.util.FILE;
import owg.util.fileextensions.FileExtensions;

/**
 * Loads binary BMFont (version 3) fonts with their page images and keeps them by name.
 */
public class Fonts {

	/**
	 * Filled by load under the file name without its extension; an entry is removed when its font
	 * is disposed.
	 */
	public static final HashMap<String, BMFontRenderer> registry = new HashMap<>();

	/** Classpath location of the default font, relative to this class. */
	protected static final String DEFAULT_FONT = "default.fnt";

	/** The font shipped with the engine, set by loadDefaultFont. */
	public static BMFontRenderer defaultFont;

	/**
	 * Only .fnt files are loaded, so the page images beside them are skipped. Each page is read
	 * from the file the font names, in the same directory. "fnt_main.fnt" is registered as
	 * "fnt_main".
	 */
	public static void load(GL2ES1 gl, FILE current) throws IOException {
		String ext = FileExtensions.getFileExtension(current.getPath());
		if (!"fnt".equals(ext))
			return;
		final BMFont font = BMFont.read(current.getBytes());
		final IImage[] pages = new IImage[font.pages.length];
		// Page names are resolved against the font file's own directory.
		final FILE dir = current.getParentFile();
		for (int i = 0; i < pages.length; i++) {
			pages[i] = PNGIO.load(dir.getChild(font.pages[i]));
		}
		final String fname = current.getName();
		// The extension check above ensures the name has a dot, and the text before the last one
		// becomes the key.
		final String name = fname.substring(0, fname.lastIndexOf('.'));
		final BMFontRenderer r = new BMFontRenderer(gl, font, pages);
		// A duplicate name replaces the earlier entry and is only logged.
		if (registry.put(name, r) != null) {
			System.err.println("Font name collision: " + name);
		}
		r.addDisposeTask(() -> registry.remove(name));
	}

	public static BMFontRenderer get(String name) {
		BMFontRenderer r = registry.get(name);
		if (r == null)
			throw new ResourceException("No such font: " + name);
		return r;
	}

	/**
	 * Loads the font shipped on the classpath beside this class, its pages resolved the same way,
	 * and makes it the current drawing font, so text can be drawn before any font is set.
	 */
	public static void loadDefaultFont(GL2ES1 gl) throws IOException {
		// A missing resource reaches the caller as an IOException from open, never as a null
		// stream.
		final BMFont font = BMFont.read(readResource(DEFAULT_FONT));
		final IImage[] pages = new IImage[font.pages.length];
		for (int i = 0; i < pages.length; i++) {
			// try-with-resources closes each page stream, even when decoding it fails.
			try (InputStream is = open(font.pages[i])) {
				pages[i] = PNGIO.load(is, font.pages[i]);
			}
		}
		defaultFont = new BMFontRenderer(gl, font, pages);
		GMLib.draw_set_font(defaultFont);
	}

	protected static byte[] readResource(String name) throws IOException {
		try (InputStream is = open(name)) {
			return is.readAllBytes();
		}
	}

	protected static InputStream open(String name) throws IOException {
		// A name without a leading slash resolves inside this class's package, so the default font
		// and its pages must sit there.
		InputStream is = Fonts.class.getResourceAsStream(name);
		if (is == null)
			throw new IOException("Missing resource: " + name);
		return is;
	}
}
