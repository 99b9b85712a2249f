/*
 * Attaches mip level 0 of a 2D texture at the given attachment point of the currently bound
 * framebuffer, so rendering writes into that texture.
 */
package owg.lgm.gl.fbo;

import com.jogamp.opengl.GL;
import com.jogamp.opengl.GL2ES1;

import owg.lgm.gl.Tex2D;

public class Tex2DAttachment extends Attachment {
	public final Tex2D texture;

	public Tex2DAttachment(final AttachmentPoint ap, final Tex2D texture){
		super(ap);
		this.texture = texture;
	}

	/** must have target framebuffer already bound */
	@Override
	public void attach(final GL2ES1 gl){
		gl.glFramebufferTexture2D(
			GL.GL_FRAMEBUFFER,
			this.attachmentPoint.value,
			GL.GL_TEXTURE_2D,
			this.texture.getHandle(),
			0 // render mip 0 of texture
		);
	}

}
