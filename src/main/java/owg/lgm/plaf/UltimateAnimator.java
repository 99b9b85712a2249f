/*
 * Drives a set of GLAutoDrawables from one thread, which it creates on start. Each pass of frame()
 * copies the drawable set under stateLock, displays the realized drawables, runs the tasks queued
 * through invokeOnAnimator, updates the FPS statistics, and then sleeps until the next frame
 * deadline. stateLock guards the state, the timing fields and the drawable set, while the task
 * queue is guarded by its own monitor. When paused, the thread only sleeps one frame period per
 * pass. After stop() the thread exits when it next checks the state.
 */
package owg.lgm.plaf;

import com.jogamp.opengl.GLAnimatorControl;
import com.jogamp.opengl.GLAutoDrawable;
import com.jogamp.opengl.GLException;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Queue;

/**
 * An animator that displays all of its drawables from a single thread, at a
 * target frame rate, and runs queued tasks after each frame.
 */
public class UltimateAnimator implements GLAnimatorControl, Runnable {
	protected static final int STOPPED = 0;
	protected static final int ANIMATING = 1;
	protected static final int PAUSED = 2;
	protected int targetFPS;
	/**
	 * Holds Long.MIN_VALUE until resetFPSCounter runs, which start() always calls.
	 */
	protected long fpsStartTime = Long.MIN_VALUE;
	protected long lastFPSUpdateTime = fpsStartTime;
	protected int lastFPSPeriod = 0;
	/**
	 * System.nanoTime deadline of the next frame; frame() advances it by one period per drawn
	 * frame.
	 */
	protected long frameTime = Long.MIN_VALUE;
	protected int totalFPSFrames = 0;
	/**
	 * Frames between FPS measurements; a value of zero or less turns measuring off in frame().
	 */
	protected int updateFPSFrames;
	protected int framesUntilFPSUpdate;
	protected PrintStream fpsOut = null;
	protected Object stateLock = new Object();
	protected int state = STOPPED;
	protected Thread thread = null;
	protected final boolean daemon;
	protected Queue<Runnable> runnables = new LinkedList<Runnable>();

	public UltimateAnimator(final int targetFPS, final boolean daemon, final GLAutoDrawable... drawables) {
		this.targetFPS = targetFPS;
		// A targetFPS of 0 leaves frames uncapped but still measures over 60 frames.
		this.updateFPSFrames = (targetFPS == 0) ? 60 : targetFPS;
		this.framesUntilFPSUpdate = targetFPS;
		this.daemon = daemon;
		// The drawables field initializer runs before this body, so the set already exists here
		// even though it is declared further down.
		this.drawables.addAll(Arrays.asList(drawables));
		for (final GLAutoDrawable d : drawables) {
			d.setAnimator(this);
		}
	}

	@Override
	public void setUpdateFPSFrames(final int frames, final PrintStream out) {
		synchronized (stateLock) {
			this.updateFPSFrames = frames;
			this.framesUntilFPSUpdate = frames;
			this.fpsOut = out;
			resetFPSCounter();
		}
	}

	@Override
	public void resetFPSCounter() {
		synchronized (stateLock) {
			fpsStartTime = System.currentTimeMillis();
			lastFPSUpdateTime = fpsStartTime;
			totalFPSFrames = 0;
			framesUntilFPSUpdate = updateFPSFrames;
			resetFrameTime();
		}
	}

	public void resetFrameTime() {
		synchronized (stateLock) {
			frameTime = System.nanoTime();
		}
	}

	@Override
	public int getUpdateFPSFrames() {
		synchronized (stateLock) {
			return this.updateFPSFrames;
		}
	}

	@Override
	public long getFPSStartTime() {
		synchronized (stateLock) {
			return this.fpsStartTime;
		}
	}

	@Override
	public long getLastFPSUpdateTime() {
		synchronized (stateLock) {
			return this.lastFPSUpdateTime;
		}
	}

	@Override
	public long getLastFPSPeriod() {
		synchronized (stateLock) {
			return this.lastFPSPeriod;
		}
	}

	@Override
	public float getLastFPS() {
		synchronized (stateLock) {
			// Averages the last measuring window, e.g. 60 frames in 1000 ms gives 60.0.
			return lastFPSPeriod == 0 ? 0 : 1000f * updateFPSFrames / lastFPSPeriod;
		}
	}

	@Override
	public int getTotalFPSFrames() {
		synchronized (stateLock) {
			return this.totalFPSFrames;
		}
	}

	@Override
	public long getTotalFPSDuration() {
		synchronized (stateLock) {
			return System.currentTimeMillis() - fpsStartTime;
		}
	}

	@Override
	public float getTotalFPS() {
		synchronized (stateLock) {
			// The denominator is in milliseconds and ends at the last FPS measurement, not at the
			// current time.
			return totalFPSFrames / ((float) (lastFPSUpdateTime - fpsStartTime));
		}
	}

	@Override
	public boolean isStarted() {
		synchronized (stateLock) {
			return this.state != STOPPED;
		}
	}

	@Override
	public boolean isAnimating() {
		synchronized (stateLock) {
			return this.state == ANIMATING;
		}
	}

	@Override
	public boolean isPaused() {
		synchronized (stateLock) {
			return this.state == PAUSED;
		}
	}

	@Override
	public Thread getThread() {
		synchronized (stateLock) {
			return this.thread;
		}
	}

	@Override
	public boolean start() {
		synchronized (stateLock) {
			if (state != STOPPED) {
				return false;
			}
			state = ANIMATING;
			// A fresh thread is made on every start, and counters and frameTime are reset before
			// it runs.
			thread = new Thread(this);
			resetFPSCounter();
			thread.setDaemon(daemon);
			thread.start();
			return true;
		}
	}

	@Override
	public boolean stop() {
		synchronized (stateLock) {
			if (state == STOPPED) {
				return false;
			}
			// Does not wait for the thread; the current frame finishes and the loop ends at its
			// next state check.
			state = STOPPED;
			thread = null;
			return true;
		}
	}

	@Override
	public boolean pause() {
		synchronized (stateLock) {
			if (state != ANIMATING) {
				return false;
			}
			state = PAUSED;
			return true;
		}
	}

	@Override
	public boolean resume() {
		synchronized (stateLock) {
			if (state != PAUSED) {
				return false;
			}
			state = ANIMATING;
			// Restarts the deadline from now, so time spent paused is not counted as lateness.
			resetFrameTime();
			return true;
		}
	}

	/**
	 * Insertion order is display order; adding the same drawable twice has no effect.
	 */
	LinkedHashSet<GLAutoDrawable> drawables = new LinkedHashSet<GLAutoDrawable>();

	@Override
	public void add(final GLAutoDrawable drawable) {
		synchronized (stateLock) {
			drawables.add(drawable);
			drawable.setAnimator(this);
		}
	}

	@Override
	public void remove(final GLAutoDrawable drawable) {
		synchronized (stateLock) {
			drawables.remove(drawable);
			// Leaves the animator alone if another animator has since claimed the drawable.
			if (drawable.getAnimator() == this) {
				drawable.setAnimator(null);
			}
		}
	}

	public GLAutoDrawable[] getDrawables() {
		synchronized (stateLock) {
			return drawables.toArray(new GLAutoDrawable[drawables.size()]);
		}
	}

	UncaughtExceptionHandler exceptionHandler = null;

	@Override
	public UncaughtExceptionHandler getUncaughtExceptionHandler() {
		synchronized (stateLock) {
			return exceptionHandler;
		}
	}

	@Override
	public void setUncaughtExceptionHandler(final UncaughtExceptionHandler handler) {
		synchronized (stateLock) {
			this.exceptionHandler = handler;
		}
	}

	@Override
	public void run() {
		// frame() does all the work; it returns false once stopped or after a display failure was
		// passed to the handler.
		while (frame()) {
		}
	}

	protected boolean frame() {
		final UncaughtExceptionHandler exceptionHandler;
		long waitTime;
		GLAutoDrawable[] drawables = null;
		// Display happens outside the lock on a copy, so add or remove during a frame takes effect
		// next frame.
		synchronized (stateLock) {
			if (state == STOPPED) {
				return false;
			}
			exceptionHandler = this.exceptionHandler;
			if (state == PAUSED) {
				// Integer division, e.g. targetFPS 30 sleeps 33 ms.
				if (targetFPS <= 0) {
					waitTime = 1000 / 60; /* default 60 fps */
				} else {
					waitTime = 1000 / targetFPS;
				}
			} else {
				drawables = this.drawables.toArray(new GLAutoDrawable[this.drawables.size()]);
				waitTime = 0;
			}
		}
		if (drawables != null) {
			Throwable exception = null;
			for (final GLAutoDrawable d : drawables) {
				try {
					if (d.isRealized()) {
						d.display();
					}
				} catch (final Throwable ex) {
					// Strips GLException wrappers whose message starts with "Caught " to reach the
					// cause thrown inside display. With a handler the animator reports, stops and
					// ends the loop; without one the exception ends the thread.
					exception = ex;
					/*
					 * Unwrap the original cause from the exceptions wrapped around it
					 */
					if (exception instanceof RuntimeException && exception.getCause() instanceof GLException
							&& exception.getCause().getMessage().startsWith("Caught ")
							&& exception.getCause().getCause() != null) {
						exception = exception.getCause().getCause();
					}
					if (exception instanceof GLException && exception.getCause() != null
							&& exception.getMessage().startsWith("Caught ")) {
						exception = exception.getCause();
					}
					if (null != exceptionHandler) {
						exceptionHandler.uncaughtException(this, d, exception);
						stop();
						return false;
					}
					if (exception instanceof RuntimeException) {
						throw (RuntimeException) exception;
					}
					throw new RuntimeException(exception);
				}
			}
			{
				final Runnable runn[];
				// Snapshot and clear, so tasks queued while these run wait for the next frame.
				synchronized (runnables) {
					runn = runnables.toArray(new Runnable[runnables.size()]);
					runnables.clear();
				}
				// If a task throws, the rest of this batch is dropped; with a handler set,
				// animation continues.
				try {
					for (int i = 0; i < runn.length; i++) {
						runn[i].run();
					}
				} catch (final Throwable ex) {
					exception = ex;
					if (null == exceptionHandler) {
						if (exception instanceof RuntimeException) {
							throw (RuntimeException) exception;
						}
						throw new RuntimeException(exception);
					}
					exceptionHandler.uncaughtException(this, null, exception);
				}
			}
			synchronized (stateLock) {
				if (updateFPSFrames > 0) {
					framesUntilFPSUpdate--;
					// E.g. with updateFPSFrames 60, every 60th frame records the milliseconds
					// since the previous measurement.
					if (framesUntilFPSUpdate <= 0) {
						final long currentTime = System.currentTimeMillis();
						lastFPSPeriod = (int) (currentTime - lastFPSUpdateTime);
						lastFPSUpdateTime = currentTime;
						framesUntilFPSUpdate = updateFPSFrames;
						if (null != fpsOut) {
							fpsOut.println(getLastFPS());
						}
					}
				}
				final long nanoTime = System.nanoTime();
				// After a stall over half a second, or on a MIN_VALUE deadline, resync to now
				// instead of rushing to catch up.
				if (Math.abs(frameTime - nanoTime) > 500_000_000) {
					// desynchronized
					frameTime = nanoTime;
				}
				if (targetFPS > 0) {
					// E.g. 60 FPS adds 16,666,666 ns; with targetFPS 0 the deadline stays at about
					// now, so no sleep happens.
					frameTime += 1000000000L / targetFPS;
				}
				// Remaining nanoseconds truncated to whole milliseconds; a late frame gives zero
				// or less and skips the sleep.
				waitTime = (frameTime - nanoTime) / 1000000L;
			}
		}
		if (waitTime > 0) {
			try {
				// An interrupt only shortens this sleep; the loop continues.
				Thread.sleep(waitTime);
			} catch (final InterruptedException ie) {
			}
		}
		return true;
	}

	/**
	 * Tasks run on the animator thread after the drawables display, and only on animating frames,
	 * so while paused they stay queued.
	 */
	public void invokeOnAnimator(final Runnable task) {
		synchronized (runnables) {
			runnables.offer(task);
		}
	}

	public long getFrameTime() {
		synchronized (stateLock) {
			return this.frameTime;
		}
	}

	public int getTargetFPS() {
		synchronized (stateLock) {
			return this.targetFPS;
		}
	}

	/**
	 * Used from the next frame's deadline step onward.
	 */
	public void setTargetFPS(int fps) {
		synchronized (stateLock) {
			this.targetFPS = fps;
		}
	}

}
