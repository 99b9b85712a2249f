/*
 * Draws a transition between two textures. The previous image fills its letterboxed viewport
 * unchanged. The next image is drawn over it at scale interp, turned about its viewport center by
 * the part of angle still left. render sets a pixel projection, computes both viewports into
 * views, and draws prev before next so the new image lands on top. renderPart maps the unit quad
 * EN.nwRect onto a scaled, turned viewport.
 */
package owg.lgm.room;

import static com.jogamp.opengl.GL2.*;
import static owg.lgm.plaf.Engine.EN;

import owg.lgm.gl.Tex2D;
import owg.lgm.util.Letterbox;

/**
 * The old image stays still while the new one grows from its center, turning through angle
 * degrees until it is upright and full size.
 */
public class RotateTransition implements TransitionFunc {

    /**
     * Two viewports as x, y, width, height: 0..3 for prev and 4..7 for next.
     */
    protected float[] views = new float[8];
    protected int surfaceWidth;
    protected int surfaceHeight;
    
    /**
     * Total turn of the new image in degrees; positive turns counterclockwise on screen.
     */
    protected final float angle;
    
    public RotateTransition(float angle) {
        this.angle = angle;
    }
    
    @Override
    public void render(Tex2D prev, Tex2D next, float interp) {
        EN.gl.glMatrixMode(GL_PROJECTION);
        EN.gl.glLoadIdentity();
        surfaceWidth = EN.getSurfaceWidth();
        surfaceHeight = EN.getSurfaceHeight();
        // Bottom is surfaceHeight and top is 0, so y grows downward in pixels.
        EN.gl.glOrtho(0, surfaceWidth, surfaceHeight, 0, -1, 1);
        
        Letterbox.getViewport(views, 0, surfaceWidth, surfaceHeight, prev.dataWidth, prev.dataHeight);
        Letterbox.getViewport(views, 4, surfaceWidth, surfaceHeight, next.dataWidth, next.dataHeight);
        
        // With blending off, the new image replaces the old pixels under its quad; blending is
        // turned on again after both draws.
        EN.gl.glDisable(GL_BLEND);
        renderPart(prev, views, 0, 1f, 0f);
        // At interp 0.5 the new image is half size and still turned by half the angle.
        renderPart(next, views, 4, interp, angle*(1-interp));
        EN.gl.glEnable(GL_BLEND);
    }
    
    /**
     * @param tex gl texture
     * @param baseViewport viewports as x, y, width, height
     * @param scale size relative to the viewport, around its center
     * @param rot counterclockwise turn in degrees, around the viewport center
     */
    protected void renderPart(Tex2D tex, float[] baseViewport, int baseViewportOff, float scale, float rot) {
        float w = baseViewport[baseViewportOff+2];
        float h = baseViewport[baseViewportOff+3];
        float x0= baseViewport[baseViewportOff+0];
        float y0= baseViewport[baseViewportOff+1];
        tex.begin();
        
        EN.gl.glMatrixMode(GL_MODELVIEW);
        
        EN.gl.glLoadIdentity();
        // Applied to vertices in reverse order: the unit square is centered on the origin,
        // stretched, turned, then moved to the viewport center; a 400 by 300 viewport at scale 0.5
        // gives a 200 by 150 quad.
        EN.gl.glTranslatef(x0+w/2, y0+h/2, 0);
        // With y pointing down, turning about -z is counterclockwise on screen.
        EN.gl.glRotatef(rot, 0, 0, -1);
        EN.gl.glScalef(w*scale, h*scale, 1);
        EN.gl.glTranslatef(-0.5f, -0.5f, 0);
        
        // Multiplies onto the texture matrix, which the reset below leaves as identity for the
        // next call.
        EN.gl.glMatrixMode(GL_TEXTURE);
        EN.gl.glScalef(tex.mx, tex.my, 1);
        
        EN.gl.glColor4f(1,1,1,1);
        
        EN.nwRect.render(EN.gl);
        
        // Resets the texture matrix so later draws are not affected.
        EN.gl.glLoadIdentity();
        EN.gl.glMatrixMode(GL_MODELVIEW);
        tex.end();
    }

}
