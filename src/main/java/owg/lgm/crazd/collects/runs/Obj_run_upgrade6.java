/*
 * Pickup that adds 0.35 to run_max and sets run6 the first time it is destroyed, also calling
 * heal_player, spark with 15 and a sound. Contact with an Obj_cha in handleCollisions triggers
 * destroy(), and createEvent removes it immediately if run6 is already true. step and render
 * animate the rotating shine behind the icon.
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

public class Obj_run_upgrade6 extends Entity implements Collider {
	public Obj_run_upgrade6(double x, double y) {
		super(x,y, 0, false, true, false, "spr_run_up", null);
	}

	protected Obj_run_upgrade6(double x, double y,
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
		if (CrazdGlobals.global.run6) { destroy(); }
	}

	@Override
	public void destroyEvent() {
		// When run6 is already true, as for a pickup removed in createEvent, none of the heal,
		// run_max increase, spark or sound happens.
		if (!CrazdGlobals.global.run6) {
			CrazdScripts.heal_player();
			CrazdGlobals.global.run_max += 0.35;
			CrazdGlobals.global.run6 = true;
			CrazdScripts.spark(x, y, 15, CrazdConstants.c_run);
			GMLib.sound_play("snd_get_run");
		}
	}
	
	@Override
	public void step() {
		if (rot < 360) rot += 6; else rot = rot-360+(6);
		if (rot2 < 360) rot2 += 3; else rot2 = rot2-360+(3);
	}
	
	/**
	 * Both sprites are looked up once per instance when the fields are initialized, not on every
	 * render call.
	 */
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
