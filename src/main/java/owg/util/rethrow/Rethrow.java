/*
 * Lets any Throwable pass the compiler's checked-exception rules through an unchecked generic cast
 * that is erased at run time, so the original exception object propagates unchanged.
 */
package owg.util.rethrow;

/**
 * Throws checked exceptions without declaring them.
 */
public class Rethrow {
	/**
	 * Throws t as it is, checked or not. Declared to return an exception only so that callers can
	 * write {@code throw Rethrow.rethrow(t);}; it never returns.
	 */
	public static RuntimeException rethrow(Throwable t) {
		// T is fixed to RuntimeException, so the compiler sees only an unchecked throw.
		throw Rethrow.<RuntimeException>sneaky(t);
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> T sneaky(Throwable t) throws T {
		throw (T) t;
	}
}
