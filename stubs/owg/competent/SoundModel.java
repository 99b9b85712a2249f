/*
 * Stand-in for outside code (the CompetentAudio library) that can't be had here. The speaker
 * layouts a sink can be created with.
 */
package owg.competent;

/**
 * The speaker layout of a sink, which decides how many channels it outputs.
 */
public enum SoundModel {
	/** Two channels: left, then right. */
	STEREO(2);

	/**
	 * The number of output channels.
	 */
	public final int channels;

	SoundModel(final int channels) {
		this.channels = channels;
	}
}
