/*
 * Stand-in for outside code (the CompetentAudio library) that can't be had here. The sample
 * formats a CAClip's byte data can hold, with the size of one sample in bytes. Samples are read in
 * the byte order of the clip's buffer.
 */
package owg.competent;

/**
 * The encoding of one sample in a CAClip's byte data.
 */
public enum SampleFormat {
	/** 32-bit IEEE float, nominally -1 to 1. */
	FLOAT32(4),
	/** 32-bit signed integer. */
	INT32(4),
	/** 24-bit signed integer, packed in 3 bytes. */
	INT24(3),
	/** 16-bit signed integer. */
	INT16(2),
	/** 8-bit unsigned integer, with silence at 128. */
	UINT8(1);

	/**
	 * The size of one sample of one channel, in bytes.
	 */
	public final int bytes;

	SampleFormat(final int bytes) {
		this.bytes = bytes;
	}
}
