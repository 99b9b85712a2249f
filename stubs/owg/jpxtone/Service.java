/*
 * Stand-in for outside code (jpxtone, a pxtone music player) that can't be had here. It keeps the
 * calling sequence of the real service (set the output format, read a song, ready its tones,
 * prepare, then Moo chunk after chunk) but decodes nothing: any non-empty song data is accepted,
 * and every song plays as silence lasting SONG_SECONDS seconds from the prepared start position,
 * or forever when the loop flag is set. The game's music files are placeholders.
 */
package owg.jpxtone;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

/**
 * Renders a loaded song into 16-bit PCM chunks. One instance is meant to be used by one thread.
 */
public class Service {
	/**
	 * The length of every song, in seconds.
	 */
	public static final double SONG_SECONDS = 10D;

	/**
	 * How to play the loaded song, given to moo_preparation.
	 */
	public static class VOMITPREPARATION {
		/**
		 * Flags; bit 0 requests looping.
		 */
		public int u_flags = 0;
		/**
		 * Where to start playing, in seconds from the start of the song.
		 */
		public float start_pos_float = 0F;
		/**
		 * The output volume, where 1 is full volume.
		 */
		public float master_volume = 1F;
	}

	/**
	 * @return A new service with no song loaded.
	 */
	public static Service init() {
		return new Service();
	}

	protected int channels = 0;
	protected int rate = 0;
	protected boolean loaded = false;
	protected boolean tonesReady = false;
	protected boolean prepared = false;
	protected boolean loop = false;
	/** The prepared master volume. Silence stays silent at any volume. */
	protected float volume = 1F;
	/** The song's length in frames at the destination rate. */
	protected long songFrames = 0;
	/** The next frame Moo renders. */
	protected long pos = 0;

	protected Service() {
	}

	/**
	 * Set the format Moo renders.
	 *
	 * @param channels 1 or 2.
	 * @param rate     The frame rate, in frames per second.
	 */
	public void set_destination_quality(final int channels, final int rate) {
		if (channels < 1 || channels > 2) {
			throw new IllegalArgumentException("Channel count must be 1 or 2: " + channels);//$NON-NLS-1$
		}
		if (rate < 1) {
			throw new IllegalArgumentException("Frame rate must be positive: " + rate);//$NON-NLS-1$
		}
		this.channels = channels;
		this.rate = rate;
		// The playing position was counted in the old rate.
		prepared = false;
	}

	/**
	 * Load a song from its file data, between the buffer's position and limit, replacing the
	 * loaded song. The buffer is read to its limit. A refused song leaves the loaded one, and any
	 * playing, as they were.
	 *
	 * @throws IOException If the data is empty.
	 */
	public void read(final ByteBuffer data) throws IOException {
		if (!data.hasRemaining()) {
			throw new IOException("Empty song data");//$NON-NLS-1$
		}
		data.position(data.limit());
		loaded = true;
		tonesReady = false;
		prepared = false;
	}

	/**
	 * Prepare the loaded song's instruments for playing.
	 *
	 * @throws IllegalStateException If no song is loaded.
	 */
	public void tones_ready() {
		if (!loaded) {
			throw new IllegalStateException("No song loaded");//$NON-NLS-1$
		}
		tonesReady = true;
	}

	/**
	 * Prepare to play the loaded song from the given start position, with the given loop flag and
	 * volume.
	 *
	 * @throws IllegalStateException If the destination quality is not set or the tones are not
	 *                               ready.
	 */
	public void moo_preparation(final VOMITPREPARATION prep) {
		if (rate == 0) {
			throw new IllegalStateException("Destination quality not set");//$NON-NLS-1$
		}
		if (!tonesReady) {
			throw new IllegalStateException("Tones not ready");//$NON-NLS-1$
		}
		loop = (prep.u_flags & 1) != 0;
		volume = prep.master_volume;
		songFrames = Math.round(SONG_SECONDS * rate);
		pos = Math.max(0L, Math.min(songFrames, Math.round((double) prep.start_pos_float * rate)));
		prepared = true;
	}

	/**
	 * Render the next chunk of the song into the buffer: the buffer is cleared, then filled from
	 * its start with whole frames of interleaved samples, up to its capacity or the end of the song,
	 * leaving its position after the last sample written (flip it to read them). The song is silent,
	 * so every sample is 0 at any volume.
	 *
	 * @return True if the song goes on after this chunk; false if it ended within it (or earlier),
	 *         or if nothing is prepared. A looping song never ends.
	 */
	public boolean Moo(final ShortBuffer buf) {
		buf.clear();
		if (!prepared) {
			return false;
		}
		long frames = buf.capacity() / channels;
		if (!loop) {
			frames = Math.min(frames, songFrames - pos);
		}
		for (long i = frames * channels; i > 0; --i) {
			buf.put((short) 0);
		}
		if (loop) {
			pos = (pos + frames) % Math.max(1L, songFrames);
			return true;
		}
		pos += frames;
		return pos < songFrames;
	}
}
