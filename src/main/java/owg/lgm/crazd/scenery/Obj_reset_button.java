/*
 * A button whose frame mirrors bit 0 of global.vars[4]. It counts as pressed when the player
 * character collides with it while falling and more than 6 pixels above it, with the bit set. A
 * press plays snd_secret, shows frame 0 and sets vars[4] to 2, which clears bit 0.
 */
package owg.lgm.crazd.scenery;

import static owg.lgm.GMLib.sound_play;
import static owg.lgm.crazd.accessories.CrazdGlobals.global;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_reset_button extends Entity implements Collider
{
	public Obj_reset_button(double x, double y)
	{
		super(x, y, 1, false, true, false, "spr_reset_button", null);
	}
	
	protected Obj_reset_button(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask)
	{
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent()
	{
		// Frame 1 while bit 0 is set, for example vars[4] = 1 or 3; frame 0 otherwise.
		image_single(global.vars[4] & 1);
	}
	
	@Override
	public void handleCollisions()
	{
		for (Obj_cha other : getCollisions(Obj_cha.class))
		{
			// Storing 2 clears bit 0, so this can fire only once per player collision loop and not
			// again later.
			if (other.vspeed > 0 && other.y < y-6 && (global.vars[4]&1) == 1)
			{
				sound_play("snd_secret");
				image_single(0);
				global.vars[4] = 2;
			}
			// Stops when the button was disposed during the loop, skipping the base collision
			// handling.
			if (isDisposed())
				return;
		}
		
		super.handleCollisions();
	}
}
