/*
 * Falling boulder hazard. On creation it gets a random frame, angle and size, and a start point
 * above the top edge at a random x. Each step it spins and speeds up downward until it passes y
 * 540 and is removed. Touching the character deals damage scaled by its size. Rendering draws
 * three jittered, tinted effect sprites around it, then draws the boulder itself in a random
 * colour.
 */
package owg.lgm.crazd.bosses.finale;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_boulderjunk extends Entity implements Collider {
	
	public Obj_boulderjunk(double x, double y) {
		super(x, y, -1, false, true, false, "spr_boulderjunk", null);
	}
	protected Obj_boulderjunk(double x, double y, int _depth, boolean _persistent, boolean _visible, boolean _solid, String sprite, String mask) {
		super(x, y, _depth, _persistent, _visible, _solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		image_single(GMLib.choose(0,1,2));
		image_angle = GMLib.random(360);
		
		vspeed = 6 + GMLib.floor(GMLib.random(4));
		
		image_xscale = 0.5 + GMLib.random(1);
		image_yscale = image_xscale;
		
		// The start is 64 to 192 pixels above the top edge, so the boulder falls into view, and x
		// spans 0 to 640. Any position passed to the constructor is replaced here.
		y = -64 - GMLib.round(GMLib.random(128));
		x = GMLib.round(GMLib.random(640));
	}

	@Override
	public void step() {
		// The spin rate follows the fall speed, so faster boulders also turn faster.
		image_angle += vspeed;
		vspeed += 0.0025;
		if (y > 540)
			destroy();
	}

	Sprite spr_inspector_effect = Sprite.get("spr_inspector_effect");
	@Override
	public void render() {
		for (int i = 0; i < 3; i++) {
			int xx = GMLib.floor(GMLib.random(16));
			int yy = GMLib.floor(GMLib.random(16));
			
			xx *= GMLib.choose(1,-1);
			yy *= GMLib.choose(1,-1);
			
			GMLib.draw_sprite_ext(spr_inspector_effect, GMLib.floor(GMLib.random(10)), x + xx, y + yy, image_xscale / GMLib.choose(1,1.25,1.5,1.75,2), image_xscale / GMLib.choose(1,1.25,1.5,1.75,2), GMLib.floor(GMLib.random(360)), CrazdScripts.randcol(), 0.175);
		}
		image_blend = CrazdScripts.randcol();
		CrazdScripts.draw_self(this);
	}
	
	@Override
	public void handleCollisions() {
		for(Obj_cha other : this.<Obj_cha>getCollisions(Obj_cha.class)) {
			// Damage scales with size, which lies in [0.5, 1.5): xscale 0.5 gives 50 and xscale
			// 1.2 gives 120.
			CrazdScripts.damage(GMLib.round(100 * image_xscale));
			if (this.isDisposed())
				return;
		}
		
		super.handleCollisions();
	}

}
