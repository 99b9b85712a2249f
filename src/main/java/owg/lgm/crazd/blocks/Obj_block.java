/*
 * Solid ground tile that chooses its sprite frame from which sides touch another Obj_block, and
 * tints itself with the global ground colour. createEvent first applies a tweak keyed by the ids
 * in the annotation: removal while global var 54 is above zero, or a horizontal nudge. It then
 * runs the same neighbour probe and frame table that step repeats every step, and may spawn an
 * Obj_bonus_coin_e flanked by two turners. The four neighbour flags are shared fields that are
 * reset and refilled on each pass, and subclasses write them too.
 */
package owg.lgm.crazd.blocks;

import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.bosses.gull.Obj_gull;
import owg.lgm.crazd.collisions.Obj_enemy2_turner;
import owg.lgm.crazd.collisions.Obj_solid;
import owg.lgm.crazd.enemies.Obj_bonus_coin_e;
import owg.lgm.crazd.enemies.Obj_coin_enemy;
import owg.lgm.crazd.enemies.Obj_enemy2;
import owg.lgm.crazd.enemies.Obj_enemy_ice;
import owg.lgm.crazd.scenery.Obj_guide;
import owg.lgm.crazd.scenery.statues.Obj_tele;
import owg.lgm.room.CCHandled;

/**
 * Holds the same ids that createEvent tests with hasCCId, one entry per special-cased instance.
 */
@CCHandled(value = { 
    "rm_16_15#2","rm_16_15#3","rm_16_15#4","rm_16_15#5",
    "rm_27_25#1","rm_27_25#3","rm_27_25#4","rm_27_25#8","rm_28_25#1",
    "rm_27_25#2","rm_27_25#5","rm_27_25#6","rm_27_25#7",
    "rm_33_26#2","rm_33_26#3",

    "rm_40_18#1","rm_40_18#2","rm_40_18#3","rm_40_18#4","rm_40_18#5","rm_40_18#6","rm_40_18#7","rm_40_18#8","rm_40_18#9","rm_40_18#10",
    "rm_40_17#1","rm_40_17#2","rm_40_17#3","rm_40_17#4","rm_40_17#5","rm_40_17#6","rm_40_17#7","rm_40_17#8","rm_40_17#9","rm_40_17#10","rm_40_17#11","rm_40_17#12","rm_40_17#13","rm_40_17#14",
    "rm_32_20#1","rm_33_20#1","rm_34_20#1","rm_35_20#1","rm_35_21#1"
})
public class Obj_block extends Obj_solid {

  // Neighbour flags, cleared and recomputed on every createEvent and step call, so they describe
  // only the layout at the last probe; Obj_block4 and Obj_crap_block write them as well.
  boolean hasRightNeighbor;
  boolean hasLeftNeighbor;
  boolean hasBelowNeighbor;
  boolean hasAboveNeighbor;
  
  // Default block: depth 0, not persistent, visible, solid, sprite spr_block, no separate mask.
  public Obj_block(double x, double y){
    super(x, y, 0, false,true, true, "spr_block", null);
  }
  
  // Passes every setting through so subclasses can pick their own sprite, mask and flags.
  protected Obj_block(double x, double y,
                   int depth, boolean persistent,boolean visible, boolean solid,
                   String sprite, String mask){
    super(x, y, depth, persistent,visible, solid, sprite, mask);
  }
  // The id branches are exclusive, so a matching instance gets exactly one tweak. The removal
  // branches return before the frame and spawn logic, so a removed block never spawns anything.
  @Override
  public void createEvent(){
    if(hasCCId("rm_16_15#2")||hasCCId("rm_16_15#3")||hasCCId("rm_16_15#4")||hasCCId("rm_16_15#5")){
      // Removed only while global var 54 is greater than zero; at zero or below the block stays
      // and is not moved.
      if(CrazdGlobals.global.vars[54]>0){
        destroy(); return;
      }
    } else if(hasCCId("rm_27_25#1")||hasCCId("rm_27_25#3")||hasCCId("rm_27_25#4")||
            hasCCId("rm_27_25#8")||hasCCId("rm_28_25#1")){
      // Moves these blocks 4 px right; the sibling group below moves 4 px left.
      x+=4;
  
    } else if(hasCCId("rm_27_25#2")||hasCCId("rm_27_25#5")||hasCCId("rm_27_25#6")||
            hasCCId("rm_27_25#7")){
      x-=4;
    } else if(hasCCId("rm_33_26#2")||hasCCId("rm_33_26#3")){
      if(CrazdGlobals.global.vars[54]>0){
        destroy(); return;
      }
    } else if (hasCCId("rm_40_18#1")|| hasCCId("rm_40_18#2")|| hasCCId("rm_40_18#3")|| hasCCId("rm_40_18#4")|| hasCCId("rm_40_18#5")|| 
            hasCCId("rm_40_18#6")|| hasCCId("rm_40_18#7")|| hasCCId("rm_40_18#8")|| hasCCId("rm_40_18#9")|| hasCCId("rm_40_18#10")){
      // The shift happens before the neighbour probe, so the frame is chosen from the shifted
      // position.
      x+=15;
    } else if ( hasCCId("rm_40_17#1")|| hasCCId("rm_40_17#2")|| hasCCId("rm_40_17#3")|| hasCCId("rm_40_17#4")|| hasCCId("rm_40_17#5")||
            hasCCId("rm_40_17#6")|| hasCCId("rm_40_17#7")|| hasCCId("rm_40_17#8")|| hasCCId("rm_40_17#9")||hasCCId("rm_40_17#10")||
            hasCCId("rm_40_17#11")|| hasCCId("rm_40_17#12")|| hasCCId("rm_40_17#13")|| hasCCId("rm_40_17#14")){
      x+=15;
    } else if (hasCCId("rm_32_20#1")||hasCCId("rm_33_20#1")||hasCCId("rm_34_20#1")||hasCCId("rm_35_20#1")||hasCCId("rm_35_21#1")){
      x+=15;
    } 
    // Same probe and frame table as step, run here too so the frame is chosen at creation, before
    // the spawn check below.
    hasRightNeighbor = false;
    hasLeftNeighbor = false;
    hasBelowNeighbor = false;
    hasAboveNeighbor = false;
    image_blend = CrazdGlobals.global.ground_color;
    // The right side is probed 16 px away, while left, above and below use 6 px offsets.
    if(place_meeting(x + 16,y,Obj_block.class)){ hasRightNeighbor = true;}
    if(place_meeting(x - 6,y, Obj_block.class)) {hasLeftNeighbor = true;}
    if(place_meeting(x,y - 6,Obj_block.class)){ hasAboveNeighbor = true;}
    if(place_meeting(x,y + 6, Obj_block.class)) {hasBelowNeighbor = true;}
    // No vertical neighbour: frame 0 alone, 1 right only, 2 left only, 3 both sides.
    if( !hasBelowNeighbor && ! hasAboveNeighbor ){
        if(hasRightNeighbor && hasLeftNeighbor){ image_single(3);}
        else {
            if( hasRightNeighbor ){ image_single(1); }
            if( hasLeftNeighbor){   image_single(2);}
            if( !hasRightNeighbor && !hasLeftNeighbor){ image_single(0);}
        }
    } 
    // With a vertical neighbour the frame comes from a three-by-four table; e.g. a block with one
    // below and one to the right, but none above or left, gets frame 5.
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
        // With blocks both above and below, left-only gets 7 and right-only gets 8, so here
        // left-only takes the lower number, unlike the two groups above.
        if( hasBelowNeighbor && hasAboveNeighbor ){
            if( !hasRightNeighbor  && !hasLeftNeighbor  ){ image_single(10); }
            if( !hasRightNeighbor  && hasLeftNeighbor   ){ image_single(7); }
            if(  hasRightNeighbor  && !hasLeftNeighbor  ){ image_single(8); }
            if(  hasRightNeighbor  &&  hasLeftNeighbor  ){ image_single(13); }
        }
    }
    // Spawning is blocked while any of these instances exists, in The Garden, when global var 50
    // equals 1, and on stage_y 6 with stage_x from 17 to 31.
    boolean spawnAllowed = true;

      if (GMLib.instance_exists(Obj_coin_enemy.class)
        || GMLib.instance_exists(Obj_enemy2.class)
        || GMLib.instance_exists(Obj_enemy_ice.class)
        || GMLib.instance_exists(Obj_guide.class)
        || GMLib.instance_exists(Obj_tele.class)
        || GMLib.instance_exists(Obj_dodo_block.class)
        || GMLib.instance_exists(Obj_gull.class))
      {
        spawnAllowed = false;
      }
      // floor(random(75)) yields an integer from 0 to 74, so the test for 7 below hits about once
      // in 75 blocks.
      int chance = (int) GMLib.floor(GMLib.random(75));
      if (CrazdGlobals.global.area_name.equals("The Garden"))
      {
        spawnAllowed = false;
      }
      if (CrazdGlobals.global.vars[50]==1){
        spawnAllowed = false;
      }
      if (CrazdGlobals.global.stage_x<32 && CrazdGlobals.global.stage_y==6 && CrazdGlobals.global.stage_x > 16)
      {
        spawnAllowed = false;
      }
      // Frames below 7, plus 14, are exactly the frames the table above gives when no block sits
      // above, so only blocks with an open top can spawn.
      if (image_index<7||image_index==14){
        if (chance == 7 && spawnAllowed){  

          // bonus coin enemy with a turner on each side
          GMLib.instance_create(x+16,y-16,Obj_bonus_coin_e.class);
          // The turners sit 48 px right and 48 px left of the coin enemy, all three 16 px above
          // the block.
          GMLib.instance_create(x+64,y-16,Obj_enemy2_turner.class);
          GMLib.instance_create(x-32,y-16,Obj_enemy2_turner.class);
        }
      }  
    }
  // Repeats the neighbour probe every step so the frame follows blocks that appear, move or are
  // destroyed; position and spawning are left alone.
  @Override
  public void step() {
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
  }
}
