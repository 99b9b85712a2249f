/*
 * Tracks disposable members in add order and answers type queries from cached live sets. all holds
 * every member. byType gets one set per queried type, built by scanning all. setsOf caches, per
 * concrete member class, which of those sets the class belongs in, so add and remove touch only
 * matching sets. The catalog registers itself as each member's dispose listener, and disposed
 * routes back into remove.
 */
package owg.util.catalog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import owg.util.iorderset.IOrderHashSet;
import owg.util.iorderset.IOrderSet;
import owg.util.observables.Disposable;
import owg.util.observables.DisposableImpl;
import owg.util.observables.DisposeListener;

/**
 * A set of Disposables that can be queried by type. A member that is disposed leaves the catalog
 * by itself. The sets returned by {@link #getInstances(Class)} are live: they are kept up to date
 * as members are added and removed, and keep the order in which members were added.
 * <p>
 * Disposing the catalog empties it and stops it listening to its members; the members themselves
 * are not disposed.
 */
public class DisposableCatalog extends DisposableImpl implements DisposeListener {

	protected final IOrderHashSet<Disposable> all = new IOrderHashSet<>();
	/** One set per type that has been asked for, filled when first asked for. */
	protected final HashMap<Class<?>, IOrderHashSet<Object>> byType = new HashMap<>();
	/** For each concrete class of a member, the sets of byType it belongs in. Cleared when byType grows. */
	protected final HashMap<Class<?>, ArrayList<IOrderHashSet<Object>>> setsOf = new HashMap<>();

	/** Adds d and starts listening for its disposal. Returns false if d was already a member. */
	public boolean add(Disposable d) {
		// Duplicates are rejected before the listener is added, so the catalog is registered with
		// each member only once.
		if (!all.add(d))
			return false;
		d.disposeListeners().add(this);
		// If byType has keys Disposable and Tex2D, a Tex2D member goes into both sets.
		for (IOrderHashSet<Object> set : setsOf(d.getClass()))
			set.add(d);
		return true;
	}

	/** Removes o and stops listening to it. Returns false if o was not a member. */
	public boolean remove(Object o) {
		// The cast below runs only for actual members, and every member was added as a Disposable.
		if (!all.remove(o))
			return false;
		final Disposable d = (Disposable) o;
		d.disposeListeners().remove(this);
		for (IOrderHashSet<Object> set : setsOf(d.getClass()))
			set.remove(d);
		return true;
	}

	@Override
	public void disposed(Disposable d) {
		// Called through d's listener list when d is disposed; remove also unregisters the
		// catalog.
		remove(d);
	}

	/** The live set of members that are instances of type (a class or an interface). */
	@SuppressWarnings("unchecked")
	public <T> IOrderSet<T> getInstances(Class<T> type) {
		IOrderHashSet<Object> set = byType.get(type);
		if (set == null) {
			set = new IOrderHashSet<>();
			// The scan runs in add order, so the new set starts in that order too.
			for (Disposable d : all) {
				if (type.isInstance(d))
					set.add(d);
			}
			byType.put(type, set);
			// Lists already cached in setsOf lack the new set, so they are dropped and rebuilt on
			// the next add or remove.
			setsOf.clear();
		}
		// Unchecked but sound: the set holds only members that passed type.isInstance.
		return (IOrderSet<T>) set;
	}

	/** The member of the given type added earliest, or null if there is none. */
	public <T> T first(Class<T> type) {
		return getInstances(type).first();
	}

	/**
	 * As with contains(Class), asking creates and keeps a live set for type.
	 */
	public int getCount(Class<?> type) {
		return getInstances(type).size();
	}

	public boolean contains(Class<?> type) {
		return !getInstances(type).isEmpty();
	}

	public boolean contains(Object instance) {
		return all.contains(instance);
	}

	public int size() {
		return all.size();
	}

	/** All members in the order they were added; see {@link java.util.Collection#toArray(Object[])}. */
	public <T> T[] toArray(T[] a) {
		return all.toArray(a);
	}

	protected ArrayList<IOrderHashSet<Object>> setsOf(Class<?> c) {
		ArrayList<IOrderHashSet<Object>> sets = setsOf.get(c);
		if (sets == null) {
			sets = new ArrayList<>();
			for (Map.Entry<Class<?>, IOrderHashSet<Object>> e : byType.entrySet()) {
				// Matches when the key is c itself or one of its superclasses or interfaces.
				if (e.getKey().isAssignableFrom(c))
					sets.add(e.getValue());
			}
			setsOf.put(c, sets);
		}
		return sets;
	}

	@Override
	public void dispose() {
		if (isDisposed())
			return;
		// Members are only unregistered, not disposed.
		for (Disposable d : all)
			d.disposeListeners().remove(this);
		all.clear();
		// Sets are emptied before being dropped, so live sets handed out earlier become empty too.
		for (IOrderHashSet<Object> set : byType.values())
			set.clear();
		byType.clear();
		setsOf.clear();
		// The isDisposed check above makes a second call do nothing; super.dispose runs tasks and
		// fires listeners.
		super.dispose();
	}
}
