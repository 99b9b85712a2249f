/*
 * Allocates an OpenGL renderbuffer of fixed format and size. The constructor calls init directly,
 * and the stored format, width and height let initAll allocate the same storage again on a new
 * context.
 */
package owg.lgm.gl;

import com.jogamp.opengl.GL;
import com.jogamp.opengl.GL2ES1;

public class RenderBuffer extends GLResource
{
    public final RenderBufferFormat format;
    /**
     * width and height are final, so resizing means creating a new renderbuffer.
     */
    public final int width;
    public final int height;
    
    protected GL2ES1 gl;
    protected int handle;
    
    public RenderBuffer(GL2ES1 gl, RenderBufferFormat format, int width, int height)
    {
        this.format = format;
        this.width = width;
        this.height = height;
        
        init(gl);
    }
    
    @Override public int getInitOrder() { return 0; }
    
    @Override
    public void init(GL2ES1 gl)
    {
        this.gl = gl;
        int[] r = new int[1];
        gl.glGenRenderbuffers(1, r, 0);
        handle = r[0];
        gl.glBindRenderbuffer(GL.GL_RENDERBUFFER, handle);
        // Only format and size are set; the contents of the storage are undefined after
        // allocation.
        gl.glRenderbufferStorage(GL.GL_RENDERBUFFER, format.value, width, height);
        gl.glBindRenderbuffer(GL.GL_RENDERBUFFER, 0);
    }
    
    public int getHandle() { return handle; }
    
    @Override
    public void uninit()
    {
        gl.glDeleteRenderbuffers(1, new int[] { handle }, 0);
        handle = 0;
    }
}
