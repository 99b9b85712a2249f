/*
 * Turns polled JInput controller state into key press and release events on an InputHandler. The
 * constructor maps known button identifiers to keys, lists spare keys for buttons without a
 * mapping, and loads the controller environment through CustomClassLoader, keeping only
 * gamepad-like devices. Each update polls every device and walks its components and
 * sub-controllers in a fixed order. Each value is compared with the one stored at the same
 * position last time, so an event fires only when a value crosses its threshold. A device whose
 * poll fails is dropped together with its stored values.
 */
package owg.lgm.plaf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import net.java.games.input.Component;
import net.java.games.input.Component.Identifier;
import net.java.games.input.Controller;
import net.java.games.input.ControllerEnvironment;

import owg.lgm.in.VK;
import owg.util.primitivelists.FloatList;

public class ControllerSupport {
	protected final ArrayList<Controller> controllers = new ArrayList<>();
	/**
	 * Parallel to controllers: index i holds the previous values for controller i, one float per
	 * component across it and its sub-controllers.
	 */
	protected final ArrayList<FloatList> lastPollData = new ArrayList<>();
	
	/**
	 * Next spare key to hand out; it is reset per controller on each update, so the n-th unmapped
	 * button gets the same key every frame.
	 */
	protected int unknownCount;
	
	/**
	 * Horizontal direction of each hat position, indexed by the hat value times eight; -1 is left,
	 * 1 is right.
	 */
	protected int[] povx = new int[]{
			 0, //POV_CENTER
			-1, //POV_UP_LEFT
			 0, //POV_UP
			 1, //POV_UP_RIGHT
			 1, //POV_RIGHT
			 1, //POV_DOWN_RIGHT
			 0, //POV_DOWN
			-1, //POV_DOWN_LEFT
			-1, //POV_LEFT
	};
	/**
	 * Vertical direction of each hat position; -1 is up, 1 is down, matching screen direction.
	 */
	protected int[] povy = new int[]{
			 0, //POV_CENTER
			-1, //POV_UP_LEFT
			-1, //POV_UP
			-1, //POV_UP_RIGHT
			 0, //POV_RIGHT
			 1, //POV_DOWN_RIGHT
			 1, //POV_DOWN
			 1, //POV_DOWN_LEFT
			 0, //POV_LEFT
	};
	
	protected HashMap<Identifier.Button, VK> virtualButton = new HashMap<>();
	protected ArrayList<VK> unknowns = new ArrayList<>();
	
	/**
	 * Display name per key; the first name given is kept.
	 */
	protected HashMap<VK, String> buttonNames = new HashMap<>();
	
	public ControllerSupport() throws ClassNotFoundException, InstantiationException, IllegalAccessException {
		db(Identifier.Button.A, VK.C);
		db(Identifier.Button.B, VK.X);
		db(Identifier.Button.C, VK.V);
		db(Identifier.Button.X, VK.Z);
		db(Identifier.Button.Y, VK.SPACE);
		db(Identifier.Button.Z, VK.B);
		db(Identifier.Button.SELECT, VK.ESCAPE);
		db(Identifier.Button.START, VK.ENTER);
		db(Identifier.Button.LEFT_THUMB, VK.NUMPAD_1);
		db(Identifier.Button.LEFT_THUMB2, VK.NUMPAD_4);
		db(Identifier.Button.LEFT_THUMB3, VK.NUMPAD_7);
		db(Identifier.Button.RIGHT_THUMB, VK.NUMPAD_3);
		db(Identifier.Button.RIGHT_THUMB2, VK.NUMPAD_6);
		db(Identifier.Button.RIGHT_THUMB3, VK.NUMPAD_9);
		
		// Spare keys, given in this order to buttons with no entry in virtualButton; 32 are
		// listed, and unmapped buttons past that get no key.
		uk(VK._0);
		uk(VK._1);
		uk(VK._2);
		uk(VK._3);
		uk(VK._4);
		uk(VK._5);
		uk(VK._6);
		uk(VK._7);
		uk(VK._8);
		uk(VK._9);
		uk(VK.Q);
		uk(VK.W);
		uk(VK.E);
		uk(VK.R);
		uk(VK.T);
		uk(VK.Y);
		uk(VK.U);
		uk(VK.I);
		uk(VK.O);
		uk(VK.P);
		uk(VK.A);
		uk(VK.S);
		uk(VK.D);
		uk(VK.F);
		uk(VK.G);
		uk(VK.H);
		uk(VK.J);
		uk(VK.K);
		uk(VK.L);
		uk(VK.N);
		uk(VK.M);
		uk(VK.BACK_SLASH);

		db(Identifier.Button.TRIGGER, VK.NUMPAD_2);
		db(Identifier.Button.THUMB, VK.NUMPAD_5);
		db(Identifier.Button.THUMB2, VK.NUMPAD_8);
		db(Identifier.Button.TOP, VK.NUMPAD_DIV);
		db(Identifier.Button.TOP2, VK.NUMPAD_MUL);
		db(Identifier.Button.PINKIE, VK.NUMPAD_SUB);
		db(Identifier.Button.BASE, VK.INSERT);
		db(Identifier.Button.BASE2, VK.HOME);
		db(Identifier.Button.BASE3, VK.PAGE_UP);
		db(Identifier.Button.BASE4, VK.DELETE);
		db(Identifier.Button.BASE5, VK.END);
		db(Identifier.Button.BASE6, VK.PAGE_DOWN);
		db(Identifier.Button.DEAD, VK.APOSTROPHE);
		db(Identifier.Button.TOOL_PEN, VK.F2);
		db(Identifier.Button.TOOL_RUBBER, VK.F3);
		db(Identifier.Button.TOOL_BRUSH, VK.F7);
		db(Identifier.Button.TOOL_PENCIL, VK.F8);
		db(Identifier.Button.TOOL_AIRBRUSH, VK.F9);
		db(Identifier.Button.TOOL_FINGER, VK.F10);
		db(Identifier.Button.TOOL_MOUSE, VK.F11);
		db(Identifier.Button.TOOL_LENS, VK.F12);
		db(Identifier.Button.TOUCH, VK.NUMPAD_0);
		db(Identifier.Button.STYLUS, VK.NUMPAD_DOT);
		db(Identifier.Button.STYLUS2, VK.NUMPAD_ADD);
		db(Identifier.Button.BACK, VK.MINUS);
		db(Identifier.Button.FORWARD, VK.PLUS);
		db(Identifier.Button.EXTRA, VK.BACKSPACE);
		db(Identifier.Button.LEFT, VK.COMMA);
		db(Identifier.Button.MIDDLE, VK.PERIOD);
		db(Identifier.Button.RIGHT, VK.SHIFT);
		db(Identifier.Button.SIDE, VK.CTRL);
		db(Identifier.Button.MODE, VK.ALT);

		// Loads the environment class through CustomClassLoader rather than the default loader and
		// creates it by reflection, which is where the declared exceptions can come from.
		CustomClassLoader libraryLoader = new CustomClassLoader(getClass().getClassLoader());
		Class<?> clazz = libraryLoader.findClass("owg.lgm.plaf.CustomControllerEnvironment");
		Class<? extends ControllerEnvironment> ctrlClass = clazz.asSubclass(ControllerEnvironment.class);
		ControllerEnvironment envi = ctrlClass.newInstance();
		HashSet<Controller.Type> types = new HashSet<>(Arrays.asList(
			Controller.Type.FINGERSTICK,
			Controller.Type.GAMEPAD,
			Controller.Type.HEADTRACKER,
			Controller.Type.RUDDER,
			Controller.Type.STICK,
			Controller.Type.WHEEL
		));
		// Devices of other types, such as keyboards and mice, are not kept.
		for( Controller c : envi.getControllers() ) {
			if( types.contains(c.getType()) ) {
				controllers.add(c);
				lastPollData.add(new FloatList(32));
			}
		}
	}
	
	public void update(InputHandler target) {
		for( int i=0;i<controllers.size();i++ ) {
			Controller ctrl = controllers.get(i);
			// Removing at i and stepping i back keeps the next device from being skipped and keeps
			// lastPollData aligned with controllers.
			if( ctrl.poll() ) {
				unknownCount = 0;
				scan(target, ctrl, lastPollData.get(i), 0);
			} else {
				controllers.remove(i);
				lastPollData.remove(i);
				i--;
			}
		}
	}
	
	/**
	 * Maps a button identifier to a key and names the key after the button unless the key already
	 * has a name.
	 */
	protected void db(Identifier.Button btn, VK key) {
		virtualButton.put(btn, key);
		buttonNames.putIfAbsent(key, btn.toString());
	}
	
	/**
	 * Spare keys are named Unknown 1, Unknown 2 and so on by their position in the list.
	 */
	protected void uk(VK key) {
		unknowns.add(key);
		buttonNames.putIfAbsent(key, "Unknown "+unknowns.size());
	}
	
	// Key codes 149..152 are the directional keys: left, up, right, down
	protected int scan(InputHandler target, Controller ctrl, FloatList lastData, int index) {
		// Each component takes the next slot from index on, and the returned index lets sibling
		// and parent controllers continue numbering after this device.
		Component[] comps = ctrl.getComponents();
		lastData.ensureCapacity(index+comps.length);
		for( Component c : comps ) {
			float dat = c.getPollData();
			float pdat = lastData.data[index];
			if( c.getIdentifier()==Identifier.Axis.POV ) {
				// Hat values come in eighths: e.g. 0.25 rounds to 2, which the tables read as up,
				// giving dy -1 and a press of 150 if the previous direction was not up.
				int di = Math.round(dat*8);
				int pdi = Math.round(pdat*8);
				
				int dx = povx[di];
				int dy = povy[di];
				int pdx = povx[pdi];
				int pdy = povy[pdi];
				// Each direction presses when it becomes active and releases when it stops, so a
				// diagonal holds two keys at once.
				if( dx<0 ) {
					if( pdx>=0 ) target.gamepadKeyPress(149);
				} else if( pdx<0 ) target.gamepadKeyRelease(149);
				if( dx>0 ) {
					if( pdx<=0 ) target.gamepadKeyPress(151);
				} else if( pdx>0 ) target.gamepadKeyRelease(151);
				if( dy<0 ) {
					if( pdy>=0 ) target.gamepadKeyPress(150);
				} else if( pdy<0 ) target.gamepadKeyRelease(150);
				if( dy>0 ) {
					if( pdy<=0 ) target.gamepadKeyPress(152);
				} else if( pdy>0 ) target.gamepadKeyRelease(152);
			} else if( c.getIdentifier() instanceof Identifier.Axis ) {
				// An axis counts as a direction only beyond plus or minus 0.75; e.g. X moving from
				// 0.5 to -0.8 presses 149, and moving back to -0.5 releases it.
				double sensi = 0.75;
				if( c.getIdentifier()==Identifier.Axis.X ) {
					if( dat<-sensi ) {
						if( pdat>=-sensi ) target.gamepadKeyPress(149);
					} else if( pdat<-sensi ) target.gamepadKeyRelease(149);
					if( dat>sensi ) {
						if( pdat<=sensi ) target.gamepadKeyPress(151);
					} else if( pdat>sensi ) target.gamepadKeyRelease(151);
				} else if( c.getIdentifier()==Identifier.Axis.Y ) {
					if( dat<-sensi ) {
						if( pdat>=-sensi ) target.gamepadKeyPress(150);
					} else if( pdat<-sensi ) target.gamepadKeyRelease(150);
					if( dat>sensi ) {
						if( pdat<=sensi ) target.gamepadKeyPress(152);
					} else if( pdat>sensi ) target.gamepadKeyRelease(152);
				}
			} else {
				VK vk = virtualButton.get(c.getIdentifier());
				// Unmapped buttons take spare keys in the order they appear; the counter still
				// advances once the list runs out, so the positions of later buttons stay fixed.
				if( vk==null && c.getIdentifier() instanceof Identifier.Button ) {
					if( unknownCount<unknowns.size() )
						vk = unknowns.get(unknownCount);
					unknownCount++;
				}
				if( vk!=null ) {
					// Any positive value counts as pressed.
					if( dat>0 ) {
						if( pdat<=0 ) target.gamepadKeyPress(vk.newtKey);
					} else if( pdat>0 ) target.gamepadKeyRelease(vk.newtKey);
				}
			}
			// Stored after handling so the next update compares against this value.
			lastData.data[index] = dat;
			index++;
		}
		// Sub-controllers are polled here, since update polls only the top-level device.
		for( Controller c : ctrl.getControllers() ) {
			c.poll();
			index = scan(target, c, lastData, index);
		}
		return index;
	}
	
	/**
	 * Returns null for a key that was never given a name.
	 */
	public String toString(VK key) {
		return buttonNames.get(key);
	}
	
}
