/*
 * Purple counterpart of Obj_garden_block with the trigger reversed. If it was created while the
 * low bit of vars[33] was 0, it spawns an Obj_splode and becomes an Obj_gd_block2 once that bit
 * turns 1.
 */
package owg.lgm.crazd.blocks;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.effects.Obj_splode;
import owg.lgm.crazd.scenery.Obj_gd_block2;

public class Obj_garden_block2 extends Entity {
  public Obj_garden_block2(double x, double y) {
    super(x,y,0,false,true,true,"spr_boss_block","spr_boss_block_mask");
  }
  protected Obj_garden_block2(double x,double y
      ,int depth,boolean persistent,boolean visible,boolean solid
      ,String sprite,String mask) {
    super(x,y,depth,persistent,visible,solid,sprite,mask);
  }

  int phase;
  public void createEvent() {
    this.image_blend = GMLib.c_purple;
    this.image_alpha = 1;
    this.solid = true;
    /* random frame */
    this.image_single(GMLib.choose(0,1,2,3));
    phase = CrazdGlobals.global.vars[33] & 1;
  }
  public void step() {
    // A block created while the bit is already 1 stores phase 1, so this check never fires for it.
    if (phase == 0 && (CrazdGlobals.global.vars[33] & 1) == 1) {
      GMLib.instance_create(this.x+8,this.y+8,Obj_splode.class);
      GMLib.instance_create(this.x,this.y,Obj_gd_block2.class);
      this.destroy();
    }
  }
}
