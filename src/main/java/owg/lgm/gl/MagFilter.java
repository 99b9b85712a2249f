/*
 * Enumerates the two magnification filters and maps raw GL constants back; of throws
 * IllegalArgumentException for anything else, including the mipmap filters, which GL accepts only
 * for minification.
 */
package owg.lgm.gl;

import com.jogamp.common.util.IntObjectHashMap;
import com.jogamp.opengl.GL2ES1;

public enum MagFilter
{
    NEAREST(GL2ES1.GL_NEAREST),
    LINEAR(GL2ES1.GL_LINEAR),
    ;
    
    public final int value;
    
    MagFilter(int value)
    {
        this.value = value;
    }
    
    protected static final IntObjectHashMap map = new IntObjectHashMap();
    static { for(MagFilter v : MagFilter.values()) map.put(v.value, v); }
    
    public static MagFilter of(int glMagFilter) throws IllegalArgumentException
    {
        MagFilter r = (MagFilter)map.get(glMagFilter);
        if(r == null) throw new IllegalArgumentException("Unrecognized magnification filter enum: "+glMagFilter+" ("+Integer.toHexString(glMagFilter)+")");
        return r;
    }
}
