/*
 * Small rock shard that bursts up and sideways, then falls while fading out.
 */
package owg.lgm.crazd.bosses.whoaboss;

import owg.lgm.Entity;
import owg.lgm.GMLib;

public class Obj_wb_rock_parts extends Entity {

	public Obj_wb_rock_parts(double x, double y) {
		super(x, y, 0, false, true, false, "spr_rocks", null);
		
	}

	protected Obj_wb_rock_parts(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	int wh;	
	int wv;
	@Override
	public void createEvent() {
		image_xscale= 0.15;
		image_yscale= 0.15;
		image_angle=GMLib.floor(GMLib.random(359.0));
		hspeed=GMLib.choose(1.0,-1.0,.5,-0.5,1.5,-1.5);
		wh=GMLib.choose(4,5,6,-4,-5,-6);
		vspeed=GMLib.choose(-1.0,-.5);
		wv=GMLib.choose(-3,-4);
		image_single(GMLib.choose(0,1));
	}
	@Override
	public void step() {
		// Speeds ease by 0.2 per step toward the targets wh and wv.
		if(hspeed<wh){
			hspeed=hspeed+0.2;
		}
		if(hspeed>wh){
			hspeed=hspeed-0.2;
		}
		if(vspeed<wv){
			vspeed=vspeed+0.2;
		}
		if(vspeed>wv){
			vspeed=vspeed-0.2;
		}
		// once the upward burst is reached, start falling
		if(vspeed<=wv&&wv<0){
			// A positive wv marks the falling phase, which is also what starts the fade below.
			wv=GMLib.choose(6,7,8);
		}
		if(wv>0&&image_alpha>0){
			// From alpha 1, 0.05 per step removes the shard 20 steps after falling begins.
			image_alpha=image_alpha-0.05;
		}
		if(image_alpha<=0){
			destroy();
		}
		image_angle=image_angle+(hspeed+vspeed)/2.0;
	}
}
