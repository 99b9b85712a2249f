/*
 * Creates and manages a 2D OpenGL texture whose storage is rounded up to power-of-two dimensions
 * while the image data keeps its own size. The constructor computes texture coordinates that cover
 * the used region, then calls init. init uploads the data, either as the whole image when no
 * padding is needed or into the top-left corner of an empty texture, and then applies the sampler.
 * The GL stored by init is used by setSampler, update, begin and uninit. A static cache holds the
 * anisotropy limit for each GL instance, so the query runs once per instance.
 */
package owg.lgm.gl;

import com.jogamp.opengl.GL;
import com.jogamp.opengl.GL2ES1;
import com.jogamp.opengl.GL2ES3;
import com.jogamp.opengl.util.GLBuffers;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.WeakHashMap;

import owg.lgm.IImage;

public class Tex2D extends GLResource
{
    /**
     * A WeakHashMap lets the entry for a discarded GL instance be collected.
     */
    protected static WeakHashMap<GL2ES1, Float> maxTextureMaxAnisotropy = new WeakHashMap<>();
    public static float getMaxTextureMaxAnisotropy(GL2ES1 gl)
    {
        Float r = maxTextureMaxAnisotropy.get(gl);
        if(r != null) return r;
        
        if(gl.getContext().isExtensionAvailable("GL_EXT_texture_filter_anisotropic")) {
            float[] gf = new float[1];
            gl.glGetFloatv(GL.GL_MAX_TEXTURE_MAX_ANISOTROPY_EXT, gf, 0);
            r = gf[0];
        } else r = 1f;
        
        maxTextureMaxAnisotropy.put(gl, r);
        return r;
    }
    
    protected static ByteBuffer makeDirect(byte[] data)
    {
        // The copy is direct and in native byte order; rewind puts the position back to 0 so
        // uploads start at the first byte.
        ByteBuffer r = ByteBuffer.allocateDirect(data.length).order(ByteOrder.nativeOrder());
        r.put(data);
        r.rewind();
        return r;
    }
    
    public final TexFormat format;
    
    /** May be null, but if set, should generally be left immutable by the user */
    public final ByteBuffer data;
    
    public final int texWidth;
    public final int texHeight;
    public final int dataWidth;
    public final int dataHeight;
    
    public final boolean mipmaps;
    protected TexSampler sampler;
    
    public float tx0;
    public float ty0;
    public float tx1;
    public float ty1;
    
    public float mx;
    public float my;
    
    public float tw;
    public float th;
    
    
    
    protected transient GL2ES1 gl;
    protected transient int handle;
    /**
     * Starts at 1, the GL default for maximum anisotropy, so applySampler issues the parameter
     * call only when another value is wanted.
     */
    protected transient float currentMaxAnisotropy = 1f;
    
    public Tex2D(GL2ES1 gl, IImage image, boolean mipmaps, TexSampler sampler)
    {
        this(gl, image.type.texFormat, makeDirect(image.data), image.width, image.height, mipmaps, sampler);
    }
    
    public Tex2D(GL2ES1 gl, TexFormat format, ByteBuffer data, int width, int height, boolean mipmaps, TexSampler sampler)
    {
        this.format = format;
        this.data = data;
        this.dataWidth = width;
        this.dataHeight = height;
        
        // A 100x60 image gets a 128x64 texture.
        texWidth = GLBuffers.getNextPowerOf2(width);
        texHeight = GLBuffers.getNextPowerOf2(height);
        
        // These point at the centres of the first and last data texels; for width 100 in 128, tx0
        // = 0.5/128 ≈ 0.0039 and tx1 = 99.5/128 ≈ 0.777.
        tx0 = (0.5f) / (texWidth);
        ty0 = (0.5f) / (texHeight);
        tx1 = (dataWidth-0.5f) / (texWidth);
        ty1 = (dataHeight-0.5f) / (texHeight);
        // tw and th span from the first texel centre to the last, 99/128 ≈ 0.773, which equals tx1
        // - tx0; mx and my span the whole data area, 100/128 = 0.78125.
        tw = (dataWidth-1f) / (texWidth);
        th = (dataHeight-1f) / (texHeight);
        mx = (float)dataWidth / texWidth;
        my = (float)dataHeight / texHeight;
        
        this.mipmaps = mipmaps;
        this.sampler = sampler;
        
        init(gl);
    }
    
    @Override
    public void dispose()
    {
        super.dispose();
        uninit();
    }
    
    public TexSampler getSampler() { return sampler; }
    
    public void setSampler(TexSampler sampler)
    {
        this.sampler = sampler;
        gl.glBindTexture(GL.GL_TEXTURE_2D, handle);
        // applySampler changes whatever texture is bound, so this texture is bound around the
        // call.
        applySampler();
        gl.glBindTexture(GL.GL_TEXTURE_2D, 0);
    }
    
    protected void applySampler()
    {
        gl.glTexParameteri(GL.GL_TEXTURE_2D, GL.GL_TEXTURE_MIN_FILTER, sampler.minFilter);
        gl.glTexParameteri(GL.GL_TEXTURE_2D, GL.GL_TEXTURE_MAG_FILTER, sampler.magFilter);
        gl.glTexParameteri(GL.GL_TEXTURE_2D, GL.GL_TEXTURE_WRAP_S, sampler.wrapS);
        gl.glTexParameteri(GL.GL_TEXTURE_2D, GL.GL_TEXTURE_WRAP_T, sampler.wrapT);
        
        // Clamped between 1 and the context limit; a request of 16 on a context limited to 8 gives
        // 8, and a request of 0 gives 1.
        float ani = Math.max(1, Math.min(sampler.maxAnisotropy, Tex2D.getMaxTextureMaxAnisotropy(gl)));
        if(currentMaxAnisotropy != ani) {
            gl.glTexParameterf(GL.GL_TEXTURE_2D, GL2ES3.GL_TEXTURE_MAX_ANISOTROPY_EXT, ani);
            currentMaxAnisotropy = ani;
        }
    }
    
    public void update(int y0, int h)
    {
        gl.glBindTexture(GL.GL_TEXTURE_2D, handle);
        // Alignment 1 because rows are tightly packed at byteCount bytes per pixel; the default of
        // 4 would misread, for example, RGB rows 10 pixels wide, which are 30 bytes long.
        gl.glPixelStorei(GL.GL_UNPACK_ALIGNMENT, 1);
        int p = data.position();
        // Moves to the start of row y0; y0 = 10 in a 100-wide RGBA image starts at byte 10*100*4 =
        // 4000. Rows are uploaded at the data width, not the padded width.
        data.position(y0 * dataWidth * format.byteCount);
        gl.glTexSubImage2D(GL.GL_TEXTURE_2D, 0, 0, y0, dataWidth, h,
                format.baseFormat, format.dataType.value, data);
        // The position is restored so the caller's view of data is unchanged.
        data.position(p);
        gl.glBindTexture(GL.GL_TEXTURE_2D, 0);
    }

    @Override
    public int getInitOrder() { return 0; }
    
    @Override
    public void init(GL2ES1 gl)
    {
        this.gl = gl;
        int[] r = new int[1];
        gl.glGenTextures(1, r, 0);
        
        handle = r[0];
        gl.glBindTexture(GL.GL_TEXTURE_2D, handle);
        // Set before the image upload so that uploading level 0 regenerates the mip levels.
        if(mipmaps) gl.glTexParameteri(GL.GL_TEXTURE_2D, GL2ES1.GL_GENERATE_MIPMAP, GL.GL_TRUE);
        gl.glPixelStorei(GL.GL_UNPACK_ALIGNMENT, 1);
        // When no padding is needed the data fills all of level 0; a null data buffer here
        // allocates the texture without contents.
        if(dataWidth == texWidth && dataHeight == texHeight) {
            gl.glTexImage2D(GL.GL_TEXTURE_2D, 0, format.sizedFormat,
                    texWidth, texHeight, 0,
                    format.baseFormat, format.dataType.value, data);
        } else {
            // Otherwise the padded texture is allocated empty and the data is written into its
            // top-left corner; texels outside the data stay undefined.
            gl.glTexImage2D(GL.GL_TEXTURE_2D, 0, format.sizedFormat,
                    texWidth, texHeight, 0,
                    format.baseFormat, format.dataType.value, null);
            if(data != null)
                gl.glTexSubImage2D(GL.GL_TEXTURE_2D, 0, 0, 0, dataWidth, dataHeight,
                        format.baseFormat, format.dataType.value, data);
        }
        // Runs while the new texture is still bound, so the sampler settings apply to it.
        applySampler();
        gl.glBindTexture(GL.GL_TEXTURE_2D, 0);
    }

    @Override
    public void uninit()
    {
        gl.glDeleteTextures(1, new int[] { handle }, 0);
    }

    public int getHandle() { return handle; }
    
    public void begin()
    {
        // Leaves fixed-function 2D texturing enabled and this texture bound for the draws that
        // follow.
        gl.glEnable(GL.GL_TEXTURE_2D);
        gl.glBindTexture(GL.GL_TEXTURE_2D, handle);
    }
    
    public void end()
    {
    }
    
}
