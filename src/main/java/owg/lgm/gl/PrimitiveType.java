/*
 * Names the seven OpenGL primitive modes used by DrawCommand and converts raw mode constants back
 * to enum values; of throws IllegalArgumentException that shows the value in decimal and hex when
 * no mode matches.
 */
package owg.lgm.gl;

import com.jogamp.common.util.IntObjectHashMap;
import com.jogamp.opengl.GL;

public enum PrimitiveType
{
    POINTS(GL.GL_POINTS),
    LINES(GL.GL_LINES),
    LINE_STRIP(GL.GL_LINE_STRIP),
    LINE_LOOP(GL.GL_LINE_LOOP),
    TRIANGLES(GL.GL_TRIANGLES),
    TRIANGLE_STRIP(GL.GL_TRIANGLE_STRIP),
    TRIANGLE_FAN(GL.GL_TRIANGLE_FAN),
    ;
    
    public final int value;
    
    PrimitiveType(int value) { this.value = value; }
    
    protected static final IntObjectHashMap map = new IntObjectHashMap();
    static { for(PrimitiveType v : PrimitiveType.values()) map.put(v.value, v); }
    
    public static PrimitiveType of(int glPrimitiveType) throws IllegalArgumentException
    {
        PrimitiveType r = (PrimitiveType)map.get(glPrimitiveType);
        if(r == null) throw new IllegalArgumentException("Unrecognized primitive type enum: "+glPrimitiveType+" ("+Integer.toHexString(glPrimitiveType)+")");
        return r;
    }
}
