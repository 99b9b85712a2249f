/*
 * Plays the fourth kill stage with the hurt sprite: createEvent keeps the instance only while
 * vars[57] equals 5, advancing it to 6, and otherwise removes it. It then starts the float path
 * and the Tml_kill_finalboss4 timeline for this instance. step fades in and eases alp2 toward wnt,
 * alarm 0 flips wnt between 0.1 and 0.6, and render uses alp2 for the strength of the powered
 * glow. That glow is drawn over the body and the random effect copies.
 */
package owg.lgm.crazd.bosses.finale;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdPaths;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.timelines.finalboss.Tml_kill_finalboss4;

public class Obj_finalboss_kill4 extends Entity{
	
	double alp2, wnt;
	boolean powered;

	/**
	 * Unlike the earlier stages, the public constructor starts from spr_doctor_hurt; the protected
	 * one lets a caller pass any sprite, mask, depth and flags.
	 */
	public Obj_finalboss_kill4(double x, double y) {
		super(x, y, 0, false, true, false, "spr_doctor_hurt", null);
	}

	protected Obj_finalboss_kill4(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}
	
	@Override
	public void createEvent(){
	    // Only do stuff if at the right point in the cutscene
	    if (CrazdGlobals.global.vars[57] != 5)
	    {
	        // There is no return after destroy(); the counter stays unchanged and the setup below
	        // still runs.
	        destroy();
	    }
	    else
	    {
	        CrazdGlobals.global.vars[57] = 6;
	    }
	    
	    image_speed = 0.75;
	    image_alpha = 1;
	    alp2 = 0.1;
	    wnt = 0.6;
	    alarm[0] = 15;
	    // powered is set true at once, so the glow is drawn from the first frame.
	    powered = true;
		
		// Path
		path_start(CrazdPaths.pth_float, 0.25, 1, false);
		
		// Timeline
	    timeline = new Tml_kill_finalboss4(this);
	}
	
	@Override
	public void step(){
	    if (image_alpha < 1){
	        // image_alpha starts at 1 here, so this branch is idle unless the alpha is lowered
	        // elsewhere.
	        image_alpha += 0.1;
	    }
	        
        // Coloring
	    if (alp2 < wnt){
	            alp2 += 0.05;
	    }   
	        
		if (alp2 > wnt){
		    alp2 -= 0.05;
		}
	}
	
	Sprite spr_inspector_effect = Sprite.get("spr_inspector_effect");
    Sprite spr_doctor_glow = Sprite.get("spr_doctor_glow");
	
	@Override
	public void render(){
	    for (int i = 0; i < 8; i++)
	    {
	        // Randomly flicker in and out
	        
	        int auf = GMLib.floor(GMLib.random(16));  // Offset X
	        int aug = GMLib.floor(GMLib.random(16));  // Offset Y
	        auf *= GMLib.choose(1,-1);
	        aug *= GMLib.choose(1,-1);
	        
	        GMLib.draw_sprite_ext(spr_inspector_effect,
	                GMLib.floor(GMLib.random(10)),   //subimage to choose
	                (x + auf),  //x position
	                (y + aug),  //y position
	                image_xscale/GMLib.choose(1,1.25,1.5,1.75,2),   //xscale
	                image_xscale/GMLib.choose(1,1.25,1.5,1.75,2),   //yscale
	                GMLib.floor(GMLib.random(360)), //angle
	                CrazdScripts.randcol(), // Cool colors
	                0.175); // Tiny transparent
	    }
	    
	        
	    CrazdScripts.draw_self(this);
	        
	    // Gets powered, glows
	    if (powered)
	    {
	            for (int ag = 0 ; ag < 8 ; ag++)
	            {
	                double angr = GMLib.random(6);
	                angr *= GMLib.choose(1,-1,0);
	                    
	                // Uses ag as the subimage, so glow frames 0 through 7 are stacked at the same
	                // position with independent small tilts and colours.
	                GMLib.draw_sprite_ext(spr_doctor_glow,
	                        ag,
	                        x,
	                        y,
	                        image_xscale,
	                        image_yscale,
	                        angr,
	                        CrazdScripts.randcol(),
	                        alp2 * image_alpha);
	             }
	    }
	}
	
	@Override
	public void alarmTriggered(int alarmIndex){
		switch(alarmIndex){
		    case 0:{
		    	// Toggle the target glow alpha
		    	double oldWnt = wnt;
		    	if (oldWnt == 0.1){ wnt = 0.6; }
		        if (oldWnt == 0.6){ wnt = 0.1; }  
	            
		        // Alarm 1 goes to the superclass through the default branch.
		        alarm[1] = 15;
		        break;
		    }
		    default: super.alarmTriggered(alarmIndex); break;
		}
	}
}
