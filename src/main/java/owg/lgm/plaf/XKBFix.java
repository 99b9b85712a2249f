/*
 * Turns on XKB detectable auto-repeat for the X11 display behind a NEWT GLWindow by extracting and
 * loading a bundled native library, then calling into it. The two PlatformSupport constants let
 * the loader pick the 32-bit or 64-bit x86 Linux library that matches the running OS name and
 * architecture. apply does nothing unless the window's upstream widget is the X11 WindowDriver.
 * Otherwise it runs the extract, load and native call on the window's event-dispatch thread while
 * holding the window driver's lock.
 */
package owg.lgm.plaf;

import com.jogamp.common.util.locks.RecursiveLock;
import com.jogamp.newt.Display;
import com.jogamp.newt.opengl.GLWindow;

import java.io.File;

import jogamp.newt.driver.x11.DisplayDriver;
import jogamp.newt.driver.x11.WindowDriver;

import owg.util.nativelibraryloader.NativeLibraryLoader;
import owg.util.xkb.XkbDetectableAutoRepeat;

/**
 * Enables XKB detectable auto-repeat for X11 windows through a bundled native library.
 */
public class XKBFix {

    /**
     * Chosen when the OS is Linux and the architecture is in the loader's X86 set; LINUX64 below
     * does the same for the AMD64 set.
     */
    protected static final NativeLibraryLoader.PlatformSupport LINUX =
        new NativeLibraryLoader.PlatformSupport((osName, osArch) ->
            NativeLibraryLoader.isLinux(osName) && NativeLibraryLoader.X86.contains(osArch), 
            null, "libXkbDetectableAutoRepeat-linux.so");

    protected static final NativeLibraryLoader.PlatformSupport LINUX64 =
        new NativeLibraryLoader.PlatformSupport((osName, osArch) ->
            NativeLibraryLoader.isLinux(osName) && NativeLibraryLoader.AMD64.contains(osArch), 
            null, "libXkbDetectableAutoRepeat-linux64.so");
    
    public static void apply(Display display, GLWindow window) {
        // Other window drivers return at once, which also keeps the WindowDriver cast inside the
        // task from failing.
        if (!(window.getUpstreamWidget() instanceof WindowDriver)) {
            return;
        }
        // The true argument makes the caller wait until the task has run.
        window.runOnEDTIfAvail(true, new Runnable() {
            @Override
            public void run() {
                String tmpDir = System.getProperty("java.io.tmpdir");
                File temp = new File(tmpDir, "XkbDetectableAutoRepeat");
                
                // Libraries are extracted into a fixed subfolder of java.io.tmpdir, so every run
                // reuses the same path.
                NativeLibraryLoader nut = new NativeLibraryLoader(XkbDetectableAutoRepeat.class, temp, false, LINUX, LINUX64);
                RecursiveLock lock = ((WindowDriver) window.getUpstreamWidget()).getLock();
                // The window's lock is held across extract, load and the native call, and the
                // finally block releases it whether or not they succeed.
                lock.lock();
                try {
                    nut.extract();
                    nut.load();
                    System.out.println("Applying xkb detectable autorepeat (displayHandle="+display.getHandle()+")");
                    // The log line above prints for any display, but the native call is made only
                    // when the display is the X11 DisplayDriver.
                    if (display instanceof DisplayDriver) {
                        XkbDetectableAutoRepeat.XkbSetDetectableAutoRepeat(display.getHandle(), true);
                    }
                } catch (Exception err) {
                    // Exceptions are reported on stderr and not rethrown, so apply returns
                    // normally.
                    System.err.println("Warning: Failed to apply xkb detectable autorepeat: ");
                    err.printStackTrace();
                } finally {
                    lock.unlock();
                }
            }
        });
    }
    
}
