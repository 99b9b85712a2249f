/*
 * Draws a transition in which each frame fills its own letterboxed viewport, with its texture
 * cropped around the center. render sets a pixel-space orthographic projection and stores both
 * viewports in views, prev at offset 0 and next at 4. It then draws prev and then next over it
 * with blending off. Prev's crop narrows from the whole texture toward the share that matches
 * next's smaller viewport. Next shows a centered share equal to interp, so it starts as a
 * magnified center and reaches the full image at interp 1. renderPart maps the shared rectangle
 * onto a viewport and sets the texture matrix for the crop.
 */
package owg.lgm.room;

import static com.jogamp.opengl.GL2.*;
import static owg.lgm.plaf.Engine.EN;

import owg.lgm.gl.Tex2D;
import owg.lgm.util.Letterbox;
import owg.util.math.Lerp;

public class CentralTransition implements TransitionFunc {

    float[] views = new float[8];
    protected int surfaceWidth;
    protected int surfaceHeight;
    
    @Override
    public void render(Tex2D prev, Tex2D next, float interp) {
        EN.gl.glMatrixMode(GL_PROJECTION);
        EN.gl.glLoadIdentity();
        surfaceWidth = EN.getSurfaceWidth();
        surfaceHeight = EN.getSurfaceHeight();
        EN.gl.glOrtho(0, surfaceWidth, surfaceHeight, 0, -1, 1);
        
        // Each viewport is stored as x, y, width, height.
        Letterbox.getViewport(views, 0, surfaceWidth, surfaceHeight, prev.dataWidth, prev.dataHeight);
        Letterbox.getViewport(views, 4, surfaceWidth, surfaceHeight, next.dataWidth, next.dataHeight);
        
        // With blending off each quad overwrites what is under it; blending is turned back on once
        // both are drawn.
        EN.gl.glDisable(GL_BLEND);
        // When prev is wider than next, sx is the interpolated width divided by prev's width, so
        // it is 1 at interp 0 and views[6]/views[2] at interp 1, for example 600/800 = 0.75;
        // otherwise no crop is applied on that axis.
        renderPart(prev, views, 0, 
            views[2] > views[6] ? Lerp.lerp(views[2], views[6], interp)/views[2] : 1f,
            views[3] > views[7] ? Lerp.lerp(views[3], views[7], interp)/views[3] : 1f);
        
        renderPart(next, views, 4, 
            interp,
            interp);
        EN.gl.glEnable(GL_BLEND);
    }
    
    /**
     * @param tex gl texture
     * @param baseViewport viewports as x, y, width, height
     * @param sx horizontal share of the texture to show, centered
     * @param sy vertical share of the texture to show, centered
     */
    protected void renderPart(Tex2D tex, float[] baseViewport, int baseViewportOff, float sx, float sy) {
        float w = baseViewport[baseViewportOff+2];
        float h = baseViewport[baseViewportOff+3];
        float x0= baseViewport[baseViewportOff+0];
        float y0= baseViewport[baseViewportOff+1];
        tex.begin();
        
        EN.gl.glMatrixMode(GL_MODELVIEW);
        
        EN.gl.glLoadIdentity();
        EN.gl.glTranslatef(x0, y0, 0);
        // The shared rectangle is scaled to the viewport's width and height after moving it to the
        // viewport's corner.
        EN.gl.glScalef(w, h, 0);
        
        EN.gl.glMatrixMode(GL_TEXTURE);
        // translate by half the missing pixels to see the center
        EN.gl.glTranslatef(tex.mx*(1-sx)/2, tex.my*(1-sy)/2, 0);
        // Scaling by mx and my keeps the crop inside the texture's used region; for example, with
        // mx 1 and sx 0.5 the texture coordinates run from 0.25 to 0.75.
        EN.gl.glScalef(tex.mx*sx, tex.my*sy, 1);
        
        EN.gl.glColor4f(1,1,1,1);
        
        EN.nwRect.render(EN.gl);
        
        // The texture matrix is reset before returning, so later draws are not cropped, and
        // modelview is left as the current matrix.
        EN.gl.glLoadIdentity();
        EN.gl.glMatrixMode(GL_MODELVIEW);
        tex.end();
    }

}
