/*
 * A solid sealed door that opens when enough torches in the room are lit. createEvent uses the
 * door's room placement id to pick a global flag index and a checker, and step runs that checker
 * each step. The checker counts torches with DO == 1 and sets DO when the count hits the room's
 * target. On success the door stores 1 in the flag, bursts 15 stars, turns non-solid and fades
 * out, then plays the secret sound and destroys itself. A flag already at 1 removes the door at
 * creation, so an opened door stays open.
 */
package owg.lgm.crazd.scenery;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.bosses.klyde.Obj_magic_star;
import owg.lgm.room.CCHandled;

@CCHandled({"rm_20_14#7","rm_20_14#8","rm_20_14#9","rm_20_14#10","rm_20_14#11","rm_30_13#7",
			"rm_24_25#3","rm_25_25#4",
			"rm_18_13#8","rm_18_13#9","rm_18_13#10"})
public class Obj_seal_door extends Entity {
	
	public Obj_seal_door(double x, double y) {
		super(x, y, 0, false, true, true,"spr_unlock_door", "spr_ud_mask");
	}
	
	protected Obj_seal_door(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}
	
	int litCount;
	int varIndex;
	boolean kill;
	Runnable checker;
	public boolean DO;
	
	@Override
	public void createEvent() {
		if (hasCCId("rm_20_14#7")) {
			varIndex = 30;
			litCount = 0;
			// The rm_20_14 and rm_30_13 doors count both fire and ice torches and need exactly six
			// lit. The count is reset on each run, so it reflects only the current step.
			checker = () -> {
				litCount = 0;
				for (Obj_torch self : GMLib.instances(Obj_torch.class)) {
					if (self.DO == 1) {
						litCount++;
					}		
				}
				for (Obj_ice_torch self: GMLib.instances(Obj_ice_torch.class)) {
					if (self.DO == 1) {
						litCount++;
					}		
				}
				DO = (litCount == 6);
			};
		}
		else if (hasCCId("rm_20_14#8")) {
			varIndex = 30;
			litCount = 0;
			checker = () -> {
				litCount = 0;
				for (Obj_torch self : GMLib.instances(Obj_torch.class)) {
					if (self.DO == 1) {
						litCount++;
					}		
				}
				for (Obj_ice_torch self: GMLib.instances(Obj_ice_torch.class)) {
					if (self.DO == 1) {
						litCount++;
					}		
				}
				DO = (litCount == 6);
			};
		}
		else if (hasCCId("rm_20_14#9")) {
			varIndex = 30;
			litCount = 0;
			checker = () -> {
				litCount = 0;
				for (Obj_torch self : GMLib.instances(Obj_torch.class)) {
					if (self.DO == 1) {
						litCount++;
					}		
				}
				for (Obj_ice_torch self: GMLib.instances(Obj_ice_torch.class)) {
					if (self.DO == 1) {
						litCount++;
					}		
				}
				DO = (litCount == 6);
			};
		}
		else if (hasCCId("rm_20_14#10")) {
			varIndex = 30;
			litCount = 0;
			checker = () -> {
				litCount = 0;
				for (Obj_torch self : GMLib.instances(Obj_torch.class)) {
					if (self.DO == 1) {
						litCount++;
					}		
				}
				for (Obj_ice_torch self: GMLib.instances(Obj_ice_torch.class)) {
					if (self.DO == 1) {
						litCount++;
					}		
				}
				DO = (litCount == 6);
			};
		}
		else if (hasCCId("rm_20_14#11")) {
			varIndex = 30;
			litCount = 0;
			checker = () -> {
				litCount = 0;
				for (Obj_torch self : GMLib.instances(Obj_torch.class)) {
					if (self.DO == 1) {
						litCount++;
					}		
				}
				for (Obj_ice_torch self: GMLib.instances(Obj_ice_torch.class)) {
					if (self.DO == 1) {
						litCount++;
					}		
				}
				DO = (litCount == 6);
			};
		}
		else if (hasCCId("rm_30_13#7")) {
			varIndex = 51;
			litCount = 0;
			checker = () -> {
				litCount = 0;
				for (Obj_torch self : GMLib.instances(Obj_torch.class)) {
					if (self.DO == 1) {
						litCount++;
					}		
				}
				for (Obj_ice_torch self: GMLib.instances(Obj_ice_torch.class)) {
					if (self.DO == 1) {
						litCount++;
					}		
				}
				DO = (litCount == 6);
			};
		}
		else if (hasCCId("rm_24_25#3")) {
			// These two placements nudge the door's position before the usual setup.
			y -= 3;
			varIndex = 11;
			litCount = 0;
			checker = () -> {
				litCount = 0;
				for (Obj_torch self : GMLib.instances(Obj_torch.class)) {
					if (self.DO == 1) {
						litCount++;
					}		
				}
				DO = (litCount == 2);
			};
		}
		else if (hasCCId("rm_25_25#4")) {
			y += 12;
			varIndex = 21;
			litCount = 0;
			checker = () -> {
				litCount = 0;
				// Side torches set DO to 1 when touched by the fire form and to -1 by the ice
				// form, so only two fire-lit side torches open this door.
				for (Obj_side_torch self : GMLib.instances(Obj_side_torch.class)) {
					if (self.DO == 1) {
						litCount++;
					}		
				}
				DO = (litCount == 2);
			};
		}
		else if (hasCCId("rm_18_13#8")) {
			// The three rm_18_13 placements share flag 27 and need four lit torches.
			varIndex = 27;
			litCount = 0;
			checker = () -> {
				litCount = 0;
				for (Obj_torch self : GMLib.instances(Obj_torch.class)) {
					if (self.DO == 1) {
						litCount++;
					}		
				}
				DO = (litCount == 4);
			};
		}
		else if (hasCCId("rm_18_13#9")) {
			varIndex = 27;
			litCount = 0;
			checker = () -> {
				litCount = 0;
				for (Obj_torch self : GMLib.instances(Obj_torch.class)) {
					if (self.DO == 1) {
						litCount++;
					}		
				}
				DO = (litCount == 4);
			};
		}
		else if (hasCCId("rm_18_13#10")) {
			varIndex = 27;
			litCount = 0;
			checker = () -> {
				litCount = 0;
				for (Obj_torch self : GMLib.instances(Obj_torch.class)) {
					if (self.DO == 1) {
						litCount++;
					}		
				}
				DO = (litCount == 4);
			};
		}
		// This check comes after the per-placement setup so that varIndex is already chosen.
		if (CrazdGlobals.global.vars[varIndex] == 1) {
			destroy();		
		}
		kill = false;
	}
	
	@Override
	public void step() {
		checker.run();
		if (DO) {
			// The flag is saved before the fade starts, so the door stays gone even if the room is
			// left mid-fade.
			CrazdGlobals.global.vars[varIndex] = 1;
			for (int i = 0; i < 15; i++) {
				// Offsets are even values from -6 to 6, doubled or not, so each star lands up to
				// 12 pixels from (x+16, y+24); for example, 4 times 2 puts a star 8 pixels right.
				int auf = GMLib.choose(-4,-2,0,2,4,6,-6);
				int bal = GMLib.choose(-4,-2,0,2,4,6,-6);
				auf *= (GMLib.choose(1,2));
				bal *= (GMLib.choose(1,2));
				Obj_magic_star at = GMLib.instance_create(x+16+auf, y+24+bal, Obj_magic_star.class);
				at.image_blend = image_blend;
			}
			solid = false;
			kill = true;
		}
		if (kill){
			// Alpha drops 0.1 per step, so starting from 1 the door is gone in about ten steps;
			// testing <= 0 catches floating-point values just below zero.
			if (image_alpha > 0) {
				image_alpha -= (0.1);
			}
			if (image_alpha <= 0) {
				CrazdScripts.play_secret();
				destroy();		
			}		
		}
	}

}
