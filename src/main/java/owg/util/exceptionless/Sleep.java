/*
 * Pauses the current thread without making callers handle InterruptedException.
 */
package owg.util.exceptionless;

public class Sleep {
	/** Thread.sleep without the checked exception: an interrupt ends the sleep early and leaves the thread's interrupt flag set. */
	public static void sleep(int ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			// Sets the flag again, since throwing the exception cleared it.
			Thread.currentThread().interrupt();
		}
	}
}
