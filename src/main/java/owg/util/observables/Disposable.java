/*
 * Defines disposal in terms of a DisposeListenerList. The default dispose and isDisposed delegate
 * to the list returned by disposeListeners, and bindDisposal registers a listener on it. That
 * method must therefore return the same list on every call.
 */
package owg.util.observables;

/**
 * Something that can be disposed once. Implementations only supply their listener list; the list
 * keeps the disposed state and tells the listeners.
 */
public interface Disposable {

	public DisposeListenerList disposeListeners();

	/** Marks this disposed and tells the listeners; a second call does nothing. */
	public default void dispose() {
		disposeListeners().fire();
	}

	public default boolean isDisposed() {
		return disposeListeners().isDisposed();
	}

	/** The child is disposed with this one, unless it has been disposed by then. */
	public default void bindDisposal(Disposable child) {
		// The check skips a child that was disposed on its own before this fires.
		disposeListeners().add(d -> {
			if (!child.isDisposed())
				child.dispose();
		});
	}

	/** Disposes this; game objects run their destroy event first. */
	public default void destroy() {
		// Here destroy is plain dispose.
		dispose();
	}
}
