/*
 * An entity that only draws spr_fridge_dead at depth -2, visible and not solid, with no events of
 * its own.
 */
package owg.lgm.crazd.bosses.mrfridge;

import owg.lgm.Entity;

public class  Obj_mrfridge_dead extends Entity { 

public Obj_mrfridge_dead(double x, double y) {
	super(x, y, -2, false, true, false, "spr_fridge_dead", null);
}

protected Obj_mrfridge_dead(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
	super(x, y, depth, persistent, visible, solid, sprite, mask);
}

}
