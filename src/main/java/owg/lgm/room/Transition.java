package owg.lgm.room;

import owg.lgm.gl.Tex2D;
import owg.util.observables.DisposableImpl;

public class Transition extends DisposableImpl {
	
	protected TransitionFunc func;
	protected int currentTime, targetTime;
	protected Tex2D prev, next;
	
	/**@param func how to render between the two frames, see {@link #render() render}.
	 * @param time number of frames to render.
	 * @param prev the previous {@link Tex2D} containing the first frame to render from.
	 */
	public Transition(TransitionFunc func, int time, Tex2D prev) {
		this.func = func;
		this.targetTime = time;
		this.prev = prev;
		bindDisposal(prev);
	}
	
	/**Restarts the transition and sets the frame to transition to to {@code next}.*/
	public void init(Tex2D next) {
		this.currentTime = 0;
		this.next = next;
		bindDisposal(next);
	}
	
	/**Renders the next frame of this transition and returns {@code true} once the last frame has been reached.*/
	public boolean render() {
		// The counter is advanced before drawing, so with a time of 10 frames the first call
		// renders at t = 0.1 and the tenth at t = 1.0, which is also when this returns true.
		currentTime ++;
		func.render(prev, next, (float) currentTime / targetTime);
		return (currentTime >= targetTime);
	}
}
