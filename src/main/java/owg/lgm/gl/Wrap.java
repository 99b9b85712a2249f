/*
 * Maps GL texture wrap constants to enum values and back. The static map is filled from values()
 * once. of() throws IllegalArgumentException for any constant not among the three listed.
 */
package owg.lgm.gl;

import com.jogamp.common.util.IntObjectHashMap;
import com.jogamp.opengl.GL;

public enum Wrap {
	CLAMP_TO_EDGE    (GL.GL_CLAMP_TO_EDGE    ),
	MIRRORED_REPEAT  (GL.GL_MIRRORED_REPEAT  ),
	REPEAT           (GL.GL_REPEAT           );

	protected static final IntObjectHashMap map = new IntObjectHashMap();
	static {
		for (final Wrap v: Wrap.values()){
			map.put(v.value, v);
		}
	}

	public final int value;

	public static Wrap of(final int glTextureWrap) throws IllegalArgumentException{
		final Wrap r = (Wrap)map.get(glTextureWrap);
		if (r == null){
			throw new IllegalArgumentException("Unrecognized minification filter enum: " + glTextureWrap + " ("+Integer.toHexString(glTextureWrap)+")");
		}
		return r;
	}

	private Wrap(final int value){
		this.value = value;
	}
}
