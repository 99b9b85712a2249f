/*
 * Manages rendering straight into the window framebuffer, then keeps a copy of each frame in a
 * texture. configure must run first: it stores the GL context and viewport size and allocates the
 * texture. beginRender decides whether the frame counts as valid; endRender copies the framebuffer
 * into the texture; blit draws that texture letterboxed onto the surface; screenshot draws it back
 * and reads the pixels.
 */
package owg.lgm.util;

import com.jogamp.opengl.GL2ES1;

import java.nio.ByteBuffer;

import owg.lgm.IImage;
import owg.lgm.gl.Mesh;
import owg.lgm.gl.Tex2D;
import owg.lgm.gl.TexFormat;
import owg.lgm.gl.TexSampler;
import owg.lgm.plaf.Engine;
import owg.util.math.PowerOfTwo;
import owg.util.observables.DisposableImpl;

public class FramebufferManagerDummy extends DisposableImpl implements FramebufferManager {

	protected GL2ES1 gl;
	protected Mesh nwRect;
	protected Tex2D rbo;
	protected int viewportWidth, viewportHeight;
	protected float[] view = new float[4];
	protected boolean valid;
	
	public FramebufferManagerDummy(Mesh nwRect) {
		this.nwRect = nwRect;
	}
	
	@Override public GL2ES1 getGL() { return gl; }
	
	@Override
	public void configure(GL2ES1 gl, int viewportWidth, int viewportHeight) {
		this.gl = gl;
		this.viewportWidth = viewportWidth;
		this.viewportHeight = viewportHeight;
		
		// The texture is replaced only when it is too small in either dimension; a smaller
		// viewport reuses the larger texture.
		if(this.rbo != null && (this.rbo.texWidth < viewportWidth || this.rbo.texHeight < viewportHeight)) {
			this.rbo.dispose();
			this.rbo = null;
		}
		
		if(this.rbo == null) {
			final int w = PowerOfTwo.nextPowerOfTwo(viewportWidth);
			final int h = PowerOfTwo.nextPowerOfTwo(viewportHeight);
			this.rbo = new Tex2D(gl, TexFormat.RGBA, null, w, h, false, TexSampler.CLAMP);
			this.bindDisposal(this.rbo);
		}
	}
	
	@Override
	public boolean beginRender(int surfaceWidth, int surfaceHeight) {
		// Valid only if the surface is at least viewport-sized, since endRender copies a
		// viewport-sized block from the framebuffer's origin.
		return (this.valid = (surfaceWidth >= this.viewportWidth && surfaceHeight >= this.viewportHeight));
	}
	
	@Override
	public void endRender() {
		this.rbo.begin();
		// Copies the lower-left viewportWidth by viewportHeight pixels of the read buffer into the
		// texture at (0,0). This runs without checking valid.
		gl.glCopyTexSubImage2D(GL2ES1.GL_TEXTURE_2D, 0, 0, 0, 0, 0, this.viewportWidth, this.viewportHeight);
		this.rbo.end();
	}
	
	@Override
	public void blit(int surfaceWidth, int surfaceHeight) {
		if(!this.valid)
			return;
		
		gl.glViewport(0, 0, surfaceWidth, surfaceHeight);
		gl.glMatrixMode(GL2ES1.GL_PROJECTION);
			gl.glLoadIdentity();
			// Top and bottom are swapped, so y grows downward in surface pixels.
			gl.glOrthof(0, surfaceWidth, surfaceHeight, 0, -1, 1);
		gl.glMatrixMode(GL2ES1.GL_MODELVIEW);
			gl.glLoadIdentity();
			
			// Fills view with the centered x, y, width and height that keep the viewport's aspect
			// ratio; the translate and scale then place the mesh there.
			Letterbox.getViewport(this.view, 0, surfaceWidth, surfaceHeight, this.viewportWidth, this.viewportHeight);
			gl.glTranslatef(this.view[0], this.view[1], 0);
			gl.glScalef(this.view[2], this.view[3], 1);
			
			gl.glDisable(GL2ES1.GL_BLEND);
			gl.glMatrixMode(GL2ES1.GL_TEXTURE);
				// Limits sampling to the copied region: with an 800-wide viewport in a 1024-wide
				// texture, s is scaled by 800/1024 = 0.78125.
				gl.glScalef((float)this.viewportWidth / this.rbo.texWidth, (float)this.viewportHeight / this.rbo.texHeight, 1);
				gl.glColor4f(1, 1, 1, 1);
				
				this.rbo.begin();
				this.nwRect.render(gl);
				this.rbo.end();
			// Resets the texture matrix so later texture lookups are unscaled.
			gl.glLoadIdentity();
		gl.glMatrixMode(GL2ES1.GL_MODELVIEW);
			gl.glLoadIdentity();
		gl.glEnable(GL2ES1.GL_BLEND);
	}
	
	@Override
	public IImage screenshot(int x0, int y0, int w, int h) {
		final IImage image = new IImage(IImage.Type.RGBA, w, h, null);
		
		if(this.valid) {
			//Draw the copied texture back into the framebuffer at viewport size, then read it
			int[] rect = new int[4];
			// Saves the current viewport so it can be restored after the read.
			gl.glGetIntegerv(GL2ES1.GL_VIEWPORT, rect, 0);
			gl.glViewport(0, 0, this.viewportWidth, this.viewportHeight);
			gl.glDisable(GL2ES1.GL_BLEND);
			gl.glPushMatrix();
				gl.glLoadIdentity();
				// Translate by -1 then scale by 2 maps 0..1 onto -1..1 under the identity
				// projection, filling the viewport.
				gl.glTranslatef(-1, -1, 0);
				gl.glScalef(2, 2, 1);
				gl.glMatrixMode(GL2ES1.GL_PROJECTION);
				gl.glPushMatrix();
					gl.glLoadIdentity();
					gl.glMatrixMode(GL2ES1.GL_TEXTURE);
					gl.glScalef((float)this.viewportWidth / this.rbo.texWidth, (float)this.viewportHeight / this.rbo.texHeight, 1);
					gl.glColor4f(1, 1, 1, 1);
					
					this.rbo.begin();
					Engine.EN.nwRect.render(gl);
					this.rbo.end();
					
					gl.glLoadIdentity();
					gl.glMatrixMode(GL2ES1.GL_PROJECTION);
				gl.glPopMatrix();
			gl.glMatrixMode(GL2ES1.GL_MODELVIEW);
			gl.glPopMatrix();
			gl.glEnable(GL2ES1.GL_BLEND);
			
			// Reads from the framebuffer just redrawn from the texture, writing into the image's
			// byte array.
			gl.glReadPixels(x0, y0, w, h, GL2ES1.GL_RGBA, GL2ES1.GL_UNSIGNED_BYTE, ByteBuffer.wrap(image.data));
			
			//Restore the previous viewport
			gl.glViewport(rect[0], rect[1], rect[2], rect[3]);
			gl.glEnable(GL2ES1.GL_BLEND);
		}
		
		// When not valid, the image is returned without any pixels read into it.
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
