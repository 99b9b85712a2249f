/*
 * Maps NEWT button numbers to the three buttons the game tracks. fromNewt scans the constants in
 * order and returns null for any other number, which InputState uses to ignore extra buttons.
 */
package owg.lgm.in;

import com.jogamp.newt.event.MouseEvent;

/**Mouse buttons, with their NEWT button numbers.*/
public enum MB {
	LEFT(MouseEvent.BUTTON1),
	MIDDLE(MouseEvent.BUTTON2),
	RIGHT(MouseEvent.BUTTON3);
	
	/**The NEWT button number (com.jogamp.newt.event.MouseEvent.BUTTON*) of this button.*/
	public final short newtButton;
	
	private MB(short newtButton) {
		this.newtButton = newtButton;
	}
	
	/**@return The button with the given NEWT button number, or null for other buttons.*/
	public static MB fromNewt(short newtButton) {
		for (MB b : values())
			if (b.newtButton == newtButton)
				return b;
		return null;
	}
}
