/*
 * Death effect for the third jobro: it drops 8 coins, moves to that boss's spawn point (560,128),
 * removes every Obj_jo3, then each step grows by 1/80 and fades by 1/40 until its alpha reaches
 * zero and it destroys itself.
 */
package owg.lgm.crazd.bosses.jobros;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdScripts;

public class Obj_jo3_dead extends Entity{
	
	public Obj_jo3_dead(double x, double y) {
		super(x, y, -1, false, true, false, "spr_jobro3_hit", null);
	}

	protected Obj_jo3_dead(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		CrazdScripts.coinC(this,8);
	
		x = 560;
		y = 128;
		
		GMLib.instance_destroy_all(Obj_jo3.class);
		GMLib.sound_play("snd_boss_kill");
		vspeed = 0;
	}

	@Override
	public void step() {
		image_xscale += 1/80.0;
		image_yscale += 1/80.0;
		image_alpha -= 1/40.0;
		if( image_alpha <= 0 )destroy();
	}

}
