/*
 * Shows the final boss at the start of the meeting cutscene. createEvent removes the instance when
 * global flag 50 is above zero and otherwise sets cutscene counter vars[57] to 1; in both cases it
 * then starts the float path and the Tml_meet_finalboss timeline bound to this instance. Each step
 * fades the sprite in and eases alp2 toward wnt, and alarm 0 swaps wnt between 0.1 and 0.6. render
 * draws random translucent effect copies, then the body, then glow frames only while powered is
 * true.
 */
package owg.lgm.crazd.bosses.finale;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdPaths;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.timelines.finalboss.Tml_meet_finalboss;

public class Obj_finalboss_intro extends Entity{

	public double alp2;
	public double wnt;
	/**
	 * Starts false in createEvent, so render skips the glow layer until this public field is set
	 * to true.
	 */
	public boolean powered;
	
	public Obj_finalboss_intro(double x, double y) {
		super(x, y, 0, false, true, false, "spr_doctor_stand", null);
	}

	protected Obj_finalboss_intro(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	public void createEvent(){
	    // Remove if global flag 50 is set, otherwise start the cutscene
	    if (CrazdGlobals.global.vars[50] > 0)
	    {
	        destroy();
	    }
	    else
	    {
	        // vars[57] works as a cutscene stage counter: each kill object requires one value and
	        // raises it by one.
	        CrazdGlobals.global.vars[57] = 1;
	    }
	        
	    image_speed = 0.65;
	    image_alpha = 0;
	    
	    // Used for coloring
	    alp2 = 0.1;
	    wnt = 0.6;
	    alarm[0] = 15;
	    
	    // Glow stays off during the intro
	    powered = false;
		
		// Path
		path_start(CrazdPaths.pth_float, 0.25, 1, false);
		
		// Timeline
	    timeline = new Tml_meet_finalboss(this);
	}
		
	// Step Event
	public void step(){
		// Fade In
	    if(image_alpha < 1){
	        // From the initial 0, about ten steps of 0.1 bring the sprite to full opacity.
	        image_alpha += 0.1;
	    }
	        
	        // Coloring
	    if (alp2 < wnt){
	        // alp2 moves 0.05 per step toward wnt, so the swing between 0.1 and 0.6 spans about
	        // ten steps.
	        alp2 += 0.05;
	    }   
	        
		if (alp2 > wnt){
		    alp2 -= 0.05;
		}    
	}
		
	Sprite spr_inspector_effect = Sprite.get("spr_inspector_effect");
	Sprite spr_doctor_glow = Sprite.get("spr_doctor_glow");
	
	public void render(){
	    for (int i = 0; i < 8; i++)
	    {
	        // Randomly flicker in and out
	        
	        int auf = GMLib.floor(GMLib.random(16));  // Offset X
	        // Offsets are whole numbers from 0 to 15, and the sign flips below spread each copy up
	        // to 15 pixels either side of the position.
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
	    
	    if (powered)
	    {
	        // Glows sketchy colors
	        for (int ag = 0;ag < 8; ag++)
	        {
	            double angr = GMLib.random(6);
	            angr *= GMLib.choose(1,-1,0);
	            
	            GMLib.draw_sprite_ext(spr_doctor_glow,
	                    (ag),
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
	
	public void alarmTriggered(int alarmIndex){
		switch(alarmIndex){
		    case 0:{
		        // Toggle the target glow alpha
		        double oldWnt = wnt;
		        // Compares the value saved before either assignment, so a 0.1 turned into 0.6 is
		        // not flipped straight back by the next check.
		        if (oldWnt == 0.1){ 
		            wnt = 0.6;
		        }
		        
		        if (oldWnt == 0.6){ 
		            wnt = 0.1; 
		        }  
		  
		        alarm[1] = 15;
		        break;
		    }
		    default: super.alarmTriggered(alarmIndex); break;
		}
	}

}
