/*
 * Attaches a renderbuffer at the given attachment point of the framebuffer that is currently
 * bound; FramebufferObject binds its own handle before calling attach.
 */
package owg.lgm.gl.fbo;

import com.jogamp.opengl.GL;
import com.jogamp.opengl.GL2ES1;

import owg.lgm.gl.RenderBuffer;

public class RenderBufferAttachment extends Attachment {
	public final RenderBuffer renderbuffer;

	public RenderBufferAttachment(final AttachmentPoint ap, final RenderBuffer renderbuffer){
		super(ap);
		this.renderbuffer = renderbuffer;
	}

	/** must have target framebuffer already bound */
	@Override
	public void attach(final GL2ES1 gl){
		gl.glFramebufferRenderbuffer(
			GL.GL_FRAMEBUFFER,
			this.attachmentPoint.value,
			GL.GL_RENDERBUFFER,
			this.renderbuffer.getHandle()
		);
	}

}
