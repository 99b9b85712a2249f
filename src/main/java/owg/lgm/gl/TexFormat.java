/*
 * Describes the five unsigned-byte texture layouts: the format constants passed to glTexImage2D,
 * bytes per pixel and component type. Tex2D uses byteCount to find rows in its data.
 */
package owg.lgm.gl;

import com.jogamp.common.util.IntObjectHashMap;
import com.jogamp.opengl.GL;

public enum TexFormat
{
    LUMINANCE(GL.GL_LUMINANCE, GL.GL_LUMINANCE, 1, DataType.UNSIGNED_BYTE),
    ALPHA(GL.GL_ALPHA, GL.GL_ALPHA, 1, DataType.UNSIGNED_BYTE),
    LUMINANCE_ALPHA(GL.GL_LUMINANCE_ALPHA, GL.GL_LUMINANCE_ALPHA, 2, DataType.UNSIGNED_BYTE),
    RGB(GL.GL_RGB, GL.GL_RGB, 3, DataType.UNSIGNED_BYTE),
    RGBA(GL.GL_RGBA, GL.GL_RGBA, 4, DataType.UNSIGNED_BYTE),
    ;
    
    public final int sizedFormat;
    public final int baseFormat;
    /**
     * Bytes per pixel, e.g. 3 for RGB, so a 10-pixel RGB row takes 30 bytes.
     */
    public final int byteCount;
    public final DataType dataType;
    
    TexFormat(int sizedFormat, int baseFormat, int byteCount, DataType dataType)
    {
        this.sizedFormat = sizedFormat;
        this.baseFormat = baseFormat;
        this.byteCount = byteCount;
        this.dataType = dataType;
    }
    
    protected static final IntObjectHashMap map = new IntObjectHashMap();
    static {
        // Both constants are used as keys; they are equal in every entry here, so the second put
        // repeats the first and of accepts either form.
        for(TexFormat v : TexFormat.values()) {
            map.put(v.sizedFormat, v);
            map.put(v.baseFormat, v);
        }
    }
    
    public static TexFormat of(int glFormat) throws IllegalArgumentException
    {
        TexFormat r = (TexFormat)map.get(glFormat);
        if(r == null) throw new IllegalArgumentException("Unrecognized sized format enum: "+glFormat+" ("+Integer.toHexString(glFormat)+")");
        return r;
    }
}
