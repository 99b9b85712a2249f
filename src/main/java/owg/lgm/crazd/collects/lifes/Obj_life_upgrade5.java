/*
 * Timed life upgrade: it counts down 210 steps while showing the remaining count beside it, then
 * fades out and removes itself without paying. Touching Obj_cha while time is above 0 collects it.
 * If vars[20] is 0 and an Obj_cha exists, collecting heals the player, sets vars[20] to 1 and
 * lowers multiply by 0.10. DONT lets step and roomStart destroy it without the reward. al is the
 * fade level that render applies to the text and every layer.
 */
package owg.lgm.crazd.collects.lifes;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.Fonts;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdConstants;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.gl.BMFontRenderer;

public class Obj_life_upgrade5 extends Entity implements Collider {
	
	double rot,
		   rot2;
	
	/**
	 * Set true before any destroy that must not reward; destroyEvent checks it.
	 */
	boolean DONT;
	int time;
	
	public Obj_life_upgrade5(double x, double y) {
		super(x,y,0,false,true,false,"spr_life_up",null);
	}
	protected Obj_life_upgrade5(double x, double y, int depth, boolean alwaysActive, boolean visible, boolean batchBoundingBox, String spriteName, String maskName) {
		super(x,y,depth,alwaysActive,visible,batchBoundingBox,spriteName,maskName);
	}
	
	public void createEvent() {
		rot = 0;
		rot2 = 180;
	DONT = false;
	// Counted down once per step; fading starts when it reaches 0.
	time = 210;
	if(CrazdGlobals.global.vars[20] == 1) destroy();
	al = 1;
	}
	
	public void destroyEvent() {
	// No reward if the slot is already 1, if DONT is set, or if no Obj_cha exists.
	if(CrazdGlobals.global.vars[20] == 0 && !DONT && GMLib.instance_exists(owg.lgm.crazd.character.Obj_cha.class)) {
	CrazdScripts.heal_player();
	CrazdGlobals.global.vars[20]=1;
	CrazdGlobals.global.multiply-=0.10;
	CrazdScripts.spark(x,y,50,CrazdConstants.c_life);
	GMLib.sound_play("snd_get_life");
	}
	}
	
			double al;
	public void step() {
		if(rot < 360) rot+=6; else rot-=360-6;
		if(rot2 < 360) rot2+=3; else rot2-=360-3;	
		
		time--;
		
		// After the countdown, al drops 0.1 per step from 1, so it reaches zero after about ten
		// steps; DONT then makes the destroy reward-free.
		if(time<=0) {
			if(al > 0) al-=0.1;
		if(al<=0) {DONT = true;destroy();}
		}
		
	}
	
	
	 Sprite spr_shine = Sprite.get("spr_shine");
	 Sprite spr_life_up = Sprite.get("spr_life_up");
	 BMFontRenderer fnt_old = Fonts.get("fnt_old");
	public void render() {
		GMLib.draw_set_font(fnt_old);
		// Text is centred horizontally on its x and drawn from its top edge; the alpha also fades
		// the text.
		GMLib.draw_set_halign(1);
		GMLib.draw_set_valign(0);
		GMLib.draw_set_alpha(al);
		
		if(time > 0) {
		// Black copies one pixel left, right, up and down of (x+64, y), then the c_life copy on
		// top, give an outlined number; hidden once time reaches 0.
		GMLib.draw_set_color(GMLib.c_black);
		GMLib.draw_text(x+33+32,y,String.valueOf(time));
		GMLib.draw_text(x+31+32,y,String.valueOf(time));
		GMLib.draw_text(x+32+32,y+1,String.valueOf(time));
		GMLib.draw_text(x+32+32,y-1,String.valueOf(time));
		GMLib.draw_set_color(CrazdConstants.c_life);
		GMLib.draw_text(x+32+32,y,String.valueOf(time));
		}
		
		// Each layer's alpha is multiplied by al, so the whole pickup fades with the text.
		GMLib.draw_sprite_ext(spr_shine,3,x,y,0.80,0.80,-rot2,CrazdConstants.c_life,0.60*al);
		GMLib.draw_sprite_ext(spr_shine,2,x,y,0.90,0.90,rot2,CrazdConstants.c_life,0.70*al);
		GMLib.draw_sprite_ext(spr_shine,1,x,y,1,1,-rot,CrazdConstants.c_life,0.80*al);	
		GMLib.draw_sprite_ext(spr_shine,0,x,y,1.1,1.1,rot,CrazdConstants.c_life,0.90*al);	
		GMLib.draw_sprite_ext(spr_life_up,0,x,y,1,1,0,-1,al);
	}
	
	public void roomStart() {
	// If the character is past x=320 when the room starts, remove the pickup without a reward.
	if(GMLib.<owg.lgm.crazd.character.Obj_cha>instance(owg.lgm.crazd.character.Obj_cha.class).x>320){
		DONT = true;destroy();
	}
	}
	
	public void handleCollisions() {
		for( Obj_cha cha : getCollisions(Obj_cha.class)) {
			// Touches after the countdown are ignored, so collection is only possible while time
			// is positive.
			if(time > 0) {
			destroy();
			}
			if(isDisposed()) return;
		}
	super.handleCollisions();
	}
	
		
}
