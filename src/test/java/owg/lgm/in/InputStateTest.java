/*
 * Tests InputState through two instances: events are fed to next, and swap makes next the current
 * one for a step. The tests show what carries over a swap: held keys, mouse position, surface size
 * and focus. The events and the pressing state last for one step only.
 */
package owg.lgm.in;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.jogamp.newt.event.KeyEvent;
import com.jogamp.newt.event.MouseEvent;

/**Drives two InputStates the way InputHandler does: events go to next, swap hands over.*/
public class InputStateTest {
	InputState current = new InputState();
	InputState next = new InputState();
	
	/**As InputHandler.swap(), without controllers.*/
	void swap() {
		// transfer is called while next still holds this step's events, before the two references
		// change places.
		next.transfer(current);
		InputState tmp = current;
		current = next;
		next = tmp;
	}
	
	@Test
	public void keyIsPressingOneStepAndDownUntilReleased() {
		next.pressKey(KeyEvent.VK_A, 'a', 0, false);
		swap();
		// Pressing holds only in the step of the press, while down holds until the release.
		assertTrue(current.isKeyPressing(KeyEvent.VK_A));
		assertTrue(current.isKeyDown(KeyEvent.VK_A));
		assertEquals(List.of(KeyEventType.PRESS), current.getKeyEvents().types);
		assertEquals(List.of(VK.A), current.getKeyEvents().ids);
		
		swap();
		assertFalse(current.isKeyPressing(KeyEvent.VK_A));
		assertTrue(current.isKeyDown(KeyEvent.VK_A));
		// A second swap with no new events gives an empty event list, though the key is still
		// down.
		assertEquals(0, current.getKeyEvents().size());
		
		next.releaseKey(KeyEvent.VK_A);
		swap();
		assertFalse(current.isKeyDown(KeyEvent.VK_A));
		assertEquals(List.of(KeyEventType.RELEASE), current.getKeyEvents().types);
	}
	
	@Test
	public void pressAndReleaseInOneStepStillPressing() {
		next.pressKey(KeyEvent.VK_SPACE, ' ', 0, false);
		next.releaseKey(KeyEvent.VK_SPACE);
		swap();
		// A press and a release in one step still report pressing, though the key is no longer
		// down, and both events are kept in order.
		assertTrue(current.isKeyPressing(KeyEvent.VK_SPACE));
		assertFalse(current.isKeyDown(KeyEvent.VK_SPACE));
		assertEquals(List.of(KeyEventType.PRESS, KeyEventType.RELEASE), current.getKeyEvents().types);
	}
	
	@Test
	public void autoRepeatIsNoNewPress() {
		next.pressKey(KeyEvent.VK_LEFT, (char) 0, 0, false);
		swap();
		// A press flagged as an auto repeat adds no event and no new pressing; the key just stays
		// down.
		next.pressKey(KeyEvent.VK_LEFT, (char) 0, 0, true);
		swap();
		assertFalse(current.isKeyPressing(KeyEvent.VK_LEFT));
		assertTrue(current.isKeyDown(KeyEvent.VK_LEFT));
		assertEquals(0, current.getKeyEvents().size());
	}
	
	@Test
	public void keysWithoutConstantGiveUnknown() {
		// VK has no constant for this key, so its event id is UNKNOWN, while the raw code still
		// registers as pressing.
		next.pressKey(KeyEvent.VK_EURO_SIGN, '\u20ac', 0, false);
		swap();
		assertTrue(current.isKeyPressing(KeyEvent.VK_EURO_SIGN));
		assertEquals(List.of(VK.UNKNOWN), current.getKeyEvents().ids);
	}
	
	@Test
	public void gamepadIntCodesAreKeySymbols() {
		// ControllerSupport presses 149..152 for the directions, and newtKey for buttons.
		next.pressKey(151, (char) 0, 0, false);
		next.pressKey((int) VK.NUMPAD_2.newtKey, (char) 0, 0, false);
		swap();
		// The gamepad code 151 comes back as VK.RIGHT, which is why its release is checked through
		// VK.RIGHT.newtKey.
		assertEquals(List.of(VK.RIGHT, VK.NUMPAD_2), current.getKeyEvents().ids);
		next.releaseKey(151);
		swap();
		assertFalse(current.isKeyDown(VK.RIGHT.newtKey));
	}
	
	@Test
	public void heldButtonSendsDownEachStep() {
		next.pressMouseButton(10, 20, MouseEvent.BUTTON1, 0);
		swap();
		// The step of a button press has both PRESS and DOWN, and each later step while the button
		// is held has DOWN.
		assertEquals(List.of(MouseEventType.PRESS, MouseEventType.DOWN), current.getMouseEvents().types);
		assertEquals(List.of(MB.LEFT, MB.LEFT), current.getMouseEvents().ids);
		
		next.dragMouse(30, 40, MouseEvent.BUTTON1, 0);
		swap();
		assertEquals(List.of(MouseEventType.DOWN), current.getMouseEvents().types);
		// A drag updates the mouse position for the next step.
		assertEquals(30, current.getMouseX());
		assertEquals(40, current.getMouseY());
		
		next.releaseMouseButton(30, 40, MouseEvent.BUTTON1, 0);
		swap();
		assertEquals(List.of(MouseEventType.RELEASE), current.getMouseEvents().types);
		swap();
		// The step after a release has no mouse events at all.
		assertEquals(0, current.getMouseEvents().size());
	}
	
	@Test
	public void clearDropsInputButKeepsWindowState() {
		next.setSurfaceSize(640, 480);
		next.setFocused(true);
		next.pressKey(KeyEvent.VK_Z, 'z', 0, false);
		next.pressMouseButton(5, 6, MouseEvent.BUTTON3, 0);
		swap();
		// Both states are cleared; the swap that follows checks that nothing held comes back from
		// either one.
		current.clear();
		next.clear();
		assertFalse(current.isKeyDown(KeyEvent.VK_Z));
		assertEquals(0, current.getKeyEvents().size());
		swap();
		assertFalse(current.isKeyDown(KeyEvent.VK_Z));
		assertEquals(0, current.getMouseEvents().size());
		// Surface size and focus survive clear and the swap after it.
		assertEquals(640, current.getSurfaceWidth());
		assertEquals(480, current.getSurfaceHeight());
		assertTrue(current.isFocused());
	}
}
