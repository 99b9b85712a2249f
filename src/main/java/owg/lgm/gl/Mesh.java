/*
 * Pairs vertex attribute arrays with a draw command. render binds each array's vertex buffer and
 * enables its attribute, invokes the draw command, then disables the attributes in reverse order.
 * The vertex buffer binding is not reset afterwards.
 */
package owg.lgm.gl;

import com.jogamp.opengl.GL;
import com.jogamp.opengl.GL2ES1;

import owg.util.observables.Disposable;
import owg.util.observables.DisposeListenerList;

public class Mesh implements Disposable
{
    protected final DisposeListenerList disposeListeners = new DisposeListenerList(this);
    
    public final AttribArray[] vertexAttributes;
    public DrawCommand drawCommand;

    public Mesh(DrawCommand drawCommand, AttribArray ... vertexAttributes)
    {
        this.drawCommand = drawCommand;
        this.vertexAttributes = vertexAttributes;
    }

    public void render(GL2ES1 gl)
    {
        // -1 means that nothing is bound yet, so the first array always binds. Later arrays that
        // share a buffer skip the repeated bind.
        int vbo = -1;
        for(int i = 0; i < vertexAttributes.length; i++) {
            AttribArray array = vertexAttributes[i];
            if(vbo != array.vertexBufferObject.handle) {
                gl.glBindBuffer(GL.GL_ARRAY_BUFFER, array.vertexBufferObject.handle);
                vbo = array.vertexBufferObject.handle;
            }
            // enable is called after the array's buffer is bound to GL_ARRAY_BUFFER, so it can
            // rely on that binding.
            array.attrib.enable(gl, array);
        }
        
        drawCommand.invoke(gl);
        
        for(int i = vertexAttributes.length-1; i >= 0; i--) {
            AttribArray array = vertexAttributes[i];
            array.attrib.disable(gl, array);
        }
    }
    
    @Override
    public DisposeListenerList disposeListeners() { return disposeListeners; }
}
