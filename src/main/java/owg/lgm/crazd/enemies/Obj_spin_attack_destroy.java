/*
 * Places invisible markers that end spinners: each Obj_spin_attack or Obj_spin_asylum_attack that
 * overlaps one of these destroys itself in its own handleCollisions. The only behaviour defined
 * here is createEvent, which shifts the marker once by a fixed pixel offset chosen by its CC id.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Entity;
import owg.lgm.room.CCHandled;

@CCHandled({"rm_18_9#7", "rm_18_9#8", "rm_18_9#9", "rm_18_9#10",
	"rm_14_22#5", "rm_14_22#6", "rm_14_22#7", "rm_14_22#8",
	"rm_17_18#7", "rm_17_18#8", "rm_17_18#9",
	"rm_17_18#10", "rm_17_18#11", "rm_17_18#12",
	"rm_20_18#7", "rm_20_18#8", "rm_20_18#9", "rm_20_18#10",
	"rm_27_14#10", "rm_27_14#11", "rm_18_13#7",
	"rm_17_13#4", "rm_17_12#2", "rm_17_11#1", "rm_17_11#2",
	"rm_17_11#3", "rm_17_11#4", "rm_18_11#3", 
	"rm_18_10#2", "rm_18_10#7", "rm_18_10#8", "rm_18_10#9", "rm_18_10#10",
	"rm_18_9#2"})
public class Obj_spin_attack_destroy extends Entity
{
	// Not visible and not solid; it acts only as something the spinners test for overlap.
	public Obj_spin_attack_destroy(double x, double y) {
		super(x, y, 0, false, false, false, "spr_cheese_bombs", null);
	}

	protected Obj_spin_attack_destroy(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask)
	{
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		// The first matching id wins, so each marker moves at most once, and ids with no branch
		// keep their placed position. Offsets here range from 16 to 112 pixels.
		if (hasCCId("rm_18_9#7")) {
			x += 55;
		}
		else if (hasCCId("rm_18_9#8")) {
			y += 48;
			x += 55;
		}
		else if (hasCCId("rm_18_9#9")) {
			x += 55;
		}
		else if (hasCCId("rm_18_9#10")) {
			// This id moves on both axes, 112 pixels in x and 55 in y.
			y += 55;
			x += 112;
		}
		else if (hasCCId("rm_14_22#5")) {
			x -= 32;
		}
		else if (hasCCId("rm_14_22#6")) {
			x += 48;
		}
		else if (hasCCId("rm_14_22#7")) {
			x += 48;
		}
		else if (hasCCId("rm_14_22#8")) {
			x += 48;
		}
		else if (hasCCId("rm_17_18#7")) {
			y += 80;
		}
		else if (hasCCId("rm_17_18#8")) {
			y += 80;
		}
		else if (hasCCId("rm_17_18#9")) {
			y += 80;
		}
		else if (hasCCId("rm_17_18#10")) {
			x += 80;
		}
		else if (hasCCId("rm_17_18#11")) {
			x += 80;
		}
		else if (hasCCId("rm_17_18#12")) {
			x += 80;
		}
		else if (hasCCId("rm_20_18#7")) {
			y += 80;
		}
		else if (hasCCId("rm_20_18#8")) {
			x -= 80;
		}
		else if (hasCCId("rm_20_18#9")) {
			x += 80;
		}
		else if (hasCCId("rm_20_18#10")) {
			x += 80;
		}
		else if (hasCCId("rm_27_14#10")) {
			y -= 48;
		}
		else if (hasCCId("rm_27_14#11")) {
			y -= 48;
		}
		else if (hasCCId("rm_18_13#7")) {
			y += 32;
		}
		else if (hasCCId("rm_17_13#4")) {
			x += 16;
		}
		else if (hasCCId("rm_17_12#2")) {
			x += 32;
			y += 16;
		}
		else if (hasCCId("rm_17_11#1")) {
			// These four markers share the same 64-pixel shift, so they keep their placed spacing
			// relative to one another.
			x -= 64;
		}
		else if (hasCCId("rm_17_11#2")) {
			x -= 64;
		}
		else if (hasCCId("rm_17_11#3")) {
			x -= 64;
		}
		else if (hasCCId("rm_17_11#4")) {
			x -= 64;
		}
		else if (hasCCId("rm_18_11#3")) {
			x += 64;
		}
		else if (hasCCId("rm_18_10#2")) {
			x += 55;
		}
		else if (hasCCId("rm_18_10#7")) {
			x += 55;
		}
		else if (hasCCId("rm_18_10#8")) {
			x += 55;
		}
		else if (hasCCId("rm_18_10#9")) {
			x += 55;
		}
		else if (hasCCId("rm_18_10#10")) {
			y += 55;
		}
		else if (hasCCId("rm_18_9#2")) {
			x += 55;
		}
	}

}
