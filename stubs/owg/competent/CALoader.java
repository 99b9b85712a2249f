/*
 * Stand-in for outside code (the CompetentAudio library) that can't be had here. The real loader
 * loads the native audio library; the stand-in mixer is plain Java, so initializing only arranges
 * for CompetentAudio.CA to be uninitialized (its uninitialize listeners run, its sinks close) when
 * the JVM shuts down.
 */
package owg.competent;

/**
 * Prepares the audio library for use.
 */
public final class CALoader {
	private static boolean initialized = false;

	private CALoader() {
	}

	/**
	 * Initialize the audio library. Later calls do nothing.
	 */
	public static synchronized void initialize() {
		if (initialized) {
			return;
		}
		initialized = true;
		final Thread hook = new Thread(CompetentAudio.CA::uninitialize, "competent-audio-shutdown");//$NON-NLS-1$
		Runtime.getRuntime().addShutdownHook(hook);
	}
}
