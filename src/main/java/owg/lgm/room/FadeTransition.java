/*
 * Cross-fades between the previous and next frames, each drawn over its own letterboxed viewport
 * with the ADD blend mode and a per-frame alpha. render sets a pixel-space projection, computes
 * both viewports and both alphas, and then calls renderPart for each frame whose alpha is
 * positive. Without fadeToBlack the two alphas always sum to 1. With fadeToBlack prev fades out
 * over the first half and next fades in over the second, and neither is drawn at interp 0.5.
 * renderPart draws the whole texture tinted white with the given alpha.
 */
package owg.lgm.room;

import static com.jogamp.opengl.GL2.*;
import static owg.lgm.plaf.Engine.EN;

import owg.lgm.gl.BlendMode;
import owg.lgm.gl.Tex2D;
import owg.lgm.util.Letterbox;

public class FadeTransition implements TransitionFunc {

    protected float[] views = new float[8];
    protected int surfaceWidth;
    protected int surfaceHeight;
    
    protected final boolean fadeToBlack;
    
    public FadeTransition(boolean fadeToBlack) {
        this.fadeToBlack = fadeToBlack;
    }
    
    @Override
    public void render(Tex2D prev, Tex2D next, float interp) {
        EN.gl.glMatrixMode(GL_PROJECTION);
        EN.gl.glLoadIdentity();
        surfaceWidth = EN.getSurfaceWidth();
        surfaceHeight = EN.getSurfaceHeight();
        EN.gl.glOrtho(0, surfaceWidth, surfaceHeight, 0, -1, 1);
        
        Letterbox.getViewport(views, 0, surfaceWidth, surfaceHeight, prev.dataWidth, prev.dataHeight);
        Letterbox.getViewport(views, 4, surfaceWidth, surfaceHeight, next.dataWidth, next.dataHeight);
        
        float aa, ab;
        if (fadeToBlack) {
            // Example: at interp 0.25 aa is 0.5 and ab is -0.5; at interp 0.75 aa is -0.5 and ab
            // is 0.5.
            aa = 1-2*interp;
            ab = 2*interp-1;
        } else {
            aa = 1-interp;
            ab = interp;
        }
        
        BlendMode.ADD.set();
        
        // Frames whose alpha is zero or below are skipped; at interp 0 only prev is drawn and at
        // interp 1 only next.
        if (aa > 0) {
            renderPart(prev, views, 0, aa);
        }
        if (ab > 0) {
            renderPart(next, views, 4, ab);
        }
        
        // NORMAL is restored, so later drawing does not inherit the ADD mode.
        BlendMode.NORMAL.set();
    }
    
    /**
     * @param tex gl texture
     * @param baseViewport viewports as x, y, width, height
     * @param a alpha
     */
    protected void renderPart(Tex2D tex, float[] baseViewport, int baseViewportOff, float a) {
        float w = baseViewport[baseViewportOff+2];
        float h = baseViewport[baseViewportOff+3];
        float x0= baseViewport[baseViewportOff+0];
        float y0= baseViewport[baseViewportOff+1];
        tex.begin();
        
        EN.gl.glMatrixMode(GL_MODELVIEW);
        
        EN.gl.glLoadIdentity();
        EN.gl.glTranslatef(x0, y0, 0);
        EN.gl.glScalef(w, h, 0);
        
        EN.gl.glMatrixMode(GL_TEXTURE);
        // Unlike the central transition, the whole used region of the texture is shown with no
        // crop.
        EN.gl.glScalef(tex.mx, tex.my, 1);
        
        // The alpha is passed as the vertex color, so the blend mode scales the texture by it.
        EN.gl.glColor4f(1,1,1, a);
        
        EN.nwRect.render(EN.gl);
        
        // The texture matrix is reset before returning to modelview.
        EN.gl.glLoadIdentity();
        EN.gl.glMatrixMode(GL_MODELVIEW);
        tex.end();
    }

}
