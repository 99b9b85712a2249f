/*
 * A wall torch that the player's fire form lights (DO 1) and ice form freezes (DO -1), shedding
 * matching particles every other step. Both placements use global flag 21, the flag the rm_25_25
 * seal door sets when it opens, so after that the torches come back already lit.
 */
package owg.lgm.crazd.scenery;

import owg.lgm.Collider;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.character.Obj_cha_fire;
import owg.lgm.crazd.character.Obj_cha_ice;
import owg.lgm.crazd.effects.Obj_fire_up_parts;
import owg.lgm.crazd.effects.Obj_ice_up_parts;
import owg.lgm.room.CCHandled;

@CCHandled({"rm_25_25#1","rm_25_25#2"})
public class Obj_side_torch extends Obj_torch_common implements Collider {
	
	
	public Obj_side_torch(double x, double y) {
		super(x, y, 1, false, true, false, "spr_side_torch", "spr_storch_mask");
	}
	
	protected Obj_side_torch(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}
	
	int varIndex,flickerTimer;
	
	@Override
	public void createEvent() {
		if (hasCCId("rm_25_25#1")) {
			varIndex = 21;	
		}
		else if (hasCCId("rm_25_25#2")) {
			varIndex = 21;	
		}
		this.DO = 0;
		if (CrazdGlobals.global.vars[varIndex] == 1) {
			this.DO = 1;	
		}	
		flickerTimer = 0;
	}
	
	@Override
	public void step() {
		flickerTimer++;
		// flickerTimer alternates between 0 and 1, so particles spawn every second step at (x+33,
		// y+12); an unlit torch at DO 0 spawns none.
		if (flickerTimer == 2) {
			flickerTimer = 0;	
		}
		if (flickerTimer == 1 && this.DO == 1) {
			GMLib.instance_create(x+33, y+12, Obj_fire_up_parts.class);
		}
		if (flickerTimer == 1 && this.DO == -1) {
			GMLib.instance_create(x+33, y+12, Obj_ice_up_parts.class);
		}
	}

	@Override
	public void handleCollisions() {
		for (Obj_cha_fire self : getCollisions(Obj_cha_fire.class)) {
			if (this.DO != 1) {
				this.DO = 1;	
			}
			// Handling stops as soon as this torch has been disposed during the loop.
			if (this.isDisposed()) {
				return;
			}
		}
		for (Obj_cha_ice self : getCollisions(Obj_cha_ice.class)) {
			if (this.DO != -1) {
				this.DO = -1;	
			}
			if (this.isDisposed()) {
				return;
			}
		}
		super.handleCollisions();
	}

}
