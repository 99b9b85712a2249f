package owg.lgm.gl;

import com.jogamp.opengl.GLES1;

import owg.lgm.plaf.Engine;

/**
 * The _PRE modes expect colours already multiplied by alpha, so the source factor is ONE.
 */
public enum BlendMode {

    /**
     * Output = Source
     */
    REPLACE(GLES1.GL_ONE, GLES1.GL_ZERO),
    /**
     * Output = (Source * alpha) + (Destination * (1-alpha))
     */
    NORMAL(GLES1.GL_SRC_ALPHA, GLES1.GL_ONE_MINUS_SRC_ALPHA),
    /**
     * Output = Source + (Destination * (1-alpha))
     */
    NORMAL_PRE(GLES1.GL_ONE, GLES1.GL_ONE_MINUS_SRC_ALPHA),
    /**
     * Output = (Source * alpha) + Destination
     */
    ADD(GLES1.GL_SRC_ALPHA, GLES1.GL_ONE),
    /**
     * Output = Source + Destination
     */
    ADD_PRE(GLES1.GL_ONE, GLES1.GL_ONE),
    /**
     * Output = (Source * (1 - Destination)) + (Destination * (1 - Source))
     */
    INVERT(GLES1.GL_ONE_MINUS_DST_COLOR, GLES1.GL_ONE_MINUS_SRC_COLOR),
    /**
     * Output = (Source * Destination) + (Destination * (1-alpha))
     */
    MULTIPLY(GLES1.GL_DST_COLOR, GLES1.GL_ONE_MINUS_SRC_ALPHA);

    public final int src, dst;

    BlendMode(int src, int dst) {
        this.src = src;
        this.dst = dst;
    }

    /**
     * Note: blending must be enabled first
     */
    public void set() {
        // Changes blend state on the engine's GL context, which stays in effect until another mode
        // is set.
        Engine.EN.gl.glBlendFunc(src, dst);
    }
}
