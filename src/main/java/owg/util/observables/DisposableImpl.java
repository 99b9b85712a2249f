/*
 * Extends Disposable with an ordered list of Runnable tasks and bound children that dispose works
 * through before the listeners fire.
 */
package owg.util.observables;

import java.util.ArrayList;

/**
 * A Disposable with dispose tasks and bound children: dispose runs the tasks, disposes the children
 * and then tells the listeners, once.
 */
public class DisposableImpl implements Disposable {

	protected final DisposeListenerList disposeListeners = new DisposeListenerList(this);
	/**
	 * Null until the first task or child; it holds Runnables and Disposables in bind order.
	 */
	protected ArrayList<Object> disposeTasks;

	@Override
	public DisposeListenerList disposeListeners() {
		return disposeListeners;
	}

	/** The child is disposed with this one, after the tasks and children bound before it. */
	@Override
	public void bindDisposal(Disposable child) {
		// Overrides the default, so children go into the task list and are disposed before
		// listeners fire.
		tasks().add(child);
	}

	public void addDisposeTask(Runnable task) {
		tasks().add(task);
	}

	protected ArrayList<Object> tasks() {
		if (disposeTasks == null)
			disposeTasks = new ArrayList<>(2);
		return disposeTasks;
	}

	@Override
	public void dispose() {
		if (isDisposed())
			return;
		if (disposeTasks != null) {
			// Copied and nulled first, so a dispose call made from inside a task finds no tasks
			// and none run twice.
			Object[] ts = disposeTasks.toArray();
			disposeTasks = null;
			for (Object t : ts) {
				// Only addDisposeTask and bindDisposal fill the list, so any entry that is not a
				// Runnable is a Disposable.
				if (t instanceof Runnable)
					((Runnable) t).run();
				else if (!((Disposable) t).isDisposed())
					((Disposable) t).dispose();
			}
		}
		// Listeners are told last, after every task and child.
		disposeListeners.fire();
	}
}
