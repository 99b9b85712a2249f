/*
 * Enumerates the six minification filters, including the four mipmap variants, and maps raw GL
 * constants back through a table filled when the class loads; of throws IllegalArgumentException
 * for unknown values.
 */
package owg.lgm.gl;

import com.jogamp.common.util.IntObjectHashMap;
import com.jogamp.opengl.GL2ES1;

public enum MinFilter
{
    NEAREST(GL2ES1.GL_NEAREST),
    LINEAR(GL2ES1.GL_LINEAR),
    /**
     * The mipmap variants sample between mip levels, so a texture using them needs mipmaps; Tex2D
     * generates them only when its mipmaps flag is set.
     */
    NEAREST_MIPMAP_NEAREST(GL2ES1.GL_NEAREST_MIPMAP_NEAREST),
    LINEAR_MIPMAP_NEAREST(GL2ES1.GL_LINEAR_MIPMAP_NEAREST),
    NEAREST_MIPMAP_LINEAR(GL2ES1.GL_NEAREST_MIPMAP_LINEAR),
    LINEAR_MIPMAP_LINEAR(GL2ES1.GL_LINEAR_MIPMAP_LINEAR),
    ;
    
    public final int value;
    
    MinFilter(int value)
    {
        this.value = value;
    }
    
    protected static final IntObjectHashMap map = new IntObjectHashMap();
    static { for(MinFilter v : MinFilter.values()) map.put(v.value, v); }
    
    public static MinFilter of(int glMinFilter) throws IllegalArgumentException
    {
        MinFilter r = (MinFilter)map.get(glMinFilter);
        if(r == null) throw new IllegalArgumentException("Unrecognized minification filter enum: "+glMinFilter+" ("+Integer.toHexString(glMinFilter)+")");
        return r;
    }
}
