/*
 * Manages off-screen rendering into a framebuffer object whose color attachment is a texture.
 * configure must run before the other calls: it creates the FBO once, stores the viewport size
 * and, when needed, a texture sized to it. beginRender binds the FBO and endRender unbinds it, so
 * drawing between them lands in the texture. blit draws that texture letterboxed onto the surface,
 * and screenshot reads pixels back from the FBO.
 */
package owg.lgm.util;

import com.jogamp.opengl.GL2ES1;

import java.nio.ByteBuffer;

import owg.lgm.IImage;
import owg.lgm.gl.Mesh;
import owg.lgm.gl.Tex2D;
import owg.lgm.gl.TexFormat;
import owg.lgm.gl.TexSampler;
import owg.lgm.gl.fbo.AttachmentPoint;
import owg.lgm.gl.fbo.FramebufferObject;
import owg.lgm.gl.fbo.Tex2DAttachment;
import owg.util.observables.DisposableImpl;

public class FramebufferManagerImpl extends DisposableImpl implements FramebufferManager {

	protected GL2ES1 gl;
	protected Mesh nwRect;
	protected Tex2D rbo;
	protected FramebufferObject fbo;
	protected int viewportWidth, viewportHeight;
	protected float[] view = new float[4];
	protected boolean valid;
	
	public FramebufferManagerImpl(Mesh nwRect) {
		this.rbo = null;
		this.fbo = null;
		this.nwRect = nwRect;
	}
	
	@Override public GL2ES1 getGL() { return gl; }
	
	@Override
	public void configure(GL2ES1 gl, int viewportWidth, int viewportHeight) {
		this.gl = gl;
		if(this.fbo == null) {
			this.fbo = new FramebufferObject(gl);
			this.bindDisposal(this.fbo);
		}
		this.viewportWidth = viewportWidth;
		this.viewportHeight = viewportHeight;
		// A zero or negative dimension marks the manager invalid, which turns beginRender, blit
		// and screenshot into no-ops.
		this.valid = viewportWidth > 0 && viewportHeight > 0;
		
		// Reallocates only when the current texture is too small: 800x600 then 640x480 keeps it,
		// while a later 1024x600 replaces it.
		if(this.valid && (this.rbo == null || this.rbo.texWidth < viewportWidth || this.rbo.texHeight < viewportHeight)) {
			if(this.rbo != null)
				this.rbo.dispose();
			this.rbo = new Tex2D(gl, TexFormat.RGBA, null, viewportWidth, viewportHeight, false, TexSampler.CLAMP);
			this.bindDisposal(this.rbo);
			// The new texture must be re-attached, since the FBO still refers to the disposed one.
			this.fbo.setAttachments(new Tex2DAttachment(AttachmentPoint.COLOR_ATTACHMENT0, this.rbo));
		}
	}
	
	@Override
	public boolean beginRender(int surfaceWidth, int surfaceHeight) {
		// When invalid the FBO stays unbound, so nothing is drawn into it.
		if(!this.valid) return false;
		this.fbo.bind();
		return true;
	}
	
	@Override
	public void endRender() {
		this.fbo.unbind();
	}
	
	@Override
	public void blit(int surfaceWidth, int surfaceHeight) {
		if(!this.valid)
			return;
		
		gl.glViewport(0, 0, surfaceWidth, surfaceHeight);
		gl.glMatrixMode(GL2ES1.GL_PROJECTION);
			gl.glLoadIdentity();
			gl.glOrthof(0, surfaceWidth, surfaceHeight, 0, -1, 1);
		gl.glMatrixMode(GL2ES1.GL_MODELVIEW);
			gl.glLoadIdentity();
			
			Letterbox.getViewport(this.view, 0, surfaceWidth, surfaceHeight, this.viewportWidth, this.viewportHeight);
			gl.glTranslatef(this.view[0], this.view[1], 0);
			gl.glScalef(this.view[2], this.view[3], 1);
			
			gl.glDisable(GL2ES1.GL_BLEND);
			gl.glMatrixMode(GL2ES1.GL_TEXTURE);
				// The factor is 1 when the texture matches the viewport, and below 1 when a larger
				// texture was kept, so only the rendered region is sampled.
				gl.glScalef((float)this.viewportWidth / this.rbo.texWidth, (float)this.viewportHeight / this.rbo.texHeight, 1);
				gl.glColor4f(1, 1, 1, 1);
				
				this.rbo.begin();
				this.nwRect.render(gl);
				this.rbo.end();
			gl.glLoadIdentity();
		gl.glMatrixMode(GL2ES1.GL_MODELVIEW);
			gl.glLoadIdentity();
		gl.glEnable(GL2ES1.GL_BLEND);
	}
	
	@Override
	public IImage screenshot(int x0, int y0, int w, int h) {
		final IImage image = new IImage(IImage.Type.RGBA, w, h, null);
		
		if(this.valid) {
			this.fbo.bind();
			// Binding the FBO makes the read come from its texture, not from the window.
			gl.glReadPixels(x0, y0, w, h, GL2ES1.GL_RGBA, GL2ES1.GL_UNSIGNED_BYTE, ByteBuffer.wrap(image.data));
			this.fbo.unbind();
		}
		
		return image;
	}
	
	@Override public IImage screenshot() {
		return this.screenshot(0, 0, this.viewportWidth, this.viewportHeight);
	}
	
	@Override public int getCurrentWidth() {
		return this.viewportWidth;
	}
	
	@Override public int getCurrentHeight() {
		return this.viewportHeight;
	}
}
