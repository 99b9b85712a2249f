/*
 * Lists the supported renderbuffer storage formats: 16-bit depth, five colour layouts and three
 * stencil sizes. It maps raw GL constants back to them, and of throws IllegalArgumentException for
 * any other value, such as a combined depth-stencil format.
 */
package owg.lgm.gl;

import com.jogamp.common.util.IntObjectHashMap;
import com.jogamp.opengl.GL;
import com.jogamp.opengl.GL2ES1;
import com.jogamp.opengl.GL2ES2;

public enum RenderBufferFormat
{
    DEPTH16(GL2ES1.GL_DEPTH_COMPONENT16),
    
    RGBA4(GL.GL_RGBA4),
    RGB5_A1(GL.GL_RGB5_A1),
    RGB565(GL2ES1.GL_RGB565),
    RGB8(GL2ES1.GL_RGB8),
    RGBA8(GL2ES1.GL_RGBA8),
    
    /**
     * The stencil constants come from GL2ES2, while the other entries use GL and GL2ES1.
     */
    STENCIL_INDEX1(GL2ES2.GL_STENCIL_INDEX1),
    STENCIL_INDEX4(GL2ES2.GL_STENCIL_INDEX4),
    STENCIL_INDEX8(GL2ES2.GL_STENCIL_INDEX8),
    ;
    
    public final int value;
    
    private RenderBufferFormat(int value) { this.value = value; }
    
    protected static final IntObjectHashMap map = new IntObjectHashMap();
    static { for(RenderBufferFormat v : RenderBufferFormat.values()) map.put(v.value, v); }
    
    public static RenderBufferFormat of(int glFormat) throws IllegalArgumentException
    {
        RenderBufferFormat r = (RenderBufferFormat)map.get(glFormat);
        if(r == null) throw new IllegalArgumentException("Unrecognized renderbuffer format enum: "+glFormat+" ("+Integer.toHexString(glFormat)+")");
        return r;
    }
}
