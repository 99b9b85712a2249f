/*
 * Keeps a room filled with Obj_floatghost instances. createEvent sets a ghost cap and speed from
 * the room's CC id, the moad flag and the global level. It then scatters that many moving ghosts
 * across the 640x480 area. Each step after that adds at most one ghost, just outside a random
 * edge, whenever the count falls below the cap.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.room.CCHandled;

@CCHandled({
	"rm_26_24#1",
	"rm_25_24#1",
	"rm_24_24#1",
	"rm_24_23#2",
	"rm_25_23#2"
})
public class Obj_floatghost_burst extends Entity {

	int maxGhosts;
	double ghostSpeed;
	
	public Obj_floatghost_burst(final double x, final double y) {
		super(x, y, 0, false, false, false, "spr_bounce_ghosts", null);
	}
	
	protected Obj_floatghost_burst(final double x, final double y,
			final int depth,final boolean persistent, final boolean visible,
			final boolean solid, final String sprite, final String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}
	
	@Override
	public void createEvent() {
		// moad counts as 1 and is added to the level. For rm_26_24#1 with moad off and level 3,
		// maxGhosts is 18 and ghostSpeed is 6.
		final int moad = CrazdGlobals.global.moad ? 1 : 0;
		if (hasCCId("rm_26_24#1")) {
			maxGhosts = 15+moad+CrazdGlobals.global.level;
			ghostSpeed = 5+(moad+CrazdGlobals.global.level)/3.0;
		}
		else if (hasCCId("rm_25_24#1")) {
			// With moad on and level 3: floor(4 * 1.25) = 5, so maxGhosts is 22 and ghostSpeed is
			// 6 + 4 / 2.75, about 7.45.
			maxGhosts = 17+GMLib.floor((moad+CrazdGlobals.global.level)*1.25);
			ghostSpeed = 6+(moad+CrazdGlobals.global.level)/2.75;
		}
		else if (hasCCId("rm_24_24#1")) {
			maxGhosts = 10+GMLib.floor((moad+CrazdGlobals.global.level)*1.25);
			ghostSpeed = 6+(moad+CrazdGlobals.global.level)/2.75;
		}
		else if (hasCCId("rm_24_23#2")) {
			maxGhosts = 10+GMLib.floor((moad+CrazdGlobals.global.level)*1.25);
			ghostSpeed = 6+(moad+CrazdGlobals.global.level)/2.75;
		}
		else if (hasCCId("rm_25_23#2")) {
			maxGhosts = 12+GMLib.floor((moad+CrazdGlobals.global.level)*1.50);
			ghostSpeed = 7+(moad+CrazdGlobals.global.level)/2.75;
		}
		
		for (int i = 0; i < maxGhosts; i++) {
			final Obj_floatghost ghost = GMLib.instance_create(
				GMLib.random(640.0), GMLib.random(480.0), Obj_floatghost.class
			);
			// Each ghost moves along the random heading it chose in its own createEvent.
			ghost.setDirSp(ghost.direction, ghostSpeed);
		}
	}

	@Override
	public void step() {
		// Spawns in a band 32 to 128 px outside the chosen edge (top, bottom, right or left). For
		// example, right-edge x values of 668 to 768 lie past 640.
		if (GMLib.instance_number(Obj_floatghost.class) < maxGhosts) {
			int ax = 0;
			int ay = 0;
			final int dir = GMLib.choose(0, 1, 2, 3);
			if (dir == 0) {
				ax = GMLib.floor(GMLib.random(640.0));
				ay = GMLib.choose(-128, -96, -64, -32);
			}
			if (dir == 1) {
				ax = GMLib.floor(GMLib.random(640.0));
				ay = GMLib.choose(608, 576, 544, 512);
			}
			if (dir == 2) {
				ay = GMLib.floor(GMLib.random(480.0));
				ax = GMLib.choose(768, 732, 700, 668);
			}
			if (dir == 3) {
				ay = GMLib.floor(GMLib.random(480.0));
				ax = GMLib.choose(-128, -96, -64, -32);
			}
			final Obj_floatghost ghost = GMLib.instance_create(ax, ay, Obj_floatghost.class);
			ghost.setDirSp(ghost.direction, ghostSpeed);
		}
	}
	
}
