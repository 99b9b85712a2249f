/*
 * Formats doubles through one DecimalFormat, built from the pattern with fixed root-locale
 * symbols.
 */
package owg.util.digitalformat;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * A DecimalFormat pattern that formats the same in every locale: '.' as the decimal separator
 * and ',' for grouping, and "Infinity" and "NaN" as Double.parseDouble reads them. For example
 * "0.######" formats 2.5 as "2.5" and 3.0 as "3". Not safe for use by several threads at once.
 */
public class DigitalFormat {
	protected final DecimalFormat format;

	public DigitalFormat(String pattern) {
		final DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.ROOT);
		// These strings replace the locale's defaults; negative infinity comes out as "-Infinity".
		symbols.setInfinity("Infinity");
		symbols.setNaN("NaN");
		format = new DecimalFormat(pattern, symbols);
	}

	/**
	 * Every call shares the same DecimalFormat, which keeps state between calls.
	 */
	public String format(double v) {
		return format.format(v);
	}
}
