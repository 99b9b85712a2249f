/*
 * Tile whose solidity follows the Obj_cha instance: each createEvent and step makes it solid only
 * while that instance's y is more than 15 px above the tile's y, and non-solid otherwise. It is
 * removed once map_c.getInt(19, 14) equals 0xFF000000. Only the left and right neighbour flags
 * inherited from Obj_upblock are probed, against Obj_upblock, so the frame is always one of 0 to
 * 3. roomStart sets it solid, and the next createEvent or step call that finds an Obj_cha
 * overrides that.
 */
package owg.lgm.crazd.blocks;

import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_crap_upblock extends Obj_upblock {
  public Obj_crap_upblock(double x, double y){
    // Visible and not solid at first, with spr_upblock as both sprite and mask.
    super(x, y, 0, false,true, false, "spr_upblock", "spr_upblock");
  }
  
  protected Obj_crap_upblock(double x, double y,
                        int depth, boolean persistent,boolean visible, boolean solid,
                        String sprite, String mask){
    super(x, y, depth, persistent,visible, solid, sprite, mask);
  }
  @Override
  public void createEvent(){
    // No return follows destroy(), so the solidity and frame code below still runs in this call.
    if (CrazdGlobals.global.map_c.getInt(19, 14)==0xFF000000){
      destroy();
    }
    Obj_cha obj_cha = (Obj_cha)GMLib.instance(Obj_cha.class);
    // With no Obj_cha instance, solid keeps its previous value. Example: a tile at y 120 is solid
    // while the Obj_cha y is below 105, e.g. 100, and passable at 105 or more.
    if (obj_cha!=null){
      if (obj_cha.y<y-15){
        solid=true;
      }
      else
      {
        solid=false;
      }
    }
    neighborRight = false;
    neighborLeft = false;
    neighborDown = false;
    neighborUp = false;
    image_blend = CrazdGlobals.global.ground_color;
    if(place_meeting(x + 16,y,Obj_upblock.class)){ neighborRight = true;}
    if(place_meeting(x - 6,y, Obj_upblock.class)) {neighborLeft = true;}
    // neighborDown and neighborUp are cleared just above and never set, so this first branch
    // always applies and the vertical table below never changes the frame here.
    if( !neighborDown && ! neighborUp ){
        if(neighborRight && neighborLeft){ image_single(3);}
        else {
            if( neighborRight ){ image_single(1); }
            if( neighborLeft){   image_single(2);}
            if( !neighborRight && !neighborLeft){ image_single(0);}
        }
    } 
    if( neighborDown || neighborUp ){
        if( neighborDown && ! neighborUp ){
            if( !neighborRight  && !neighborLeft  ){ image_single(4); }
            if(  neighborRight  && !neighborLeft  ){ image_single(5); }
            if( !neighborRight  && neighborLeft   ){ image_single(6); }
            if(  neighborRight  &&  neighborLeft  ){ image_single(14); }
        }
        if( !neighborDown && neighborUp  ){
            if( !neighborRight  && !neighborLeft  ){ image_single(9); }
            if(  neighborRight  && !neighborLeft  ){ image_single(11); }
            if( !neighborRight  && neighborLeft   ){ image_single(12); }
            if(  neighborRight  &&  neighborLeft  ){ image_single(15); }
        }
        if( neighborDown && neighborUp ){
            if( !neighborRight  && !neighborLeft  ){ image_single(10); }
            if( !neighborRight  && neighborLeft   ){ image_single(7); }
            if(  neighborRight  && !neighborLeft  ){ image_single(8); }
            if(  neighborRight  &&  neighborLeft  ){ image_single(13); }
        }
      }
  }
  /**
   * Same sequence as createEvent, run every step so solidity follows the Obj_cha instance as it
   * moves.
   */
  @Override
  public void step() {
    if (CrazdGlobals.global.map_c.getInt(19, 14)==0xFF000000){
      destroy();
    }
    Obj_cha obj_cha = (Obj_cha)GMLib.instance(Obj_cha.class);
    if (obj_cha!=null){
      if (obj_cha.y<y-15){
        solid=true;
      }
      else
      {
        solid=false;
      }
    }
        neighborRight = false;
        neighborLeft = false;
        neighborDown = false;
        neighborUp = false;
        image_blend = CrazdGlobals.global.ground_color;
        if(place_meeting(x + 16,y,Obj_upblock.class)){ neighborRight = true;}
        if(place_meeting(x - 6,y, Obj_upblock.class)) {neighborLeft = true;}
        if( !neighborDown && ! neighborUp ){
            if(neighborRight && neighborLeft){ image_single(3);}
            else {
                if( neighborRight ){ image_single(1); }
                if( neighborLeft){   image_single(2);}
                if( !neighborRight && !neighborLeft){ image_single(0);}
            }
        } 
        if( neighborDown || neighborUp ){
            if( neighborDown && ! neighborUp ){
                if( !neighborRight  && !neighborLeft  ){ image_single(4); }
                if(  neighborRight  && !neighborLeft  ){ image_single(5); }
                if( !neighborRight  && neighborLeft   ){ image_single(6); }
                if(  neighborRight  &&  neighborLeft  ){ image_single(14); }
            }
            if( !neighborDown && neighborUp  ){
                if( !neighborRight  && !neighborLeft  ){ image_single(9); }
                if(  neighborRight  && !neighborLeft  ){ image_single(11); }
                if( !neighborRight  && neighborLeft   ){ image_single(12); }
                if(  neighborRight  &&  neighborLeft  ){ image_single(15); }
            }
            if( neighborDown && neighborUp ){
                if( !neighborRight  && !neighborLeft  ){ image_single(10); }
                if( !neighborRight  && neighborLeft   ){ image_single(7); }
                if(  neighborRight  && !neighborLeft  ){ image_single(8); }
                if(  neighborRight  &&  neighborLeft  ){ image_single(13); }
            }
          }
      }
  /**
   * Solid at room start regardless of where the Obj_cha instance is.
   */
  @Override
  public void roomStart(){
    solid = true;
  }
}
