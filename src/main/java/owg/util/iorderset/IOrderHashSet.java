/*
 * A LinkedHashSet with first and addTo, both following its insertion order.
 */
package owg.util.iorderset;

import java.util.Collection;
import java.util.LinkedHashSet;

/**
 * Hash-based IOrderSet: add, remove, contains and first take constant time. Adding an element that
 * is already present keeps its place.
 */
public class IOrderHashSet<E> extends LinkedHashSet<E> implements IOrderSet<E> {

	private static final long serialVersionUID = 1L;

	@Override
	public E first() {
		// Without this check, an empty set would throw NoSuchElementException below.
		if (isEmpty())
			return null;
		// Iteration follows insertion order, so this is the earliest element still present.
		return iterator().next();
	}

	@Override
	public void addTo(Collection<? super E> out) {
		for (E e : this)
			out.add(e);
	}
}
