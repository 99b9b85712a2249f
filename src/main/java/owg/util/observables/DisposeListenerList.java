/*
 * Keeps the listeners registered on one Disposable and a flag that lets disposal be announced at
 * most once: fire sets the flag and then notifies a snapshot of the listeners.
 */
package owg.util.observables;

import java.util.ArrayList;

/**
 * The listeners of one Disposable, and whether it has been disposed.
 */
public class DisposeListenerList {

	protected final Disposable owner;
	protected final ArrayList<DisposeListener> listeners = new ArrayList<>(2);
	protected boolean disposed = false;

	public DisposeListenerList(Disposable owner) {
		this.owner = owner;
	}

	public void add(DisposeListener l) {
		listeners.add(l);
	}

	public boolean remove(DisposeListener l) {
		return listeners.remove(l);
	}

	public boolean isDisposed() {
		return disposed;
	}

	/** Marks the owner disposed and tells each listener once, in the order they were added. */
	public void fire() {
		// A second call returns here, so no listener is ever told twice.
		if (disposed)
			return;
		disposed = true;
		// Copying and clearing before any call lets a listener add or remove listeners without
		// upsetting the loop; a listener added during fire goes into the cleared list and is not
		// called.
		DisposeListener[] ls = listeners.toArray(new DisposeListener[listeners.size()]);
		listeners.clear();
		for (DisposeListener l : ls)
			l.disposed(owner);
	}
}
