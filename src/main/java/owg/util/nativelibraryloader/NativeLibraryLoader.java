/*
 * Picks the first PlatformSupport whose matcher accepts the os.name and os.arch properties.
 * extract copies its libraries from the anchor's class path resources into folder. load then
 * passes each file to System.load in list order. load needs the files present, so extract normally
 * runs first.
 */
package owg.util.nativelibraryloader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Locale;
import java.util.Set;
import java.util.function.BiPredicate;

/**
 * Copies native libraries out of the resources of an anchor class into a folder, and loads them.
 * Each {@link PlatformSupport} names the libraries for the platforms it accepts; the first one
 * that accepts the running platform is used.
 */
public class NativeLibraryLoader {
	/** Values of os.arch for 32-bit x86. */
	public static final Set<String> X86 = Set.of("x86", "i386", "i486", "i586", "i686");
	/** Values of os.arch for 64-bit x86. */
	public static final Set<String> AMD64 = Set.of("amd64", "x86_64");

	/** The libraries for the platforms that the matcher accepts. */
	public static class PlatformSupport {
		/** Given os.name and os.arch, tells whether these libraries fit. */
		public final BiPredicate<String, String> matcher;
		/** The resource folder holding the libraries, relative to the class path root; null for the root itself. */
		public final String resourceFolder;
		/** The library file names, in the order they must be loaded. */
		public final String[] libraries;

		/**
		 * Keeps the given libraries array itself; a matcher can be (os, arch) -> isLinux(os) &&
		 * AMD64.contains(arch).
		 */
		public PlatformSupport(BiPredicate<String, String> matcher, String resourceFolder, String... libraries) {
			this.matcher = matcher;
			this.resourceFolder = resourceFolder;
			this.libraries = libraries;
		}
	}

	protected final Class<?> anchor;
	protected final File folder;
	protected final boolean alwaysOverwrite;
	protected final PlatformSupport[] platforms;

	/**
	 * @param anchor The class whose class loader holds the libraries as resources.
	 * @param folder Where the libraries are extracted to; created when missing.
	 * @param alwaysOverwrite If false, a file that already holds the same bytes is left as it is,
	 *        so a library another process has loaded from there is not rewritten.
	 * @param platforms The supported platforms, tried in order.
	 */
	public NativeLibraryLoader(Class<?> anchor, File folder, boolean alwaysOverwrite, PlatformSupport... platforms) {
		this.anchor = anchor;
		this.folder = folder;
		this.alwaysOverwrite = alwaysOverwrite;
		this.platforms = platforms;
	}

	public static boolean isLinux(String osName) {
		// Locale.ROOT keeps the lowercasing independent of the default locale.
		return osName.toLowerCase(Locale.ROOT).startsWith("linux");
	}

	public static boolean isWindows(String osName) {
		return osName.toLowerCase(Locale.ROOT).startsWith("windows");
	}

	public static boolean isMacOs(String osName) {
		final String os = osName.toLowerCase(Locale.ROOT);
		return os.startsWith("mac") || os.startsWith("darwin");
	}

	/** The first PlatformSupport that accepts the running platform; throws if none does. */
	protected PlatformSupport platform() throws IOException {
		final String osName = System.getProperty("os.name");
		final String osArch = System.getProperty("os.arch");
		// Entries are tried in array order, so narrower matchers belong first.
		for (PlatformSupport p : platforms) {
			if (p.matcher.test(osName, osArch))
				return p;
		}
		throw new IOException("No native libraries for this platform: " + osName + ", " + osArch);
	}

	/** Copies the libraries of the running platform into the folder. */
	public void extract() throws IOException {
		final PlatformSupport p = platform();
		// A folder that already exists is used as it is; an IOException is thrown only if it is
		// missing and cannot be created.
		if (!folder.isDirectory() && !folder.mkdirs())
			throw new IOException("Could not create folder: " + folder);
		for (String lib : p.libraries) {
			final String path = p.resourceFolder == null ? lib : p.resourceFolder + "/" + lib;
			final byte[] bytes;
			// The leading "/" resolves the path from the class path root, not from the anchor's
			// package.
			try (InputStream in = anchor.getResourceAsStream("/" + path)) {
				if (in == null)
					throw new FileNotFoundException("Native library not found in the resources of " + anchor.getName() + ": " + path);
				// The whole library is read into memory, both for the comparison and for writing.
				bytes = in.readAllBytes();
			}
			final File target = new File(folder, lib);
			// The length is checked first, so the existing file is read only when sizes match.
			if (!alwaysOverwrite && target.isFile() && target.length() == bytes.length
					&& Arrays.equals(Files.readAllBytes(target.toPath()), bytes))
				continue;
			// Creates the file or replaces its contents.
			Files.write(target.toPath(), bytes);
		}
	}

	/**
	 * Loads the libraries of the running platform from the folder, in the order they are listed. A
	 * library that fails to link is reported as an IOException.
	 */
	public void load() throws IOException {
		final PlatformSupport p = platform();
		for (String lib : p.libraries) {
			// System.load needs an absolute path.
			final File file = new File(folder, lib).getAbsoluteFile();
			try {
				// Loading stops at the first failure; libraries loaded before it stay loaded.
				System.load(file.getPath());
			} catch (UnsatisfiedLinkError e) {
				throw new IOException("Could not load native library " + file + ": " + e.getMessage(), e);
			}
		}
	}
}
