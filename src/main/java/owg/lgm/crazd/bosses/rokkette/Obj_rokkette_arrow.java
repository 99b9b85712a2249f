/*
 * A decorative pointer that keeps turning toward the boss instance found at creation. It fades in,
 * then fades out and destroys itself once that boss is disposed. Its tint drifts toward a random
 * color, and alarm 0 picks a new one every 1 to 360 steps.
 */
package owg.lgm.crazd.bosses.rokkette;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdScripts;

public class Obj_rokkette_arrow extends Entity {
				
	Obj_rokkette rokkette;
	double targetAngle;
	double currentAngle;
    int blendColor, targetColor;
    /**
     * kill is -1 while fading in, 0 while fully shown and 1 while fading out to destruction.
     */
    int kill;

  public Obj_rokkette_arrow(double x, double y) {
    super(x, y, 0, false, true, false, "spr_rokkette_arrow", null);
  }
  
  protected Obj_rokkette_arrow(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
    super(x, y, depth, persistent, visible, solid, sprite, mask);
  }
	
	@Override
	public void createEvent() {		
    rokkette = GMLib.instance(Obj_rokkette.class);
		targetAngle = GMLib.point_direction(x, y, rokkette.x, rokkette.y); // angle to rokkette
		currentAngle = targetAngle;
    
    blendColor = CrazdScripts.randcol();
    targetColor = CrazdScripts.randcol();
    kill = -1;
    
    alarm[0] = GMLib.ceil(GMLib.random(360));
    
    image_speed = .3;
	}

	@Override
	public void step() {
    if (kill == 1) {
      if (image_alpha > 0) {
        image_alpha -= .1;
      }
      else {
        destroy();
      }
    }
    if (kill == -1) {
      if (image_alpha < 1) {
        image_alpha += .1;
      }
      else {
        image_alpha = 1;
         kill = 0;
      }
    }
    if (!(rokkette.isDisposed())) {
      // The angle is rounded to whole degrees to match the one-degree turning below.
      targetAngle = GMLib.round(GMLib.point_direction(x, y, rokkette.x, rokkette.y)); // angle to rokkette
    }
    else {
      kill = 1;
    }
    
		// 18 one-degree moves per step, so the arrow turns at most 18 degrees per step toward
		// targetAngle.
		for (int i = 0; i < 18; i += 1) {
			if (currentAngle < targetAngle) {
				currentAngle += 1;
            }
			if (currentAngle > targetAngle) {
				currentAngle -= 1;
            }
		}
    
    image_angle = currentAngle;
    if (blendColor != targetColor) {
      // Moves 5% of the way to targetColor each step, so a color change shows gradually.
      blendColor = GMLib.merge_color(blendColor, targetColor, .05);
    }
    
    image_blend = blendColor;
	}

	@Override
	public void alarmTriggered(int alarmIndex) {
		switch (alarmIndex) {
			case 0:
        targetColor = CrazdScripts.randcol();
        alarm[0] = GMLib.ceil(GMLib.random(360));
      break;
			default:
				super.alarmTriggered(alarmIndex);
			break;
		}
	}
    
}
