/*
 * Death effect that on creation awards 20 coins, or 10 when vars[54] is nonzero, tints red, drifts
 * upward, hides the boss wall, sets boss_whoa to 2 and heals the player; each step it then grows
 * and fades until removed.
 */
package owg.lgm.crazd.bosses.whoaboss;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;

public class Obj_wb_die extends Entity {

	public Obj_wb_die(double x, double y) {
		super(x, y, 0, false, true, false, "spr_whoa_boss_die", null);
		
	}

	protected Obj_wb_die(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		if(CrazdGlobals.global.vars[54]==0){
			CrazdScripts.coinC(this,  20);
		} else{
			CrazdScripts.coinC(this,  10);
		}
		image_blend=GMLib.c_red;
		GMLib.sound_play("snd_wb_die");
		vspeed=-1.25;
		CrazdScripts.hide_boss_wall();
		CrazdGlobals.global.boss_whoa=2;
		CrazdScripts.heal_player();
	}
	@Override
	public void step() {
		image_xscale=image_xscale+0.005;
		image_yscale=image_yscale+0.005;
		image_alpha=image_alpha-0.0025;
		// At 0.0025 per step, fading from alpha 1 takes about 400 steps.
		if(image_alpha<0){
			destroy();
		}
	}
}
