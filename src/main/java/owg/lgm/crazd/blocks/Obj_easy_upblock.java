/*
 * Obj_upblock that runs its parent's creation only when CrazdScripts.easify() is true, and
 * otherwise destroys itself at once.
 */
package owg.lgm.crazd.blocks;

import owg.lgm.crazd.accessories.CrazdScripts;

public class Obj_easy_upblock extends Obj_upblock {
  public Obj_easy_upblock(double x, double y) {
    super(x,y,0,false,true,false,"spr_upblock","spr_upblock");
  }
  public void createEvent() {
    if (CrazdScripts.easify()) {
      super.createEvent();
    } else {
      this.destroy();
    }
  }
}
