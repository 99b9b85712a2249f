/*
 * Waits for a thread to end without making callers handle InterruptedException.
 */
package owg.util.exceptionless;

public class Join {
	/** Thread.join without the checked exception: an interrupt ends the wait early and leaves the current thread's interrupt flag set. */
	public static void join(Thread t) {
		try {
			t.join();
		} catch (InterruptedException e) {
			// Sets the flag again, since throwing the exception cleared it.
			Thread.currentThread().interrupt();
		}
	}
}
