/*
 * Falling rock that spawns at a random free spot above the room, accelerates downward while
 * drifting sideways and spinning, and breaks on contact. Touching an Obj_cha deals 20 damage;
 * touching an Obj_upblock or Obj_boss_wall scatters 25 Obj_wb_rock_parts. Either way fade is set,
 * and step fades the rock out and destroys it.
 */
package owg.lgm.crazd.bosses.whoaboss;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.blocks.Obj_boss_wall;
import owg.lgm.crazd.blocks.Obj_upblock;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_wb_rock extends Entity implements Collider {

	public Obj_wb_rock(double x, double y) {
		super(x, y, 0, false, true, false, "spr_rocks", null);
		
	}

	protected Obj_wb_rock(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	int rot;	
	int nux;	
	int nuy;	
	boolean fade;	
	double img;	
	double img_a;	
	int img2;
	@Override
	public void createEvent() {
		GMLib.sound_play("snd_explode");
		rot=GMLib.choose(0,30,60,90,120,150,180,210,240,270,300,330);
		img=GMLib.choose(0,1,2,3);
		vspeed=GMLib.choose(10,12,14,16,18);
		hspeed=GMLib.choose(0.1,-0.1,0.5,-0.5,1.0,-1.0);
		// Spawn x lies in 86 to 553 and y above the top edge; this overwrites the position passed
		// to the constructor.
		nux=86+GMLib.floor(GMLib.random(468.0));
		nuy=GMLib.choose(-64,-96,-120,-160,-180,-220,-260,-300);
		// retry until a free spawn position is found
		if(!place_free(nux,nuy)){
			// Keeps drawing new positions until place_free accepts one.
			while(true){
				nux=86+GMLib.floor(GMLib.random(468.0));
				nuy=GMLib.choose(-64,-96,-120,-160,-180,-220,-260,-300);
				if(place_free(nux,nuy))
					break;
			}
		}
		x=nux;
		y=nuy;
		fade=false;
		img_a=1;
		img2=GMLib.choose(0,1);
	}
	@Override
	public void step() {
		img=img+(0.2+GMLib.random(0.075));
		vspeed=vspeed+GMLib.choose(0.1,0.075,0.05);
		// hspeed never starts at zero, so one branch pushes it further from zero every step.
		if(hspeed>0){
			hspeed=hspeed+GMLib.choose(0.05,0.1,0.125);
		}
		if(hspeed<0){
			hspeed=hspeed-GMLib.choose(0.05,0.1,0.125);
		}
		// Spin grows with speed; vspeed 12 and hspeed 1 give 3+(2+0)/2 = 4 degrees per step,
		// truncated to int.
		rot=(int) (rot+(3.0+(GMLib.floor(vspeed/6.0)+GMLib.floor(hspeed/2.0))/2.0));
		if(fade){
			// At 0.075 per step the fade lasts about 14 steps while the rock keeps moving.
			if(img_a>0){
				img_a=img_a-0.075;
			}
			if(img_a<=0){
				destroy();
			}
		}
	}
	Sprite spr_rock_flame = Sprite.get("spr_rock_flame");	
	Sprite spr_rocks = Sprite.get("spr_rocks");
	@Override
	public void render() {
		// The flame is stretched and turned to the direction of travel; the rock body uses its own
		// rot.
		GMLib.draw_sprite_ext(spr_rock_flame, img, x, y, 1.25, 1.0, getDirection(), -1, img_a);
		GMLib.draw_sprite_ext(spr_rocks, img2, x, y, 1.0, 1.0, rot, -1, img_a);
	}
	@Override
	public void handleCollisions() {
		for(Obj_cha other : getCollisions(Obj_cha.class)) {
		// fade acts as a guard so damage and sound happen only on the first contact.
		if(!fade){
			GMLib.sound_play("snd_break");
			fade=true;
			CrazdScripts.damage(20.0);
		}
		// stop handling collisions once this instance is gone
		if(isDisposed()) return;
		}
		for(Obj_upblock other : getCollisions(Obj_upblock.class)) {
		if(!fade){
			GMLib.sound_play("snd_break");
			fade=true;
			for(int i=0;i<25;i++){
				int auf=GMLib.choose(-4,-2,0,2,4,6,-6);
				int bal=GMLib.choose(-4,-2,0,2,4,6,-6,10,-1,11,14,15);
				GMLib.instance_create(x+auf,y+bal,Obj_wb_rock_parts.class);
			}
		}
		if(isDisposed()) return;
		}
		for(Obj_boss_wall other : getCollisions(Obj_boss_wall.class)) {
		if(!fade){
			GMLib.sound_play("snd_break");
			fade=true;
			for(int i=0;i<25;i++){
				int auf=GMLib.choose(-4,-2,0,2,4,6,-6);
				int bal=GMLib.choose(-4,-2,0,2,4,6,-6,10,-1,11,14,15);
				GMLib.instance_create(x+auf,y+bal,Obj_wb_rock_parts.class);
			}
		}
		if(isDisposed()) return;
		}
		super.handleCollisions();
	}
}
