/*
 * Stand-in: an empty anchor class. InputHandler hands it to NativeLibraryLoader, which reads the
 * JInput native libraries (libjinput-linux64.so, jinput-raw_64.dll, ...) as resources at the root
 * of the class path through it; they come from the jinput natives-all jar. When a library is
 * missing, InputHandler prints the error and goes on without gamepads.
 */
package net.java.games.input.natives;

public class JInputNatives {
}
