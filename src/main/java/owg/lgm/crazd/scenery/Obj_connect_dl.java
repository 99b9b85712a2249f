/*
 * A liquid corner piece. It takes its color and speed limits from type, swaps between frames 0 and
 * 1 every 15 steps, and at creation stacks Obj_small_liquid pieces every 32 pixels upward. render
 * recomputes the same settings before drawing an untinted frame under a tinted one.
 */
package owg.lgm.crazd.scenery;

import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdConstants;
import owg.lgm.crazd.accessories.CrazdGlobals;

public class Obj_connect_dl extends Obj_liquid{
	public Obj_connect_dl(double x,double y){
		super(x,y,-2,false,true,false,"spr_connect_dl",null);
	}
	protected Obj_connect_dl(double x,double y,int depth,boolean persistent,boolean visible,boolean solid,String sprite,String mask){
		super(x,y,depth,persistent,visible,solid,sprite,mask);
	}
	
	@Override
	public void createEvent(){
		// A type above 1 falls back to 0. Type 0 gets the water color, maxv 6 and maxh at 75% of
		// run_max. Type 1 gets col -1, maxv 5 and 65%.
		if(type>1){type=0;}
		if(type==0){
			col=CrazdConstants.c_water;
			maxv=6;
			maxh=CrazdGlobals.global.run_max*0.75;
		}
		if(type==1){
			col=-1;
			maxv=5;
			maxh=CrazdGlobals.global.run_max*0.65;
		}
		// Alpha is 0.5 when global var 36 is 1, and 1 otherwise.
		if(CrazdGlobals.global.vars[36]==1){alp=0.5;}else{alp=1;}
		
		image_single(GMLib.choose(0,1));
		alarm[0]=15;
		
		Obj_small_liquid aaa=null;
		// The loop stops at the first cell above that is not free, lies above y=0, or already
		// holds any liquid piece. Example: from y=160 it fills 128, 96, 64, 32 and 0, then stops
		// at -32. Each new piece copies this piece's limits, color and alpha.
		for(int num=1;place_free(x,y-(32*num)) && (y-(32*num))>=0 && !place_meeting(x,y-(32*num),Obj_liquid_bottom.class) && !place_meeting(x,y-(32*num),Obj_small_liquid.class) && !place_meeting(x,y-(32*num),Obj_liquid.class) && !place_meeting(x,y-(32*num),Obj_liquidtop.class);num+=1){
			if(!place_meeting(x,y-(32*num),Obj_small_liquid.class)){aaa=GMLib.instance_create(x,y-(32*num),Obj_small_liquid.class);}
			if(aaa!=null){aaa.maxv=maxv; aaa.maxh=maxh; aaa.col=col; aaa.alp=alp;}
		}
	}
	public void render(){
		// These settings are recalculated each frame, so a later change to type or var 36 shows up
		// in the drawing.
		if(type>1){type=0;}
		if(type==0){
			col=CrazdConstants.c_water;
			maxv=6;
			maxh=CrazdGlobals.global.run_max*0.75;
		}
		if(type==1){
			col=-1;
			maxv=5;
			maxh=CrazdGlobals.global.run_max*0.65;
		}
		if(CrazdGlobals.global.vars[36]==1){alp=0.5;}else{alp=1;}
		// Frame image_index+2 is drawn plain, then frame image_index is drawn over it with the col
		// tint and alp.
		GMLib.draw_sprite(sprite,image_index+2,x,y);
		GMLib.draw_sprite_ext(sprite,image_index,x,y,1,1,0,col,alp);
	}
	
	public void alarmTriggered(int a){
		switch(a){
			case 0:{
				// The alarm swaps frames 0 and 1 and rearms itself every 15 steps.
				double t=image_index;
				if(t==0){image_single(1);}
				if(t==1){image_single(0);}
				alarm[0]=15;
			}break;
			default: super.alarmTriggered(a);
		}
	}
	
}
