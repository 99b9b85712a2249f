package owg.lgm.in;

/**Kinds of mouse button event delivered to {@link MouseListener}s.*/
public enum MouseEventType {
	/**The button went down.*/
	PRESS,
	/**The button is held. Sent once per step for each button that is down at the end of the step,
	 * after that step's other events, including in the step of the press.*/
	DOWN,
	/**The button went up.*/
	RELEASE
}
