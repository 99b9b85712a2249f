package owg.lgm.gl;

import com.jogamp.opengl.GL;

public class TexSampler {

	/**
	 * REPEAT and CLAMP minify linearly but magnify with nearest, while the NEAREST_ and LINEAR_
	 * presets use one filter both ways. Every preset leaves maxAnisotropy at 0.
	 */
	public static final TexSampler REPEAT       = new TexSampler(GL.GL_LINEAR, GL.GL_NEAREST, GL.GL_REPEAT,      GL.GL_REPEAT,      GL.GL_REPEAT,      0.0f);
	public static final TexSampler CLAMP        = new TexSampler(GL.GL_LINEAR, GL.GL_NEAREST, GL.GL_CLAMP_TO_EDGE, GL.GL_CLAMP_TO_EDGE, GL.GL_CLAMP_TO_EDGE, 0.0f);
	public static final TexSampler NEAREST_REPEAT = new TexSampler(GL.GL_NEAREST, GL.GL_NEAREST, GL.GL_REPEAT,      GL.GL_REPEAT,      GL.GL_REPEAT,      0.0f);
	public static final TexSampler NEAREST_CLAMP  = new TexSampler(GL.GL_NEAREST, GL.GL_NEAREST, GL.GL_CLAMP_TO_EDGE, GL.GL_CLAMP_TO_EDGE, GL.GL_CLAMP_TO_EDGE, 0.0f);
	public static final TexSampler LINEAR_REPEAT  = new TexSampler(GL.GL_LINEAR, GL.GL_LINEAR, GL.GL_REPEAT,      GL.GL_REPEAT,      GL.GL_REPEAT,      0.0f);
	public static final TexSampler LINEAR_CLAMP   = new TexSampler(GL.GL_LINEAR, GL.GL_LINEAR, GL.GL_CLAMP_TO_EDGE, GL.GL_CLAMP_TO_EDGE, GL.GL_CLAMP_TO_EDGE, 0.0f);

	/** X Wrapping Mode enum value */
	public final int wrapS;
	/** Y Wrapping Mode enum value */
	public final int wrapT;
	/** Z Wrapping Mode enum value */
	public final int wrapR;
	/** Filter used when texture is smaller on screen than it is in texture data */
	public final int minFilter;
	/** Filter used when texture is larger on screen than it is in texture data */
	public final int magFilter;
	/** maximum number of samples to take when anisotropic filtering */
	public final float maxAnisotropy;

	/**
	 * wrapR defaults to GL_REPEAT and maxAnisotropy to 0.
	 */
	public TexSampler(final MinFilter minFilter, final MagFilter magFilter, final Wrap wrapS, final Wrap wrapT){
		this(minFilter.value,magFilter.value,wrapS.value,wrapT.value,GL.GL_REPEAT,0.0f);
	}

	public TexSampler(final MinFilter minFilter, final MagFilter magFilter, final Wrap wrapS, final Wrap wrapT, final Wrap wrapR){
		this(minFilter.value,magFilter.value,wrapS.value,wrapT.value,wrapR.value,0.0f);
	}

	public TexSampler(final MinFilter minFilter, final MagFilter magFilter, final Wrap wrapS, final Wrap wrapT, final Wrap wrapR, final float maxAnisotropy){
		this(minFilter.value,magFilter.value,wrapS.value,wrapT.value,wrapR.value,maxAnisotropy);
	}

	/**
	 * Raw GL enum values are stored unchecked, so an unrecognized value only fails later, when a
	 * getter converts it.
	 */
	public TexSampler(final int minFilter, final int magFilter, final int wrapS, final int wrapT, final int wrapR, final float maxAnisotropy){
		this.minFilter = minFilter;
		this.magFilter = magFilter;
		this.wrapS = wrapS;
		this.wrapT = wrapT;
		this.wrapR = wrapR;
		this.maxAnisotropy = maxAnisotropy;
	}

	/**
	 * Converts the stored int back through MinFilter.of.
	 */
	public MinFilter getMinFilter(){ return MinFilter.of(minFilter); }

	public MagFilter getMagFilter(){ return MagFilter.of(magFilter); }

	/**
	 * Throws IllegalArgumentException if wrapS is not a Wrap constant; the same holds for wrapT
	 * and wrapR.
	 */
	public Wrap getWrapS(){ return Wrap.of(wrapS); }

	public Wrap getWrapT(){ return Wrap.of(wrapT); }

	public Wrap getWrapR(){ return Wrap.of(wrapR); }
}
