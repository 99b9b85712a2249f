/*
 * Picks a base folder from where a class was loaded: the folder holding its jar, or else the
 * working directory.
 */
package owg.util.applicationdirectory;

import java.io.File;
import java.net.URISyntaxException;
import java.security.CodeSource;

/**
 * Finds the folder a program keeps its files in.
 */
public class ApplicationDirectoryFinder {
	/**
	 * When anchor was loaded from a jar file, the folder that holds the jar. Otherwise (classes
	 * directories, as when run from a build tool or IDE) the current working directory, read from
	 * user.dir at the time of the call. The result is absolute.
	 */
	public static File findApplicationDirectory(Class<?> anchor) {
		final CodeSource src = anchor.getProtectionDomain().getCodeSource();
		// Either value can be null; both cases fall through to user.dir.
		if (src != null && src.getLocation() != null) {
			try {
				final File location = new File(src.getLocation().toURI());
				// A classes directory fails this test and also falls through to user.dir.
				if (location.isFile())
					return location.getAbsoluteFile().getParentFile();
			} catch (URISyntaxException | IllegalArgumentException e) {
				// Not a local file: use the working directory.
			}
		}
		return new File(System.getProperty("user.dir")).getAbsoluteFile();
	}
}
