package owg.lgm;

import owg.util.observables.Disposable;

/**
 * Implemented by entities that react to collisions. After every instance has moved, the room calls
 * handleCollisions and then endCollisions on each collider that is not disposed. Extending
 * Disposable, rather than declaring isDisposed here, lets entities take isDisposed from
 * Disposable's default.
 */
public interface Collider extends Disposable {

	/** Reacts to the instances this one touches, usually by iterating getCollisions. */
	public void handleCollisions();

	/** Finishes the collision handling of this step. */
	public void endCollisions();
}
