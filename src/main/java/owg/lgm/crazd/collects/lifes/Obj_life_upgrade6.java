/*
 * Life upgrade pickup keyed to vars[35]. Destroying it while vars[35] is 0 and DONT is false heals
 * the player, sets vars[35] to 1, lowers multiply by 0.10 and shows sparks and a sound.
 * createEvent removes it once vars[35] is 1. step spins two angles, render draws shine layers and
 * the icon scaled by al, and touching Obj_cha destroys it.
 */
package owg.lgm.crazd.collects.lifes;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdConstants;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_life_upgrade6 extends Entity implements Collider {

	double rot,
		   rot2;
	
	boolean DONT;
	int time;
	
	public Obj_life_upgrade6(double x, double y) {
		super(x,y,0,false,true,false,"spr_life_up",null);
	}
	protected Obj_life_upgrade6(double x, double y, int depth, boolean alwaysActive, boolean visible, boolean batchBoundingBox, String spriteName, String maskName) {
		super(x,y,depth,alwaysActive,visible,batchBoundingBox,spriteName,maskName);
	}
	
	public void createEvent() {
		rot = 0;
		rot2 = 180;
	DONT = false;
	time = 210;
	// Already collected: destroy now; since vars[35] is 1, destroyEvent grants nothing.
	if(CrazdGlobals.global.vars[35] == 1) destroy();
	al = 1;
	}
	
	public void destroyEvent() {
	// Unlike a timed pickup, this reward does not check whether any Obj_cha instance exists.
	if(CrazdGlobals.global.vars[35] == 0 && !DONT) {
	CrazdScripts.heal_player();
	CrazdGlobals.global.vars[35]=1;
	CrazdGlobals.global.multiply-=0.10;
	CrazdScripts.spark(x,y,50,CrazdConstants.c_life);
	GMLib.sound_play("snd_get_life");
	}
	}
	
			double al;
			
	public void step() {
		// rot steps 6 and rot2 steps 3; each falls back to its step size after reaching 360.
		if(rot < 360) rot+=6; else rot-=360-6;
		if(rot2 < 360) rot2+=3; else rot2-=360-3;	
		
	}
	
	
	 Sprite spr_shine = Sprite.get("spr_shine");
	 Sprite spr_life_up = Sprite.get("spr_life_up");
	 	 
	public void render() {
		// Layer alphas are multiplied by al, which createEvent sets to 1, giving 0.6 to 0.9 of
		// full opacity.
		GMLib.draw_sprite_ext(spr_shine,3,x,y,0.80,0.80,-rot2,CrazdConstants.c_life,0.60*al);
		GMLib.draw_sprite_ext(spr_shine,2,x,y,0.90,0.90,rot2,CrazdConstants.c_life,0.70*al);
		GMLib.draw_sprite_ext(spr_shine,1,x,y,1,1,-rot,CrazdConstants.c_life,0.80*al);	
		GMLib.draw_sprite_ext(spr_shine,0,x,y,1.1,1.1,rot,CrazdConstants.c_life,0.90*al);	
		GMLib.draw_sprite_ext(spr_life_up,0,x,y,1,1,0,-1,al);
	}
	
	
	public void handleCollisions() {
		for( Obj_cha cha : getCollisions(Obj_cha.class)) {
			// Return once disposed so the parent handler does not run.
			destroy(); if(isDisposed()) return;
		}
	super.handleCollisions();
	}
	
		
}
