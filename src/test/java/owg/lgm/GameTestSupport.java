/*
 * Shared harness for tests that need the running game. start launches it once, in a temporary
 * directory that links the project's resources and copies in the test rooms, waits for the first
 * room, then pauses the animator on the animator's own thread. From then on onGL runs code with
 * the GL context current on the test thread and frames renders frames directly, so each test moves
 * the game forward a known number of frames; goTo, destroyAll and key drive it as in-game objects
 * and the window would.
 */
package owg.lgm;

import com.jogamp.newt.event.KeyEvent;
import com.jogamp.opengl.GLContext;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.stream.Stream;

import owg.lgm.crazd.main.CrazdMain;
import owg.lgm.in.VK;
import owg.lgm.plaf.Engine;
import owg.lgm.room.Room;

/**
 * Starts the game once per test run from CrazdMain, in a game directory of its own that holds the
 * project's res/ and files/ placeholders and, as res/Rooms, the test rooms of
 * src/test/resources/rooms. Once the game has entered its first room the animator is paused, and
 * the tests drive the engine frame by frame with {@link #frames}.
 */
public class GameTestSupport {
	public static Path gameDir;
	/** The room the game entered at its start. */
	public static volatile Room firstRoom;

	/**
	 * Synchronized and keyed on firstRoom, so only the first caller launches the game; firstRoom
	 * is set last, after the pause, so a non-null value means the game is ready to be stepped.
	 */
	public static synchronized void start() throws Exception {
		if (firstRoom != null)
			return;
		Path project = Paths.get(System.getProperty("user.dir")).toAbsolutePath();
		gameDir = Files.createTempDirectory("crazd");
		Files.createDirectories(gameDir.resolve("res/Rooms"));
		// Symbolic links share the project's asset folders without copying them; only res/Rooms is
		// a real folder, so the test rooms can be copied into it.
		for (String s : new String[] {"Sprites", "Backgrounds", "Sounds", "Fonts", "splash.png", "progressBar.png"})
			Files.createSymbolicLink(gameDir.resolve("res").resolve(s), project.resolve("res").resolve(s));
		Files.createSymbolicLink(gameDir.resolve("files"), project.resolve("files"));
		try (Stream<Path> rooms = Files.list(project.resolve("src/test/resources/rooms"))) {
			for (Path r : (Iterable<Path>) rooms::iterator)
				Files.copy(r, gameDir.resolve("res/Rooms").resolve(r.getFileName()));
		}
		// Changed before main runs, since this is what points the game at the temporary directory.
		System.setProperty("user.dir", gameDir.toString());
		CrazdMain.main(new String[0]);
		// Polls every 50 ms, up to 1200 times, about a minute, for the first room.
		for (int i = 0; i < 1200 && Room.CURRENT == null; i++)
			Thread.sleep(50);
		if (Room.CURRENT == null)
			throw new IllegalStateException("The game did not enter its first room");
		// The tests step the game themselves, whether or not the window has the focus.
		Engine.EN.gameConfig.freezeOnFocusLoss = false;
		// pause runs on the animator's thread, and the latch blocks until it has run, so no
		// animator frame overlaps the frames the tests render.
		CountDownLatch paused = new CountDownLatch(1);
		Engine.EN.animator.invokeOnAnimator(() -> {
			Engine.EN.animator.pause();
			paused.countDown();
		});
		paused.await();
		firstRoom = Room.CURRENT;
	}

	/** Runs task on this thread with the game's GL context current, between frames. */
	public static <T> T onGL(Callable<T> task) throws Exception {
		start();
		GLContext context = Engine.EN.window.getContext();
		// Released in finally even when the task throws, so the context is free for the next
		// caller.
		context.makeCurrent();
		try {
			return task.call();
		} finally {
			context.release();
		}
	}

	/** Runs n frames of the game, as the animator would. */
	public static void frames(int n) throws Exception {
		start();
		for (int i = 0; i < n; i++)
			Engine.EN.window.display();
	}

	/** Runs frames until done holds, at most n. */
	public static void until(int n, Callable<Boolean> done) throws Exception {
		// done is checked before each frame, so a condition already true runs no frames; reaching
		// n returns without failing, leaving the assertion to the caller.
		for (int i = 0; i < n && !done.call(); i++)
			frames(1);
	}

	/** Leaves the current room for the named one, as an object's room_goto does, and returns the room entered. */
	public static Room goTo(String roomName) throws Exception {
		// The RoomGoer acts in its begin step on the next frame, so one frame is enough to change
		// rooms.
		onGL(() -> GMLib.instance_create(0, 0, RoomGoer.class)).target = roomName;
		frames(1);
		return Room.CURRENT;
	}

	/** Destroys every instance of the classes in a step of the game, as an object's instance_destroy_all does. */
	@SafeVarargs
	public static void destroyAll(Class<? extends Entity>... classes) throws Exception {
		// A one-off entity does the destroying from inside a step and then destroys itself, so the
		// removal happens within the game's own step.
		onGL(() -> new Entity(0, 0, 0, false, false, false, null, null) {
			@Override
			public void step() {
				for (Class<? extends Entity> c : classes)
					GMLib.instance_destroy_all(c);
				destroy();
			}
		});
		frames(1);
	}

	/** Goes to its target room at the start of its first step, before the other objects step. */
	public static class RoomGoer extends Entity {
		String target;

		public RoomGoer(double x, double y) {
			super(x, y, 0, false, false, false, null, null);
		}

		@Override
		public void beginStep() {
			GMLib.room_goto(target);
		}
	}

	/** Presses or releases a key as the window would report it. */
	public static void key(VK key, boolean press) {
		// The key's NEWT code is passed as both key code and key symbol, with no character.
		KeyEvent e = KeyEvent.create(press ? KeyEvent.EVENT_KEY_PRESSED : KeyEvent.EVENT_KEY_RELEASED,
				Engine.EN.window, System.currentTimeMillis(), 0, key.newtKey, key.newtKey, (char) 0);
		if (press)
			Engine.EN.ih.keyPressed(e);
		else
			Engine.EN.ih.keyReleased(e);
	}
}
