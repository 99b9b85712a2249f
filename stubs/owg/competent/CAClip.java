/*
 * Stand-in for outside code (the CompetentAudio library) that can't be had here. A clip is a view
 * of interleaved PCM sample data (a byte buffer in some SampleFormat, or 16-bit samples in a short
 * buffer) with its channel count and frame rate. The clip does not copy the buffer: whatever lies
 * between the buffer's position and limit when the clip is enqueued is what the sampler plays
 * (copied at that moment, or read in place, as enqueueClip is told).
 */
package owg.competent;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

/**
 * Interleaved PCM sample data with its channel count and frame rate.
 */
public class CAClip {
	/**
	 * This is the number of interleaved channels.
	 */
	protected final int channels;
	/**
	 * This is the number of frames per second the data is meant to be played at.
	 */
	protected final int rate;
	/**
	 * This is the encoding of the byte data; INT16 for short data.
	 */
	protected final SampleFormat format;
	/**
	 * The byte data, in the byte order of this buffer, or null for short data.
	 */
	protected final ByteBuffer bytes;
	/**
	 * The short data, or null for byte data.
	 */
	protected final ShortBuffer shorts;

	/**
	 * Make a clip of byte data. Samples are read in the byte order of the buffer.
	 *
	 * @param channels The number of interleaved channels, at least 1.
	 * @param rate     The frame rate, in frames per second.
	 * @param format   The encoding of each sample.
	 * @param data     The data. It is not copied.
	 */
	public CAClip(final int channels, final int rate, final SampleFormat format, final ByteBuffer data) {
		check(channels, rate);
		if (format == null || data == null) {
			throw new NullPointerException("format and data must not be null");//$NON-NLS-1$
		}
		this.channels = channels;
		this.rate = rate;
		this.format = format;
		this.bytes = data;
		this.shorts = null;
	}

	/**
	 * Make a clip of signed 16-bit data.
	 *
	 * @param channels The number of interleaved channels, at least 1.
	 * @param rate     The frame rate, in frames per second.
	 * @param data     The data. It is not copied.
	 */
	public CAClip(final int channels, final int rate, final ShortBuffer data) {
		check(channels, rate);
		if (data == null) {
			throw new NullPointerException("data must not be null");//$NON-NLS-1$
		}
		this.channels = channels;
		this.rate = rate;
		this.format = SampleFormat.INT16;
		this.bytes = null;
		this.shorts = data;
	}

	private static void check(final int channels, final int rate) {
		if (channels < 1) {
			throw new IllegalArgumentException("Channel count must be at least 1: " + channels);//$NON-NLS-1$
		}
		if (rate < 1) {
			throw new IllegalArgumentException("Frame rate must be positive: " + rate);//$NON-NLS-1$
		}
	}

	/**
	 * @return The number of interleaved channels.
	 */
	public int getChannelCount() {
		return channels;
	}

	/**
	 * Take the data between the buffer's position and limit as it is now, copied or in place. The
	 * buffer's position, limit and byte order are not changed.
	 */
	Data take(final boolean copy) {
		if (shorts != null) {
			ShortBuffer view = shorts.slice();
			if (copy) {
				final ShortBuffer c = ShortBuffer.allocate(view.remaining());
				c.put(view);
				c.flip();
				view = c;
			}
			return new Data(channels, rate, format, null, view, view.remaining() / channels);
		}
		final ByteOrder order = bytes.order();
		ByteBuffer view = bytes.slice().order(order);
		if (copy) {
			final ByteBuffer c = ByteBuffer.allocate(view.remaining()).order(order);
			c.put(view);
			c.flip();
			view = c;
		}
		return new Data(channels, rate, format, view, null, view.remaining() / (format.bytes * channels));
	}

	/**
	 * A fixed range of sample data, as a sampler holds it in its queue.
	 */
	static final class Data {
		final int channels;
		final int rate;
		final SampleFormat format;
		final ByteBuffer bytes;
		final ShortBuffer shorts;
		final int frames;

		Data(final int channels, final int rate, final SampleFormat format, final ByteBuffer bytes,
				final ShortBuffer shorts, final int frames) {
			this.channels = channels;
			this.rate = rate;
			this.format = format;
			this.bytes = bytes;
			this.shorts = shorts;
			this.frames = frames;
		}

		/**
		 * @return The sample of the given channel in the given frame, scaled to about -1..1.
		 */
		float sample(final int frame, final int channel) {
			final int i = frame * channels + channel;
			if (shorts != null) {
				return shorts.get(i) / 32768F;
			}
			switch (format) {
			case FLOAT32:
				return bytes.getFloat(i * 4);
			case INT32:
				return (float) (bytes.getInt(i * 4) / 2147483648D);
			case INT24: {
				final int o = i * 3;
				final int v;
				if (bytes.order() == ByteOrder.LITTLE_ENDIAN) {
					v = (bytes.get(o) & 0xFF) | (bytes.get(o + 1) & 0xFF) << 8 | bytes.get(o + 2) << 16;
				} else {
					v = bytes.get(o) << 16 | (bytes.get(o + 1) & 0xFF) << 8 | (bytes.get(o + 2) & 0xFF);
				}
				return v / 8388608F;
			}
			case INT16:
				return bytes.getShort(i * 2) / 32768F;
			case UINT8:
				return ((bytes.get(i) & 0xFF) - 128) / 128F;
			default:
				throw new IllegalStateException("Unknown sample format: " + format);//$NON-NLS-1$
			}
		}
	}
}
