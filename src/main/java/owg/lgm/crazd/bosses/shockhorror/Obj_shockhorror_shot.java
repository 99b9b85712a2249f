/*
 * Boss projectile aimed at the player on creation, with a speed taken from a living twin's add and
 * the twins' combined time_hit. It is crazified again every third step, drawn with a random colour
 * and frame, and destroyed when it leaves the room.
 */
package owg.lgm.crazd.bosses.shockhorror;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_shockhorror_shot extends Entity {

	int stepCount;
	int interval;
	int turdlife;
	public Obj_shockhorror_shot(double x, double y) {
		super(x, y, 0, false, true, false, "spr_sh_shot", null);
	}
	protected Obj_shockhorror_shot(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}
	
	@Override
	public void createEvent() {
		stepCount=0;
		interval=3;
		CrazdScripts.crazify(this);
		turdlife = 0;
		Obj_horror obj_horror=GMLib.instance(Obj_horror.class);
		if(obj_horror!=null) turdlife += obj_horror.time_hit;
		Obj_shock obj_shock=GMLib.instance(Obj_shock.class);
		if(obj_shock!=null) turdlife += obj_shock.time_hit;
		// turdlife is an int here, so /= truncates: time_hits of 1 and 2 give 2, then 4 - 2 = 2,
		// then 1.
		turdlife /= 1.5;
		turdlife = 4 - turdlife;
		turdlife /= 2;
		Obj_cha obj_cha=GMLib.instance(Obj_cha.class);
		double direction=GMLib.point_direction(x,y,obj_cha.x,obj_cha.y);
		double speed=0.0;
		// add / 2 is integer division; with turdlife 1 and add 5 the speed runs from 5 to just
		// under 6.
		if(obj_shock!=null) speed = 2 + turdlife + obj_shock.add / 2 + GMLib.random(1);
		else if(obj_horror!=null) speed = 2 + turdlife + obj_horror.add / 2 + GMLib.random(1);
		else {
			// With neither twin alive there is no add to use, so the shot is removed and return
			// skips setDirSp.
			destroy(); return;
		}
		setDirSp(direction,speed);		
	}
	@Override
	public void step() {
		stepCount+=1;
		if(stepCount>=interval) {
			stepCount=0;
			CrazdScripts.crazify(this);
		}
	}
	
	Sprite spr_inspector_effect=Sprite.get("spr_inspector_effect");
	@Override
	public void render() {
		// Colour and frame are rerolled on every draw.
		image_blend=CrazdScripts.randcol();
		image_single(GMLib.floor(GMLib.random(5.0)));		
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
		CrazdScripts.draw_self(this);
	}
	@Override
	public void outsideRoom() {
		destroy();
	}
}
