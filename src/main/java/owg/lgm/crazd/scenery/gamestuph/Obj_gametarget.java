/*
 * A target that fades a fire or ice icon in and out on a timed cycle driven by on and its alarms.
 * Setting on to 1 arms alarm 0 once. Alarm 0 fades the icon in and schedules alarm 1, which fades
 * it out and re-arms alarm 0 with alrm, so the cycle repeats. Setting on to -1 cancels the alarm,
 * shrinks the icon away and then returns on to 0. Alarm 2 moves the target to a random spot and
 * picks a new typ.
 */
package owg.lgm.crazd.scenery.gamestuph;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdScripts;

public class Obj_gametarget extends Entity {
	
	/**
	 * Read by step as 1 to start the cycle and -1 to cancel it; 0 is idle.
	 */
	public int on;
	public boolean did;
	
	double alp;
	double sca;
	
	/**
	 * 0 selects spr_firetype and 1 selects spr_icetype; it also picks frame 1+typ of the target
	 * sprite.
	 */
	public int typ;
	
	/**
	 * The base delay before each fade-in.
	 */
	public int alrm;
	/**
	 * 1 grows alp and sca, -1 shrinks them, and 0 holds them.
	 */
	public int fad;
	
	int imguh;
	public Obj_gametarget(double x, double y) {
		super(x, y, 7, false, true, false, "spr_gametarget", null);
	}

	protected Obj_gametarget(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	public void createEvent() {
		on = 0;
		alp = 0;
		sca = 0;
		typ = GMLib.choose(0,1);
		did = false;
		alrm = GMLib.choose(30, 60, 90, 120);
		
		// Five random nudges of ±0 to 14 are added to the base of 30 to 120. Any result outside 10
		// to 150 is rerolled; for example, 30 with five -14 nudges gives -40, which is rerolled.
		for (int i = 0; i < 5; i++) {
			int plus = GMLib.floor(GMLib.random(15));
			plus = plus * GMLib.choose(1,-1);
			alrm += plus;	
		}
		
		if (alrm < 10 || alrm > 150)
			alrm = GMLib.choose(30, 60, 90, 120);
		
		fad = 0;
		imguh = GMLib.choose(0,1,2,3);
	}
	
	public void step() {
		if (on == -1) {
			// Cancelling clears alarm 0 and fad, so the shrink is handled only by the block below
			// until alp reaches 0.
			alarm[0] = -1;
			fad = 0;
		}
		if (on == -1 && alp > 0) {
			sca -= 0.1;
			alp -= 0.1;
		}
		if (on == -1 && alp <= 0) {
			on = 0;
		}
		
		// did keeps this from re-arming while on stays 1. Half the time the first delay is alrm;
		// otherwise it is 15 to 25 steps.
		if (on == 1 && !did) {
			did = true;
			if (GMLib.random() < 0.5)
				alarm[0] = alrm;
			else 
				alarm[0] = 10+GMLib.choose(5,10,15);
		}
		
		// alp and sca change together by 0.1 per step, so a fade-in from 0 takes about 10 steps.
		if (alp < 1 && fad == 1) {	
			sca += 0.1;
			alp += 0.1;
		}
		
		if (alp > 0 && fad == -1) {
			sca -= 0.1;
			alp -= 0.1;
		}
	}
	
	Sprite spr_gametarget = Sprite.get("spr_gametarget");
	Sprite spr_firetype = Sprite.get("spr_firetype");
	Sprite spr_icetype = Sprite.get("spr_icetype");
	public void render(){
		// The frame 0 backdrop is drawn at full size and alpha. After it come frame 1+typ at scale
		// sca and the icon at full scale, both at alpha alp.
		sprite = spr_gametarget;
		image_single(0);
		image_xscale = 1;
		image_yscale = 1;
		image_alpha = 1;
		CrazdScripts.draw_self(this);
		
		image_single(1+typ);
		image_xscale = sca;
		image_yscale = sca;
		
		image_alpha = alp;
		CrazdScripts.draw_self(this);
		
		if (typ == 0) {
			sprite = spr_firetype;
			image_single(imguh);
			image_xscale = 1;
			image_yscale = 1;
			
			image_alpha = alp;
			CrazdScripts.draw_self(this);
		}
		if (typ == 1) {
			sprite = spr_icetype;
			image_single(imguh);
			image_xscale = 1;
			image_yscale = 1;
			
			
			image_alpha = alp;
		
			CrazdScripts.draw_self(this);
		}
	}	
	
	public void alarmTriggered(int tid) {
		switch (tid) {
		case 0:
			fad = 1;
			// The icon stays visible for 80 to 120 steps before it starts to fade out.
			alarm[1] = 30+GMLib.choose(50,60,70,80,90);
		break;
		case 1:
			fad = -1;
			// Re-arms the next fade-in, which keeps the cycle going until on is set to -1.
			alarm[0] = alrm;
		break;
		case 2:
			// Places the target with x between 64 and 575 and y between 64 and 415.
			x = 64+GMLib.floor(GMLib.random(512));
			y = 64+GMLib.floor(GMLib.random(352));
			typ = GMLib.choose(0,1);
		break;
		default:
			super.alarmTriggered(tid);
		break;
		}
	}
	
}
