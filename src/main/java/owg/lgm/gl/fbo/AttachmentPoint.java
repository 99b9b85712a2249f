/*
 * Enum over the framebuffer attachment points this code can use: colour 0, depth and stencil. The
 * static map, built once from values(), lets of() turn a raw GL constant back into the enum,
 * throwing IllegalArgumentException when it is unknown.
 */
package owg.lgm.gl.fbo;

import com.jogamp.common.util.IntObjectHashMap;
import com.jogamp.opengl.GL;

public enum AttachmentPoint {
	COLOR_ATTACHMENT0    (GL.GL_COLOR_ATTACHMENT0    ),
	DEPTH_ATTACHMENT     (GL.GL_DEPTH_ATTACHMENT     ),
	STENCIL_ATTACHMENT   (GL.GL_STENCIL_ATTACHMENT   );

	protected static final IntObjectHashMap map = new IntObjectHashMap();
	static {
		for (final AttachmentPoint v: AttachmentPoint.values()){
			map.put(v.value, v);
		}
	}

	public final int value;

	public static AttachmentPoint of(final int glFormat) throws IllegalArgumentException{
		final AttachmentPoint r = (AttachmentPoint)map.get(glFormat);
		if (r == null){
			throw new IllegalArgumentException("Unrecognized framebuffer attachment point enum: " + glFormat + " ("+Integer.toHexString(glFormat)+")");
		}
		return r;
	}

	private AttachmentPoint(final int value){
		this.value = value;
	}
}
