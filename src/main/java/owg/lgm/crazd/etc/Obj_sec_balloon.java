/*
 * Draws a floating balloon that fades in, bobs vertically in a repeating wave, animates its tail,
 * and bursts into five colored pieces when destroyed.
 */
package owg.lgm.crazd.etc;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.effects.Obj_balloon_peices;

/**Balloon for the secretary*/
public class Obj_sec_balloon extends Entity {
	
	public Obj_sec_balloon(double sx, double sy)
	{
		super(sx,sy,0,false,true,false,"spr_balloon",null);
	}
	
	protected Obj_sec_balloon(double sx, double sy, int sdepth, boolean spersists, boolean sis_visible, boolean sis_solid, String sspr, String smask) 
	{
		super(sx, sy, sdepth, spersists, sis_visible, sis_solid, sspr, smask);
	}
	
	double alpha;
	double balloon_img;
	int dir;
	double uppity;
	
	@Override
	public void createEvent()
	{
		alpha = 0;
		dir = 0;
		uppity = 0;
		// The five setups pick a starting phase of the bob cycle, for example setup 3 starts
		// falling (dir 1) from uppity -3, so balloons created together drift out of step.
		int setup = GMLib.choose(1,2,3,4,5);
		if(setup == 1){
			dir = 0;
			uppity = 2;
		}
		if(setup == 2){
			dir = 0;
			uppity = 0;
		}
		if(setup == 3){
			dir = 1;
			uppity = -3;
		}
		if(setup == 4){
			dir = 1;
			uppity = -1;
		}
		if(setup == 5){
			dir = 2;
			uppity = -2;
		}
		balloon_img = GMLib.choose(0,1,2,3,4,5);
		image_blend = CrazdScripts.randcol();
	}
	
	@Override
	public void destroyEvent()
	{
		// Each of the five pieces gets its own image index 0 to 4 and the balloon's color, created
		// 16 pixels above its position.
		for(int narbo = 0; narbo < 5; narbo++){
			Obj_balloon_peices nabbs = GMLib.instance_create(x, y - 16, Obj_balloon_peices.class);
			nabbs.myimg = narbo;
			nabbs.image_blend = image_blend;
		}
	}
	
	@Override
	public void step()
	{
		if(alpha < 1){
			alpha += 0.2;
		}
		// The tail frame advances by 0.15 to 0.3 per step and wraps to 0 after passing 5.
		if(balloon_img < 5){
			balloon_img += 0.15 + GMLib.random(0.15);
		}else{
			balloon_img = 0;
		}
		
		// uppity rises by 0.25 to 4 (dir 0), falls to -4 (dir 1), then rises to 0 (dir 2) and
		// repeats; quarter steps are exact in binary, so the equality tests are reached. When dir
		// turns 1 or 2, the next block runs in the same step.
		if(dir == 0){
			if(uppity > -1){
				uppity += 0.25;
			}
			if(uppity == 4){
				dir = 1;
			}
		}
		if(dir == 1){
			if(uppity < 5){
				uppity -= 0.25;
			}
			if(uppity == -4){
				dir = 2;
			}
		}
		if(dir == 2){
			if(uppity > -5){
				uppity += 0.25;
			}
			if(uppity == 0){
				dir = 0;
			}
		}
		
		// Dividing by 8 scales the speed, for example uppity 4 moves y by 0.5 per step.
		y += uppity/8;
	}
	
	Sprite spr_balloon = Sprite.get("spr_balloon");
	Sprite spr_balloon_tail = Sprite.get("spr_balloon_tail");
	
	@Override
	public void render()
	{
		// The body uses the random blend from creation, while the tail is drawn with blend -1.
		GMLib.draw_sprite_ext(spr_balloon, 0, x, y, 1, 1, 0, image_blend, alpha);
		GMLib.draw_sprite_ext(spr_balloon_tail, balloon_img, x, y, 1, 1, 0, -1, alpha);
	}
}
