/*
 * Torch whose inherited DO state (1 fire, 0 neutral, -1 ice) starts from a global variable chosen
 * by the room instance id. Touching the fire or ice character switches that state, and every
 * second step the torch spawns matching particles 16 pixels above itself. The annotation lists the
 * same room ids that createEvent matches.
 */
package owg.lgm.crazd.scenery;

import owg.lgm.Collider;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.character.Obj_cha_fire;
import owg.lgm.crazd.character.Obj_cha_ice;
import owg.lgm.crazd.effects.Obj_fire_up_parts;
import owg.lgm.crazd.effects.Obj_ice_up_parts;
import owg.lgm.room.CCHandled;

@CCHandled({"rm_20_14#1", "rm_20_14#2", "rm_20_14#3", "rm_30_13#1", "rm_30_13#2", "rm_30_13#3", "rm_24_25#1", "rm_24_25#2", "rm_18_13#1", "rm_18_13#2", "rm_18_13#3", "rm_18_13#4", "rm_12_12#1", "rm_12_12#2", "rm_12_12#3"})
public class Obj_torch extends Obj_torch_common implements Collider
{
	int varIndex;
	int frameCounter;
	
	public Obj_torch(double px, double py)
	{
		super(px, py, 1, false, true, false, "spr_torch", "spr_torch_mask");
	}

	protected Obj_torch(double px, double py, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(px, py, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() 
	{
		//the global variable that holds the torch's initial state depends on the room instance id
		if(hasCCId("rm_20_14#1")) varIndex = 30;
		else if(hasCCId("rm_20_14#2")) varIndex = 30;
		else if(hasCCId("rm_20_14#3")) varIndex = 30;
		else if(hasCCId("rm_30_13#1")) varIndex = 51;
		else if(hasCCId("rm_30_13#2")) varIndex = 51;
		else if(hasCCId("rm_30_13#3")) varIndex = 51;
		else if(hasCCId("rm_24_25#1")) varIndex = 11;
		else if(hasCCId("rm_24_25#2")) varIndex = 11;
		else if(hasCCId("rm_18_13#1")) varIndex = 27;
		else if(hasCCId("rm_18_13#2")) varIndex = 27;
		else if(hasCCId("rm_18_13#3")) varIndex = 27;
		else if(hasCCId("rm_18_13#4")) varIndex = 27;
		else if(hasCCId("rm_12_12#1")) 
		{
			varIndex = 80;
			// In the three rm_12_12 instances the torch is removed at creation if the character
			// stands right of x 320, and the return skips the state setup below.
			if(GMLib.instance(Obj_cha.class).x > 320) { destroy(); return; }
		}
		else if(hasCCId("rm_12_12#2")) 
		{
			varIndex = 80;
			if(GMLib.instance(Obj_cha.class).x > 320) { destroy(); return; }
		}
		else if(hasCCId("rm_12_12#3")) 
		{
			varIndex = 80;
			if(GMLib.instance(Obj_cha.class).x > 320) { destroy(); return; }
		}
		
		DO = 0;
		// Only a stored 1 lights the torch; any other value leaves it neutral, so a torch never
		// starts iced.
		if(CrazdGlobals.global.vars[varIndex] == 1) DO = 1;
		frameCounter = 0;
	}
	
	@Override
	public void step()
	{
		frameCounter++;
		// frameCounter alternates 1, 0, so particles appear on every other step.
		if(frameCounter == 2) frameCounter = 0;
		if(DO == 1 && frameCounter == 1) GMLib.instance_create(x, y-16, Obj_fire_up_parts.class);
		if(DO == -1 && frameCounter == 1) GMLib.instance_create(x, y-16, Obj_ice_up_parts.class);
	}
	
	public @Override void handleCollisions()
	{
		for(Obj_cha_fire other : getCollisions(Obj_cha_fire.class)) {
			if(DO != 1) DO = 1;
			if(isDisposed()) return;
		}
		// This loop runs after the fire loop, so touching both characters in one step leaves the
		// torch iced.
		for(Obj_cha_ice other : getCollisions(Obj_cha_ice.class)) {
			if(DO != -1) DO = -1;
			if(isDisposed()) return;
		}
		super.handleCollisions();
	}
}
