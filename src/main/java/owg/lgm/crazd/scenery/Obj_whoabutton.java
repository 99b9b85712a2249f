/*
 * Button whose frame shows bit 0 of global vars[4], and which sets that state when the character
 * lands on it.
 */
package owg.lgm.crazd.scenery;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_whoabutton extends Entity implements Collider
{
	public Obj_whoabutton(double px, double py)
	{
		super(px, py, 1, false, true, false, "spr_whoa_button", null);
	}

	protected Obj_whoabutton(double px, double py, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(px, py, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		image_single(CrazdGlobals.global.vars[4]&1);
	}
	
	@Override
	public void handleCollisions() {
		for(Obj_cha other : getCollisions(Obj_cha.class)) {
			// Counts only a falling character whose origin is more than 6 pixels above the
			// button's.
			if((other.vspeed > 0) && (other.y < y-6))
			{
				if((CrazdGlobals.global.vars[4]&1)==0)
				{
					GMLib.sound_play("snd_secret");
					image_single(1);
					// Writing 3 sets bits 0 and 1 together; Obj_wb_block reacts to bit 0.
					CrazdGlobals.global.vars[4] = 3;
				}
			}
			if(isDisposed()) return;
		}
		super.handleCollisions();
	}
}
