/*
 * A circle particle that starts at radius 8, shrinks 0.25 per step and is destroyed after 32
 * steps. Its colour eases 2.5% per step from ib toward wb, and once the radius falls below 4 its
 * alpha drops by 0.025 per step.
 */
package owg.lgm.crazd.character;

import owg.lgm.Entity;
import owg.lgm.GMLib;

/**
 * <p>
 * Obj_cf_parts class.
 * </p>
 *
 * 
 */
public class Obj_cf_parts extends Entity {

  public Obj_cf_parts(double x, double y) {
    super(x, y, 5, false, true, false, null, null);
  }

  public double size;
  public int ib, wb;

  /** {@inheritDoc} */
  @Override
  public void createEvent() {
    size = 8;
    ib = 0xff00ffff;
    wb = 0xff0000ff;
    image_alpha = 1;
    vspeed = GMLib.choose(0.1, 0.2, -0.1, -0.2);
  }

  /** {@inheritDoc} */
  @Override
  public void step() {
    if (ib != wb) {
      ib = GMLib.merge_color(ib, wb, 0.025);
    }
    size -= 0.25;
    if (size <= 0) {
      destroy();
    }
    if (size < 4) {
      image_alpha -= 0.025;
    }
  }

  /** {@inheritDoc} */
  @Override
  public void render() {
    GMLib.draw_set_color(ib);
    GMLib.draw_set_alpha(image_alpha);
    GMLib.draw_circle(x, y, size, false);
  }

}
