/*
 * Makes fresh copies of chosen classes: findClass reads the class file through the parent's
 * resources and defines it in this loader. Resolving any class that the defined class refers to
 * goes through the normal parent-first lookup, so only the class named in the call is duplicated.
 */
package owg.lgm.plaf;

import java.io.IOException;
import java.io.InputStream;

/**
 * Defines a class afresh from the parent's class path, so each new loader gives a new class with
 * its own static state. Only the classes asked for through {@link #findClass(String)} are defined
 * here; every class they use comes from the parent as usual. JInput's classes must stay shared:
 * its plugins call package-private members of ControllerEnvironment and EventQueue, which only
 * works within one loader, and callers cast the results to the parent's Controller and Component.
 */
public class CustomClassLoader extends ClassLoader {
	public CustomClassLoader(ClassLoader parent) {
		super(parent);
	}
	
	/**Defines the named class in this loader from the class file the parent finds. Call it once per
	 * name and loader.*/
	@Override
	public Class<?> findClass(String name) throws ClassNotFoundException {
		// getResourceAsStream asks the parent first, so the bytes are the parent's class file. A
		// missing file and a failed read both become ClassNotFoundException, and the stream is
		// closed either way.
		try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
			if (in == null)
				throw new ClassNotFoundException(name);
			byte[] b = in.readAllBytes();
			return defineClass(name, b, 0, b.length);
		} catch (IOException err) {
			throw new ClassNotFoundException(name, err);
		}
	}
}
