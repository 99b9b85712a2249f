/*
 * Builds bitmap-font text as one interleaved vertex buffer plus one index range per font page, and
 * draws each page as its own mesh with that page's texture bound. The order is: prepare(length),
 * write glyph vertices into verts and indices into pageInds, finish() to upload and set draw
 * counts, then render(). The GPU buffers and meshes are disposed with this object.
 */
package owg.lgm.gl;

import com.jogamp.opengl.GL;
import com.jogamp.opengl.GL2ES1;
import com.jogamp.opengl.util.GLBuffers;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import owg.util.observables.DisposableImpl;

public class Text extends DisposableImpl {

	public final BMFontRenderer font;

	protected int capacity;
	public FloatBuffer verts;
	protected ShortBuffer inds;
	public ShortBuffer[] pageInds;

	protected boolean buffersChanged;
	protected VertexBufferObject vbo;
	protected IndexBufferObject ibo;
	protected Mesh[] meshes;
	protected int meshCount;

	public Text(final GL2ES1 gl, final BMFontRenderer font, final int initialCapacity, final BufferUsage usage){
		this.font = font;

		this.allocate(initialCapacity);

		this.vbo = new VertexBufferObject(gl, this.verts, usage);
		this.bindDisposal(this.vbo);
		this.ibo = new IndexBufferObject(gl, this.inds, usage);
		this.bindDisposal(this.ibo);
		buffersChanged = false;

		// Each vertex is four floats (x, y, u, v), 16 bytes, so position is at byte 0 and texture
		// coordinate at byte 8, both read from the same vbo.
		final AttribArray positionAttrib = new AttribArray(this.vbo, VertexAttribute.POSITION,            2/*count*/, DataType.FLOAT, 16 /*bytestride*/, 0L /*byteoffset*/);
		final AttribArray texCoordAttrib = new AttribArray(this.vbo, VertexAttribute.TEXTURE_COORDINATE_0,2/*count*/, DataType.FLOAT, 16 /*bytestride*/, 8L /*byteoffset*/);

		this.meshes = new Mesh[this.font.pages.length];
		for (int i=0;i<this.font.pages.length;++i){
			this.meshes[i] = new Mesh(
				new DrawCommand.DrawElements(
					this.ibo,
					PrimitiveType.TRIANGLES,
					0, // count, set in finish()
					DataType.UNSIGNED_SHORT,
					i*this.capacity*6*2 // start is num glyphs * num indices/glyph * sizeof(index)
				),
				positionAttrib,
				texCoordAttrib
			);
			this.bindDisposal(this.meshes[i]);
		}
		this.meshCount = 0;
	}

	protected void allocate(final int capacity){
		this.capacity = capacity;
		// Four vertices of four floats per glyph: capacity 100 gives 1600 floats.
		this.verts = GLBuffers.newDirectFloatBuffer(capacity * 4 * 4);
		this.inds = GLBuffers.newDirectShortBuffer(this.font.pages.length * capacity * 6);

		this.pageInds = new ShortBuffer[this.font.pages.length];
		for (int i=0;i<this.font.pages.length;++i){
			// The slices share the one index buffer; with capacity 100, page 1 covers shorts 600
			// to 1199.
			this.inds.position(i * capacity * 6);
			this.inds.limit((i+1) * capacity * 6);
			pageInds[i] = this.inds.slice();
		}
		this.inds.clear();
	}

	public void prepare(final int length){
		if(this.capacity >= length){
			this.verts.clear();
			for (int i=0;i<this.font.pages.length;++i){
				this.pageInds[i].clear();
			}
		}else{
			// Capacity 100 asked for 150 grows to 200; asked for 500 it grows to 500. New buffers
			// need a full re-upload in finish().
			this.allocate(Math.max(this.capacity*2,length));
			this.buffersChanged = true;
		}
	}

	public void finish(){
		final int vCount = this.verts.position();
		// With nothing written, meshCount 0 makes render() draw no page.
		if (vCount == 0){
			this.meshCount = 0;
			return;
		}
		this.verts.clear();
		if (this.buffersChanged){
			this.vbo.setData(this.verts);
			this.ibo.setData(this.inds);
			this.buffersChanged = false;
		}else{
			this.vbo.update(0, vCount);
			this.ibo.update();
		}

		for (int i=0;i<this.font.pages.length;++i){
			// flip makes remaining the page's index count; byteOffset is recomputed since prepare
			// may have changed capacity (capacity 200: page 1 at 2400 bytes).
			this.pageInds[i].flip();
			final DrawCommand.DrawElements draw = (DrawCommand.DrawElements)this.meshes[i].drawCommand;
			draw.count = this.pageInds[i].remaining();
			draw.byteOffset = i * this.capacity * 6 * 2;
		}
		this.meshCount = this.font.pages.length;
	}

	public void render(final GL2ES1 gl){
		gl.glEnable(GL.GL_TEXTURE_2D);
		for (int i=0;i<this.meshCount;++i){
			gl.glBindTexture(GL.GL_TEXTURE_2D, this.font.pages[i].getHandle());
			this.meshes[i].render(gl);
		}
	}
}
