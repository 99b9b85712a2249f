/*
 * Corpse of the shock twin. On creation it takes one life from the surviving horror twin, but
 * never below 1, cancels its vulnerable state and restarts its alarms 0 to 2. Afterwards it turns
 * by hspeed each step and fades slowly until it leaves the room.
 */
package owg.lgm.crazd.bosses.shockhorror;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdScripts;

public class Obj_shock_dead extends Entity {
	public Obj_shock_dead(double x, double y) {
		super(x, y, 0, false, true, false, "spr_shock", null);
	}
	protected Obj_shock_dead(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		// Positive here, where the horror corpse uses a negative value, so this one drifts right
		// and its angle grows.
		hspeed = 1.0;
		Obj_horror obj_horror=GMLib.instance(Obj_horror.class);
		if(obj_horror!=null) {
			if(obj_horror.life>1) obj_horror.life -= 1;
			obj_horror.can_hit = 0;
			// These use the same ratios as sh_alarm3; e.g. add 6 and turdlife 1 give 70, 140 and
			// 700 steps.
			obj_horror.alarm[0] = GMLib.round((obj_horror.add+obj_horror.turdlife)*10.0);
			obj_horror.alarm[1] = GMLib.round((obj_horror.add+obj_horror.turdlife)*20.0);
			obj_horror.alarm[2] = GMLib.round((obj_horror.add+obj_horror.turdlife)*100.0);		
		}
	}

	@Override
	public void step() {
		image_angle += hspeed;
		image_alpha -= 0.0001;
	}
	Sprite spr_inspector_effect=Sprite.get("spr_inspector_effect");
	Sprite spr_shock=Sprite.get("spr_shock");
	@Override
	public void render() {
		int w=0xff0000ff;
		for(int i=0; i<2; i++) {
			int auf = GMLib.floor(GMLib.random(16.0));
			int aug = GMLib.floor(GMLib.random(16.0));
			auf *= GMLib.choose(1,-1);
			aug *= GMLib.choose(1,-1);
			GMLib.draw_sprite_ext(spr_inspector_effect,GMLib.floor(GMLib.random(10.0 ) ),
					x + auf, y + aug,
					image_xscale/GMLib.choose(1,1.25,1.50,1.75,2),
					image_xscale/GMLib.choose(1,1.25,1.50,1.75,2),
					GMLib.floor(GMLib.random(360.0)),CrazdScripts.randcol(),.175);			
		}
		// Two layers, as on the live shock: frame 2 untinted (-1) under frame 5 tinted with w.
		// These match img and img+3 when img is 2.
		GMLib.draw_sprite_ext(spr_shock,2,x,y,image_xscale,image_yscale,image_angle,-1,image_alpha);
		GMLib.draw_sprite_ext(spr_shock,5,x,y,image_xscale,image_yscale,image_angle,w,image_alpha);		
	}
	@Override
	public void outsideRoom() {
		destroy();
	}
}
