/*
 * Wraps an OpenGL buffer object whose contents come from an NIO buffer supplied by a subclass
 * through getData. init generates the handle and uploads the whole buffer through replace. update
 * pushes the current data again without reallocating, either in full or for an element range. Each
 * upload binds the buffer to its target and then binds zero there. The GL passed to init is stored
 * and used by every later call, so init must run before replace, update and uninit.
 */
package owg.lgm.gl;

import com.jogamp.opengl.GL2ES1;
import com.jogamp.opengl.util.GLBuffers;

import java.nio.Buffer;

public abstract class BufferObject extends GLResource
{
    public final int target;
    public final BufferUsage usage;
    
    protected GL2ES1 gl;
    protected int handle;
    
    public BufferObject(int target, BufferUsage usage)
    {
        this.target = target;
        this.usage = usage;
    }
    
    @Override
    public int getInitOrder() { return 0; }
    
    @Override
    public void init(GL2ES1 gl)
    {
        this.gl = gl;
        
        int[] r = new int[1];
        gl.glGenBuffers(1, r, 0);
        this.handle = r[0];
        // An empty buffer only prints a stack trace as a warning; initialization still goes on and
        // allocates an empty store.
        if(!getData().hasRemaining()) new Throwable("Warning: Empty buffer").printStackTrace();
        replace();
    }
    
    protected void replace()
    {
        gl.glBindBuffer(target, handle);
        // glBufferData reallocates the store at the number of bytes between the data's position
        // and its limit, so each replace can change the size.
        gl.glBufferData(target, GLBuffers.remainingBytes(getData()), getData(), usage.value);
        gl.glBindBuffer(target, 0);
    }
    
    public void update()
    {
        gl.glBindBuffer(target, handle);
        // glBufferSubData writes from byte zero into the existing store; the remaining data must
        // fit in the size set by the last replace.
        gl.glBufferSubData(target, 0L, GLBuffers.remainingBytes(getData()), getData());
        gl.glBindBuffer(target, 0);
    }
    
    public void update(int offset, int len)
    {
        gl.glBindBuffer(target, handle);
        Buffer data = getData();
        int p = data.position();
        // offset and len count elements, not bytes; for a ShortBuffer bpp is 2, so offset 3 and
        // len 4 write bytes 6 to 13.
        int bpp = GLBuffers.sizeOfBufferElem(data);
        // The position is moved so the upload reads from element offset, then restored so callers
        // see the buffer unchanged.
        data.position(offset);
        gl.glBufferSubData(target, offset * bpp, len * bpp, data);
        data.position(p);
        gl.glBindBuffer(target, 0);
    }

    @Override
    public void dispose()
    {
        super.dispose();
        uninit();
    }
    
    @Override
    public void uninit()
    {
        gl.glDeleteBuffers(1, new int[] { handle }, 0);
        handle = 0;
    }
    
    protected abstract Buffer getData();
    
    public GL2ES1 getGL() { return gl; }
    
    public int getHandle() { return handle; }
}
