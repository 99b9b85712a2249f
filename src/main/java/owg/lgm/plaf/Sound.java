package owg.lgm.plaf;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.HashMap;

import owg.competent.CAClip;
import owg.competent.CALoader;
import owg.competent.CompetentAudio;
import owg.competent.SampleFormat;
import owg.competent.SamplerState;
import owg.competent.SoundModel;
import owg.lgm.ResourceException;
import owg.lgm.util.FILE;
import owg.util.fileextensions.FileExtensions;
import owg.util.observables.DisposableImpl;

/**
 * An individual sound, loaded from a WAV file into memory, with a set of
 * samplers so that it can be played polyphonically.
 *
 * Loaded sounds are kept in a registry by name.
 */
public class Sound extends DisposableImpl {
	/**
	 * This is the registry of known Sounds.
	 */
	protected static final HashMap<String, Sound> registry = new HashMap<>();

	/**
	 * This is the stereo output sink shared by all sounds.
	 */
	public static final long sink;

	/**
	 * This is the mixer that all samplers play into.
	 */
	public static final long soundmixer;

	static {
		// This is the default buffer size. The "ca.buffersize" property overrides it, and a value
		// that won't parse is reported and ignored.
		int bsz = 800;
		final String prop = System.getProperty("ca.buffersize");//$NON-NLS-1$
		if (prop != null) {
			try {
				bsz = Integer.parseInt(prop);
			} catch (final NumberFormatException err) {
				err.printStackTrace();
			}
		}
		CALoader.initialize();
		sink = CompetentAudio.CA.newSink(SoundModel.STEREO, bsz);
		soundmixer = CompetentAudio.CA.newMixer(sink);

		CompetentAudio.CA.openSink(sink, -1, 44100);
	}

	/**
	 * Load a sound from the given file, and register it. Files that are not WAV
	 * files are ignored.
	 *
	 * @param current    The WAV file to load.
	 * @param polyphonic The number of concurrent instances to support.
	 */
	public static void load(final FILE current, final int polyphonic) throws IOException {
		final String ext = FileExtensions.getFileExtension(current.getPath());
		if (!"wav".equals(ext)) {//$NON-NLS-1$
			return;
		}
		try (final InputStream fin = current.read();) {
			final WAV wav = WAV.prepare(fin);
			final SampleFormat sf;
			if (wav.fmt.encoding == WAV.PCM_FLOAT) {
				if (wav.fmt.bitDepth != 32) {
					throw new IOException("Unsupported floating point sample size: " + wav.fmt.bitDepth);//$NON-NLS-1$
				}
				sf = SampleFormat.FLOAT32;
			} else if (wav.fmt.encoding == WAV.PCM_INT) {
				if (wav.fmt.bitDepth == 32) {
					sf = SampleFormat.INT32;
				} else if (wav.fmt.bitDepth == 24) {
					sf = SampleFormat.INT24;
				} else if (wav.fmt.bitDepth == 16) {
					sf = SampleFormat.INT16;
				} else if (wav.fmt.bitDepth == 8) {
					sf = SampleFormat.UINT8;
				} else {
					throw new IOException("Unsupported integer sample size: " + wav.fmt.bitDepth);//$NON-NLS-1$
				}
			} else {
				throw new IOException("Unsupported WAV encoding: " + wav.fmt.encoding);//$NON-NLS-1$
			}
			// Fills exactly dataSize bytes. A stream that ends early raises EOFException with the
			// count read so far. WAV samples are little-endian.
			final ByteBuffer data = ByteBuffer.allocateDirect(wav.dataSize);
			data.order(ByteOrder.LITTLE_ENDIAN);
			final byte[] buf = new byte[4096];
			while (data.hasRemaining()) {
				final int r = fin.read(buf, 0, Math.min(buf.length, data.remaining()));
				if (r <= 0) {
					throw new EOFException("Unexpected end of WAV data at " + data.position() + "/" + data.capacity());//$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
				}
				data.put(buf, 0, r);
			}
			// Puts the position back to 0 and the limit at the data size before the clip takes the
			// buffer.
			data.flip();
			final CAClip clip = new CAClip(wav.fmt.channels, wav.fmt.frameRate, sf, data);

			final Sound sound = new Sound(current.getName(), clip, polyphonic);
			// A later sound with the same name replaces the earlier one in the registry.
			if (registry.put(sound.name, sound) != null) {
				System.err.println("Sound name collision: " + sound.name);//$NON-NLS-1$
			}
			sound.addDisposeTask(() -> registry.remove(sound.name));
		}
	}

	/**
	 * Get a loaded sound.
	 *
	 * @param name The name to look for.
	 */
	public static Sound get(final String name) {
		final Sound r = registry.get(name);
		if (r == null) {
			throw new ResourceException("No such Sound: " + name);//$NON-NLS-1$
		}
		return r;
	}

	/**
	 * Set the global sound volume.
	 *
	 * @param value The new volume.
	 */
	public static void globalVolume(final float value) {
		CompetentAudio.CA.setGain(Sound.soundmixer, 1D / Engine.EN.animator.getTargetFPS(), value);
	}

	public static float linearize(final double value) {
		// Maps 0..1 onto a curve from 0 to 1. For example, 0.5 gives (10 - 1) / 99, about 0.09.
		return (float) (Math.pow(10, value * 2) - 1D) / 99;
	}

	public static void stopAll() {
		for (final Sound s : registry.values()) {
			s.stop();
		}
	}

	/**
	 * This marks a slot in the samplers array that has not been initialized, yet.
	 */
	protected static final long empty = 0L;

	/**
	 * This is the name of this sound, taken from the file name.
	 */
	public final String name;
	/**
	 * This is the sound data.
	 */
	public final CAClip clip;
	/**
	 * This is a set of samplers, so we can do polyphonic audio.
	 *
	 * Slots are filled from the start; an empty slot means that no further
	 * samplers have been created yet. Created samplers can be playing or
	 * stopped, and a stopped sampler can be reused.
	 */
	protected long[] samplers;

	/**
	 * The point which we should check for an available sampler.
	 */
	protected int ptr = 0;
	protected float volume = 1;
	protected float pan = 0;
	protected double speed = 1D;

	/**
	 * This is the parameter output matrix we use for all samplers for this sound.
	 */
	protected FloatBuffer channelMatrix;

	/**
	 * Construct a new sound from the given data.
	 *
	 * @param fname      The name of this sound.
	 * @param clip       The data in this sound.
	 * @param polyphonic The number of workers to support concurrently.
	 */
	public Sound(final String fname, final CAClip clip, int polyphonic) {
		int end = fname.length();
		// Dot suffixes are read right to left and cut from the name, whatever their letter and
		// even when the number fails to parse. Starting at end - 2 ignores a dot in the last
		// position. For "shot.g80.p-50.b4.wav" this gives 4 samplers, pan -0.5, gain 0.8 and the
		// name "shot". When both v and g appear, the leftmost one wins.
		for (int sep = fname.lastIndexOf('.', end - 2); sep != -1; sep = fname.lastIndexOf('.', sep - 1)) {
			try {
				if (fname.charAt(sep + 1) == 'v') {
					volume = linearize(Integer.parseInt(fname.substring(sep + 2, end)) / 100F);
				} else if (fname.charAt(sep + 1) == 'g') {
					volume = Integer.parseInt(fname.substring(sep + 2, end)) / 100F;
				} else if (fname.charAt(sep + 1) == 'p') {
					pan = Integer.parseInt(fname.substring(sep + 2, end)) / 100F;
				} else if (fname.charAt(sep + 1) == 'b') {
					polyphonic = Integer.parseInt(fname.substring(sep + 2, end));
				}
			} catch (final NumberFormatException ex) {
//				We attempted to parse the number, but didn't manage a clean parse.
//				Proceed
			}
			end = sep;
		}
		// selectSampler takes the remainder by samplers.length, so this must end up at least 1.
		this.samplers = new long[polyphonic];
		this.name = fname.substring(0, end);
		this.clip = clip;
		// Two floats (8 bytes) per clip channel, one for each output channel. Direct buffers start
		// zeroed.
		channelMatrix = ByteBuffer.allocateDirect(8 * clip.getChannelCount()).order(ByteOrder.nativeOrder())
				.asFloatBuffer();
		fillChannelMatrix();
	}

	@Override
	public void dispose() {
		super.dispose();
		for (int i = 0; i < samplers.length; ++i) {
			// Slots fill from the start, so the first empty one ends the list.
			if (samplers[i] == empty) {
				break;
			}
			CompetentAudio.CA.deleteMachine(samplers[i]);
			samplers[i] = empty;
		}
	}

	/**
	 * Write the left and right gains, from pan and volume, into the channel
	 * matrix.
	 *
	 * Particularly, we always assume a two channel output.
	 */
	protected void fillChannelMatrix() {
		channelMatrix.put(0, Math.min(1, 1 - pan) * volume);
		// Only the first and last entries are written, and the rest stay zero. Pan -1 gives left 1
		// and right 0. Pan 0.5 gives left 0.5 and right 1.
		channelMatrix.put(2 * clip.getChannelCount() - 1, Math.min(1, 1 + pan) * volume);
	}

	/**
	 * Find out which sampler to enqueue this sound to and set it's channel matrix.
	 */
	protected void selectSampler() {
		for (int i = 0; i < samplers.length; ++i) {
			// A sampler gets its clip, channel matrix and speed only here, when it is created.
			if (samplers[ptr] == empty) {
				samplers[ptr] = CompetentAudio.CA.newSampler(Sound.soundmixer);
				CompetentAudio.CA.enqueueClip(samplers[ptr], false, false, clip);
				CompetentAudio.CA.setChannelMatrix(samplers[ptr], 0D, clip.getChannelCount(), 2, channelMatrix);
				CompetentAudio.CA.setFrequency(samplers[ptr], 0D, speed);
				return;
			}
			// A sampler that is not playing is reused as is, and ptr stays on it for play or loop.
			if (CompetentAudio.CA.getState(samplers[ptr]) != SamplerState.PLAYING) {
				return;
			}
			ptr = (ptr + 1) % samplers.length;
		}
		// When every slot is playing, the loop has come back to where it began, so ptr moves one
		// slot further and that sampler is reused while still playing.
		ptr = (ptr + 1) % samplers.length;
	}

	/**
	 * Play this sound once immediately.
	 */
	public void play() {
		selectSampler();
		CompetentAudio.CA.setLooping(samplers[ptr], false);
		CompetentAudio.CA.play(samplers[ptr]);
	}

	/**
	 * Loop this sound until stopped.
	 */
	public void loop() {
		selectSampler();
		CompetentAudio.CA.setLooping(samplers[ptr], true);
		CompetentAudio.CA.play(samplers[ptr]);
	}

	/**
	 * Stop all instances of this sound.
	 */
	public void stop() {
		for (int i = 0; i < samplers.length; ++i) {
			if (samplers[i] == empty) {
				break;
			}
			CompetentAudio.CA.stop(samplers[i]);
		}
	}

	/**
	 * Determine if a worker for this sound is currently playing.
	 */
	public boolean isplaying() {
		for (int i = 0; i < samplers.length; ++i) {
			if (samplers[i] == empty) {
				break;
			}
			if (CompetentAudio.CA.getState(samplers[i]) == SamplerState.PLAYING) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Change the volume of this sound immediately.
	 *
	 * @param value The new volume for this sound, where 1 is max, and 0 is
	 *              inaudible.
	 */
	public void volume(final float value) {
		volume = value;
		fillChannelMatrix();
		for (int i = 0; i < samplers.length; ++i) {
			if (samplers[i] == empty) {
				break;
			}
			// The change is ramped over one frame at the target rate.
			CompetentAudio.CA.setChannelMatrix(samplers[i], 1D / Engine.EN.animator.getTargetFPS(),
					clip.getChannelCount(), 2, channelMatrix);
		}
	}

	/**
	 * Change the volume of this sound over some amount of time.
	 *
	 * @param value  The end volume level.
	 * @param millis The time to transition to the new value.
	 */
	public void fade(final float value, final double millis) {
		volume = value;
		fillChannelMatrix();
		for (int i = 0; i < samplers.length; ++i) {
			if (samplers[i] == empty) {
				break;
			}
			// The sampler takes the fade time in seconds, so 500 ms becomes 0.5.
			CompetentAudio.CA.setChannelMatrix(samplers[i], millis / 1000D, clip.getChannelCount(), 2, channelMatrix);
		}
	}

	/**
	 * Change the pan of this sound immediately.
	 *
	 * @param value The new pan for this sound, where -1 is hard L, 1 is hard R,
	 *              and 0 is balanced.
	 */
	public void pan(final float value) {
		pan = value;
		fillChannelMatrix();
		for (int i = 0; i < samplers.length; ++i) {
			if (samplers[i] == empty) {
				break;
			}
			CompetentAudio.CA.setChannelMatrix(samplers[i], 1D / Engine.EN.animator.getTargetFPS(),
					clip.getChannelCount(), 2, channelMatrix);
		}
	}
}
