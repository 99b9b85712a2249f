/*
 * Shared behaviour of the two boss twins, which choose positions, colours and drawing by testing
 * instanceof Obj_shock. Alarm 0 starts a fade-out teleport, alarm 1 fires shots, and alarm 2 opens
 * a 100-step vulnerable window (can_hit 1). Alarm 3 closes that window and rearms alarms 0 to 2.
 * Alarm 4 runs a flicker that holds both twins' alarm 3 off. step carries out the fades and moves,
 * eases the tint and swaps in a corpse when life drops to 0. Every delay grows with the combined
 * time_hit of both twins.
 */
package owg.lgm.crazd.bosses.shockhorror;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdPaths;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.etc.Obj_converse;

public class Obj_shockhorror_common extends Entity {
	public int life,can_hit,time_hit;
	public boolean revert;
	/**
	 * turdlife is the twins' combined time_hit divided by 1.5, e.g. 1 and 2 give 2.0, and it
	 * lengthens every alarm delay.
	 */
	double turdlife;
	/**
	 * fade is 0 when steady, -1 when fading out and 1 when fading in. start picks where the next
	 * fade-out lands: 0 near the player, 1 and 2 at fixed points.
	 */
	int dif,add,img,start,fade,blendColor,count;
	boolean tits;
	
	public Obj_shockhorror_common(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String spriteName, String maskName) {
		super(x, y, depth, persistent, visible, solid, spriteName, maskName);
	}
	@Override
	public void createEvent() {
		img = 0;
		// dif is an int, so calc_level yields an integer and this is integer division: level 5
		// gives life 3 and add 5.
		life = 1 + CrazdScripts.calc_level()/2;
		time_hit = 0;
		path_start(CrazdPaths.pth_float,0.25,1,false);
		dif = CrazdScripts.calc_level();
		add = 10 - dif;
		can_hit = 0;
		start=1;
		fade=0;
		tits=true;
		image_alpha=0;
		blendColor = 0xffffffff;
		count=0;
		revert=false;
	}
	
	@Override
	public void alarmTriggered(int alarmIndex) {
		switch(alarmIndex) {
		case 0: sh_alarm0(); break;
		case 1: sh_alarm1(); break;
		case 2: sh_alarm2(); break;
		case 3: sh_alarm3(); break;
		case 4: sh_alarm4(); break;
		default: super.alarmTriggered(alarmIndex); break;
		}		
	}
	public void sh_alarm0() {
		turdlife = 0;
		Obj_horror obj_horror=GMLib.instance(Obj_horror.class);
		if(obj_horror!=null) turdlife += obj_horror.time_hit;
		Obj_shock obj_shock=GMLib.instance(Obj_shock.class);
		if(obj_shock!=null) turdlife += obj_shock.time_hit;
		turdlife /= 1.5;
		if(can_hit == 0) {
			if(fade==0) {
				// Only one sound per teleport: shock plays it, and horror plays it only when shock
				// is gone.
				if(this instanceof Obj_shock) GMLib.sound_play("snd_shoot3");
				else if(obj_shock==null) GMLib.sound_play("snd_shoot3");
				fade=-1;
				// Rearmed only while can_hit is 0, because sh_alarm3 restarts this alarm after the
				// window. E.g. add 5 and turdlife 2 give 70 steps.
				alarm[0] = GMLib.round((add+turdlife)*10.0);
			} else {
				alarm[0] = GMLib.round((add+turdlife)*5.0);
			}
		}		
	}
	public void sh_alarm1() {
		turdlife = 0;
		Obj_horror obj_horror=GMLib.instance(Obj_horror.class);
		if(obj_horror!=null) turdlife += obj_horror.time_hit;
		Obj_shock obj_shock=GMLib.instance(Obj_shock.class);
		if(obj_shock!=null) turdlife += obj_shock.time_hit;
		turdlife /= 1.5;
		revert=false;
		if(can_hit == 0) {
			if(!GMLib.instance_exists(Obj_converse.class)) {
				GMLib.instance_create(x,y,Obj_shockhorror_shot.class);
				GMLib.sound_play("snd_shoot1");		
			}
		}
		// The test holds exactly when add + turdlife is positive, so at level 10 or higher with
		// turdlife 0 shooting stops.
		if(((add+turdlife)*5.0)>0) alarm[1] = GMLib.round((add+turdlife)*20.0);
	}
	public void sh_alarm2() {
		can_hit = 1;
		start=2;
		fade=-1;
		// The window lasts 100 steps unless sh_alarm4 pushes alarm 3 further out.
		alarm[3] = 100;
	}
	public void sh_alarm3() {
		can_hit = 0;
		revert=false;
		alarm[0] = GMLib.round((add+turdlife)*10.0);
		alarm[1] = GMLib.round((add+turdlife)*20.0);
		alarm[2] = GMLib.round((add+turdlife)*100.0);
	}
	public void sh_alarm4() {
		// Pushing alarm 3 far ahead on both twins keeps sh_alarm3 from rearming the cycle in the
		// middle of the flicker.
		alarm[3] = 1000000;
		if(this instanceof Obj_shock) {
			Obj_horror obj_horror=GMLib.instance(Obj_horror.class);	
			if(obj_horror!=null) {
				obj_horror.alarm[3] = 1000000;
				obj_horror.can_hit = 0;
				obj_horror.revert = true;	
			}
		}
		if(this instanceof Obj_horror) {
			Obj_shock obj_shock=GMLib.instance(Obj_shock.class);
			if(obj_shock!=null) {
				obj_shock.alarm[3] = 1000000;
				obj_shock.can_hit = 0;
				obj_shock.revert = true;
			}		
		}
		revert = true;
		can_hit = 0;
		count+=1;
		boolean ggg=visible;
		if(ggg) visible=false;
		if(!ggg) visible=true;
		// Sixteen calls, one step apart, toggle visibility an even number of times. Then both
		// twins get alarm 3 on the next step, which rearms their cycle.
		if(count>=16) {
			count=0;
			visible=true;
			alarm[3] = 1;
			Obj_horror obj_horror=GMLib.instance(Obj_horror.class);	
			if(obj_horror!=null && this instanceof Obj_shock) {
				obj_horror.alarm[3] = 1;
			}
			Obj_shock obj_shock=GMLib.instance(Obj_shock.class);
			if(obj_shock!=null && this instanceof Obj_horror) {
				obj_shock.alarm[3] = 1;
			}
		} else {
			alarm[4] = 1;
		}
	}
	@Override
	public void step() {
		int ballz=0;
		if (this instanceof Obj_shock) ballz=1;
		else ballz=2;
		if(tits) {
			if(image_alpha<1) image_alpha+=0.1;
			if(image_alpha>=1) tits=false;
		}
		if(fade==1) {
			if(image_xscale>1) image_xscale-=0.05;
			if(image_alpha<1) image_alpha+=0.1;
			if(image_alpha>=1) fade=0;	
		}
		if(fade==-1) {
			if(image_xscale<1.5) image_xscale+=0.05;
			if(image_alpha>0) image_alpha-=0.1;
			if(image_alpha<=0) {
				fade=1;
				// This is tested before start 1 and 2, which reset start to 0, so a fixed
				// placement is not overwritten by a player-relative one in the same step.
				if(start==0) {
					Obj_cha obj_cha=GMLib.instance(Obj_cha.class);
					if(ballz==1) {
						x=obj_cha.x;
						// Shock appears 80 to 160 pixels above the player, and horror 80 to 160
						// pixels to the player's left or right.
						y=obj_cha.y-80-GMLib.random(80);
					} else {
						double amt=80+GMLib.random(80);
						amt *= GMLib.choose(1,-1);
						x=obj_cha.x+amt;
						y=obj_cha.y;
					}
				}
				if(start==1) {
					if(ballz==1) x=360;
					if(ballz==2) x=280;
					y=240;
					start=0;
				}
				if(start==2) {
					if(ballz==1) x=460;
					else x=180;
					y=320;
					start=0;
				}		
			}			
		}
		int w;
		if(can_hit==1) w=0xff0000ff;
		else if (this instanceof Obj_shock) w=GMLib.merge_color(0xff00ff00,0xff00ffff,0.5);
		else w=GMLib.merge_color(0xff00ff00,0xffff0000,0.5);
		if(blendColor!=w) blendColor = GMLib.merge_color(blendColor, w, 0.1);
		
		image_blend=blendColor;
		image_yscale = image_xscale;
		turdlife = 0;
		Obj_horror obj_horror=GMLib.instance(Obj_horror.class);
		if(obj_horror!=null) turdlife += obj_horror.time_hit;
		Obj_shock obj_shock=GMLib.instance(Obj_shock.class);
		if(obj_shock!=null) turdlife += obj_shock.time_hit;
		turdlife /= 1.5;
		if(life<=0) {
			GMLib.sound_play("snd_boss_kill");
			if(this instanceof Obj_shock) {
				GMLib.instance_create(x,y,Obj_shock_dead.class);
			}
			else {
				GMLib.instance_create(x,y,Obj_horror_dead.class);
			}
			destroy();
		}
	}
	
	Sprite spr_inspector_effect=Sprite.get("spr_inspector_effect");
	Sprite spr_shock=Sprite.get("spr_shock");
	Sprite spr_horror=Sprite.get("spr_horror");
	@Override
	public void render() {
		// Six effect sprites, each offset up to 15 pixels either way, randomly scaled and
		// coloured, at alpha 0.175.
		for(int i=0; i<6; i++) {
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
		if(this instanceof Obj_shock) {
			GMLib.draw_sprite_ext(spr_shock,img,x,y,image_xscale,image_yscale,image_angle,-1,image_alpha);
			// Shock draws an untinted base frame plus a tinted frame three further on, while
			// horror draws a single tinted frame.
			GMLib.draw_sprite_ext(spr_shock,img+3,x,y,image_xscale,image_yscale,image_angle,image_blend,image_alpha);	
		}
		else {
			GMLib.draw_sprite_ext(spr_horror,img,x,y,image_xscale,image_yscale,image_angle,image_blend,image_alpha);	
		}
	}
}
