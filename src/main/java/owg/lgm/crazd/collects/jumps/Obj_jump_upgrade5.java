/*
 * Jump upgrade pickup that grants its reward from destroyEvent: if jump5 is still false, it heals
 * the player, raises jump_height by 0.50, sets jump5 and plays sparks and a sound. createEvent
 * removes an already-collected copy. step advances two angles that render uses to spin the shine
 * layers. Touching Obj_cha destroys it, which is how it gets collected, and the jump5 flag makes
 * the reward one-time.
 */
package owg.lgm.crazd.collects.jumps;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdConstants;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_jump_upgrade5 extends Entity implements Collider {

	
	double rot,
		   rot2;
	
	public Obj_jump_upgrade5(double x, double y) {
		super(x,y,0,false,true,false,"spr_jump_up",null);
	}
	protected Obj_jump_upgrade5(double x, double y, int depth, boolean alwaysActive, boolean visible, boolean batchBoundingBox, String spriteName, String maskName) {
		super(x,y,depth,alwaysActive,visible,batchBoundingBox,spriteName,maskName);
	}
	
	public void createEvent() {
		rot = 0;
		rot2 = 180;
	// When jump5 is already true, the guard in destroyEvent fails, so this removal pays nothing.
	if(CrazdGlobals.global.jump5) destroy();
	}
	
	public void destroyEvent() {
	if(!CrazdGlobals.global.jump5) {
	CrazdScripts.heal_player();
	CrazdGlobals.global.jump_height+=0.50;
	CrazdGlobals.global.jump5=true;
	CrazdScripts.spark(x,y,25,CrazdConstants.c_jump);
	GMLib.sound_play("snd_get_jump");
	}
	}
	
	public void step() {
		// rot gains 6 per step and at 360 drops by 354 to 6 (354, 360, 6), the same angle as
		// wrapping to 0 and adding 6; rot2 does this with 3, so it turns half as fast.
		if(rot < 360) rot+=6; else rot-=360-6;
		if(rot2 < 360) rot2+=3; else rot2-=360-3;	
	}
	
	
	 Sprite spr_shine = Sprite.get("spr_shine"); 		
	 Sprite spr_jump_up = Sprite.get("spr_jump_up");
	 
	public void render() {
		// Four shine layers, scaled 0.8 to 1.1 with alpha 0.6 to 0.9, alternate direction; the
		// icon is drawn last so it sits on top.
		GMLib.draw_sprite_ext(spr_shine,3,x,y,0.80,0.80,-rot2,CrazdConstants.c_jump,0.60);
		GMLib.draw_sprite_ext(spr_shine,2,x,y,0.90,0.90,rot2,CrazdConstants.c_jump,0.70);
		GMLib.draw_sprite_ext(spr_shine,1,x,y,1,1,-rot,CrazdConstants.c_jump,0.80);	
		GMLib.draw_sprite_ext(spr_shine,0,x,y,1.1,1.1,rot,CrazdConstants.c_jump,0.90);	
		GMLib.draw_sprite(spr_jump_up,0,x,y);
	}
	

	public void handleCollisions() {
		for( Obj_cha cha : getCollisions(Obj_cha.class)) {
			// The first Obj_cha contact is enough; once the pickup is disposed, leave without
			// running the parent handler.
			destroy(); if(isDisposed()) return;
		}
	super.handleCollisions();
	}
	
		
}
