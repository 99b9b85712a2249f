/*
 * A spawner with no sprite that, on creation, makes a number of spinning things, with the count
 * chosen by its room placement id.
 */
package owg.lgm.crazd.scenery;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.room.CCHandled;

@CCHandled({"rm_18_13#11","rm_17_13#6","rm_17_12#7","rm_17_11#9","rm_18_11#6",
            "rm_18_10#11","rm_18_9#12","rm_18_8#2","rm_18_7#3"})
public class Obj_spinning_burst extends Entity {
	
	public Obj_spinning_burst(double x, double y) {
		super(x, y, -100, false, true, false, null, null);
	}
	
	protected Obj_spinning_burst(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}
	
	int thingCount;
	
	@Override
	public void createEvent() {
		// Counts run from 25 to 33 across the nine placements; an id that matches none leaves
		// thingCount at 0, so nothing is spawned.
		if (hasCCId("rm_18_13#11")) {
			thingCount = 25;	
		}
		else if (hasCCId("rm_17_13#6")) {
			thingCount = 26;	
		}
		else if (hasCCId("rm_17_12#7")) {
			thingCount = 27;	
		}
		else if (hasCCId("rm_17_11#9")) {
			thingCount = 28;	
		}
		else if (hasCCId("rm_18_11#6")) {
			thingCount = 29;	
		}
		else if (hasCCId("rm_18_10#11")) {
			thingCount = 30;	
		}
		else if (hasCCId("rm_18_9#12")) {
			thingCount = 31;	
		}
		else if (hasCCId("rm_18_8#2")) {
			thingCount = 32;	
		}
		else if (hasCCId("rm_18_7#3")) {
			thingCount = 33;	
		}
		for (int i = 0; i < thingCount; i++) {
			// Each spinning thing is created at (0, 0); this spawner passes it no position of its
			// own.
			GMLib.instance_create(0, 0, Obj_spinning_thing.class);
		}
	}

}
