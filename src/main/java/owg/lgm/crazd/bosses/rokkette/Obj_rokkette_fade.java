/*
 * One trail ghost of the boss, spawned every 32 units she travels. It copies her position,
 * y-scale, angle, frame and tint, then fades by 0.1 per step. It destroys itself at zero alpha, or
 * at once if no boss exists.
 */
package owg.lgm.crazd.bosses.rokkette;

import owg.lgm.Entity;
import owg.lgm.GMLib;

public class Obj_rokkette_fade extends Entity {
				

  public Obj_rokkette_fade(double x, double y) {
    super(x, y, -1, false, true, false, "spr_rokkette", null);
  }
  
  protected Obj_rokkette_fade(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
    super(x, y, depth, persistent, visible, solid, sprite, mask);
  }
	
	@Override
	public void createEvent() {
    Obj_rokkette rokkette = GMLib.instance(Obj_rokkette.class);
    
    // No boss means nothing to copy, so the ghost removes itself at once.
    if (rokkette == null) {
      destroy();
    }
    else {
      x = rokkette.x;
      y = rokkette.y;
      image_yscale = rokkette.image_yscale;
      image_angle = rokkette.image_angle;
      image_single(rokkette.image_index);
      image_blend = rokkette.image_blend;
    }
	}

	@Override
	public void step() {
    // Ghosts vanish with the boss instead of finishing their fade.
    if (!(GMLib.instance_exists(Obj_rokkette.class))) {
      destroy();
    }
    if (image_alpha > 0) {
      image_alpha -= .1;
    }
    if (image_alpha <= 0) {
      destroy();
    }
	}
    
}
