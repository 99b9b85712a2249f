/*
 * Pickup that, when an Obj_cha touches it, adds 1 to the global run_max and sets run1, once per
 * game state. createEvent removes it if run1 is already set. step spins two angles, and render
 * uses them for four tinted shine layers under the icon. handleCollisions calls destroy(), and
 * destroyEvent grants the reward: heal_player, the run_max increase, a spark call and a sound. The
 * grant also needs an Obj_crazy instance to exist.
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
import owg.lgm.crazd.hud.Obj_crazy;

public class Obj_run_upgrade1 extends Entity implements Collider {
	public Obj_run_upgrade1(double x, double y) {
		super(x,y, 0, false, true, false, "spr_run_up", null);
	}

	protected Obj_run_upgrade1(double x, double y,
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
		if (CrazdGlobals.global.run1) { destroy(); }
	}

	@Override
	public void destroyEvent() {
		// Checking run1 first means a pickup removed in createEvent grants nothing. If no
		// Obj_crazy exists, nothing is granted and run1 stays false.
		if (!CrazdGlobals.global.run1 &&
				GMLib.instance_exists(Obj_crazy.class)) {
			CrazdScripts.heal_player();
			CrazdGlobals.global.run_max += 1;
			CrazdGlobals.global.run1 = true;
			CrazdScripts.spark(x, y, 20, CrazdConstants.c_run);
			GMLib.sound_play("snd_get_run");
		}
	}
	
	@Override
	public void step() {
		// rot climbs 6 per step and wraps once it reaches 360, so from 360 the next value is 6.
		if (rot < 360) rot += 6; else rot = rot-360+(6);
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
