/*
 * Runs the fifth kill stage with the dying sprite. createEvent needs vars[57] at 6 and vars[55] at
 * 9 or more, moving the counter to 7, and destroys the instance if either check fails. The rest
 * matches the other stages: the float path, the Tml_kill_finalboss5 timeline on this instance, a
 * pulsing glow from alp2 and wnt, and random effect copies drawn every frame.
 */
package owg.lgm.crazd.bosses.finale;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdPaths;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.timelines.finalboss.Tml_kill_finalboss5;

public class Obj_finalboss_kill5 extends Entity{

	double alp2, wnt;
	boolean powered;
	
	public Obj_finalboss_kill5(double x, double y) {
		super(x, y, 0, false, true, false, "spr_doctor_dying", null);
	}

	protected Obj_finalboss_kill5(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}
	
	@Override
	public void createEvent(){
	    // Only do stuff if at the right point in the cutscene and global 55 is at least 9
	    if (CrazdGlobals.global.vars[57] != 6 || CrazdGlobals.global.vars[55] < 9)
	    {
	        // Example: a counter of 6 with vars[55] at 8 still removes the instance, since the
	        // second test alone is enough.
	        destroy();
	    }
	    else
	    {
	        CrazdGlobals.global.vars[57] = 7;
	    }
	    
	    image_speed = 0.75;
	    image_alpha = 1;
	    alp2 = 0.1;
	    wnt = 0.6;
	    alarm[0] = 15;
	    powered = true;
	
		// Path
	    path_start(CrazdPaths.pth_float, 0.25, 1, false);
		
		// Timeline
	    timeline = new Tml_kill_finalboss5(this);
	}
	
	@Override
	public void step(){
	    if(image_alpha < 1){
	        image_alpha += 0.1;
	    }
	        
        // Coloring
	    if (alp2 < wnt){
	        // With steps of 0.05, alp2 needs about ten steps to travel between 0.1 and 0.6.
	        alp2 += 0.05;
	    }
	        
		if (alp2 > wnt)
		{
		    alp2 -= 0.05;
		}
	}
	
	Sprite spr_inspector_effect = Sprite.get("spr_inspector_effect");
    Sprite spr_doctor_glow = Sprite.get("spr_doctor_glow");
	
	@Override
	public void render(){
	    // Nine effect copies per frame here, one more than the earlier stages.
	    for (int i = 0; i < 9; i++)
	    {
	        // Randomly flicker in and out
	       
	        int auf = GMLib.floor(GMLib.random(16));  // Offset X
	        int aug = GMLib.floor(GMLib.random(16));  // Offset Y
	       
	        auf *= GMLib.choose(1,-1);
	        aug *= GMLib.choose(1,-1);
	       
	        // The scale divisor is one of 1, 1.25, 1.5, 1.75 or 2, so copies range from half to
	        // full image_xscale.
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
	            // Glows sketchy colors
	        for (int ag = 0;ag < 8; ag++,ag++)
	        {
	            // The loop steps ag by two, so only glow subimages 0, 2, 4 and 6 are drawn, four
	            // layers instead of eight.
	            double angr = GMLib.random(6);
	            angr *= GMLib.choose(1,-1,0);
	                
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
		        // Saving wnt first keeps the two checks from undoing each other within one alarm.
		        if (oldWnt == 0.1){ wnt = 0.6; }
		        if (oldWnt == 0.6){ wnt = 0.1; }  
		  
		        // Alarm 1, armed with 15, is handled by the superclass through the default branch.
		        alarm[1] = 15;
		        break;
		    }
		    default: super.alarmTriggered(alarmIndex); break;
		}
	}
}
