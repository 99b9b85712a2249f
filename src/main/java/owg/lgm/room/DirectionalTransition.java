/*
 * Slides or wipes the previous and next frames along a compass direction, each inside its own
 * letterboxed viewport. The constructor fixes, for each frame, how far it moves in viewport widths
 * or heights and whether it shifts. A shifting frame stays in place and is cropped at the moving
 * edge instead of sliding. render sets a pixel-space projection and draws prev, then next, with
 * blending off. renderPart works out a quad and a texture range in unit viewport coordinates and
 * then scales them to the frame's letterbox in pixels.
 */
package owg.lgm.room;

import static com.jogamp.opengl.GL2.*;
import static owg.lgm.plaf.Engine.EN;

import owg.lgm.gl.Tex2D;
import owg.lgm.util.Letterbox;
import owg.util.compass.Compass;

public class DirectionalTransition implements TransitionFunc {

    protected float[] view = new float[4];
    protected int surfaceWidth;
    protected int surfaceHeight;
    
    protected final Compass direction;
    protected final int mvOld;
    protected final boolean shiftOld;
    protected final int mvNew;
    protected final boolean shiftNew;
    
    public DirectionalTransition(Compass direction, int mvOld, boolean shiftOld, int mvNew, boolean shiftNew) {
        this.direction = direction;
        this.mvOld = mvOld;
        this.shiftOld = shiftOld;
        this.mvNew = mvNew;
        this.shiftNew = shiftNew;
    }
    
    @Override
    public void render(Tex2D prev, Tex2D next, float interp) {
        EN.gl.glMatrixMode(GL_PROJECTION);
        EN.gl.glLoadIdentity();
        surfaceWidth = EN.getSurfaceWidth();
        surfaceHeight = EN.getSurfaceHeight();
        EN.gl.glOrtho(0, surfaceWidth, surfaceHeight, 0, -1, 1);
        // renderPart loads identity into whatever matrix is current, so modelview must be selected
        // before it is called; it leaves modelview selected again.
        EN.gl.glMatrixMode(GL_MODELVIEW);
        
        EN.gl.glDisable(GL_BLEND);
        renderPart(prev, mvOld, shiftOld, interp, false);
        renderPart(next, mvNew, shiftNew, interp, true);
        EN.gl.glEnable(GL_BLEND);
    }
    
    /**
     * For the next frame, invert turns interp into 1-interp and reverses the direction sign, so it
     * starts one move away on the opposite side and arrives at 0 when interp reaches 1.
     */
    protected void renderPart(Tex2D tex, int move, boolean shift, float interp, boolean invert) {
        float inverted;
        if (invert) {
            inverted = interp;
            interp = 1-interp;
        } else {
            inverted = 1-interp;
        }
        int inversion = invert ? -1 : 1;
        tex.begin();
        float tx0 = 0, ty0 = 0, tx1 = tex.mx, ty1 = tex.my;
        // Example: move 1, direction.sdx 1, interp 0.25 puts prev's quad at 0.25..1.25 of the
        // viewport width; for next (inverted) the same values give -0.75..0.25.
        float x0 = (float)move*interp*direction.sdx*inversion;
        float y0 = (float)move*interp*direction.sdy*inversion;
        float x1 = x0 + 1;
        float y1 = y0 + 1;
        // Shifting pins the quad's trailing side to the viewport edge and crops the texture to
        // match, so the image does not move. For prev with direction.sdx 1 at interp 0.25, the
        // quad covers 0.25..1 and shows texture 0.25*mx..mx.
        if (shift) {
            if (direction.sdx*inversion < 0) { x0 =   0; tx1 = tex.mx*inverted ; }
            if (direction.sdy*inversion < 0) { y0 =   0; ty1 = tex.my*inverted ; }
            if (direction.sdx*inversion > 0) { x1 =   1; tx0 = tex.mx*(  interp); }
            if (direction.sdy*inversion > 0) { y1 =   1; ty0 = tex.my*(  interp); }
        }
        
        // Letterboxed viewport for this texture
        Letterbox.getViewport(view, 0, surfaceWidth, surfaceHeight, tex.dataWidth, tex.dataHeight);
        
        EN.gl.glLoadIdentity();
        // Unit coordinates become pixels: the viewport origin plus the offset times the viewport
        // size.
        EN.gl.glTranslatef(view[0] + x0*view[2], view[1] + y0*view[3], 0);
        EN.gl.glScalef    ((x1-x0)*view[2], (y1-y0)*view[3], 0);
        
        EN.gl.glMatrixMode(GL_TEXTURE);
        // Maps the unit rectangle's texture coordinates onto the tx0..tx1 and ty0..ty1 range
        // computed above.
        EN.gl.glTranslatef(tx0, ty0, 0);
        EN.gl.glScalef(tx1-tx0, ty1-ty0, 0);
        
        EN.gl.glColor4f(1,1,1,1);
        
        EN.nwRect.render(EN.gl);
        
        // The texture matrix is reset before switching back, so the crop does not carry over to
        // the next draw.
        EN.gl.glLoadIdentity();
        EN.gl.glMatrixMode(GL_MODELVIEW);
        tex.end();
    }

}
