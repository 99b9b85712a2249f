/*
 * A decoration spawned in bursts when a vulnerable pass begins. Each appears at a random point
 * with a random tilt of up to 14 degrees either way, a random scale of 0.25 to 1 and a random
 * tint. It fades in by 0.1 per step until alarm 0, 30 to 74 steps later, turns the fade negative.
 * Once fadeLevel drops back to 0 it destroys itself.
 */
package owg.lgm.crazd.bosses.rokkette;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdScripts;

public class Obj_rokkette_shock extends Entity {

  double fadeStep, scale, baseScale, fadeLevel;
  
  int angle, color;

  public Obj_rokkette_shock(double x, double y) {
    super(x, y, -3, false, true, false, "spr_rokkette_shock", null);
  }
  
  protected Obj_rokkette_shock(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
    super(x, y, depth, persistent, visible, solid, sprite, mask);
  }
  
	@Override
	public void createEvent() {
    fadeStep = .1;
    fadeLevel = 0;
    
    x = GMLib.floor(GMLib.random(640));
    y = GMLib.floor(GMLib.random(480));
    
    angle = GMLib.floor(GMLib.random(15));
    scale = .25 + GMLib.random(.75);
    baseScale = scale;
    
    angle *= GMLib.choose(1, -1);
    
    color = CrazdScripts.randcol();
    
    alarm[0] = 30 + GMLib.floor(GMLib.random(45));
    
	}

	@Override
	public void step() {
		fadeLevel+=fadeStep;
		// Clamps fadeLevel to 0..1 for use as draw alpha.
		if(fadeLevel<0) fadeLevel=0;
		if(fadeLevel>1) fadeLevel=1;
		// The increment comes before this check, so the starting 0 does not destroy it on the
		// first step; only the reversed fade can bring it back to 0.
		if(fadeLevel<=0) destroy();
	}
  
  @Override
  public void render() {
    Sprite spr = sprite;
    // Frame 0 is drawn untinted and frame 1 in the random color on top.
    GMLib.draw_sprite_ext(spr, 0, x, y, scale, scale, angle, -1, fadeLevel);
    GMLib.draw_sprite_ext(spr, 1, x, y, scale, scale, angle, color, fadeLevel);
  }

	@Override
	public void alarmTriggered(int alarmIndex) {
		switch (alarmIndex) {
			case 0:
        fadeStep = -.1;
      break;
			default:
				super.alarmTriggered(alarmIndex);
			break;
		}
	}
    
}
