/*
 * Draws a twinkling star that rotates and cycles between fading in while shrinking and fading out
 * while growing. It then rests for a random alarm delay before starting over.
 */
package owg.lgm.crazd.effects;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdScripts;

public class Obj_space_star extends Entity {
	int dir;
	public Obj_space_star(double x, double y) {
		super(x, y, -2,  false, true, false, "spr_space_star", null);
	}
	protected Obj_space_star(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}


	public void createEvent() {
		image_angle=GMLib.floor(GMLib.random(360));
		image_alpha=GMLib.random(1);
		image_blend = GMLib.make_color_rgb(200+GMLib.round(GMLib.random(55)),200+GMLib.round(GMLib.random(55)),200+GMLib.round(GMLib.random(55)));
		image_xscale=1.35+GMLib.random(.65);
		image_yscale=image_xscale;
		dir=GMLib.choose(1,2);
		image_speed=0.25+GMLib.random(0.35);
	}
	public void step() {
		image_angle+=dir;
int level = CrazdScripts.calc_level();
// The scale change per step grows with the level from calc_level; e.g. level 4 gives 0.1.
double amt = 0.025*level;
if(dir==1) {
image_xscale-=amt;
image_alpha+=.125;
// Alpha reaches 1 in at most 8 steps. Because the dir==2 block runs in the same step, the star
// already loses 0.125 alpha and regains the lost scale on the turning step.
if(image_alpha>=1) {
image_alpha=1;
dir=2;
}
}
if (dir==2) {
image_xscale+=amt;
image_alpha-=.125;
if(image_alpha<=0) {
image_alpha=0;
dir=0;
// While dir is 0, neither block runs and rotation stops. Alarm 0 restarts the fade-in after 10 to
// 259 steps.
this.alarm[0]=10+GMLib.floor(GMLib.random(250));
}
}
image_yscale=image_xscale;
	}
	public void alarmTriggered(int alarmIndex) {
		switch(alarmIndex) {
		case 0:
		dir=1;
		break;
		default:
		super.alarmTriggered(alarmIndex);
		break;
		}
	}
}
