package owg.lgm.util;

import com.jogamp.opengl.GL2ES1;

import owg.lgm.IImage;
import owg.util.observables.Disposable;

/**FramebufferManager, to abstract over rendering directly to the framebuffer or rendering to a FramebufferObject.*/
public interface FramebufferManager extends Disposable {
	
	/**Gets the GL context given to {@link #configure(GL2ES1, int, int) configure}.*/
	GL2ES1 getGL();
	
	/**Sets the GL context and the size of the viewport to render at.*/
	void configure(GL2ES1 gl, int width, int height);
	
	/**Runs before rendering; returns whether rendering can take place.*/
	boolean beginRender(int canvasWidth, int canvasHeight);
	
	/**Runs directly after the viewport has finished rendering itself.*/
	void endRender();
	
	/**Draws the rendered image onto a surface of the given size.*/
	void blit(int w, int h);
	
	/**Perform a <code>glReadPixels</code> to generate an in-memory screenshot.*/
	IImage screenshot(int x0, int y0, int w, int h);
	
	/**Currently equivalent to {@link #screenshot(int, int, int, int) screenshot}{@code (0,0,width,height)}.*/
	IImage screenshot();
	
	/**Gets the last size that was given to us by someone calling {@link #configure(GL2ES1, int, int) configure}.*/
	int getCurrentWidth();
	
	/**Gets the last size that was given to us by someone calling {@link #configure(GL2ES1, int, int) configure}.*/
	int getCurrentHeight();
}
