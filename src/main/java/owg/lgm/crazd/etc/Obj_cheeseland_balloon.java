/*
 * Invisible spawner that creates an Obj_sec_balloon at its own position each time it has counted
 * 45 steps without one overlapping it, so a taken balloon is replaced after a delay.
 */
package owg.lgm.crazd.etc;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.room.CCHandled;

@CCHandled({
	"rm_3_6#1",    //at room 3,6, in room entity 1
	"rm_2_7#1",    //at room 2,7, in room entity 1
})
public class Obj_cheeseland_balloon extends Entity {

	int spawnTimer;
	
	public Obj_cheeseland_balloon(double x, double y) {
		super(x, y, 0, false, false, false, "spr_cheese_bombs", null);
	}

	protected Obj_cheeseland_balloon(double x, double y, int depth,  boolean persistent,
			boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}
	
	@Override
	public void createEvent() {
		// The shift depends on the global level: level 0 adds 8, level 2 adds 0, and higher levels
		// subtract.
		if (hasCCId("rm_2_7#1")) y += (2-CrazdGlobals.global.level)*4;
		if (hasCCId("rm_3_6#1")) y += 16*4;

		spawnTimer = 0;
	}
	
	@Override
	public void step() {

		boolean meet = place_meeting(x, y, Obj_sec_balloon.class);

		// The counter pauses, not resets, while a balloon overlaps.
		if (!meet) spawnTimer++;

		if (!meet && spawnTimer >= 45) {
			spawnTimer = 0;
			GMLib.instance_create(x, y, Obj_sec_balloon.class);
		}
	}
}
