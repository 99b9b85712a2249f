/*
 * Maps the two supported OpenGL buffer usage hints to enum values and back; of looks the raw
 * constant up in a table filled once when the class loads and throws IllegalArgumentException for
 * any other value.
 */
package owg.lgm.gl;

import com.jogamp.common.util.IntObjectHashMap;
import com.jogamp.opengl.GL2ES1;

public enum BufferUsage
{
    STATIC_DRAW(GL2ES1.GL_STATIC_DRAW),
    DYNAMIC_DRAW(GL2ES1.GL_DYNAMIC_DRAW),
    ;
    
    public final int value;
    
    BufferUsage(int value)
    {
        this.value = value;
    }
    
    protected static final IntObjectHashMap map = new IntObjectHashMap();
    static { for(BufferUsage v : BufferUsage.values()) map.put(v.value, v); }
    
    public static BufferUsage of(int glUsage) throws IllegalArgumentException
    {
        BufferUsage r = (BufferUsage)map.get(glUsage);
        if(r == null) throw new IllegalArgumentException("Unrecognized usage enum: "+glUsage+" ("+Integer.toHexString(glUsage)+")");
        return r;
    }
}
