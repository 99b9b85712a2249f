package owg.util.iorderset;

import java.util.Collection;
import java.util.Set;

/**
 * A set that keeps its elements in insertion order.
 */
public interface IOrderSet<E> extends Set<E> {

	/** The element added earliest of those still present, or null when empty. */
	public E first();

	/** Adds every element, in order, to out. */
	public void addTo(Collection<? super E> out);
}
