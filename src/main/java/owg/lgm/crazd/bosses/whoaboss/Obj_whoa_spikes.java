/*
 * Falling spike that fades in, drops with growing speed capped at maxv, and fades out after
 * touching the character or scenery. Contact with an Obj_cha deals 20 damage once; the listed
 * block types stop it. dest only plays a quiet sound, and destroy happens when the fade ends.
 */
package owg.lgm.crazd.bosses.whoaboss;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.blocks.Obj_block;
import owg.lgm.crazd.blocks.Obj_boss_wall;
import owg.lgm.crazd.blocks.Obj_thewhoa_block;
import owg.lgm.crazd.blocks.Obj_upblock;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.plaf.Sound;

public class Obj_whoa_spikes extends Entity implements Collider {

	public Obj_whoa_spikes(double x, double y) {
		super(x, y, 0, false, true, false, "spr_fb1_fall_spikes", null);
		
	}

	protected Obj_whoa_spikes(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	boolean die;	
	int maxv;
	@Override
	public void createEvent() {
		image_alpha=0;
		vspeed=0;
		die=false;
		image_single(GMLib.choose(0,1));
		// A roll of 10 at level 1 with moad on gives a cap of 12.
		maxv=GMLib.choose(8,9,10,11,12,13)+(CrazdGlobals.global.moad?1:0)+CrazdGlobals.global.level;
	}
	@Override
	public void step() {
		// Fully visible after four steps at 0.25 each; only then does it start falling at 6 and
		// gain 0.2 to 0.5 per step.
		if(image_alpha<1&&!die){
			image_alpha=image_alpha+0.25;
		}
		if(image_alpha>=1&&!die){
			if(vspeed==0){
				vspeed=6;
			} else{
				vspeed=vspeed+0.2+GMLib.random(0.3);
			}
		}
		if(die){
			if(image_alpha>0){
				image_alpha=image_alpha-0.1;
			} else{
				destroy();
			}
		}
		if(x>568){
			x=568;
		}
		if(vspeed>maxv){
			vspeed=maxv;
		}
	}
	@Override
	public void handleCollisions() {
		for(Obj_cha other : getCollisions(Obj_cha.class)) {
		if(!die){
			dest();
			die=true;
			// vspeed is not zeroed here, so the spike keeps falling while it fades.
			CrazdScripts.damage(20.0);
		}
		// stop handling collisions once this instance is gone
		if(isDisposed()) return;
		}
		for(Obj_block other : getCollisions(Obj_block.class)) {
		// Only blocks with y greater than 240 stop it; higher ones are passed through.
		if(other.y>240){
			dest();
			vspeed=0;
			die=true;
		}
		if(isDisposed()) return;
		}
		for(Obj_upblock other : getCollisions(Obj_upblock.class)) {
		dest();
		vspeed=0;
		die=true;
		if(isDisposed()) return;
		}
		for(Obj_boss_wall other : getCollisions(Obj_boss_wall.class)) {
		dest();
		vspeed=0;
		die=true;
		if(isDisposed()) return;
		}
		for(Obj_thewhoa_block other : getCollisions(Obj_thewhoa_block.class)) {
		dest();
		vspeed=0;
		die=true;
		if(isDisposed()) return;
		}
		super.handleCollisions();
	}
	Sound boink = Sound.get("snd_boink2");
	protected void dest() {
		boink.volume(0.15f);
		boink.play();
	}
}
