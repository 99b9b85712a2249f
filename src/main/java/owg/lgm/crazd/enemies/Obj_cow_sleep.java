/*
 * Draws an animated sleeping cow, starting at a random frame with a random speed. Four faint
 * copies shifted by random horizontal amounts are redrawn every frame on top, which makes it
 * jitter.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;

public class Obj_cow_sleep extends Entity {
	public Obj_cow_sleep(double x, double y) {
		super(x, y, 1, false, true, false, "spr_cow_sleep", null);
	}

	protected Obj_cow_sleep(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}
	@Override
	public void createEvent() {
		image_single(GMLib.random(11));
		image_speed = (0.15+GMLib.random(0.25));
	}

	/** Draws a cow sleeping */
	@Override
	public void render() {
		Sprite s=sprite;
		double i=image_index;
		GMLib.draw_sprite(s,i, x,y);
		// Each copy is shifted by 0..7 pixels left or right, at alpha 0.125, with new offsets each
		// frame.
		for(int j=0; j<4; j++) {
			int auf = GMLib.floor(GMLib.random(8));
			auf *= GMLib.choose(1, -1);
			GMLib.draw_sprite_ext(s,i, x+auf,y, 1,1, 0, -1, 0.125);
		}
	}
}
