/*
 * Holds 16-bit indices in a GL_ELEMENT_ARRAY_BUFFER and creates the GL buffer as soon as it is
 * constructed.
 */
package owg.lgm.gl;

import com.jogamp.opengl.GL2ES1;

import java.nio.ShortBuffer;

public class IndexBufferObject extends BufferObject
{
    protected ShortBuffer data;
    
    public IndexBufferObject(GL2ES1 gl, ShortBuffer data, BufferUsage usage)
    {
        super(GL2ES1.GL_ELEMENT_ARRAY_BUFFER, usage);
        this.data = data;
        init(gl);
    }

    @Override
    public ShortBuffer getData() { return data; }
    
    public void setData(ShortBuffer data)
    {
        this.data = data;
        // replace reallocates the store, so the new data may be larger or smaller than the old.
        replace();
    }
    
}
