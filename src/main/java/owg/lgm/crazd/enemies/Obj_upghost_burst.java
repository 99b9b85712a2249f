/*
 * An invisible spawner that keeps an Obj_up_ghost cycling. It creates a ghost at y 496, below the
 * 480 line past which falling ghosts are destroyed, and creates a fresh one whenever the previous
 * ghost is disposed. Each ghost's alarm 0 gets a per-placement timer that sets how long it rises
 * before turning to fall.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.room.CCHandled;

@CCHandled({
	"rm_24_24#2",
	"rm_24_24#3",
	"rm_24_24#4",
	"rm_24_23#1",
	"rm_24_23#3"
})
public class Obj_upghost_burst extends Entity {
	
	// Variables =========================================
	int ghostTimer;
	Obj_up_ghost ghost;

	// Constructors ======================================
	public Obj_upghost_burst(double x, double y) {
		super(x, y, 0, false, false, false, "spr_bounce_ghosts", null);
	}

	protected Obj_upghost_burst(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		if (hasCCId("rm_24_24#2"))ghostTimer=50;
		else if (hasCCId("rm_24_24#3"))ghostTimer=50;
		else if (hasCCId("rm_24_24#4"))ghostTimer=50;
		else if (hasCCId("rm_24_23#1"))ghostTimer=35;
		else if (hasCCId("rm_24_23#3"))ghostTimer=40;
		
		ghost=GMLib.instance_create(x,496,Obj_up_ghost.class);
	    ghost.alarm[0]=ghostTimer;
	
	}

	// respawn the ghost once the previous one is gone
	@Override
	public void step() {
		if (ghost.isDisposed()) {
			// The replacement gets the same timer, so every ghost from this spawner follows the
			// same rise-and-fall path.
			ghost=GMLib.instance_create(x,496,Obj_up_ghost.class);
		    ghost.alarm[0]=ghostTimer;
		}
	}
}
