/*
 * Spawns one particle 16 pixels below the Obj_cha instance, scattered, scaled and rotated at
 * random, that plays its sprite and destroys itself when the animation ends.
 */
package owg.lgm.crazd.effects;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_jump_parts extends Entity {

	public Obj_jump_parts(double x, double y) {
		super(
			x,
			y,
			0,
			false,
			true,
			false,
			"spr_jump_parts",
			null
		);
	}

	protected Obj_jump_parts(double x, double y, int depth, boolean persist, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persist, visible, solid, sprite, mask);
		
	}

	public void createEvent()
	{
		// When global slot 29 equals 1, the particle is destroyed on creation.
		if(CrazdGlobals.global.vars[29]==1) this.destroy();
		Obj_cha ch = GMLib.instance(Obj_cha.class);
		x = ch.x;
		y = ch.y+16;
		// Around the character's position, offsets x by -11 to 11 and raises y by 0 to 5 pixels.
		int p = GMLib.floor(GMLib.random(12));
		p *= GMLib.choose(1, -1);
		x += p;
		p = GMLib.floor(GMLib.random(6));
		p = -p;
		y += p;
		
		image_single(GMLib.random(3));
		image_speed = 0.375 + GMLib.random(0.25);
		image_angle = GMLib.floor(GMLib.random(360));
		image_xscale = 0.75 + GMLib.random(0.75);
		image_yscale = image_xscale;
		setDirSp(GMLib.random(360), 0.25 + GMLib.random(0.75));
		
	}

	public void animationEnd()
	{
		destroy();
	}
}
