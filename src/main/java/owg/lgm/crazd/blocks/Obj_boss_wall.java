/*
 * Wall that starts invisible and non-solid, then fades in or out according to its public set
 * field.
 */
package owg.lgm.crazd.blocks;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;

public class Obj_boss_wall extends Entity {
    /**
     * 1 makes the wall solid and raises alpha by 0.1 per step up to 1, about ten steps; -1 does
     * the reverse; 0, the value set at creation, leaves it unchanged.
     */
    public int set;
    public Obj_boss_wall(double x, double y){
      super(x, y, 0, false,true, true, "spr_boss_block", "spr_boss_block_mask");
    }
    @Override
    public void createEvent(){
      if (!CrazdGlobals.global.area_name.equals("The Fridge")){
        image_blend=0xFF0000FF;  
      }
      else {
        image_blend=0xFFFFFF00;
      }

      image_alpha=0;
      set=0;
      solid = false;
      image_speed=0;
      image_index=GMLib.choose(0,1,2,3);
    }
    @Override
    public void step() {
  
      if (set==1){
        solid=true;
        if (image_alpha<1){
            image_alpha+=0.1;
        }
      }
      if (set==-1){
        solid=false;
        if (image_alpha>0){
            image_alpha-=0.1;
        }
      }
    }
}
