/*
 * Wipes the next frame in over a still previous frame in two passes. The superclass is set up so
 * prev moves 0 without shifting and next moves 1 with shifting. Stripes written into the stencil
 * buffer, one every 16 scaled units across the surface, limit where next may draw. During the
 * first half, next is drawn only in the gaps between stripes at double speed. After interp passes
 * 0.5, a second unmasked wipe fills the stripes as well.
 */
package owg.lgm.room;

import static com.jogamp.opengl.GL2.*;
import static owg.lgm.plaf.Engine.EN;

import owg.lgm.gl.Tex2D;
import owg.util.compass.Compass;

public class InterlacingTransition extends DirectionalTransition {

    public InterlacingTransition(Compass direction) {
        super(direction, 0, false, 1, true);
    }
    
    @Override
    public void render(Tex2D prev, Tex2D next, float interp) {
        EN.gl.glMatrixMode(GL_PROJECTION);
        EN.gl.glLoadIdentity();
        surfaceWidth = EN.getSurfaceWidth();
        surfaceHeight = EN.getSurfaceHeight();
        EN.gl.glOrtho(0, surfaceWidth, surfaceHeight, 0, -1, 1);
        EN.gl.glMatrixMode(GL_MODELVIEW);
        
        EN.gl.glDisable(GL_BLEND);
        renderPart(prev, mvOld, shiftOld, interp, false);
        
        EN.gl.glEnable(GL_STENCIL_TEST);
        EN.gl.glClearStencil(0);
        EN.gl.glClear(GL_STENCIL_BUFFER_BIT);
        EN.gl.glStencilMask(0xffffffff);
        // A fragment passes only where the stencil value is not 1, and each pass writes 1. The
        // stripes therefore mark their own area with 1, and the later draw of next is kept out of
        // those areas.
        EN.gl.glStencilFunc(GL_NOTEQUAL, 1, 0xffffffff);
        EN.gl.glStencilOp(GL_KEEP, GL_KEEP, GL_REPLACE);
        // Color writes are off, so the stripes change only the stencil buffer.
        EN.gl.glColorMask(false,false,false,false);
        EN.gl.glLoadIdentity();
        EN.gl.glColor4f(1, 1, 1, 1);
        // With no vertical component the stripes run vertically; otherwise they run horizontally.
        if (direction.sdy == 0)
        {
        EN.gl.glScalef(8, surfaceHeight, 1);
        for (int x = 0; x < surfaceWidth; x+=16) {
            // Translation happens after the scale by 8, so each step of 2 units moves 16 pixels,
            // giving one stripe per 16 pixels of surface.
            EN.gl.glTranslatef(2f, 0, 0);
            EN.nwRect.render(EN.gl);
        }
        }
        else
        {
        EN.gl.glScalef(surfaceWidth, 8, 1);
        for (int y = 0; y < surfaceHeight; y+=16) {
            EN.gl.glTranslatef(0, 2f, 0);
            EN.nwRect.render(EN.gl);
        }
        }
        EN.gl.glColorMask(true,true,true,true);
        
        // The doubled progress completes this wipe through the gaps at interp 0.5; for example,
        // interp 0.3 draws it at 0.6.
        renderPart(next, mvNew, shiftNew, Math.min(1, interp *2), true);
        EN.gl.glDisable(GL_STENCIL_TEST);
        
        if (interp > 0.5)
        {
            // Without the stencil test this pass covers the stripes too, starting from 0 at interp
            // 0.5 and finishing at 1.
            renderPart(next, mvNew, shiftNew, interp *2-1, true);
        }
        
        EN.gl.glEnable(GL_BLEND);
    }

}
