/*
 * Each constant pairs the client-state switch and the pointer call of one fixed-function array.
 * enable has to run while the intended buffer is bound as the array buffer, because the pointer
 * call records an offset into that buffer. disable only switches the array off and does not read
 * the AttribArray.
 */
package owg.lgm.gl;

import com.jogamp.opengl.GL;
import com.jogamp.opengl.GL2ES1;
import com.jogamp.opengl.fixedfunc.GLPointerFunc;

/**
 * Fixed-function vertex attributes. enable points the attribute at an array of the currently
 * bound array buffer, as laid out by an AttribArray; disable turns the array off again.
 */
public enum VertexAttribute
{
    POSITION {
        @Override
        public void enable(GL2ES1 gl, AttribArray array)
        {
            gl.glEnableClientState(GLPointerFunc.GL_VERTEX_ARRAY);
            // elementCount components of dataType per vertex, byteStride bytes apart, starting
            // byteOffset bytes into the bound buffer.
            gl.glVertexPointer(array.elementCount, array.dataType.value, array.byteStride, array.byteOffset);
        }
        
        @Override
        public void disable(GL2ES1 gl, AttribArray array)
        {
            gl.glDisableClientState(GLPointerFunc.GL_VERTEX_ARRAY);
        }
    },
    /**
     * Texture coordinates of texture unit 0.
     */
    TEXTURE_COORDINATE_0 {
        @Override
        public void enable(GL2ES1 gl, AttribArray array)
        {
            // Client-state texture calls act on the client active texture unit, so unit 0 is
            // selected first. disable selects it again because another unit may have been made
            // active in between.
            gl.glClientActiveTexture(GL.GL_TEXTURE0);
            gl.glEnableClientState(GLPointerFunc.GL_TEXTURE_COORD_ARRAY);
            gl.glTexCoordPointer(array.elementCount, array.dataType.value, array.byteStride, array.byteOffset);
        }
        
        @Override
        public void disable(GL2ES1 gl, AttribArray array)
        {
            gl.glClientActiveTexture(GL.GL_TEXTURE0);
            gl.glDisableClientState(GLPointerFunc.GL_TEXTURE_COORD_ARRAY);
        }
    },
    ;
    
    public abstract void enable(GL2ES1 gl, AttribArray array);
    
    public abstract void disable(GL2ES1 gl, AttribArray array);
}
