/*
 * Gathers plain public fields that the engine reads; a game sets its own values in its subclass
 * constructor, before the engine reads them. Nothing here validates the values.
 */
package owg.lgm;

import java.util.HashMap;

import owg.lgm.room.CreationCodes;

/**
 * Settings of a game: window and key options, the loading screen and the table of object types.
 * A game subclasses this and overrides the defaults in its constructor.
 */
public class GameConfig {
	/** Window title. */
	public String name = "Game";
	/**
	 * Window icon resource names, smallest first, looked up on the classpath beside the config
	 * class; null for the default icon.
	 */
	public String[] icons = null;
	/** Runs room creation codes by room name. The default handles none. */
	public CreationCodes creationCodes = new CreationCodes() {
		// Returning false reports that the code was not run, whatever room name is given.
		@Override
		public boolean runCreationCode(String code) {
			return false;
		}
	};
	/** Maps each object name to the class that implements it. */
	public HashMap<String, Class<? extends Entity>> objects = new HashMap<>();
	/** Number of instances of each sound that may play at once. */
	public int polyphony = 4;

	public boolean fullscreen = false;
	public boolean resizeable = false;
	public int scaling = -1;
	public boolean stayOnTop = false;
	public boolean borderless = false;
	public boolean vsync = false;
	/** Packed 0xAARRGGBB color used to clear the window outside the room. */
	public int colorOutsideRoom = 0xFF000000;
	public boolean showCursor = true;

	public boolean letF4SwitchFullscreen = true;
	public boolean letF1ShowGameInfo = true;
	public boolean letEscEndGame = true;
	public boolean letF5SaveF6Load = true;
	public boolean letF9Screenshot = true;
	/** When set, closing the window presses Escape instead of ending the game. */
	public boolean treatCloseAsEscape = true;
	/** When set, rooms stop running while the window is not focused. */
	public boolean freezeOnFocusLoss = false;

	/**
	 * Loading screen images, as paths under res/; null for none. Without a splash image the
	 * loading screen is 256x64.
	 */
	public String splashImage = null;
	/** Splash image opacity, 0 to 255. */
	public int splashImageAlpha = 255;
	/** The full-size image behind the progress bar. */
	public String fillerImage = "progressFiller.png";
	/** The progress bar image, drawn as wide as the progress. */
	public String progressImage = "progressBar.png";
	/** When set, the bar image is squeezed into the bar; otherwise it is cropped to it. */
	public boolean scaleProgressBar = true;
	/** Progress bar position and size as fractions of the loading screen. */
	public double progressX = 0.1;
	/**
	 * On the plain 256x64 loading screen these place the bar 25.6 pixels from the left and 28.8
	 * from the top, 204.8 pixels wide and 6.4 high.
	 */
	public double progressY = 0.45;
	public double progressW = 0.8;
	public double progressH = 0.1;
}
