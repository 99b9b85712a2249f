/*
 * Spawns an Obj_sec_balloon at its own position once 120 steps have passed with no balloon
 * overlapping it. While a balloon overlaps, the counter pauses instead of resetting, and it goes
 * back to 0 after each spawn.
 */
package owg.lgm.crazd.etc;

import owg.lgm.Entity;
import owg.lgm.GMLib;

public class Obj_horst_balloon extends Entity
{

	public Obj_horst_balloon(double x, double y) {
		super(x, y, 0, false, false, false, "spr_cheese_bombs", null);
	}

	protected Obj_horst_balloon(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	int c;
	
	@Override
	public void createEvent() {
		c = 0;
	}
	
	@Override
	public void step() {
		boolean meet = place_meeting(x, y, Obj_sec_balloon.class);
		if(!meet) c++;
		if(!meet && c >= 120)
		{
			c = 0;
			GMLib.instance_create(x, y, Obj_sec_balloon.class);
		}
	}
	
}
