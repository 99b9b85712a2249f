/*
 * Vertex buffer over a float buffer. setData swaps in a new buffer and calls replace(), which Text
 * uses after its buffers are reallocated.
 */
package owg.lgm.gl;

import com.jogamp.opengl.GL;
import com.jogamp.opengl.GL2ES1;

import java.nio.FloatBuffer;

public class VertexBufferObject extends BufferObject {

	protected FloatBuffer data;

	public VertexBufferObject(final GL2ES1 gl, final FloatBuffer data, final BufferUsage usage){
		super(GL.GL_ARRAY_BUFFER, usage);
		this.data = data;
		this.init(gl);
	}

	@Override
	public FloatBuffer getData(){ return this.data; }

	public void setData(final FloatBuffer data){
		this.data = data;
		this.replace();
	}
}
