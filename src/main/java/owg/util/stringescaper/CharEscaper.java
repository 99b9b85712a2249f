/*
 * Turns a string into one in which chosen characters appear as two-character escape sequences, and
 * back. The constructor splits the interleaved pairs into parallel codes and chars arrays; escape
 * looks each character up in chars, unescape looks each code up in codes, both by linear search
 * through indexOf.
 */
package owg.util.stringescaper;

/**
 * Escapes chosen characters as the escape character followed by a code character, e.g. with
 * escape '\\' and the pair 'n','\n', a line break becomes "\n". The escape character itself is
 * written twice. unescape(escape(s)) gives s back for every s.
 */
public class CharEscaper {
	protected final char escape;
	protected final char[] codes;
	protected final char[] chars;

	/**
	 * @param escape The escape character.
	 * @param pairs Pairs of a code and the character it stands for: code, char, code, char, ...
	 */
	public CharEscaper(char escape, char... pairs) {
		this.escape = escape;
		// An odd last element of pairs is dropped, since length / 2 rounds down.
		codes = new char[pairs.length / 2];
		chars = new char[pairs.length / 2];
		for (int i = 0; i < codes.length; i++) {
			codes[i] = pairs[2 * i];
			chars[i] = pairs[2 * i + 1];
		}
	}

	public String escape(String s) {
		final StringBuilder sb = new StringBuilder(s.length() + 8);
		for (int i = 0; i < s.length(); i++) {
			final char c = s.charAt(i);
			// Checked before the table, so the escape character is always doubled even if it also
			// appears among chars.
			if (c == escape) {
				sb.append(escape).append(escape);
				continue;
			}
			final int k = indexOf(chars, c);
			if (k == -1)
				sb.append(c);
			else
				sb.append(escape).append(codes[k]);
		}
		return sb.toString();
	}

	/**
	 * Reverses {@link #escape(String)}. An escape followed by a character that is not a code gives
	 * that character, and an escape at the very end is kept as it is.
	 */
	public String unescape(CharSequence s) {
		final StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			final char c = s.charAt(i);
			if (c != escape || i + 1 == s.length()) {
				sb.append(c);
				continue;
			}
			// The escape and the character after it are used up together; with escape '\\', the
			// doubled "\\\\" made by escape has a second backslash that is not a code, so a single
			// backslash is appended.
			final char code = s.charAt(++i);
			final int k = indexOf(codes, code);
			sb.append(k == -1 ? code : chars[k]);
		}
		return sb.toString();
	}

	/**
	 * Returns the first match, so a code or character listed twice always uses its first pair.
	 */
	protected static int indexOf(char[] a, char c) {
		for (int i = 0; i < a.length; i++) {
			if (a[i] == c)
				return i;
		}
		return -1;
	}
}
