/*
 * Plain invisible solid entity with sprite spr_cblock and no behaviour of its own, which
 * subclasses such as Obj_block3 extend.
 */
package owg.lgm.crazd.blocks;

import owg.lgm.Entity;

public class Obj_blokk extends Entity {

  public Obj_blokk(double x, double y){
    super(x, y, 0, false,false, true, "spr_cblock", null);
  }
  
  protected Obj_blokk(double x, double y,
                   int depth, boolean persistent,boolean visible, boolean solid,
                   String sprite, String mask){
    super(x, y, depth, persistent,visible, solid, sprite, mask);
  }

  
}
