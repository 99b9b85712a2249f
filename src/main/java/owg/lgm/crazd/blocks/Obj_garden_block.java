/*
 * Solid castle-coloured block that watches the low bit of global vars[33]. If the bit was 1 when
 * the block was created and later reads 0, the block spawns an Obj_splode offset 8 pixels right
 * and down and replaces itself with an Obj_gd_block.
 */
package owg.lgm.crazd.blocks;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdConstants;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.effects.Obj_splode;
import owg.lgm.crazd.scenery.Obj_gd_block;

public class Obj_garden_block extends Entity {
  public Obj_garden_block(double x, double y) {
    super(x,y,0,false,true,true,"spr_boss_block","spr_boss_block_mask");
  }
  protected Obj_garden_block(double x,double y
      ,int depth,boolean persistent,boolean visible,boolean solid
      ,String sprite,String mask) {
    super(x,y,depth,persistent,visible,solid,sprite,mask);
  }

  int phase;
  public void createEvent() {
    this.image_blend = CrazdConstants.c_castle;
    this.image_alpha = 1;
    this.solid = true;
    /* random frame */
    this.image_single(GMLib.choose(0,1,2,3));
    // A block created while the bit is 0 stores phase 0, so the step check never fires for it.
    phase = CrazdGlobals.global.vars[33] & 1;
  }
  public void step() {
    if (phase == 1 && (CrazdGlobals.global.vars[33] & 1) == 0) {
      GMLib.instance_create(this.x+8,this.y+8,Obj_splode.class);
      GMLib.instance_create(this.x,this.y,Obj_gd_block.class);
      this.destroy();
    }
  }
}
