/*
 * Spawned where Obj_micro was destroyed; it has no sprite or mask, and its create event installs a
 * Tml_get_micro timeline bound to this instance.
 */
package owg.lgm.crazd.collects.golds;

import owg.lgm.Entity;
import owg.lgm.crazd.timelines.get.Tml_get_micro;

public class Obj_get_micro extends Entity
{
	public Obj_get_micro(double x, double y)
	{
		super(x, y, 0, false, true, false, null, null);
	}
	protected Obj_get_micro(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String spr, String mask)
	{
		super(x, y, depth, persistent, visible, solid, spr, mask);
	}

	@Override
	public void createEvent()
	{
		timeline = new Tml_get_micro(this);
	}
	
}
