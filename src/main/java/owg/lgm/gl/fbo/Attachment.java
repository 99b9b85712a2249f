package owg.lgm.gl.fbo;

import com.jogamp.opengl.GL2ES1;

/**
 * Binds one image at attachmentPoint of the currently bound framebuffer.
 */
public abstract class Attachment {
	public final AttachmentPoint attachmentPoint;

	public Attachment(final AttachmentPoint ap){
		this.attachmentPoint = ap;
	}

	/** must have this framebuffer already bound */
	public abstract void attach(GL2ES1 gl);
}
