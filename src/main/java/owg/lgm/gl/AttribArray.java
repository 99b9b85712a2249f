/*
 * Immutable record of how one vertex attribute sits in a vertex buffer object: its component
 * count, its data type, and its byte stride and byte offset.
 */
package owg.lgm.gl;

public class AttribArray {
    
    public final VertexBufferObject vertexBufferObject;
    public final VertexAttribute attrib;
    public final int elementCount;
    public final DataType dataType;
    public final int byteStride;
    public final long byteOffset;
    
    public AttribArray(VertexBufferObject vbo, VertexAttribute attrib, int elementCount, DataType dataType, int byteStride, long byteOffset) {
        this.vertexBufferObject=vbo;
        this.attrib=attrib;
        // The 0 to 4 component range is only checked when assertions are enabled.
        assert elementCount>=0 && elementCount<=4: "Invalid elementCount: "+elementCount;
        this.elementCount=elementCount;
        this.dataType=dataType;
        this.byteStride=byteStride;
        this.byteOffset=byteOffset;
    }
    
}
