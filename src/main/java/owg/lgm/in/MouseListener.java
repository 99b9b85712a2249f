/*
 * Callback for mouse buttons: one call per PRESS, DOWN or RELEASE, naming the MB concerned.
 */
package owg.lgm.in;

import owg.util.observables.Disposable;

/**
 * Receives the mouse button events of each step, in the order they happened. Disposed listeners
 * are skipped.
 */
public interface MouseListener extends Disposable {
	public void mouseEvent(MouseEventType type, MB button);
}
