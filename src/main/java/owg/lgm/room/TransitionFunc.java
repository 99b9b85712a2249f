/*
 * Callback that draws one frame blending two textures by a progress value.
 */
package owg.lgm.room;

import owg.lgm.gl.Tex2D;

@FunctionalInterface
public interface TransitionFunc {
	
	public void render(Tex2D prev, Tex2D next, float t);
}
