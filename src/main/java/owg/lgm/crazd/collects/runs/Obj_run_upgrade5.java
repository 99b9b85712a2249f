/*
 * Pickup that adds 0.55 to run_max and sets run5 when destroyed for the first time, also calling
 * heal_player, spark with 20 and a sound. handleCollisions destroys it on contact with any
 * Obj_cha, and createEvent removes it if run5 is already set. step spins rot and rot2, which
 * render uses to turn four shine layers in opposite directions.
 */
package owg.lgm.crazd.collects.runs;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdConstants;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_run_upgrade5 extends Entity implements Collider {
	public Obj_run_upgrade5(double x, double y) {
		super(x,y, 0, false, true, false, "spr_run_up", null);
	}

	/**
	 * This constructor lets a subclass choose depth, flags, sprite and mask. The public one fixes
	 * depth 0, not persistent, visible, not solid, sprite spr_run_up and no mask.
	 */
	protected Obj_run_upgrade5(double x, double y,
			int depth, boolean persistent,
			boolean visible, boolean solid,
			String sprite, String mask) {
		super(x,y, depth, persistent, visible, solid,
				sprite, mask);
	}
	
	double rot;
	double rot2;
	@Override
	public void createEvent() {
		rot = 0;
		rot2 = 180;
		
		// Destroy if already collected.
		if (CrazdGlobals.global.run5) { destroy(); }
	}

	@Override
	public void destroyEvent() {
		if (!CrazdGlobals.global.run5) {
			CrazdScripts.heal_player();
			CrazdGlobals.global.run_max += 0.55;
			CrazdGlobals.global.run5 = true;
			CrazdScripts.spark(x, y, 20, CrazdConstants.c_run);
			GMLib.sound_play("snd_get_run");
		}
	}
	
	@Override
	public void step() {
		if (rot < 360) rot += 6; else rot = rot-360+(6);
		// rot2 turns at half the speed of rot: starting at 180, it reaches 360 after 60 steps and
		// then continues from 3.
		if (rot2 < 360) rot2 += 3; else rot2 = rot2-360+(3);
	}
	
	Sprite spr_shine = Sprite.get("spr_shine");
	Sprite spr_run_up = Sprite.get("spr_run_up");

	@Override
	public void render() {
		GMLib.draw_sprite_ext(spr_shine, 3, x, y, 0.8, 0.8, -rot2, CrazdConstants.c_run, 0.6); 
		GMLib.draw_sprite_ext(spr_shine, 2, x, y, 0.9, 0.9, rot2, CrazdConstants.c_run, 0.7);
		GMLib.draw_sprite_ext(spr_shine, 1, x, y, 1.0, 1.0, -rot, CrazdConstants.c_run, 0.8); 
		GMLib.draw_sprite_ext(spr_shine, 0, x, y, 1.1, 1.1, rot, CrazdConstants.c_run, 0.9); 
		GMLib.draw_sprite(spr_run_up, 0, x, y);
	}

	@Override
	public void handleCollisions() {
		for (Obj_cha other : getCollisions(Obj_cha.class)) {
			destroy();
			if (isDisposed()) return;
		}

		super.handleCollisions();
	}
}
