/*
 * Callback for key input: keyEvent gets each PRESS or RELEASE with its VK, which is UNKNOWN for
 * keys with no constant.
 */
package owg.lgm.in;

import owg.util.observables.Disposable;

/**
 * Receives the key events of each step, in the order they happened. Disposed listeners are
 * skipped. Extending Disposable, rather than declaring isDisposed here, lets entities take
 * isDisposed from Disposable's default.
 */
public interface KeyListener extends Disposable {
	public void keyEvent(KeyEventType type, VK key);
}
