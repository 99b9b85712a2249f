/*
 * Checks that each CustomClassLoader defines CustomControllerEnvironment as a class of its own:
 * two loaders give two different classes, and neither is the class the parent loads. The
 * superclass ControllerEnvironment, however, is the one class shared from the parent.
 */
package owg.lgm.in;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.java.games.input.ControllerEnvironment;
import owg.lgm.plaf.CustomClassLoader;

/**ControllerSupport's reload rests on each loader defining the environment class anew.*/
public class CustomClassLoaderTest {
	@Test
	public void eachLoaderDefinesTheClassAnewOverSharedJInput() throws Exception {
		String name = "owg.lgm.plaf.CustomControllerEnvironment";
		ClassLoader parent = getClass().getClassLoader();
		Class<?> a = new CustomClassLoader(parent).findClass(name);
		Class<?> b = new CustomClassLoader(parent).findClass(name);
		assertNotSame(a, b);
		// The false argument loads the parent's class without running its static initializers.
		assertNotSame(Class.forName(name, false, parent), a);
		// Because the superclass is the parent's own ControllerEnvironment, code outside the
		// loader can use an instance as a ControllerEnvironment.
		assertSame(ControllerEnvironment.class, a.getSuperclass());
		assertNotNull(a.asSubclass(ControllerEnvironment.class));
	}
}
