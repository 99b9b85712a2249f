/*
 * Pulls the extension from the last name in a path, with either slash style.
 */
package owg.util.fileextensions;

public class FileExtensions {
	/**
	 * The text after the last dot of the file name in path, in its original case: "res/a.b.png"
	 * gives "png". Gives "" when the name has no dot.
	 */
	public static String getFileExtension(String path) {
		final int slash = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
		final int dot = path.lastIndexOf('.');
		// Covers a missing dot and a dot only in a folder name: "a.b/c" gives "", while
		// ".gitignore" gives "gitignore".
		if (dot <= slash)
			return "";
		return path.substring(dot + 1);
	}
}
