/*
 * A callback that receives the Disposable whose disposal it was registered to hear about.
 */
package owg.util.observables;

public interface DisposeListener {

	public void disposed(Disposable d);
}
