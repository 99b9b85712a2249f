/*
 * Invisible solid block that moves itself 16 pixels left on creation, then picks a joined-tile
 * frame from its Obj_block neighbours at the new position. It also keeps its tint matched to the
 * global ground colour every step.
 */
package owg.lgm.crazd.blocks;

import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.collisions.Obj_solid;

public class Obj_invis_block_move extends Obj_solid {
  public Obj_invis_block_move(double x, double y) {
    super(x,y,0,false,false,true,"spr_block",null);
  }
  protected Obj_invis_block_move(double x,double y
      ,int depth,boolean persistent,boolean visible,boolean solid
      ,String sprite,String mask) {
    super(x,y,depth,persistent,visible,solid,sprite,mask);
  }

  public void createEvent() {
    // The shift happens before any probe, so the neighbour checks and the chosen frame belong to
    // the shifted position, not the placed one.
    this.x -= 16;
    boolean
    right = false,
    left = false,
    below = false,
    aboveneighbor = false;
    this.image_blend = CrazdGlobals.global.ground_color;
    // Right is probed 16 pixels out and the other sides 6 pixels out, and the four flags together
    // select one of sixteen frames.
    if (this.place_meeting(this.x+16,this.y,Obj_block.class)) {
      right = true;
    }
    if (this.place_meeting(this.x-6,this.y,Obj_block.class)) {
      left = true;
    }
    if (this.place_meeting(this.x,this.y-6,Obj_block.class)) {
      aboveneighbor = true;
    }
    if (this.place_meeting(this.x,this.y+6,Obj_block.class)) {
      below = true;
    }
    if (!below && !aboveneighbor) {
      if (right && left) {
        this.image_single(3);
      } else {
        if (right) {
          this.image_single( 1);
        }
        if (left) {
          this.image_single( 2);
        }
        if (!right && !left) {
          this.image_single( 0);
        }
      }
    }
    // With any vertical neighbour the frame comes from three groups: below only gives 4, 5, 6, 14;
    // above only gives 9, 11, 12, 15; both give 10, 8, 7, 13. Each group is listed in the order no
    // sides, right, left, both.
    if (below || aboveneighbor) {
      if ( below && !aboveneighbor) {
        if (!right && !left) {
          this.image_single( 4);
        }
        if ( right && !left) {
          this.image_single( 5);
        }
        if (!right &&  left) {
          this.image_single( 6);
        }
        if ( right &&  left) {
          this.image_single( 14);
        }
      }
      if (!below &&  aboveneighbor) {
        if (!right && !left) {
          this.image_single( 9);
        }
        if ( right && !left) {
          this.image_single( 11);
        }
        if (!right &&  left) {
          this.image_single( 12);
        }
        if ( right &&  left) {
          this.image_single( 15);
        }
      }
      if ( below &&  aboveneighbor) {
        if (!right && !left) {
          this.image_single( 10);
        }
        if (!right &&  left) {
          this.image_single( 7);
        }
        if ( right && !left) {
          this.image_single( 8);
        }
        if ( right &&  left) {
          this.image_single( 13);
        }
      }
    }
  }
  public void step() {
    this.image_blend = CrazdGlobals.global.ground_color;
  }
}
