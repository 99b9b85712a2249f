/*
 * Life upgrade pickup that keeps its collected state in vars[5], with 0 meaning not taken and 1
 * meaning taken. Destroying it at 0 heals the player, sets the slot to 1, lowers multiply by 0.10
 * and shows sparks and a sound. createEvent removes it at 1, step spins two angles for render's
 * shine layers, and touching Obj_cha destroys it.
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

public class Obj_life_upgrade4 extends Entity implements Collider {
	
	double rot,
		   rot2;
	
	public Obj_life_upgrade4(double x, double y) {
		super(x,y,0,false,true,false,"spr_life_up",null);
	}
	protected Obj_life_upgrade4(double x, double y, int depth, boolean alwaysActive, boolean visible, boolean batchBoundingBox, String spriteName, String maskName) {
		super(x,y,depth,alwaysActive,visible,batchBoundingBox,spriteName,maskName);
	}
	
	public void createEvent() {
		rot = 0;
		rot2 = 180;
	// Only 1 removes it here and only 0 pays out; any other value in vars[5] does neither.
	if(CrazdGlobals.global.vars[5] == 1) destroy();
	}
	
	public void destroyEvent() {
	if(CrazdGlobals.global.vars[5] == 0) {
	CrazdScripts.heal_player();
	// Writing 1 marks it taken, so later instances remove themselves in createEvent.
	CrazdGlobals.global.vars[5]=1;
	CrazdGlobals.global.multiply-=0.10;
	CrazdScripts.spark(x,y,40,CrazdConstants.c_life);
	GMLib.sound_play("snd_get_life");
	}
	}
	
	public void step() {
		// rot and rot2 advance 6 and 3 per step and fall back to those values after reaching 360.
		if(rot < 360) rot+=6; else rot-=360-6;
		if(rot2 < 360) rot2+=3; else rot2-=360-3;	
	}
	
	
	 Sprite spr_shine = Sprite.get("spr_shine");
	 Sprite spr_life_up = Sprite.get("spr_life_up");
	 
	public void render() {
		// Shine layers alternate spin direction with rising scale and alpha; the icon draws on
		// top.
		GMLib.draw_sprite_ext(spr_shine,3,x,y,0.80,0.80,-rot2,CrazdConstants.c_life,0.60);
		GMLib.draw_sprite_ext(spr_shine,2,x,y,0.90,0.90,rot2,CrazdConstants.c_life,0.70);
		GMLib.draw_sprite_ext(spr_shine,1,x,y,1,1,-rot,CrazdConstants.c_life,0.80);	
		GMLib.draw_sprite_ext(spr_shine,0,x,y,1.1,1.1,rot,CrazdConstants.c_life,0.90);	
		GMLib.draw_sprite(spr_life_up,0,x,y);
	}
	

	public void handleCollisions() {
		for( Obj_cha cha : getCollisions(Obj_cha.class)) {
			// Return once disposed so the parent handler is skipped.
			destroy(); if(isDisposed()) return;
		}
	super.handleCollisions();
	}
		
}
