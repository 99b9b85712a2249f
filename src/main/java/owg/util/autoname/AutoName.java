/*
 * Hands out per-class numbered names, counting only while enabled is true.
 */
package owg.util.autoname;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names for objects that have not been given one.
 */
public class AutoName {
	/** When false, create returns only the class name, which is not unique. */
	public static boolean enabled = false;

	/**
	 * One counter per class, shared by all threads.
	 */
	protected static final ConcurrentHashMap<Class<?>, AtomicInteger> COUNTERS = new ConcurrentHashMap<>();

	/** A unique name such as "Tex2D#3", numbered from 1 for each class, or the class name when not enabled. */
	public static String create(Class<?> type) {
		if (!enabled)
			return type.getName();
		// computeIfAbsent plus incrementAndGet gives concurrent callers distinct numbers; the
		// first call yields 1.
		final int n = COUNTERS.computeIfAbsent(type, t -> new AtomicInteger()).incrementAndGet();
		return type.getSimpleName() + "#" + n;
	}
}
