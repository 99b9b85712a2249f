/*
 * Creates the game window and OpenGL context and runs the active Activity once per animator frame
 * as the window's GL listener. The constructor builds a GL2 window sized to the loading screen,
 * connects the InputHandler and starts the animator. The first init call does the one-time setup,
 * including the shared unit quad, framebuffer manager, default font and first activity. Each
 * display call swaps input and runs the activity, which hands control to the next one by throwing
 * ActivityChangeException. close() and dispose() end the game; window changes from other threads
 * are queued with invokeOnAnimator.
 */
package owg.lgm.plaf;

import com.jogamp.common.util.IOUtil;
import com.jogamp.nativewindow.WindowClosingProtocol;
import com.jogamp.nativewindow.util.RectangleImmutable;
import com.jogamp.newt.Display;
import com.jogamp.newt.NewtFactory;
import com.jogamp.newt.Screen;
import com.jogamp.newt.opengl.GLWindow;
import com.jogamp.opengl.DebugGL2;
import com.jogamp.opengl.GL;
import com.jogamp.opengl.GL2ES1;
import com.jogamp.opengl.GLAutoDrawable;
import com.jogamp.opengl.GLCapabilities;
import com.jogamp.opengl.GLEventListener;
import com.jogamp.opengl.GLProfile;
import com.jogamp.opengl.util.GLBuffers;

import java.io.File;
import java.io.IOException;
import java.nio.FloatBuffer;

import owg.lgm.Activity;
import owg.lgm.Fonts;
import owg.lgm.GMLib;
import owg.lgm.GameConfig;
import owg.lgm.ResourceException;
import owg.lgm.gl.AttribArray;
import owg.lgm.gl.BufferUsage;
import owg.lgm.gl.DataType;
import owg.lgm.gl.DrawCommand;
import owg.lgm.gl.GLResource;
import owg.lgm.gl.Mesh;
import owg.lgm.gl.PrimitiveType;
import owg.lgm.gl.VertexAttribute;
import owg.lgm.gl.VertexBufferObject;
import owg.lgm.in.InputState;
import owg.lgm.in.VK;
import owg.lgm.loader.LoadingScreen;
import owg.lgm.room.ActivityChangeException;
import owg.lgm.room.ActivityChangeType;
import owg.lgm.util.FramebufferManager;
import owg.lgm.util.FramebufferManagerDummy;
import owg.lgm.util.FramebufferManagerImpl;
import owg.util.applicationdirectory.ApplicationDirectoryFinder;
import owg.util.autoname.AutoName;
import owg.util.printstreamlogger.PrintStreamLogger;

public class Engine implements GLEventListener {
	/**
	 * INITIAL until the first init finishes its one-time setup, then RUNNING; ENDED once the game
	 * has ended, after which init does nothing.
	 */
	protected enum Status {INITIAL, RUNNING, ENDED};
	
	public static final boolean IS_DESKTOP = true;
	/**
	 * Set in the constructor; InputHandler and JAVAFILE reach the engine through this field, so
	 * the Engine must be constructed before they use it.
	 */
	public static Engine EN;

	public final File dir=ApplicationDirectoryFinder.findApplicationDirectory(Engine.class);
	public final InputHandler ih;
	public InputState in;

	public final GameConfig gameConfig;
	public FramebufferManager fbm;

	public final Display display;
	public final Screen screen;
	public final GLWindow window;
	public final UltimateAnimator animator;
	/**
	 * Set by close() and read in dispose() to tell a real game end apart from other disposals of
	 * the GL context.
	 */
	protected volatile boolean windowDestroyed = false;

	protected Status status = Status.INITIAL;
	public Activity act;
	public Mesh nwRect;
	public long time;

	/**
	 * The LoadingScreen becomes the first activity before the window is created because its width
	 * and height set the initial surface size.
	 */
	public Engine(GameConfig gameConfig, Runnable startAction) throws IOException {
		PrintStreamLogger.replaceOut();
		System.out.println("Game Directory: "+dir);
		AutoName.enabled = true;
		EN = this;
		this.gameConfig = gameConfig;
		if (gameConfig.icons != null) {
			NewtFactory.setWindowIcons(new IOUtil.ClassResources(gameConfig.icons, getClass().getClassLoader(), gameConfig.getClass()));
		}
		ih = new InputHandler();
		LoadingScreen loader = new LoadingScreen(startAction);
		act = loader;
		display = NewtFactory.createDisplay(null);
		screen = NewtFactory.createScreen(display, 0);
		GLProfile profile = GLProfile.get(GLProfile.GL2);
		GLCapabilities caps = new GLCapabilities(profile);
		caps.setDepthBits(24);
		caps.setStencilBits(8);
		caps.setRedBits(8);
		caps.setGreenBits(8);
		caps.setBlueBits(8);
		window = GLWindow.create(screen, caps);
		window.setUndecorated(gameConfig.borderless);
		window.setResizable(gameConfig.resizeable);
		window.setTitle(gameConfig.name);
		window.setSurfaceSize(loader.getWidth(), loader.getHeight());
		// Window close requests are not acted on directly; InputHandler.windowDestroyNotify turns
		// them into an Escape press or a call to close().
		window.setDefaultCloseOperation(WindowClosingProtocol.WindowClosingMode.DO_NOTHING_ON_CLOSE);
		window.addGLEventListener(this);
		ih.init(window);
		animator = new UltimateAnimator(30, false);
		window.setVisible(false, true);
		animator.start();
	}

	protected boolean fullscreen=false;
	/**
	 * The flag is stored at once so isFullscreen reports the request immediately; the real switch
	 * runs on the animator thread and is skipped if the window already matches the flag at that
	 * time.
	 */
	public void setFullscreen(boolean b) {
		this.fullscreen = b;
		animator.invokeOnAnimator(() -> {
			if (window.isFullscreen() != fullscreen)
				window.setFullscreen(fullscreen);
		});
	}
	
	public boolean isFullscreen() {
		return fullscreen;
	}

	public GL2ES1 gl;

	@Override
	public void init(GLAutoDrawable drawable) {
		if (status == Status.ENDED) return;
		XKBFix.apply(display,window);
		gl = new DebugGL2(drawable.getGL().getGL2());
		GLResource.initAll(gl);
		if (status == Status.INITIAL) {
			// Four vertices (0,0), (1,0), (0,1), (1,1) form a unit square as a triangle strip;
			// both attributes read the same buffer with stride 8 bytes and offset 0, so texture
			// coordinates equal positions.
			FloatBuffer nwVerts = GLBuffers.newDirectFloatBuffer(8);
			nwVerts.put(0f).put(0f)
			.put(1f).put(0f)
			.put(0f).put(1f)
			.put(1f).put(1f);
			nwVerts.flip();
			VertexBufferObject nwBuf = new VertexBufferObject(EN.gl, nwVerts, BufferUsage.STATIC_DRAW);
			nwRect = new Mesh(DrawCommand.drawArrays(PrimitiveType.TRIANGLE_STRIP, 0, 4),
					new AttribArray(nwBuf, VertexAttribute.POSITION, 2, DataType.FLOAT, 2*Float.BYTES, 0),
					new AttribArray(nwBuf, VertexAttribute.TEXTURE_COORDINATE_0, 2, DataType.FLOAT, 2*Float.BYTES, 0)
					);
			// Running with -Dgl.nofbo=true selects the dummy framebuffer manager; any other value
			// or no value selects the real one.
			if ("true".equals(System.getProperty("gl.nofbo"))) {
				fbm = new FramebufferManagerDummy(nwRect);
			} else {
				fbm = new FramebufferManagerImpl(nwRect);
			}
			try {
				Fonts.loadDefaultFont(gl);
			} catch (IOException e) {
				throw new ResourceException("Failed to load default font", e);
			}
			GMLib.init();
			// A null change type marks the first activity's start, since there is no previous
			// activity.
			act.start(gl, null);
			animator.add(window);
			// Center the window on its monitor
			animator.invokeOnAnimator(() -> {
				// The window is centred in its monitor's viewport; e.g. a viewport at x 0 that is
				// 1920 wide and a 640-wide window give x = 0 + (1920 - 640) / 2 = 640.
				RectangleImmutable vp=screen.getMainMonitor(window.getBounds()).getViewportInWindowUnits();
				window.setPosition(vp.getX()+(vp.getWidth()-window.getWidth())/2, vp.getY()+(vp.getHeight()-window.getHeight())/2);
			});
			status =Status.RUNNING;
		}
		animator.resetFPSCounter();
	}

	@Override
	public void dispose(GLAutoDrawable drawable) {
		if (gl != null) {
			if (windowDestroyed && status != Status.ENDED) {
				act.end(gl, ActivityChangeType.GAME_END);
				status = Status.ENDED;
			}
			animator.stop();
			GLResource.uninitAll(gl);
			gl = null;
		}
	}

	@Override
	public void display(GLAutoDrawable drawable) {
		try {
			in=ih.swap();
			if (in.getSurfaceWidth() <= 0 || in.getSurfaceHeight() <= 0) return;
			act.run(gl);
		} catch (ActivityChangeException ex) {
			handleActivityChange(ex, 16);
		} catch (RuntimeException err) {
			animator.pause();
			err.printStackTrace();
		}
		time++;
	}

	public void clear() {
		// The packed colour is split into 0–255 channels and divided by 255; e.g. red 255 becomes
		// 1.0, and alpha is always 1.
		int clearColor = gameConfig.colorOutsideRoom;
		gl.glClearColor(GMLib.color_get_red(clearColor) / 255f, GMLib.color_get_green(clearColor) / 255f,
				GMLib.color_get_blue(clearColor) / 255f, 1f);
		gl.glClear(GL.GL_COLOR_BUFFER_BIT);
	}

	/**
	 * Ends the current activity. A null next activity ends the game. Otherwise the next activity
	 * is started and run at once in the same frame with freshly swapped input. A change thrown
	 * during that start or run recurses with limit-1, so a call with 16 allows 17 changes in one
	 * frame. The 18th throws, and because that happens inside display's catch clause it propagates
	 * out of display.
	 */
	protected void handleActivityChange(ActivityChangeException ex, int limit) {
		try {
			act.end(gl, ex.type);
			if (ex.next == null) {
				status = Status.ENDED;
				close();
				return;
			}
			act = ex.next;
			act.start(gl, ex.type);
			in=ih.swap();
			act.run(gl);
		} catch (ActivityChangeException e) {
			if (limit == 0)
				throw new RuntimeException("Too many instantaneous activity changes (act="+act+")");
			handleActivityChange(e, limit-1);
		}
	}

	@Override
	public void reshape(GLAutoDrawable drawable, int x, int y, int width, int height) {
	}

	public void close() {
		// Set before the destroy is queued so that the dispose triggered by it ends the activity.
		windowDestroyed = true;
		animator.invokeOnAnimator(() -> window.destroy());
	}

	public int getSurfaceWidth() {
		// Valid only after the first frame has swapped input into in.
		return in.getSurfaceWidth();
	}

	public int getSurfaceHeight() {
		return in.getSurfaceHeight();
	}

	public float getDPI() {
		// getPixelsPerMM fills the horizontal and vertical densities; their mean times 25.4 mm per
		// inch gives DPI, e.g. 4 and 4 px/mm give 101.6.
		float[] tmp = new float[2];
		window.getPixelsPerMM(tmp);
		return (tmp[0]+tmp[1])*25.4f/2;
	}

	public double getFPS() {
		return animator.getLastFPS();
	}

	public void resetFrameTime() {
		animator.resetFrameTime();
	}

	public void setTargetFPS(int fps) {
		animator.setTargetFPS(fps);
	}
	
	public int getTargetFPS() {
		return animator.getTargetFPS();
	}
	
	public void setTitle(String caption) {
		this.animator.invokeOnAnimator(() -> window.setTitle(caption));
	}

	public void setKeepAlive(boolean b) {
	}
	
	public boolean isFocused() {
		return in.isFocused();
	}
	
	public boolean isTouchMode() {
		return false;
	}

	public String toString(VK key) {
		return ih.toString(key);
	}

	public void pollForGamepads() {
		ih.reloadControllerSupport();
	}
}
