/*
 * A walking dodo character. createEvent picks its line and tint from the CC id and sends it left
 * or right at random. beginStep opens a dialog when the character overlaps it and presses action,
 * step mirrors and animates it from hspeed, and handleCollisions turns it around at turner
 * objects. Alarms 1 and 2 re-enable turning and talking after their cooldowns.
 */
package owg.lgm.crazd.scenery;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.Actionable;
import owg.lgm.crazd.accessories.CrazdConstants;
import owg.lgm.crazd.accessories.CrazdDialog;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.collisions.Obj_enemy2_turner;
import owg.lgm.room.CCHandled;

@CCHandled({"rm_32_20#2","rm_33_20#2","rm_40_20#3"})
public class Obj_dodo extends Entity implements Collider,Actionable {
	public Obj_dodo(double x, double y) {
		super(x, y, 0, false, true, false, "spr_dodo", "spr_dodo_mask");
	}
	protected Obj_dodo(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite,
			String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}
	String text;
	int color;
	boolean can;
	int animTick;
	boolean canTalk;
	@Override
	public void createEvent() {
		if (hasCCId("rm_32_20#2"))
		{
			text = "Why yes, we dodos did not go extinct. Instead we moved here, in search of a better home."
					;
			color = CrazdConstants.c_fun;
		}
		else if (hasCCId("rm_33_20#2"))
		{
			text = "My stomach hurts."
					;
			color = GMLib.c_aqua;
		}
		else if (hasCCId("rm_40_20#3"))
		{
			text = "Look at me! AREN'T I BE-A-UTIFUUUUL?"
					;
			color = GMLib.c_purple;
		}
		can = true;
		animTick = 0;
		canTalk =true;
		image_single(0);
		hspeed = GMLib.choose(1, -1);
	}
	@Override
	public void beginStep()
	{
		// Talking is locked for 90 steps through alarm 2, so a single press cannot reopen the
		// dialog right after it ends.
		if (place_meeting(x, y, Obj_cha.class) && CrazdScripts.s_action() && canTalk)
		{
			canTalk =false;
			alarm[2] =90;
			new CrazdDialog()
			{
				@Override
				public void dialog() throws ConverseException {
					converse (Obj_dodo.this.text);
				}
				
			}.start();
		}
	}
	@Override
	public void step() {
		// animTick cycles from 0 to 15. While moving, ticks 0-7 show frame 0 and ticks 8-15 show
		// frame 1, giving a two-frame walk over 16 steps.
		animTick++;
		if (animTick >15)
			animTick =0;
		if (hspeed >0)
			image_xscale =1;
		if (hspeed <0)
			image_xscale =-1;
		double absSpeed = hspeed;
		if (absSpeed <0)
			absSpeed *=-1;
		if (absSpeed ==0)
		{
			image_single(0);
		}
		if (absSpeed !=0)
		{
			if (animTick <8)
				image_single(0);
			else
				image_single(1);
		}
	}
	Sprite spr_action =Sprite.get("spr_action");
	@Override
	public void render() {
		// The body frame is drawn untinted (-1 as an int is 0xffffffff). The frame two further on
		// is then drawn tinted with color as an overlay.
		GMLib.draw_sprite_ext (sprite, image_index, x, y, image_xscale, 1, 0, -1, 1);
		
		GMLib.draw_sprite_ext (sprite, image_index +2, x, y, image_xscale, 1, 0, color, 1);
		if (canAction())
			GMLib.draw_sprite(spr_action, 0, x,y -42);
	}
	@Override
	public void alarmTriggered(int alarmIndex) {
        switch(alarmIndex) {
            case 1:{
            	can=true;
            }
            break;
            case 2:{
            	canTalk =true;
            }
            break;
            default:
                super.alarmTriggered(alarmIndex);
        }
	}
	@Override
	public void handleCollisions(){		  
		for(Obj_enemy2_turner other : getCollisions(Obj_enemy2_turner.class)) {
			// After a reversal, can blocks further flips for 30 steps through alarm 1. Staying
			// inside a turner for several steps therefore does not bounce the dodo back and forth.
			if (hspeed !=0 && can)
			{
				can=false;
				hspeed *=-1;
				alarm[1] =30;
			}
			if(isDisposed())
				return;
        }   
		super.handleCollisions();
	}
	@Override
	public boolean canAction() {
		if (place_meeting(x, y, Obj_cha.class) && canTalk)
			return true;
		return false;
	}

}
