/*
 * Stand-in: declares the JNI binding to the X server's keyboard extension (XkbSetDetectableAutoRepeat)
 * that owg.lgm.plaf.XKBFix calls. The native library behind it (libXkbDetectableAutoRepeat-linux.so /
 * -linux64.so) is not built or shipped here, so XKBFix's extraction fails, its catch prints a
 * warning, and the game goes on with the window system's default auto-repeat.
 */
package owg.util.xkb;

public class XkbDetectableAutoRepeat {
	/** Turns detectable auto-repeat on or off for the X display with the given handle. */
	public static native void XkbSetDetectableAutoRepeat(long display, boolean detectable);
}
