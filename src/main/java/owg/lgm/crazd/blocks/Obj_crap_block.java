/*
 * Ground block that removes itself when map_c.getInt(19, 14) equals 0xFF000000, checked at
 * creation and again every step. Apart from that check, createEvent and step both copy Obj_block's
 * neighbour probe and frame table, and step also forces the block visible. None of Obj_block's
 * per-id tweaks or enemy spawning run.
 */
package owg.lgm.crazd.blocks;

import owg.lgm.crazd.accessories.CrazdGlobals;

public class Obj_crap_block extends Obj_block{
    /**
     * Same defaults as Obj_block.
     */
    public Obj_crap_block(double x, double y){
      super(x, y, 0, false,true, true, "spr_block", null);
    }
    
    protected Obj_crap_block(double x, double y,
                          int depth, boolean persistent,boolean visible, boolean solid,
                          String sprite, String mask){
      super(x, y, depth, persistent,visible, solid, sprite, mask);
    }
    /**
     * Replaces Obj_block.createEvent, so this block never nudges, never removes itself by global
     * var 54 and never spawns enemies.
     */
    @Override
    public void createEvent(){
      // destroy() is not followed by a return, so the rest of this method still runs in the same
      // call and sets the flags and frame.
      if (CrazdGlobals.global.map_c.getInt(19, 14)==0xFF000000){
        destroy();
      }
      hasRightNeighbor = false;
      hasLeftNeighbor = false;
      hasBelowNeighbor = false;
      hasAboveNeighbor = false;
      image_blend = CrazdGlobals.global.ground_color;
      // Same offsets as Obj_block: right checked 16 px away, the other sides 6 px.
      if(place_meeting(x + 16,y,Obj_block.class)){ hasRightNeighbor = true;}
      if(place_meeting(x - 6,y, Obj_block.class)) {hasLeftNeighbor = true;}
      if(place_meeting(x,y - 6,Obj_block.class)){ hasAboveNeighbor = true;}
      if(place_meeting(x,y + 6, Obj_block.class)) {hasBelowNeighbor = true;}
      // Horizontal-only table: 0 none, 1 right, 2 left, 3 both; e.g. blocks on both sides but none
      // above or below give frame 3.
      if( !hasBelowNeighbor && ! hasAboveNeighbor ){
          if(hasRightNeighbor && hasLeftNeighbor){ image_single(3);}
          else {
              if( hasRightNeighbor ){ image_single(1); }
              if( hasLeftNeighbor){   image_single(2);}
              if( !hasRightNeighbor && !hasLeftNeighbor){ image_single(0);}
          }
      } 
      // Vertical cases as in Obj_block: below only 4/5/6/14, above only 9/11/12/15, both
      // 10/8/7/13, each for no side neighbour, right, left and both.
      if( hasBelowNeighbor || hasAboveNeighbor ){
          if( hasBelowNeighbor && ! hasAboveNeighbor ){
              if( !hasRightNeighbor  && !hasLeftNeighbor  ){ image_single(4); }
              if(  hasRightNeighbor  && !hasLeftNeighbor  ){ image_single(5); }
              if( !hasRightNeighbor  && hasLeftNeighbor   ){ image_single(6); }
              if(  hasRightNeighbor  &&  hasLeftNeighbor  ){ image_single(14); }
          }
          if( !hasBelowNeighbor && hasAboveNeighbor  ){
              if( !hasRightNeighbor  && !hasLeftNeighbor  ){ image_single(9); }
              if(  hasRightNeighbor  && !hasLeftNeighbor  ){ image_single(11); }
              if( !hasRightNeighbor  && hasLeftNeighbor   ){ image_single(12); }
              if(  hasRightNeighbor  &&  hasLeftNeighbor  ){ image_single(15); }
          }
          if( hasBelowNeighbor && hasAboveNeighbor ){
              if( !hasRightNeighbor  && !hasLeftNeighbor  ){ image_single(10); }
              if( !hasRightNeighbor  && hasLeftNeighbor   ){ image_single(7); }
              if(  hasRightNeighbor  && !hasLeftNeighbor  ){ image_single(8); }
              if(  hasRightNeighbor  &&  hasLeftNeighbor  ){ image_single(13); }
          }
        }
    }
    /**
     * Repeats the map check each step, so the block is destroyed during the first step in which
     * that value equals 0xFF000000, and the frame is picked again.
     */
    @Override
    public void step() {
      if (CrazdGlobals.global.map_c.getInt(19, 14)==0xFF000000){
        destroy();
      }
      hasRightNeighbor = false;
      hasLeftNeighbor = false;
      hasBelowNeighbor = false;
      hasAboveNeighbor = false;
      image_blend = CrazdGlobals.global.ground_color;
      if(place_meeting(x + 16,y,Obj_block.class)){ hasRightNeighbor = true;}
      if(place_meeting(x - 6,y, Obj_block.class)) {hasLeftNeighbor = true;}
      if(place_meeting(x,y - 6,Obj_block.class)){ hasAboveNeighbor = true;}
      if(place_meeting(x,y + 6, Obj_block.class)) {hasBelowNeighbor = true;}
      if( !hasBelowNeighbor && ! hasAboveNeighbor ){
          if(hasRightNeighbor && hasLeftNeighbor){ image_single(3);}
          else {
              if( hasRightNeighbor ){ image_single(1); }
              if( hasLeftNeighbor){   image_single(2);}
              if( !hasRightNeighbor && !hasLeftNeighbor){ image_single(0);}
          }
      } 
      if( hasBelowNeighbor || hasAboveNeighbor ){
          if( hasBelowNeighbor && ! hasAboveNeighbor ){
              if( !hasRightNeighbor  && !hasLeftNeighbor  ){ image_single(4); }
              if(  hasRightNeighbor  && !hasLeftNeighbor  ){ image_single(5); }
              if( !hasRightNeighbor  && hasLeftNeighbor   ){ image_single(6); }
              if(  hasRightNeighbor  &&  hasLeftNeighbor  ){ image_single(14); }
          }
          if( !hasBelowNeighbor && hasAboveNeighbor  ){
              if( !hasRightNeighbor  && !hasLeftNeighbor  ){ image_single(9); }
              if(  hasRightNeighbor  && !hasLeftNeighbor  ){ image_single(11); }
              if( !hasRightNeighbor  && hasLeftNeighbor   ){ image_single(12); }
              if(  hasRightNeighbor  &&  hasLeftNeighbor  ){ image_single(15); }
          }
          if( hasBelowNeighbor && hasAboveNeighbor ){
              if( !hasRightNeighbor  && !hasLeftNeighbor  ){ image_single(10); }
              if( !hasRightNeighbor  && hasLeftNeighbor   ){ image_single(7); }
              if(  hasRightNeighbor  && !hasLeftNeighbor  ){ image_single(8); }
              if(  hasRightNeighbor  &&  hasLeftNeighbor  ){ image_single(13); }
          } 
        }
        // Set every step, so visibility turned off elsewhere lasts at most until this block's next
        // step.
        visible = true;
    }
}
