/*
 * Corpse left when the horror twin's life runs out. On creation it weakens the surviving shock
 * twin and restarts that twin's attack alarms. It then drifts left, turning and fading, until it
 * leaves the room and destroys itself.
 */
package owg.lgm.crazd.bosses.shockhorror;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdScripts;

public class Obj_horror_dead extends Entity {
	public Obj_horror_dead(double x, double y) {
		super(x, y, 0, false, true, false, "spr_horror", null);
	}
	protected Obj_horror_dead(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}
	@Override
	public void createEvent() {
		// Each step adds hspeed to image_angle too, so the corpse turns by one unit per step while
		// it drifts.
		hspeed = -1.0;
		Obj_shock obj_shock=GMLib.instance(Obj_shock.class);
		if(obj_shock!=null) {
			// Life is only reduced while it is above 1, so the kill never brings the shock twin to
			// 0.
			if(obj_shock.life>1) obj_shock.life -= 1;
			obj_shock.can_hit = 0;
			// These delays use the same 10:20:100 ratios as sh_alarm3, with shock's own add and
			// its last turdlife; e.g. add 5 and turdlife 2 give 70, 140 and 700 steps.
			obj_shock.alarm[0] = GMLib.round((obj_shock.add+obj_shock.turdlife)*10.0);
			obj_shock.alarm[1] = GMLib.round((obj_shock.add+obj_shock.turdlife)*20.0);
			obj_shock.alarm[2] = GMLib.round((obj_shock.add+obj_shock.turdlife)*100.0);
		}
	}
	
	@Override
	public void step() {
		image_angle += hspeed;
		// Alpha drops by 0.0001 per step, so losing a full 1.0 of alpha takes 10000 steps.
		image_alpha -= 0.0001;
	}
	
	Sprite spr_inspector_effect=Sprite.get("spr_inspector_effect");
	Sprite spr_horror=Sprite.get("spr_horror");
	@Override
	public void render() {
		int w=0xff0000ff;
		for(int i=0; i<2; i++) {
			int auf=GMLib.floor(GMLib.random(16.0));
			int aug=GMLib.floor(GMLib.random(16.0));
			auf*=GMLib.choose(1,-1);
			aug*=GMLib.choose(1,-1);
			GMLib.draw_sprite_ext(spr_inspector_effect,GMLib.floor(GMLib.random(10.0)),
					x + auf, y + aug,
					image_xscale/GMLib.choose(1,1.25,1.50,1.75,2),
					image_xscale/GMLib.choose(1,1.25,1.50,1.75,2),
					GMLib.floor(GMLib.random(360.0)),CrazdScripts.randcol(),.175);			
		}
		// Frame 2 is drawn tinted with w, the same colour the live twins target while can_hit is
		// 1.
		GMLib.draw_sprite_ext(spr_horror,2,x,y,image_xscale,image_yscale,image_angle,w,image_alpha);
	}
	@Override
	public void outsideRoom() {
		destroy();
	}
}
