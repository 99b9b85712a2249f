/*
 * Wraps one OpenGL framebuffer handle and its attachments. init generates the handle, then binds
 * it, attaches each attachment, checks completeness and rebinds framebuffer 0; setAttachments
 * repeats that last step. The GL object given to init is kept for every later call until dispose
 * deletes the handle.
 */
package owg.lgm.gl.fbo;

import com.jogamp.opengl.GL;
import com.jogamp.opengl.GL2ES1;
import com.jogamp.opengl.GLException;

import owg.lgm.gl.GLResource;

public class FramebufferObject extends GLResource {

	protected GL2ES1 gl;
	protected int handle;
	public Attachment[] attachments;

	public FramebufferObject(final GL2ES1 gl, final Attachment... attachments){
		this.attachments = attachments;
		this.init(gl);
	}
	@Override
	public void dispose(){
		super.dispose();
		this.uninit();
	}

	public int getHandle(){ return this.handle; }

	@Override
	public int getInitOrder(){ return 1; }

	@Override
	public void init(final GL2ES1 gl){
		this.gl = gl;

		final int[] handles = new int[1];
		gl.glGenFramebuffers(1, handles, 0);
		this.handle = handles[0];

		this.applyAttachments();
	}

	public void setAttachments(final Attachment... attachments){
		this.attachments = attachments;

		this.applyAttachments();
	}

	protected void applyAttachments(){
		// An empty list skips binding and the completeness check, so no error is raised.
		if (this.attachments.length > 0){
			this.gl.glBindFramebuffer(GL.GL_FRAMEBUFFER, this.handle);
			for (int i=0;i<this.attachments.length;++i){
				this.attachments[i].attach(this.gl);
			}
			this.checkStatus();
			this.gl.glBindFramebuffer(GL.GL_FRAMEBUFFER, 0);
		}
	}

	/**
	 * Reads whichever framebuffer is bound, so it reports on this one only while it is bound, as
	 * in applyAttachments.
	 */
	public void checkStatus(){
		final int status = this.gl.glCheckFramebufferStatus(GL.GL_FRAMEBUFFER);
		switch(status){
			case GL.GL_FRAMEBUFFER_COMPLETE                     : // 36053
				break;
			case GL.GL_FRAMEBUFFER_INCOMPLETE_ATTACHMENT        : // 36054
				throw new GLException("GL_FRAMEBUFFER_INCOMPLETE_ATTACHMENT: Deleted, zero-size, or non-renderable renderable attachment");
			case GL.GL_FRAMEBUFFER_INCOMPLETE_MISSING_ATTACHMENT: // 36055
				throw new GLException("GL_FRAMEBUFFER_INCOMPLETE_MISSING_ATTACHMENT: No renderable attachments");
			case GL.GL_FRAMEBUFFER_INCOMPLETE_DIMENSIONS        : // 36057
				throw new GLException("GL_FRAMEBUFFER_INCOMPLETE_DIMENSIONS: Different renderable sizes");
			case GL.GL_FRAMEBUFFER_UNSUPPORTED                  : // 36061
				throw new GLException("GL_FRAMEBUFFER_UNSUPPORTED: Internal formats of attachments incompatible with driver");
			default: throw new GLException("Unknown framebuffer completeness error : " + status + "(0x"+Integer.toHexString(status)+")");
		}
	}

	@Override
	public void uninit(){
		this.gl.glDeleteFramebuffers(1, new int[]{this.handle}, 0);
		// Zero names the default framebuffer, so bind() after uninit targets that.
		this.handle = 0;
	}

	public void bind(){
		this.gl.glBindFramebuffer(GL.GL_FRAMEBUFFER, this.handle);
	}

	/**
	 * Restores framebuffer 0, not whatever was bound before bind().
	 */
	public void unbind(){
		this.gl.glBindFramebuffer(GL.GL_FRAMEBUFFER, 0);
	}
}
