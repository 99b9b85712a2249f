/*
 * Stand-in for outside code (the CompetentAudio library) that can't be had here. It is a small
 * working software mixer with the calls this game makes. Machines (sinks, mixers and samplers) are
 * named by long handles; 0 is never a handle. A sink, once opened, runs a daemon thread that mixes
 * everything under it, one buffer of the sink's size at a time, at the sink's frame rate: each
 * playing sampler consumes its clip queue at its clip's rate times its frequency ratio, through
 * its channel matrix and gain, each mixer applies its gain to the sum of its inputs, and the sink
 * writes the mix as 16-bit PCM to a javax.sound.sampled SourceDataLine. Where no line can be had
 * (no sound card), the mix is discarded at the same pace, silently. Gain, matrix and frequency
 * changes ramp linearly over the given fade time, counted in the sink's frames. All machine state
 * is guarded by the CA instance's lock; the sink thread holds it while it mixes a buffer.
 */
package owg.competent;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.SourceDataLine;

/**
 * The audio system: the one instance is {@link #CA}.
 */
public final class CompetentAudio {
	/**
	 * The audio system.
	 */
	public static final CompetentAudio CA = new CompetentAudio();

	/**
	 * Run, in order, when the audio system is uninitialized, before its sinks stop.
	 */
	private static final List<Consumer<CompetentAudio>> uninitializeListeners = new CopyOnWriteArrayList<>();

	/**
	 * @return The live list of listeners to run when the audio system is uninitialized (see
	 *         {@link #uninitialize()}). Each runs once, with the audio system still working, and is
	 *         then removed from the list. Add to it to shut down anything that feeds audio.
	 */
	public static List<Consumer<CompetentAudio>> uninitializeListeners() {
		return uninitializeListeners;
	}

	/**
	 * All live machines by handle.
	 */
	private final Map<Long, Node> machines = new HashMap<>();
	private long nextHandle = 1;

	private CompetentAudio() {
	}

	/**
	 * Shut the audio system down: run and remove the uninitialize listeners (outside the lock, so
	 * they may still use the audio system and wait for their own threads), then stop every sink's
	 * thread and close its line. Machines stay valid but no longer advance. CALoader.initialize
	 * arranges for this to run when the JVM shuts down. Calling it again only runs listeners added
	 * since.
	 */
	public void uninitialize() {
		final List<Consumer<CompetentAudio>> ls = new ArrayList<>(uninitializeListeners);
		uninitializeListeners.removeAll(ls);
		for (final Consumer<CompetentAudio> l : ls) {
			try {
				l.accept(this);
			} catch (final RuntimeException err) {
				err.printStackTrace();
			}
		}
		final List<Thread> threads = new ArrayList<>();
		synchronized (this) {
			for (final Node n : machines.values()) {
				if (n instanceof Sink) {
					final Sink s = (Sink) n;
					s.running = false;
					if (s.thread != null) {
						threads.add(s.thread);
					}
				}
			}
		}
		for (final Thread t : threads) {
			t.interrupt();
			try {
				t.join(1000);
			} catch (final InterruptedException err) {
				Thread.currentThread().interrupt();
				return;
			}
		}
	}

	/**
	 * Create an output sink. It makes no sound until it is opened.
	 *
	 * @param model      The speaker layout, which gives the number of output channels.
	 * @param bufferSize The number of frames mixed and written at a time.
	 * @return The sink's handle.
	 */
	public synchronized long newSink(final SoundModel model, final int bufferSize) {
		if (model == null) {
			throw new NullPointerException("model must not be null");//$NON-NLS-1$
		}
		if (bufferSize < 1) {
			throw new IllegalArgumentException("Buffer size must be positive: " + bufferSize);//$NON-NLS-1$
		}
		return register(new Sink(nextHandle++, model, bufferSize));
	}

	/**
	 * Open a sink on an output device and start mixing into it.
	 *
	 * @param sink   The sink.
	 * @param device The index of the device in AudioSystem.getMixerInfo(), or -1 for the default
	 *               device. If the device has no suitable line, the mix is discarded instead.
	 * @param rate   The output frame rate, in frames per second.
	 */
	public synchronized void openSink(final long sink, final int device, final int rate) {
		final Sink s = get(sink, Sink.class);
		if (rate < 1) {
			throw new IllegalArgumentException("Frame rate must be positive: " + rate);//$NON-NLS-1$
		}
		if (s.rate != 0) {
			throw new IllegalStateException("Sink " + sink + " is already open");//$NON-NLS-1$//$NON-NLS-2$
		}
		s.device = device;
		s.rate = rate;
		s.running = true;
		s.thread = new Thread(() -> s.loop(this), "competent-audio-sink-" + sink);//$NON-NLS-1$
		s.thread.setDaemon(true);
		s.thread.start();
	}

	/**
	 * Create a mixer, which sums its inputs, applies its gain, and feeds its parent.
	 *
	 * @param parent A sink or mixer.
	 * @return The mixer's handle.
	 */
	public synchronized long newMixer(final long parent) {
		final Bus p = get(parent, Bus.class);
		return attach(p, new Bus(nextHandle++));
	}

	/**
	 * Create a sampler, which plays a queue of clips into its parent. It starts stopped, with an
	 * empty queue, gain 1, frequency ratio 1, no looping, and the default channel routing (a mono
	 * clip goes to every output channel; otherwise input channel i goes to output channel i).
	 *
	 * @param parent A sink or mixer.
	 * @return The sampler's handle.
	 */
	public synchronized long newSampler(final long parent) {
		final Bus p = get(parent, Bus.class);
		return attach(p, new Sampler(nextHandle++));
	}

	/**
	 * Add a clip to the end of a sampler's queue. The data between the clip buffer's position and
	 * limit is taken as it is at this call.
	 *
	 * @param sampler The sampler.
	 * @param copy    Whether to copy the data now, so that the caller may overwrite the buffer
	 *                afterwards. If false, the sampler reads the buffer's memory while it plays.
	 * @param consume Whether the clip leaves the queue once it has been played through (streaming).
	 *                If false, it stays queued and plays again on the next play() or loop.
	 * @param clip    The clip.
	 */
	public synchronized void enqueueClip(final long sampler, final boolean copy, final boolean consume,
			final CAClip clip) {
		final Sampler s = get(sampler, Sampler.class);
		s.queue.add(new Entry(clip.take(copy), consume));
	}

	/**
	 * @return The number of clips in a sampler's queue, counting the one playing. Consumed clips
	 *         leave the queue as they finish.
	 */
	public synchronized int getClipQueueSize(final long sampler) {
		return get(sampler, Sampler.class).queue.size();
	}

	/**
	 * Start a sampler if it is not playing, from where its queue stands. A playing sampler is left
	 * alone (unlike play(), which restarts it).
	 */
	public synchronized void ensurePlaying(final long sampler) {
		final Sampler s = get(sampler, Sampler.class);
		if (s.state != SamplerState.PLAYING) {
			s.state = SamplerState.PLAYING;
			s.settle();
		}
	}

	/**
	 * Start a sampler from the start of its queue, restarting it if it is playing. With nothing to
	 * play in its queue it stays stopped.
	 */
	public synchronized void play(final long sampler) {
		final Sampler s = get(sampler, Sampler.class);
		s.current = 0;
		s.pos = 0;
		s.state = SamplerState.PLAYING;
		s.settle();
	}

	/**
	 * Stop a sampler and rewind it to the start of its queue. Queued clips stay queued.
	 */
	public synchronized void stop(final long sampler) {
		get(sampler, Sampler.class).rewind();
	}

	/**
	 * @return Whether the sampler is playing or stopped.
	 */
	public synchronized SamplerState getState(final long sampler) {
		return get(sampler, Sampler.class).state;
	}

	/**
	 * Set whether a sampler goes back to the first clip of its queue, instead of stopping, when it
	 * reaches the end.
	 */
	public synchronized void setLooping(final long sampler, final boolean looping) {
		get(sampler, Sampler.class).looping = looping;
	}

	/**
	 * Set how a sampler's input channels reach its output channels.
	 *
	 * @param sampler     The sampler.
	 * @param fade        The time, in seconds, to ramp from the current matrix to this one.
	 * @param inChannels  The number of input channels (the clips' channel count).
	 * @param outChannels The number of output channels (the sink's channel count).
	 * @param matrix      inChannels × outChannels gains, from the buffer's position, one row of
	 *                    outChannels gains per input channel: the gain from input i to output o is
	 *                    at i * outChannels + o. It is read now and not kept.
	 */
	public synchronized void setChannelMatrix(final long sampler, final double fade, final int inChannels,
			final int outChannels, final FloatBuffer matrix) {
		final Sampler s = get(sampler, Sampler.class);
		if (inChannels < 1 || outChannels < 1) {
			throw new IllegalArgumentException("Bad matrix size: " + inChannels + "x" + outChannels);//$NON-NLS-1$//$NON-NLS-2$
		}
		final double[] target = new double[inChannels * outChannels];
		for (int i = 0; i < target.length; ++i) {
			target[i] = matrix.get(matrix.position() + i);
		}
		s.matrix.set(inChannels, outChannels, target, fade, s.sink().rate);
	}

	/**
	 * Set a sampler's playback speed.
	 *
	 * @param sampler The sampler.
	 * @param fade    The time, in seconds, to ramp to the new speed.
	 * @param ratio   The playback speed relative to the clip's own rate; 1 is normal, 2 is twice
	 *                as fast and an octave higher. Must not be negative.
	 */
	public synchronized void setFrequency(final long sampler, final double fade, final double ratio) {
		final Sampler s = get(sampler, Sampler.class);
		if (!(ratio >= 0) || Double.isInfinite(ratio)) {
			throw new IllegalArgumentException("Bad frequency ratio: " + ratio);//$NON-NLS-1$
		}
		s.frequency.set(ratio, fade, s.sink().rate);
	}

	/**
	 * Set the gain of any machine: a sampler's output, a mixer's sum, or a sink's mix.
	 *
	 * @param node The machine.
	 * @param fade The time, in seconds, to ramp to the new gain.
	 * @param gain The new linear gain; 1 leaves the signal as it is.
	 */
	public synchronized void setGain(final long node, final double fade, final double gain) {
		final Node n = get(node, Node.class);
		if (Double.isNaN(gain) || Double.isInfinite(gain)) {
			throw new IllegalArgumentException("Bad gain: " + gain);//$NON-NLS-1$
		}
		n.gain.set(gain, fade, n.sink().rate);
	}

	/**
	 * Delete a machine and everything under it. A deleted sink's thread ends. The handles become
	 * invalid.
	 */
	public synchronized void deleteMachine(final long node) {
		final Node n = get(node, Node.class);
		if (n.parent != null) {
			n.parent.children.remove(n);
			n.parent = null;
		}
		forget(n);
	}

	private void forget(final Node n) {
		machines.remove(n.handle);
		if (n instanceof Bus) {
			for (final Node c : ((Bus) n).children) {
				forget(c);
			}
		}
		if (n instanceof Sink) {
			final Sink s = (Sink) n;
			s.running = false;
			if (s.thread != null) {
				s.thread.interrupt();
			}
		}
		if (n instanceof Sampler) {
			((Sampler) n).rewind();
		}
	}

	private long register(final Node n) {
		machines.put(n.handle, n);
		return n.handle;
	}

	private long attach(final Bus parent, final Node n) {
		n.parent = parent;
		parent.children.add(n);
		return register(n);
	}

	private <T extends Node> T get(final long handle, final Class<T> type) {
		final Node n = machines.get(handle);
		if (n == null) {
			throw new IllegalArgumentException("No such machine: " + handle);//$NON-NLS-1$
		}
		if (!type.isInstance(n)) {
			throw new IllegalArgumentException("Machine " + handle + " is a " + n.getClass().getSimpleName()//$NON-NLS-1$//$NON-NLS-2$
					+ ", not a " + type.getSimpleName());//$NON-NLS-1$
		}
		return type.cast(n);
	}

	/**
	 * A value that moves linearly to a target over a number of frames.
	 */
	static final class Ramp {
		double value;
		double target;
		double step;
		long left;

		Ramp(final double value) {
			this.value = value;
			this.target = value;
		}

		/**
		 * Ramp to the target over the given seconds at the given rate; at once if either is not
		 * positive (a sink that is not open yet has rate 0).
		 */
		void set(final double target, final double seconds, final int rate) {
			this.target = target;
			final long frames = seconds > 0 && rate > 0 ? Math.round(seconds * rate) : 0;
			if (frames < 1) {
				value = target;
				left = 0;
			} else {
				left = frames;
				step = (target - value) / frames;
			}
		}

		/**
		 * @return The value for this frame, moving on to the next.
		 */
		double next() {
			final double v = value;
			if (left > 0) {
				value = --left == 0 ? target : value + step;
			}
			return v;
		}
	}

	/**
	 * A sampler's channel matrix, ramping like Ramp. Null values mean the default routing.
	 */
	static final class MatrixRamp {
		int in;
		int out;
		double[] value;
		double[] target;
		double[] step;
		long left;

		static double[] defaults(final int in, final int out) {
			final double[] m = new double[in * out];
			for (int i = 0; i < in; ++i) {
				for (int o = 0; o < out; ++o) {
					m[i * out + o] = in == 1 || i == o ? 1 : 0;
				}
			}
			return m;
		}

		void set(final int in, final int out, final double[] target, final double seconds, final int rate) {
			final double[] from = value != null && this.in == in && this.out == out ? value : defaults(in, out);
			this.in = in;
			this.out = out;
			this.target = target;
			final long frames = seconds > 0 && rate > 0 ? Math.round(seconds * rate) : 0;
			if (frames < 1) {
				value = target.clone();
				left = 0;
			} else {
				value = from.clone();
				step = new double[target.length];
				for (int i = 0; i < step.length; ++i) {
					step[i] = (target[i] - value[i]) / frames;
				}
				left = frames;
			}
		}

		/**
		 * @return The gain from input i of the given count to output o at this frame.
		 */
		double get(final int i, final int inCount, final int o) {
			if (value == null) {
				return inCount == 1 || i == o ? 1 : 0;
			}
			return i < in && o < out ? value[i * out + o] : 0;
		}

		void next() {
			if (left > 0) {
				if (--left == 0) {
					System.arraycopy(target, 0, value, 0, value.length);
				} else {
					for (int i = 0; i < value.length; ++i) {
						value[i] += step[i];
					}
				}
			}
		}
	}

	/**
	 * A machine.
	 */
	abstract static class Node {
		final long handle;
		Bus parent;
		final Ramp gain = new Ramp(1);

		Node(final long handle) {
			this.handle = handle;
		}

		Sink sink() {
			Node n = this;
			while (!(n instanceof Sink)) {
				n = n.parent;
			}
			return (Sink) n;
		}

		/**
		 * Add this machine's output for the given number of frames, interleaved, into out.
		 */
		abstract void render(float[] out, int frames, int channels, int rate);
	}

	/**
	 * A machine with inputs: a mixer, or a sink.
	 */
	static class Bus extends Node {
		final List<Node> children = new ArrayList<>();
		float[] sum = new float[0];

		Bus(final long handle) {
			super(handle);
		}

		@Override
		void render(final float[] out, final int frames, final int channels, final int rate) {
			final int n = frames * channels;
			if (sum.length < n) {
				sum = new float[n];
			} else {
				Arrays.fill(sum, 0, n, 0F);
			}
			for (final Node c : children) {
				c.render(sum, frames, channels, rate);
			}
			for (int f = 0; f < frames; ++f) {
				final double g = gain.next();
				for (int c = 0; c < channels; ++c) {
					out[f * channels + c] += sum[f * channels + c] * g;
				}
			}
		}
	}

	/**
	 * An output: the root of a tree of machines, with the thread that mixes it.
	 */
	static final class Sink extends Bus {
		final SoundModel model;
		final int bufferFrames;
		/** The frame rate; 0 until opened. */
		int rate = 0;
		int device = -1;
		volatile boolean running = false;
		Thread thread;

		Sink(final long handle, final SoundModel model, final int bufferFrames) {
			super(handle);
			this.model = model;
			this.bufferFrames = bufferFrames;
		}

		/**
		 * @return A started line for 16-bit little-endian PCM at this sink's rate and channel
		 *         count, or null if there is none.
		 */
		private SourceDataLine openLine(final AudioFormat fmt, final int bufferBytes) {
			try {
				final SourceDataLine line;
				if (device < 0) {
					line = AudioSystem.getSourceDataLine(fmt);
				} else {
					line = AudioSystem.getSourceDataLine(fmt, AudioSystem.getMixerInfo()[device]);
				}
				line.open(fmt, 4 * bufferBytes);
				line.start();
				return line;
			} catch (final Exception | LinkageError err) {
				return null;
			}
		}

		/**
		 * The sink thread: mix a buffer under the lock, then write it, or, with no line, wait out
		 * its duration.
		 */
		void loop(final CompetentAudio ca) {
			final int channels = model.channels;
			final float[] mix = new float[bufferFrames * channels];
			final byte[] pcm = new byte[mix.length * 2];
			SourceDataLine line = openLine(new AudioFormat(rate, 16, channels, true, false), pcm.length);
			long start = System.nanoTime();
			long done = 0;
			while (running) {
				synchronized (ca) {
					if (!running) {
						break;
					}
					Arrays.fill(mix, 0F);
					render(mix, bufferFrames, channels, rate);
				}
				for (int i = 0; i < mix.length; ++i) {
					final int v = (int) Math.round(Math.max(-1D, Math.min(1D, mix[i])) * 32767D);
					pcm[2 * i] = (byte) v;
					pcm[2 * i + 1] = (byte) (v >> 8);
				}
				if (line != null) {
					try {
						line.write(pcm, 0, pcm.length);
						continue;
					} catch (final RuntimeException err) {
						line.close();
						line = null;
						start = System.nanoTime();
						done = 0;
					}
				}
				done += bufferFrames;
				final long now = System.nanoTime();
				final long wait = start + done * 1_000_000_000L / rate - now;
				if (wait > 0) {
					try {
						Thread.sleep(wait / 1_000_000L, (int) (wait % 1_000_000L));
					} catch (final InterruptedException err) {
						// Woken to check running.
					}
				} else if (wait < -250_000_000L) {
					// Far behind (the machine stalled): carry on from now instead of rushing.
					start = now;
					done = 0;
				}
			}
			if (line != null) {
				line.stop();
				line.close();
			}
		}
	}

	/**
	 * A queued clip.
	 */
	static final class Entry {
		final CAClip.Data data;
		final boolean consume;

		Entry(final CAClip.Data data, final boolean consume) {
			this.data = data;
			this.consume = consume;
		}
	}

	/**
	 * A machine that plays a queue of clips.
	 */
	static final class Sampler extends Node {
		final List<Entry> queue = new ArrayList<>();
		SamplerState state = SamplerState.STOPPED;
		boolean looping = false;
		/** The index in the queue of the clip playing. */
		int current = 0;
		/** The position in that clip, in frames. */
		double pos = 0;
		final Ramp frequency = new Ramp(1);
		final MatrixRamp matrix = new MatrixRamp();

		Sampler(final long handle) {
			super(handle);
		}

		void rewind() {
			state = SamplerState.STOPPED;
			current = 0;
			pos = 0;
		}

		/**
		 * If playing, move past finished clips (removing consumed ones) until the position lies
		 * within a clip. At the end of the queue, go back to its start when looping and there is
		 * something to play, and stop otherwise.
		 */
		void settle() {
			while (state == SamplerState.PLAYING) {
				if (current >= queue.size()) {
					if (looping && totalFrames() > 0) {
						current = 0;
					} else {
						rewind();
						return;
					}
				}
				final Entry e = queue.get(current);
				if (pos < e.data.frames) {
					return;
				}
				pos -= e.data.frames;
				if (e.consume) {
					queue.remove(current);
				} else {
					++current;
				}
			}
		}

		private long totalFrames() {
			long t = 0;
			for (final Entry e : queue) {
				t += e.data.frames;
			}
			return t;
		}

		@Override
		void render(final float[] out, final int frames, final int channels, final int rate) {
			for (int f = 0; f < frames && state == SamplerState.PLAYING; ++f) {
				final CAClip.Data d = queue.get(current).data;
				final int i0 = (int) pos;
				final int i1 = i0 + 1 < d.frames ? i0 + 1 : i0;
				final double t = pos - i0;
				final double g = gain.next();
				for (int c = 0; c < d.channels; ++c) {
					final double a = d.sample(i0, c);
					final double v = (a + (d.sample(i1, c) - a) * t) * g;
					for (int o = 0; o < channels; ++o) {
						out[f * channels + o] += v * matrix.get(c, d.channels, o);
					}
				}
				matrix.next();
				pos += frequency.next() * d.rate / rate;
				settle();
			}
		}
	}
}
