/*
 * Variant of Obj_pea_block that exists only when CrazdScripts.easify() returns true. Otherwise it
 * destroys itself during creation, before the parent's setup runs.
 */
package owg.lgm.crazd.blocks;

import owg.lgm.crazd.accessories.CrazdScripts;

public class Obj_easy_pea_block extends Obj_pea_block {
  public Obj_easy_pea_block(double x, double y) {
    super(x,y,0,false,true,true,"spr_endstatue_items","spr_pea_mask");
  }
  protected Obj_easy_pea_block(double x,double y
      ,int depth,boolean persistent,boolean visible,boolean solid
      ,String sprite,String mask) {
    super(x,y,depth,persistent,visible,solid,sprite,mask);
  }
  public void createEvent() {
    if (CrazdScripts.easify()) {
      super.createEvent();
    } else {
      this.destroy();
    }
  }
}
