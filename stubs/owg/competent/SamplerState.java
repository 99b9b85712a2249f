/*
 * Stand-in for outside code (the CompetentAudio library) that can't be had here. The states a
 * sampler of the stand-in mixer can be in.
 */
package owg.competent;

/**
 * The playback state of a sampler.
 */
public enum SamplerState {
	/**
	 * The sampler is consuming its clip queue. It stays in this state until it is stopped, or, when
	 * it is not looping, until it has run out of queued clips.
	 */
	PLAYING,
	/**
	 * The sampler is not producing sound. This is the state of a new sampler, of one that was
	 * stopped and of one that has played to the end of its queue. Playing it again starts from the
	 * first clip in its queue.
	 */
	STOPPED
}
