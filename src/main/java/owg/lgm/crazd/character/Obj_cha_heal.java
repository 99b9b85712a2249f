/*
 * Decorative life-up sprite that orbits the Obj_cha instance at radius 32 while pulsing in scale
 * and fading in and out. Its orbit angle grows by 6 each step and starts a final fade near two
 * full turns, after which it removes itself. Alarm 0 flips the fade direction at random intervals
 * until then.
 */
package owg.lgm.crazd.character;

import owg.lgm.Entity;
import owg.lgm.GMLib;

public class Obj_cha_heal extends Entity{
	double ang;
	boolean fad;
	boolean gro;
	double alp;
	double sca;
	double ax,ay;

	public Obj_cha_heal(double x, double y) {
		// Depth 0, persistent, visible, not solid, sprite spr_life_up and no mask.
		super(x, y, 0,true,true,false,"spr_life_up",null);
	}
	
	protected Obj_cha_heal(double x, double y, int depth, boolean persistance, boolean visibility, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistance, visibility, solid, sprite,mask);
	}

	@Override
	public void createEvent() {
		ang = 0.0;
		fad = false;
		gro = GMLib.random() < 0.5;
		alp = 0.0;
		sca = 1.0;
		alarm[0] = GMLib.round(GMLib.random(45));
	}
	
	@Override
	public void step() {
		ang = ang + 6;
		// Past 684 degrees, which is step 115, fad is forced on. Removal then waits until the
		// angle reaches 720 and alp has fallen to 0, which takes up to 20 steps from full alpha.
		if(ang > 684) { fad = true; }
		if(ang >= 720 && alp <= 0) {destroy();}
		if(!fad && alp < 1) {alp = alp + 0.05;}
		if(fad && alp > 0) {alp = alp - 0.05;}
		// Scale swings between 0.75 and 1.25 in steps of 0.025, twenty steps each way.
		if(gro == true) {
			sca = sca + 0.025;
			if(sca >= 1.25) {gro = false;}
		}
		if(gro == false) {
			sca = sca - 0.025;
			if(sca <= 0.75) {gro = true;}
		}		
		Obj_cha che = GMLib.instance(Obj_cha.class);		
		ax = che.x + GMLib.lengthdir_x(32, ang);
		ay = che.y + GMLib.lengthdir_y(32, ang);
	}
	
	@Override
	public void render() {
		GMLib.draw_sprite_ext(sprite, 0.0, ax, ay, sca, sca, 0.0, -1, alp);
	}

	/**
     * Triggered when an alarm clock expires.
	 */
	@Override
	public void alarmTriggered(int alarm) {
		switch(alarm) {
			case 0:
				// The toggle can also clear a fade forced near the end of the orbit, which puts
				// off removal until alp reaches 0 again.
				if(fad == false) {fad = true;}
				else{fad=false;}
				this.alarm[0] = GMLib.round(GMLib.random(45));
			break;
			default: super.alarmTriggered(alarm); break;
		}
	}
	
}
