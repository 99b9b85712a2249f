/*
 * Collects keyboard, mouse, window and gamepad input into a double-buffered InputState. Window
 * callbacks write into nextIOState while holding swapLock, and the game loop calls swap() once per
 * frame to poll controllers and exchange the two states. The returned state stays stable while
 * events keep landing in the other one. JInput native libraries are extracted at init for gamepad
 * support, and key labels switch between keyboard and controller names depending on the device
 * used last.
 */
package owg.lgm.plaf;

import com.jogamp.newt.event.InputEvent;
import com.jogamp.newt.event.KeyEvent;
import com.jogamp.newt.event.KeyListener;
import com.jogamp.newt.event.MouseAdapter;
import com.jogamp.newt.event.MouseEvent;
import com.jogamp.newt.event.WindowEvent;
import com.jogamp.newt.event.WindowListener;
import com.jogamp.newt.event.WindowUpdateEvent;
import com.jogamp.newt.opengl.GLWindow;

import java.io.File;
import java.io.IOException;

import net.java.games.input.natives.JInputNatives;

import owg.lgm.in.InputState;
import owg.lgm.in.VK;
import owg.util.exceptionless.Sleep;
import owg.util.nativelibraryloader.NativeLibraryLoader;

public class InputHandler extends MouseAdapter implements KeyListener, WindowListener {
	/**Lock for input state swap. Ensures the swapped input state is consistent.*/
	protected final Object swapLock = new Object();
	/**Current input state, being read from. Input events are asynchronously written
	 * to {@link #nextIOState}.*/
	protected InputState currentIOState = new InputState();
	/**Input state, being written to. Gets read from after an InputHandler.swap() call.*/
	protected InputState nextIOState = new InputState();
	/**During gamepad mode, the game will display gamepad key labels instead of
	 * keyboard key labels.*/
	protected boolean gamepadMode =false;
	/**Set to true whenever controllers are changed, current input state will be wiped
	 * (otherwise pressed keys would get stuck)*/
	protected boolean reloaded=false;
	/**
	 * Null when jinput.disable is "true" or when creating it failed; each use checks for null.
	 */
	protected ControllerSupport controllerSupport;
	
	/**
	 * Set by waitUntilKey and cleared by keyPressed when a matching key arrives.
	 */
	protected VK waitKey;

	public InputHandler() { }
	
	/**
	 * Unless jinput.disable is "true", extracts the platform's JInput natives into
	 * <tmpdir>/jinput, points JInput's library path there and creates controller support. Any
	 * failure is only printed, so keyboard and mouse still work. Initial focus and surface size
	 * are then seeded before the listeners are added.
	 */
	public void init(GLWindow target) {
		if ("true".equals(System.getProperty("jinput.disable"))) {
			this.controllerSupport = null;
		} else {
			try {
				final File dir;
				{
					String tmpDir = System.getProperty("java.io.tmpdir");
					if (tmpDir == null)
						throw new IOException("Could not locate temporary directory: java.io.tmpdir is null");
					dir=new File(tmpDir, "jinput");
				}
				// Each PlatformSupport pairs an OS/architecture test with the libraries to
				// extract; the Windows entries need two DLLs each.
				NativeLibraryLoader loader = new NativeLibraryLoader(JInputNatives.class, dir, false,
						new NativeLibraryLoader.PlatformSupport((os,arch)->NativeLibraryLoader.isLinux(os)
								&&NativeLibraryLoader.X86.contains(arch), null, "libjinput-linux.so"),
						new NativeLibraryLoader.PlatformSupport((os,arch)->NativeLibraryLoader.isLinux(os)
								&&NativeLibraryLoader.AMD64.contains(arch), null, "libjinput-linux64.so"),
						new NativeLibraryLoader.PlatformSupport((os,arch)->NativeLibraryLoader.isWindows(os)
								&&NativeLibraryLoader.X86.contains(arch), null,
								"jinput-raw.dll", "jinput-dx8.dll"),
						new NativeLibraryLoader.PlatformSupport((os,arch)->NativeLibraryLoader.isWindows(os)
								&&NativeLibraryLoader.AMD64.contains(arch), null,
								"jinput-raw_64.dll", "jinput-dx8_64.dll"),
						new NativeLibraryLoader.PlatformSupport((os,arch)->NativeLibraryLoader.isMacOs(os), null,
								"libjinput-osx.jnilib")
						);
				loader.extract();
				System.setProperty("net.java.games.input.librarypath", dir.getAbsolutePath());
				reloadControllerSupport();
			} catch (Exception err) {
				err.printStackTrace();
			}
		}
		nextIOState.setFocused(target.hasFocus());
		nextIOState.setSurfaceSize(target.getSurfaceWidth(), target.getSurfaceHeight());
		target.addKeyListener(this);
		target.addMouseListener(this);
		target.addWindowListener(this);
	}
	
	/**
	 * Drops any existing instance and then waits about 250 ms around explicit GC and finalization
	 * calls before creating a new one. Setting reloaded makes the next swap clear both states.
	 */
	public void reloadControllerSupport() {
		if ("true".equals(System.getProperty("jinput.disable"))) {
			this.controllerSupport = null;
		} else {
			try {
				if (controllerSupport != null) {
					controllerSupport = null;
					Sleep.sleep(50);
					System.gc();
					Sleep.sleep(50);
					System.runFinalization();
					Sleep.sleep(50);
					System.gc();
					Sleep.sleep(100);
				}
				controllerSupport = new ControllerSupport();
				reloaded=true;
			} catch (Exception err) {
				err.printStackTrace();
			}
		}
	}

	/**
	 * Uses bit 1 for Shift, 2 for Ctrl and 8 for Alt, and fixes the modifier key state whenever it
	 * disagrees with the event's flags. E.g. if Ctrl was released while another window had focus,
	 * the next mouse move without bit 2 releases VK_CONTROL. Callers may already hold swapLock,
	 * and the lock is re-entrant.
	 */
	public void updateModifiers(InputEvent e) {
		synchronized (swapLock) {
			int modifiers = e.getModifiers();
			//handle ctrl
			boolean ctrl = (modifiers&2) != 0;
			if (ctrl && !nextIOState.isKeyDown(KeyEvent.VK_CONTROL)) {
				nextIOState.pressKey(KeyEvent.VK_CONTROL, (char)0, modifiers, false);
			} else if (!ctrl && nextIOState.isKeyDown(KeyEvent.VK_CONTROL)) {
				nextIOState.releaseKey(KeyEvent.VK_CONTROL);
			}
			//handle alt
			boolean alt = (modifiers&8) != 0;
			if (alt && !nextIOState.isKeyDown(KeyEvent.VK_ALT)) {
				nextIOState.pressKey(KeyEvent.VK_ALT, (char)0, modifiers, false);
			} else if (!alt && nextIOState.isKeyDown(KeyEvent.VK_ALT)) {
				nextIOState.releaseKey(KeyEvent.VK_ALT);
			}
			//handle shift
			boolean shift = (modifiers&1) != 0;
			if (shift && !nextIOState.isKeyDown(KeyEvent.VK_SHIFT)) {
				nextIOState.pressKey(KeyEvent.VK_SHIFT, (char)0, modifiers, false);
			} else if (!shift && nextIOState.isKeyDown(KeyEvent.VK_SHIFT)) {
				nextIOState.releaseKey(KeyEvent.VK_SHIFT);
			}
		}
	}

	@Override
	public void windowDestroyNotify(WindowEvent e) {
		// With treatCloseAsEscape the close button acts as an Escape press for the game to handle;
		// otherwise the engine closes.
		if (Engine.EN.gameConfig.treatCloseAsEscape) {
			synchronized (swapLock) {
				nextIOState.pressKey(KeyEvent.VK_ESCAPE, (char) 0, nextIOState.getModifiers(), false);
			}
		} else {
			Engine.EN.close();
		}
	}

	@Override
	public void windowGainedFocus(WindowEvent e) {
		synchronized (swapLock) {
			nextIOState.setFocused(true);
		}
	}

	@Override
	public void windowLostFocus(WindowEvent e) {
		synchronized (swapLock) {
			nextIOState.setFocused(false);
		}
	}

	@Override
	public void windowDestroyed(WindowEvent e) {
	}

	@Override
	public void windowMoved(WindowEvent e) {
		//unchanged surface size
	}
	
	@Override
	public void windowRepaint(WindowUpdateEvent e) {
	}

	@Override
	public void windowResized(WindowEvent e) {
		synchronized (swapLock) {
			// The size is read from the engine's window rather than from the event.
			nextIOState.setSurfaceSize(Engine.EN.window.getSurfaceWidth(),
					Engine.EN.window.getSurfaceHeight());
		}
	}

	@Override
	public void keyReleased(KeyEvent e) {
		//Ignore artificial key release events (auto-repeat flag), often issued when key is held down.
		if ((e.getModifiers()&0x20000000) != 0) return;
		synchronized (swapLock) {
			updateModifiers(e);
			nextIOState.releaseKey(e.getKeySymbol());
		}
	}

	@Override
	public void keyPressed(KeyEvent e) {
		synchronized (swapLock) {
			// ANY_KEY is satisfied by any press; otherwise the key's newtKey must equal the
			// event's key symbol.
			if (waitKey != null && (waitKey == VK.ANY_KEY || waitKey.newtKey == e.getKeySymbol())) {
				waitKey = null;
			}
			// Any keyboard press switches labels back to keyboard names.
			gamepadMode=false;
			// The 0x20000000 modifier bit is passed as the repeat flag of the press.
			nextIOState.pressKey(e.getKeySymbol(), e.getKeyChar(), e.getModifiers(), (e.getModifiers()&0x20000000) != 0);
			updateModifiers(e);
		}
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		// updateModifiers takes swapLock itself, so calling it before the block keeps the state
		// guarded.
		updateModifiers(e);
		synchronized (swapLock) {
			nextIOState.dragMouse(e.getX(), e.getY(), e.getButton(), e.getModifiers());
		}
	}
	
	@Override
	public void mouseMoved(MouseEvent e) {
		updateModifiers(e);
		synchronized (swapLock) {
			nextIOState.moveMouse(e.getX(), e.getY(), e.getModifiers());
		}
	}
	
	@Override
	public void mousePressed(MouseEvent e) {
		synchronized (swapLock) {
			updateModifiers(e);
			nextIOState.pressMouseButton(e.getX(), e.getY(), e.getButton(), e.getModifiers());
		}
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		synchronized (swapLock) {
			updateModifiers(e);
			nextIOState.mouseEntered(e.getX(), e.getY(), e.getModifiers());
		}
	}
	
	@Override
	public void mouseExited(MouseEvent e) {
		synchronized (swapLock) {
			updateModifiers(e);
			nextIOState.mouseExited(e.getX(), e.getY(), e.getModifiers());
		}
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		synchronized (swapLock) {
			updateModifiers(e);
			nextIOState.releaseMouseButton(e.getX(), e.getY(), e.getButton(), e.getModifiers());
		}
	}

	@Override
	public void mouseWheelMoved(MouseEvent e) {
		synchronized (swapLock) {
			updateModifiers(e);
			// The vertical rotation is negated before it is stored, while the horizontal one is
			// passed unchanged.
			nextIOState.mouseWheelMoved(e.getRotation()[0], -e.getRotation()[1], e.getModifiers());
		}
	}
	
	/**
	 * Swaps the input state buffers and returns the new current buffer.
	 * @return cleaned buffer
	 */
	public InputState swap() {
		// Controllers are polled first so their presses land in the state being published. After
		// transfer, the two objects are exchanged and the old current becomes the new write
		// target. After a controller reload both are cleared so no key stays pressed.
		synchronized (swapLock) {
			if (controllerSupport != null)
				controllerSupport.update(this);
			nextIOState.transfer(currentIOState);
			InputState tmp=currentIOState;
			currentIOState=nextIOState;
			nextIOState=tmp;
			if (reloaded) {
				//Avoid stuck keys
				currentIOState.clear();
				nextIOState.clear();
				gamepadMode=false;
				reloaded=false;
			}
			return currentIOState;
		}
	}

	/**
	 * Turns on gamepadMode so toString prefers controller labels; the press has no character, no
	 * modifiers and is not a repeat.
	 */
	public void gamepadKeyPress(int vk) {
		gamepadMode=true;
		nextIOState.pressKey(vk, (char)0, 0, false);
	}
	
	public void gamepadKeyRelease(int vk) {
		nextIOState.releaseKey(vk);
	}

	/**
	 * Reads the write-side state, so it sees presses that have not been swapped in yet.
	 */
	public boolean checkKeyDirect(short key) {
		synchronized (swapLock) {
			return nextIOState.isKeyDown(key);
		}
	}

	/**
	 * Blocks the calling thread, checking every stepSize ms until keyPressed clears waitKey or
	 * timeout ms pass; e.g. 10 and 1000 give about 100 checks. It returns the same way in both
	 * cases.
	 */
	public void waitUntilKey(int stepSize, int timeout, VK key) {
		synchronized (swapLock) {
			waitKey = key;
		}
		long startTime = System.currentTimeMillis();
		while (System.currentTimeMillis()-startTime < timeout) {
			synchronized (swapLock) {
				if (waitKey == null) return;
			}
			Sleep.sleep(stepSize);
		}
	}
	
	/**
	 * Returns short human-readable string representation of a {@link VK}.
	 * @param key {@code VK} to represent
	 * @return string with short key label
	 */
	public String toString(VK key) {
		// A controller label is used only in gamepad mode and only when the controller gives one
		// for this key.
		if (gamepadMode && controllerSupport != null) {
			String controllerName=controllerSupport.toString(key);
			if (controllerName != null)
				return controllerName.intern();
		}
		// Derived from the enum name: a leading underscore is dropped ("_A_B" gives "A_B"), a name
		// without underscores is kept as is, and otherwise every underscore becomes a space
		// ("LEFT_SHIFT" gives "LEFT SHIFT").
		String name=key.name();
		int sep=name.indexOf('_');
		if (sep == 0) return name.substring(1);
		if (sep == -1) return name;
		return name.replace('_', ' ');
	}
}
