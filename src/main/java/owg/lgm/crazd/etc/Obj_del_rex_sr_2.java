/*
 * Works like Obj_del_rex_sr: on each step while it exists, it destroys every Obj_rex_sr instance
 * present.
 */
package owg.lgm.crazd.etc;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.enemies.Obj_rex_sr;

public class Obj_del_rex_sr_2 extends Entity
{
	public Obj_del_rex_sr_2(double x, double y) {
		super(x, y, 0, false, true, false, null, null);
	}

	protected Obj_del_rex_sr_2(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}
	
	@Override
	public void step() {
		if(GMLib.instance_exists(Obj_rex_sr.class))
			GMLib.instance_destroy_all(Obj_rex_sr.class);
	}
}
