/*
 * Loads images into textures and keeps the named ones in a static registry. load filters by
 * extension, decodes the file with PNGIO, builds the Background and registers it, attaching a
 * dispose task that takes the entry out again. add builds a background that is never registered
 * and gets an automatic name. get looks a name up and throws a ResourceException when it is
 * absent. Each background owns its Tex2D, which is bound to be disposed with it.
 */
package owg.lgm;

import com.jogamp.opengl.GL2ES1;

import java.io.IOException;
import java.util.HashMap;

import owg.lgm.gl.Tex2D;
import owg.lgm.gl.TexSampler;
import owg.lgm.plaf.PNGIO;
import owg.lgm.util.FILE;
import owg.util.autoname.AutoName;
import owg.util.fileextensions.FileExtensions;
import owg.util.observables.DisposableImpl;

/**
 * A background is a single image in one texture, drawn tiled or stretched behind or in front of
 * a room.
 */
public class Background extends DisposableImpl {

	/**
	 * Filled by load under the file name without its extension; an entry is removed when its
	 * background is disposed.
	 */
	public static final HashMap<String, Background> registry = new HashMap<>();

	public final String name;
	public final int width;
	public final int height;
	public final Tex2D tex;

	/**
	 * Only .png files are loaded; "bg_sky.png" is registered as "bg_sky".
	 */
	public static void load(GL2ES1 gl, FILE current) throws IOException {
		String ext = FileExtensions.getFileExtension(current.getPath());
		if (!"png".equals(ext))
			return;
		IImage image = PNGIO.load(current);
		String fname = current.getName();
		// Everything before the last dot of the file name becomes the registered name; load always
		// passes smooth as false.
		final Background bg = new Background(gl, fname.substring(0, fname.lastIndexOf('.')), image, false);
		// A duplicate name replaces the earlier entry and is only logged.
		if (registry.put(bg.name, bg) != null) {
			System.err.println("Background name collision: " + bg.name);
		}
		bg.addDisposeTask(() -> registry.remove(bg.name));
	}

	/**
	 * Loads an unregistered background from any image file. Returns null after printing the stack
	 * trace when the file cannot be read.
	 */
	public static Background add(GL2ES1 gl, FILE file, boolean smooth) {
		try {
			IImage image = PNGIO.load(file);
			return new Background(gl, null, image, smooth);
		} catch (IOException err) {
			err.printStackTrace();
			return null;
		}
	}

	public static Background get(String name) {
		Background r = registry.get(name);
		if (r == null)
			throw new ResourceException("No such background: " + name);
		return r;
	}

	protected Background(GL2ES1 gl, String name, IImage image, boolean smooth) {
		// add passes null, so its backgrounds are named by AutoName and are never put in the
		// registry.
		this.name = name == null ? AutoName.create(getClass()) : name;
		this.width = image.width;
		this.height = image.height;
		// Repeat wrapping lets the texture tile across the room; smooth picks linear filtering,
		// otherwise nearest filtering keeps pixels sharp.
		this.tex = new Tex2D(gl, image, false, smooth ? TexSampler.LINEAR_REPEAT : TexSampler.NEAREST_REPEAT);
		// The texture is disposed along with the background.
		bindDisposal(tex);
	}

	@Override
	public String toString() {
		return name;
	}
}
