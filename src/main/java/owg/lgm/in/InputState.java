/*
 * Accumulates one step of input as the window's event methods are called, then hands the
 * carried-over state to the next instance through transfer, after which the game reads the
 * getters. Held keys and buttons persist across steps through transfer, while pressing keys and
 * event lists start empty in each new step. Keys are tracked by NEWT symbol in bit sets; mouse
 * buttons by MB in an enum set; events are recorded in EventLists so listeners can replay them in
 * order.
 */
package owg.lgm.in;

import java.util.BitSet;
import java.util.EnumSet;

/**
 * The keyboard, mouse and window input of one step. The input handler fills one instance from the
 * event threads while the game reads the other, and swaps them each frame with
 * {@link #transfer(InputState)}. Keys are identified by NEWT key symbol.
 * <p>
 * A key pressed during a step is pressing in that step's state only, and down until it is
 * released. A press and a release within one step still show as pressing, and give both events.
 */
public class InputState {
	/**Keys that are down, indexed by key symbol as an unsigned short.*/
	protected final BitSet keysDown = new BitSet();
	/**Keys pressed during this step, indexed like keysDown.*/
	protected final BitSet keysPressing = new BitSet();
	protected final EnumSet<MB> buttonsDown = EnumSet.noneOf(MB.class);
	protected final EventList<KeyEventType, VK> keyEvents = new EventList<>();
	protected final EventList<MouseEventType, MB> mouseEvents = new EventList<>();
	
	protected int modifiers;
	protected int mouseX, mouseY;
	protected boolean focused;
	protected int surfaceWidth, surfaceHeight;
	
	private static int index(short key) {
		// NEWT symbols above 0x7FFF are negative as shorts. Masking maps them to 0..65535, so the
		// BitSet index is never negative; for example, (short) 0xFF8D, which is -115, becomes
		// 65421.
		return key & 0xFFFF;
	}
	
	/**
	 * Records a key press. A press that is not an auto-repeat counts as a new press even if the key
	 * is already down: it is pressing this step and sends a PRESS event. An auto-repeat press only
	 * keeps the key down. The character is not kept.
	 */
	public void pressKey(short key, char keyChar, int modifiers, boolean autoRepeat) {
		// Modifiers are kept even for auto-repeat presses, so they follow the latest event.
		this.modifiers = modifiers;
		keysDown.set(index(key));
		if (autoRepeat)
			return;
		// Nothing but transfer and clear unsets pressing, so a press and a release in one step
		// still read as pressing.
		keysPressing.set(index(key));
		keyEvents.add(KeyEventType.PRESS, VK.fromNewt(key));
	}
	
	/**Like {@link #pressKey(short, char, int, boolean)}, for a key symbol held in an int.*/
	public void pressKey(int key, char keyChar, int modifiers, boolean autoRepeat) {
		// The cast keeps the low 16 bits, which is all that index uses.
		pressKey((short) key, keyChar, modifiers, autoRepeat);
	}
	
	/**Records a key release, with a RELEASE event, if the key is down.*/
	public void releaseKey(short key) {
		// A release of a key not recorded as down, for example one held since clear, sends no
		// RELEASE.
		if (!keysDown.get(index(key)))
			return;
		keysDown.clear(index(key));
		keyEvents.add(KeyEventType.RELEASE, VK.fromNewt(key));
	}
	
	/**Like {@link #releaseKey(short)}, for a key symbol held in an int.*/
	public void releaseKey(int key) {
		releaseKey((short) key);
	}
	
	public boolean isKeyDown(short key) {
		return keysDown.get(index(key));
	}
	
	/**@return Whether the key was pressed during this step.*/
	public boolean isKeyPressing(short key) {
		return keysPressing.get(index(key));
	}
	
	/**@return The NEWT modifier mask of the latest event.*/
	public int getModifiers() {
		return modifiers;
	}
	
	public void moveMouse(int x, int y, int modifiers) {
		mouseX = x;
		mouseY = y;
		this.modifiers = modifiers;
	}
	
	/**Moves the mouse. Held buttons are tracked by press and release, so the button is not used.*/
	public void dragMouse(int x, int y, short button, int modifiers) {
		moveMouse(x, y, modifiers);
	}
	
	/**Moves the mouse and records a PRESS of the button. Buttons other than those of {@link MB}
	 * are ignored.*/
	public void pressMouseButton(int x, int y, short button, int modifiers) {
		moveMouse(x, y, modifiers);
		// fromNewt gives null for buttons other than LEFT, MIDDLE and RIGHT.
		MB b = MB.fromNewt(button);
		if (b == null)
			return;
		// Pressing a button already held leaves the set unchanged but still records another PRESS.
		buttonsDown.add(b);
		mouseEvents.add(MouseEventType.PRESS, b);
	}
	
	/**Moves the mouse and records a RELEASE of the button, if it is down.*/
	public void releaseMouseButton(int x, int y, short button, int modifiers) {
		moveMouse(x, y, modifiers);
		MB b = MB.fromNewt(button);
		// remove returns false when the button was not held, so RELEASE is only recorded for held
		// buttons.
		if (b == null || !buttonsDown.remove(b))
			return;
		mouseEvents.add(MouseEventType.RELEASE, b);
	}
	
	public void mouseEntered(int x, int y, int modifiers) {
		moveMouse(x, y, modifiers);
	}
	
	public void mouseExited(int x, int y, int modifiers) {
		moveMouse(x, y, modifiers);
	}
	
	/**Nothing reads the wheel, so only the modifiers are kept.*/
	public void mouseWheelMoved(float horizontal, float vertical, int modifiers) {
		this.modifiers = modifiers;
	}
	
	/**@return Mouse x in surface pixels.*/
	public int getMouseX() {
		return mouseX;
	}
	
	/**@return Mouse y in surface pixels.*/
	public int getMouseY() {
		return mouseY;
	}
	
	public void setFocused(boolean focused) {
		this.focused = focused;
	}
	
	public boolean isFocused() {
		return focused;
	}
	
	public void setSurfaceSize(int width, int height) {
		surfaceWidth = width;
		surfaceHeight = height;
	}
	
	public int getSurfaceWidth() {
		return surfaceWidth;
	}
	
	public int getSurfaceHeight() {
		return surfaceHeight;
	}
	
	/**@return This step's key events, in the order they happened.*/
	public EventList<KeyEventType, VK> getKeyEvents() {
		return keyEvents;
	}
	
	/**@return This step's mouse button events, in the order they happened, followed by a DOWN for
	 * each button still held.*/
	public EventList<MouseEventType, MB> getMouseEvents() {
		return mouseEvents;
	}
	
	/**
	 * Ends the step this state has gathered, which is about to be read, and starts the next one in
	 * target: a DOWN event is added here for each held button, and target is given the held keys
	 * and buttons, mouse position, modifiers, focus and surface size, with no pressing keys and no
	 * events.
	 */
	public void transfer(InputState target) {
		// The DOWN events go into this state, the one about to be read, not into target. Each call
		// appends them again, so call transfer once per step.
		for (MB b : buttonsDown)
			mouseEvents.add(MouseEventType.DOWN, b);
		// target must be another instance: with this as target, the clears would empty the state
		// before it is copied.
		target.keysDown.clear();
		target.keysDown.or(keysDown);
		target.keysPressing.clear();
		target.buttonsDown.clear();
		target.buttonsDown.addAll(buttonsDown);
		// target's events are from the step read before, so they are dropped here.
		target.keyEvents.clear();
		target.mouseEvents.clear();
		target.modifiers = modifiers;
		target.mouseX = mouseX;
		target.mouseY = mouseY;
		target.focused = focused;
		target.surfaceWidth = surfaceWidth;
		target.surfaceHeight = surfaceHeight;
	}
	
	/**Forgets all keys, buttons, events and modifiers. Mouse position, focus and surface size are
	 * kept.*/
	public void clear() {
		keysDown.clear();
		keysPressing.clear();
		buttonsDown.clear();
		keyEvents.clear();
		mouseEvents.clear();
		// Mouse position, focus and surface size describe the window rather than the input, which
		// is why they survive.
		modifiers = 0;
	}
}
