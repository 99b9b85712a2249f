/*
 * Pulse marker that scales from 0.25 up to 1.25, keeps growing while its alpha falls to 0, then
 * starts over; it removes itself whenever more than one instance exists or the room is rm_warn.
 */
package owg.lgm.crazd.hud;

import owg.lgm.Entity;
import owg.lgm.GMLib;

public class Obj_show_where extends Entity{
	public double imgx, imgy, alph;
	public int dir;
	public Obj_show_where(double x, double y){
		super(x,y,-4, true,false,false,"spr_show_where",null);
	}
	protected Obj_show_where(double x, double y, int depth,
			boolean can_be_drawn, boolean drawn, boolean can_collide,
			String spriteName, String maskSpriteName){
		super(x,y,depth,can_be_drawn,drawn,can_collide,spriteName,maskSpriteName);
	}
	@Override
	public void createEvent(){
		imgx = 0.25;
		imgy = 0.25;
		alph = 1;
		dir = 1;
	}
	@Override
	public void step(){
		if(dir == 1){
			imgx += 0.05;
			imgy += 0.05;
			alph += 0.05;
			if(imgx >= 1.25){
				imgx = 1.25;
				imgy = 1.25;
				alph = 1;
				dir = 2;
			}
		}
		// This block also runs on the step that switches dir to 2, so fading starts at once; about
		// 40 steps of 0.025 bring alpha to 0 near scale 3.25.
		if(dir == 2){
			imgx += 0.05;
			imgy += 0.05;
			alph -= 0.025;
			if(alph <= 0){
				imgx = 0.25;
				imgy = 0.25;
				alph = 0;
				dir = 1;
			}
		}
		if(GMLib.instance_number(Obj_show_where.class) > 1)
		this.destroy();
		if(GMLib.room().equals("rm_warn")) this.destroy();
	}
}
