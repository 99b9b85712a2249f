/*
 * Hover hook: checkMouseHover takes no arguments, so implementers read the mouse position
 * themselves.
 */
package owg.lgm.in;

import owg.util.observables.Disposable;

/**
 * Asked once per step, after the mouse events, to check whether the mouse is over it. Disposed
 * intersectors are skipped.
 */
public interface MouseIntersector extends Disposable {
	public void checkMouseHover();
}
