/*
 * Animates one balloon fragment that spins, falls with growing gravity, drifts sideways by its
 * random xval and is destroyed on leaving the room. Alarm 0 picks its sprite from myimg one tick
 * after creation.
 */
package owg.lgm.crazd.effects;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;

public class Obj_balloon_peices extends Entity {

	public int myimg;
	
	double rot;
	double grav;
	int xval;

	public Obj_balloon_peices(double x, double y) {
		super(
			x,
			y,
			0,
			false,
			true,
			false,
			"spr_balloon_pop",
			null
		);
	}

	protected Obj_balloon_peices(double x, double y, int depth, boolean persist, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persist, visible, solid, sprite, mask);
		
	}

	public void createEvent()
	{
		this.alarm[0]=1;
		rot = 0;
		grav = 0;
		xval = GMLib.choose(-5, -4, -3, -2, -1, 0, 1, 2, 3, 4, 5);
	}

	public void step() {
	
		// Adds 4 to 11 degrees while rot is under 360; at 360 or more, that step subtracts 360
		// instead of turning.
		if(rot<360) rot += GMLib.floor(4.0 + GMLib.random(8.0)); else rot -= 360;
		grav += 0.5+GMLib.random(1);
		y+=1+(grav*1.25);
		if(xval<0) x+=xval-grav/4;
		if(xval>0) x+=xval+grav/4;
		image_angle = rot;
	}


	public void outsideRoom()
	{
		this.destroy();
	}
	
	public void alarmTriggered(int index) {
		switch(index) {
		case 0:
			// Zero shows the slowly animated tail sprite, a positive value freezes pop frame
			// myimg-1, and a negative value keeps the constructor's sprite.
			if(myimg==0) {
				this.sprite=Sprite.get("spr_balloon_tail");
				image_speed=.025;
			}	
			if(myimg>0) {
				this.sprite=Sprite.get("spr_balloon_pop");
				this.image_single(myimg-1);
			}
		break;
		default: super.alarmTriggered(index);
		}
	}
	
}
