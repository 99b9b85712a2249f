package owg.lgm.in;

/**Kinds of key event delivered to {@link KeyListener}s.*/
public enum KeyEventType {
	/**The key went down. Auto-repeat does not send more of these.*/
	PRESS,
	/**The key went up.*/
	RELEASE
}
