/*
 * Full-screen wipe that sweeps in from x 640 toward the left and ends the stage once it reaches
 * the character. It stores the character's x at creation and pins the character there on every
 * step, while its own leftward speed grows by half each step. The first time its x reaches the
 * stored x, it either sets a health value to 1 or stores a flag and fades to the end-score room.
 */
package owg.lgm.crazd.bosses.finale;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_clear_worlds extends Entity  {
	
	public Obj_clear_worlds(double x, double y) {
		super(x, y, -276447231, false, true, false, "spr_change_bg", null);
	}
	protected Obj_clear_worlds(double x, double y, int _depth, boolean _persistent, boolean _visible, boolean _solid, String sprite, String mask) {
		super(x, y, _depth, _persistent, _visible, _solid, sprite, mask);
	}

	boolean finished;

	double playerX;
	
	@Override
	public void createEvent() {
		image_blend = CrazdScripts.randcol();
		finished = false;
		
		x = 640;
		y = 0;
		
		image_xscale = 10;
		image_yscale = 10;
		
		Obj_cha cha = GMLib.instance(Obj_cha.class);
		playerX = cha.x;
		cha.hspeed = 0;
		cha.x = playerX;
		
		hspeed = -1;
		GMLib.sound_play("snd_crazy");
	}

	@Override
	public void step() {
		image_blend = CrazdScripts.randcol();
		// The speed grows geometrically from -1: -1.5, then -2.25, then -3.375. The sweep
		// therefore speeds up sharply instead of moving at a constant rate.
		hspeed *= 1.5;
		
		Obj_cha cha = GMLib.instance(Obj_cha.class);
		
		// Re-pinning the character on every step keeps it still for the whole sweep.
		cha.hspeed = 0;
		cha.x = playerX;
	
		// finished makes the end action run once, because x stays at or left of playerX on every
		// later step.
		if (x <= playerX && !finished) {
			finished = true;
			
			if (CrazdGlobals.global.moad) {
				CrazdGlobals.global.helt_perc = 1;
			} else {
				CrazdGlobals.global.vars[54] = 2;				
				CrazdScripts.fade_to_room(2,0,"rm_endscores", -1);
			}
		}
	}
	
}
