/*
 * Records which bound game keys were pressed during the current step. beginStep clears eight press
 * flags, and keyEvent sets every flag whose bound key matches a PRESS event. While an
 * Obj_room_fader instance exists, all key input is ignored. The object also holds the touch-input
 * choice, touchGrid, and two TouchGrid layouts, one for landscape surfaces and one for portrait
 * surfaces, which the touch configuration menu reads and edits.
 */
package owg.lgm.crazd.keyboardcontrol;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.roomfading.Obj_room_fader;
import owg.lgm.in.KeyEventType;
import owg.lgm.in.KeyListener;
import owg.lgm.in.VK;

public class Obj_keyboard extends Entity implements KeyListener {
	public VK k_left;
	public VK k_right;
	public VK k_down;
	public VK k_up;
	public VK k_power;
	public VK k_action;
	public VK k_pause;
	public VK k_jump;
	
	public TouchGrid landscape;
	public TouchGrid portrait;
	public boolean touchGrid;
	
	
	public boolean p_left;
	public boolean p_right;
	public boolean p_down;
	public boolean p_up;
	public boolean p_power;
	public boolean p_action;
	public boolean p_pause;
	public boolean p_jump;
	
	public Obj_keyboard(double x, double y) {
		super(x, y, 0, true, true, false, null, null);
		
		landscape = new TouchGrid();
		portrait = new TouchGrid();
		touchGrid = true;
	}



	@Override
	public void createEvent() {
		CrazdScripts.default_controls();
		CrazdScripts.reset_controls();
		
		p_left = false;
		p_right = false;
		p_down = false;
		p_up = false;
		p_power = false;
		p_action = false;
		p_pause = false;
		p_jump = false;
	}

	@Override
	public void beginStep() {
		// Clearing at the start of each step makes each flag true only during the step in which
		// its key was pressed.
		p_left = false;
		p_right = false;
		p_down = false;
		p_up = false;
		p_power = false;
		p_action = false;
		p_pause = false;
		p_jump = false;
	}

	@Override
	public void keyEvent(final KeyEventType type, final VK key) {
		// This return also skips super.keyEvent, so no key event of any type gets through during a
		// room fade.
		if(GMLib.instance_exists(Obj_room_fader.class))return;
		switch(type) {
			case PRESS:
				// Each check is independent, so if several actions are bound to one key, all of
				// their flags are set.
				if(key == k_left)   p_left   = true;
				if(key == k_right)  p_right  = true;
				if(key == k_down)   p_down   = true;
				if(key == k_up)     p_up     = true;
				if(key == k_power)  p_power  = true;
				if(key == k_action) p_action = true;
				if(key == k_pause)  p_pause  = true;
				if(key == k_jump)   p_jump   = true;
				break;
				
			default:
				super.keyEvent(type, key);
		}
	}

	/**
	 * horizontalMargin, centerHeight and the pads' index 0 are multiplied by DPI to get pixels,
	 * while bottomSeparator and the pads' index 1 are fractions of the surface height.
	 */
	public static class TouchGrid {
		public float horizontalMargin;
		public float centerHeight;
		public float bottomSeparator;
		
		public float leftPad[] = new float[2];
		public float rightPad[] = new float[2];
	}
}
