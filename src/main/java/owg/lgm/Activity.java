package owg.lgm;

import com.jogamp.opengl.GL2ES1;

import owg.lgm.room.ActivityChangeType;

/**
 * Something the engine runs once per frame, such as the loading screen or a room. Exactly one
 * activity is current at a time; switching ends the old one and starts the new one.
 */
public interface Activity {
	/**
	 * Called when this activity becomes current.
	 * 
	 * @param eventType why it starts, or null for the first activity of the game.
	 */
	public void start(GL2ES1 gl, ActivityChangeType eventType);

	/** Called once per frame while this activity is current. */
	public void run(GL2ES1 gl);

	/**
	 * Called when this activity stops being current.
	 * 
	 * @param eventType why it ends.
	 */
	public void end(GL2ES1 gl, ActivityChangeType eventType);
}
