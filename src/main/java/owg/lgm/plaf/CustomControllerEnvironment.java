/*
 * Builds the list of input devices once, picking the JInput plugin for the running operating
 * system and then any extra plugin classes named in a system property, and hands out that cached
 * list on later calls.
 */
package owg.lgm.plaf;

import java.util.ArrayList;
import java.util.Arrays;

import net.java.games.input.Controller;
import net.java.games.input.ControllerEnvironment;
import net.java.games.input.DirectAndRawInputEnvironmentPlugin;
import net.java.games.input.DirectInputEnvironmentPlugin;
import net.java.games.input.LinuxEnvironmentPlugin;
import net.java.games.input.OSXEnvironmentPlugin;
import net.java.games.input.RawInputEnvironmentPlugin;

public class CustomControllerEnvironment extends ControllerEnvironment {
	private ArrayList<Controller> controllers;
	
	@Override
	public Controller[] getControllers() {
		if (controllers == null) {
			controllers = new ArrayList<Controller>();
			// Empty when the property is missing, which matches no platform and only prints the
			// info line.
			String osName = System.getProperty("os.name", "").trim().toLowerCase();
			if (osName.startsWith("linux"))
				load(new LinuxEnvironmentPlugin(), true);
			else if (osName.equals("mac os x"))
				load(new OSXEnvironmentPlugin(), true);
			else if (osName.equals("windows 98") || osName.equals("windows 2000"))
				load(new DirectInputEnvironmentPlugin(), true);
			else if (osName.startsWith("windows")) {
				// On other Windows versions the jinput.windowsplugin property picks raw, direct or
				// none; any other value, or no value at all, loads the combined plugin.
				if ("raw".equals(System.getProperty("jinput.windowsplugin")))
					load(new RawInputEnvironmentPlugin(), true);
				else if ("direct".equals(System.getProperty("jinput.windowsplugin")))
					load(new DirectInputEnvironmentPlugin(), true);
				else if (!"none".equals(System.getProperty("jinput.windowsplugin")))
					load(new DirectAndRawInputEnvironmentPlugin(), true);
			} else
				System.out.println("Info: No default jinput plugin for OS \"" + osName + "\"");
			String pluginPath = System.getProperty("jinput.additionalplugins");
			if (pluginPath != null) {
				// Names are colon-separated; a class that fails to load is reported and skipped,
				// and the rest are still tried.
				String[] pluginNames = pluginPath.split(":");
				for (String pluginName : pluginNames) {
					try {
						Class<?> foundClass = Class.forName(pluginName.trim());
						System.out.println(foundClass.getClassLoader());
						Class<? extends ControllerEnvironment> pluginClass = foundClass.asSubclass(ControllerEnvironment.class);
						load(pluginClass.newInstance(), false);
					} catch (Exception err) {
						System.err.println("Warning: Failed to load jinput plugin class \"" + pluginName + "\":");
						err.printStackTrace();
					}
				}
			}
		}
		// A new array on each call, built from the cached list.
		return controllers.toArray(new Controller[controllers.size()]);
	}
	/**
	 * Try to load plugin.
	 * @param plugin ControllerEnvironment to load
	 * @param failureWarning true if failure to load the plugin should result in a warning
	 */
	private void load(ControllerEnvironment plugin, boolean failureWarning) {
		// An unsupported platform plugin prints a warning to stderr, while an extra plugin prints
		// only an info line to stdout.
		if (plugin.isSupported())
			controllers.addAll(Arrays.asList(plugin.getControllers()));
		else
			(failureWarning ? System.err : System.out).println((failureWarning ? "Warning" : "info") + ": ControllerEnvironment " + plugin + " not supported");
	}
	
	/**
	 * Reports support unconditionally; each platform plugin's own support is checked in load.
	 */
	@Override
	public boolean isSupported() {
		return true;
	}
}
