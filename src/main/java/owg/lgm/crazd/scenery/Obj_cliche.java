/*
 * Draws its sprite fixed at (320,80), fading in from transparent. It draws four black copies
 * offset by 2 pixels under a white-blended copy, which gives a dark outline.
 */
package owg.lgm.crazd.scenery;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;

public class Obj_cliche extends Entity{
	double alpha;
	public Obj_cliche(double x,double y){
		super(x,y,0,false,true,false,"spr_star_excess",null);
	}
	protected Obj_cliche(double x,double y,int depth,boolean persistent,boolean visible,boolean solid,String sprite,String mask){
		super(x,y,depth,persistent,visible,solid,sprite,mask);
	}
	@Override
	public void createEvent(){
		// Setting the position here overrides the coordinates passed to the constructor.
		alpha=0;
		x=320;
		y=80;
	}
	/**
	 * Alpha rises by 0.025 per step, so it becomes fully opaque after about 40 steps.
	 */
	@Override
	public void step(){if(alpha<1){alpha+=0.025;}}
	@Override
	public void render(){
		Sprite s=sprite; int i=0;
		GMLib.draw_sprite_ext(s, i, x-2,y, 1,1,0,0xFF000000,alpha);
		GMLib.draw_sprite_ext(s, i, x,y-2, 1,1,0,0xFF000000,alpha);
		GMLib.draw_sprite_ext(s, i, x,y+2, 1,1,0,0xFF000000,alpha);
		GMLib.draw_sprite_ext(s, i, x+2,y, 1,1,0,0xFF000000,alpha);
		// The white blend is drawn last so the sprite sits on top of the black offsets.
		GMLib.draw_sprite_ext(s, 0, x,y, 1,1,0,0xFFFFFFFF,alpha);
	}
}
