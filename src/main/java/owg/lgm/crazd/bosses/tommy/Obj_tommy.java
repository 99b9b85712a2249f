/*
 * Boss that falls in, lands on the line y 432, waits, then jumps toward the player's x, firing
 * carrots on a timer while in modes 0 and 1. The mode field drives a state machine: step handles
 * landing, shrinking with lost life and death, while alarms 0 to 3 schedule jumps, hit flashing,
 * firing and the return of can_hit. At zero life it enters mode 5, parks its alarms and falls
 * spinning until removed.
 */
package owg.lgm.crazd.bosses.tommy;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.blocks.Obj_block;
import owg.lgm.crazd.blocks.Obj_boss_wall;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.character.Obj_test;

public class Obj_tommy extends Entity implements Collider {

	public Obj_tommy(double x, double y) {
		super(x, y, 0, false, true, false, "spr_tommy", null);
		
	}

	protected Obj_tommy(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	int yval;	
	double maxfart;	
	double ang;	
	double hsp;	
	int ix;	
	int flsh;	
	int colour;	
	int targetColour;	
	public int img;
	public int mode;/*State*/	
	double target;	
	public int life;	
	public int time_hit;	
	int time;
	public int can_hit;
	@Override
	public void createEvent() {
		CrazdScripts.bossName();
		yval=432;
		maxfart=1.0;
		GMLib.sound_play("snd_boss_start");
		ang=0.0;
		hsp=CrazdGlobals.global.run_max;
		CrazdGlobals.global.trackSet=17;
		ix=1;
		flsh=0;
		colour=-1;
		targetColour=-1;
		x=320;
		y=32;
		img=1;
		img=0;
		mode=3;
		target=320;
		life=15;
		time_hit=0;
		// With life 15, level 0 and moad false this gives 1; alarm 1 recomputes it from 8 instead
		// of 16.
		time=16-life+CrazdGlobals.global.level+(CrazdGlobals.global.moad?1:0);
		vspeed=8;
		gravity_direction=270;
		gravity=0.35;
		// time_hit is 0 here, so the first carrot volley comes after 90 steps.
		alarm[2]=90-time_hit*5;
		can_hit=1;
	}
	@Override
	public void step() {
		if(can_hit==1){
			image_alpha=1.0;
		} else{
			image_alpha=0.8;
		}
		// Scale eases by 0.0125 per step toward (life+5)/20: 1.0 at 15 life, 0.5 at 5.
		double fartme=(life+5)/20.0;
		if(maxfart<fartme){
			maxfart=maxfart+0.0125;
		}
		if(maxfart>fartme){
			maxfart=maxfart-0.0125;
		}
		// Clamps the jump target to 96*scale through 608-96*scale, which is 96 to 512 at scale 1.
		if(target>608-96*maxfart){
			target=608-96*maxfart;
		}
		if(target<96*maxfart){
			target=96*maxfart;
		}
		image_xscale=maxfart;
		image_yscale=maxfart;
		// Frame index follows the mode, so the img set in createEvent is overwritten here.
		if(mode==0||mode==4){
			img=0;
		}
		if(mode==1||mode==3){
			img=1;
		}
		if(mode==2||mode==5){
			img=2;
		}
		// Runs once because mode becomes 5; parking all four alarms far ahead stops further jumps,
		// flashes and shots.
		if(life<=0&&mode!=5){
			Obj_test ttt=GMLib.instance_create(320, 240, Obj_test.class);
			CrazdScripts.coinC(ttt,  25);
			CrazdScripts.heal_player();
			CrazdGlobals.global.vars[34]=1;
			targetColour=GMLib.c_red;
			alarm[0]=100000;
			alarm[1]=100000;
			alarm[2]=100000;
			alarm[3]=100000;
			mode=5;
			CrazdScripts.hide_boss_wall();
			vspeed=1;
			gravity=0.35;
			life=0;
			CrazdGlobals.global.trackSet=40;
			GMLib.sound_play("snd_boss_kill");
		}
		if(mode==5){
			if(y>672)
				destroy();
			ang=ang+vspeed;
		}
		if(colour!=targetColour){
			colour=GMLib.merge_color(colour,targetColour,0.1);
		}
		// Gravity is non-zero only while airborne, so x moves toward target by hsp only during
		// falls and jumps.
		if(gravity!=0){
			// move towards the target without overshooting it
			if(x!=target){
				if(x<target)
					x=Math.min(x+hsp,target);
				else
					x=Math.max(x-hsp,target);
			}
			vspeed=Math.min(vspeed,12);
		}
		if(gravity!=0&&mode==3){
			vspeed=Math.min(vspeed,12);
		}
		image_xscale=maxfart;
		image_yscale=maxfart;
		// Landing snaps to y 432, stops vertical motion, faces the player and schedules the next
		// jump after 52-time_hit steps.
		if((mode==3||mode==1)&&y>432){
			GMLib.sound_play("snd_crash");
			Obj_cha e_player=GMLib.instance(Obj_cha.class);
			if(e_player.x==x){
				ix=1;
			} else{
				ix=(int) Math.signum(e_player.x-x);
			}
			mode=0;
			alarm[0]=52-time_hit;
			vspeed=0;
			gravity=0;
			y=432;
		}
	}
	@Override
	public void render() {
		// ix mirrors the sprite toward the player; ang turns it only while dying.
		GMLib.draw_sprite_ext(sprite, img, x, y, maxfart*ix, maxfart, ang, colour, image_alpha);
	}
	@Override
	public void alarmTriggered(int alarmIndex) {
		switch(alarmIndex){
			case 0:{
				double arf;
				if(time_hit!=0){
					// Integer division: arf stays 0 until time_hit reaches 100, e.g. 50/100 gives
					// 0.
					arf=time_hit/100;
				} else{
					arf=0;
				}
				hsp=CrazdGlobals.global.run_max+arf;
				vspeed=-8;
				mode=1;
				Obj_cha e_player=GMLib.instance(Obj_cha.class);
				if(e_player.x==x){
					ix=1;
				} else{
					ix=(int) Math.signum(e_player.x-x);
				}
				target=e_player.x;
				y=y-1;
				gravity=0.25+arf;break;}
			case 1:{
				// Holds off any jump while flashing; the real delay is set once flashing ends.
				alarm[0]=8000000;
				// In mode 2 visibility toggles every 3 steps, six times in all, before the boss
				// recovers.
				if(mode==2&&flsh<6){
					flsh=flsh+1;
					visible=!visible;
					alarm[1]=3;break;}
				flsh=0;
				visible=true;
				mode=0;
				time=8-life+CrazdGlobals.global.level+(CrazdGlobals.global.moad?1:0);
				alarm[0]=52-time_hit;
				// The boss stays unhittable, drawn at 0.8 alpha, until alarm 3 fires 100 steps
				// later.
				can_hit=0;
				alarm[3]=100;break;}
			case 2:{
				if(mode==1||mode==0){
					int str=GMLib.choose(1,2,3,4,5,6);
					GMLib.sound_play("snd_shoot"+str);
					// With time_hit 0, level 0 and moad false the arguments are 4 and 1.5;
					// time_hit/4 also divides integers.
					CrazdScripts.o_carrot_tommy(x,y-8,GMLib.ceil(4+time_hit/4+CrazdGlobals.global.level+(CrazdGlobals.global.moad?2:0)),(6+time_hit)/4.0);
				}
				// Reschedules in every mode: 160 steps at time_hit 0, 130 at time_hit 8.
				alarm[2]=GMLib.round(160-time_hit*3.75);break;}
			case 3:{
				can_hit=1;break;}
			default:
			super.alarmTriggered(alarmIndex);
		}
	}
	@Override
	public void handleCollisions() {
		for(Obj_block other : getCollisions(Obj_block.class)) {
		// Blocks lying at y 432, the landing line, are skipped.
		if(other.y!=432)
			CrazdScripts.collision(this);
		// stop handling collisions once this instance is gone
		if(isDisposed()) return;
		}
		for(Obj_boss_wall other : getCollisions(Obj_boss_wall.class)) {
		CrazdScripts.collision(this);
		if(isDisposed()) return;}
		super.handleCollisions();
	}
}
