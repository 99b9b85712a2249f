/*
 * Encapsulates one GL draw call so a mesh can issue it without knowing whether it is indexed.
 * NO_OP draws nothing, DrawArrays draws consecutive vertices from the enabled arrays, and
 * DrawElements binds its index buffer and draws with indices read from it. Fields are public and
 * mutable, so a command can be changed between frames without making a new one.
 */
package owg.lgm.gl;

import com.jogamp.opengl.GL2ES1;

public interface DrawCommand
{
    class NoOp implements DrawCommand
    {
        @Override
        public void invoke(GL2ES1 gl) { }
    }
    
    /**
     * NoOp holds no state, so this one instance can be shared by every caller.
     */
    DrawCommand NO_OP = new NoOp();
    
    class DrawArrays implements DrawCommand
    {
        public PrimitiveType mode;
        public int first;
        public int count;
        
        public DrawArrays(PrimitiveType mode, int first, int count)
        {
            this.mode = mode;
            this.first = first;
            this.count = count;
        }

        @Override
        public void invoke(GL2ES1 gl)
        {
            // first and count are measured in vertices.
            gl.glDrawArrays(mode.value, first, count);
        }
    }
    
    static DrawArrays drawArrays(PrimitiveType mode, int first, int count)
    {
        return new DrawArrays(mode, first, count);
    }
    
    class DrawElements implements DrawCommand
    {
        public IndexBufferObject ibo;
        public PrimitiveType mode;
        public int count;
        public DataType type;
        /**
         * Measured in bytes from the start of the index buffer, not in indices; starting at the
         * fifth UNSIGNED_SHORT index means an offset of 8.
         */
        public long byteOffset;
        
        public DrawElements(IndexBufferObject ibo, PrimitiveType mode, int count, DataType type, long byteOffset)
        {
            this.ibo = ibo;
            this.mode = mode;
            this.count = count;
            this.type = type;
            this.byteOffset = byteOffset;
        }

        @Override
        public void invoke(GL2ES1 gl)
        {
            // With an element buffer bound, the last argument of glDrawElements is read as an
            // offset into it. The binding is left in place after the draw.
            gl.glBindBuffer(GL2ES1.GL_ELEMENT_ARRAY_BUFFER, ibo.getHandle());
            gl.glDrawElements(mode.value, count, type.value, byteOffset);
        }
        
    }
    
    static DrawElements drawElements(IndexBufferObject ibo, PrimitiveType mode, int count, DataType type, long byteOffset)
    {
        return new DrawElements(ibo, mode, count, type, byteOffset);
    }
    
    void invoke(GL2ES1 gl);
}
