/*
 * Plays the explosion sprite once at a random angle, then destroys itself. createEvent moves it to
 * 16 pixels below the Obj_cha instance, ignoring the given position.
 */
package owg.lgm.crazd.effects;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_cloud_parts extends Entity {

	public Obj_cloud_parts(double x, double y) {
		super(
			x,
			y,
			-1,
			false,
			true,
			false,
			"spr_splode",
			null
		);
	}

	protected Obj_cloud_parts(double x, double y, int depth, boolean persist, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persist, visible, solid, sprite, mask);
		
	}

	public void createEvent()
	{
		image_speed = .45;
		image_angle=GMLib.floor(GMLib.random(360));
		Obj_cha ch=GMLib.instance(Obj_cha.class);
		// A quarter of the character's speed, reversed: a character hspeed of 8 gives -2.
		hspeed=(ch.hspeed/4)*-1;
		x=ch.x;
		y=ch.y+16;
	}

	public void animationEnd()
	{
		destroy();
	}
}
