/*
 * Solid ground tile that removes itself once the global down_pressed flag is set and otherwise
 * keeps its tint matched to the global ground colour. On creation it probes its four sides for
 * Obj_block neighbours and picks one of sixteen sprite frames (0 to 15) from that pattern, so
 * adjoining blocks join visually.
 */
package owg.lgm.crazd.blocks;

import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.collisions.Obj_solid;

public class Obj_down_block extends Obj_solid {
  public Obj_down_block(double x, double y) {
    super(x,y,0,false,true,true,"spr_block",null);
  }
  protected Obj_down_block(double x,double y
      ,int depth,boolean persistent,boolean visible,boolean solid
      ,String sprite,String mask) {
    super(x,y,depth,persistent,visible,solid,sprite,mask);
  }

  public void createEvent() {
    // step repeats the down_pressed check, so the block is removed whether the flag is already set
    // when it appears or is set later.
    if (CrazdGlobals.global.down_pressed) {
      this.destroy();
    }
    boolean
    right=false,
    left=false,
    below=false,
    aboveneighbor=false;
    this.image_blend = CrazdGlobals.global.ground_color;
    // Right is probed 16 pixels away and the other three sides 6 pixels away, and each probe only
    // looks for Obj_block instances.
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
    // With no vertical neighbour the frame is 0 for no sides, 1 for right only, 2 for left only
    // and 3 for both. The else keeps frames 1 and 2 from being set when both sides are present.
    if (!below && !aboveneighbor) {
      if (right && left) {
        this.image_single(3);
      } else {
        if (right) {
          this.image_single(1);
        }
        if (left) {
          this.image_single(2);
        }
        if (!right && !left) {
          this.image_single(0);
        }
      }
    }
    if (below || aboveneighbor) {
      if ( below && !aboveneighbor) {
        if (!right && !left) {
          this.image_single(4);
        }
        if ( right && !left) {
          this.image_single(5);
        }
        if (!right &&  left) {
          this.image_single(6);
        }
        if ( right &&  left) {
          this.image_single(14);
        }
      }
      if (!below &&  aboveneighbor) {
        if (!right && !left) {
          this.image_single(9);
        }
        if ( right && !left) {
          this.image_single(11);
        }
        if (!right &&  left) {
          this.image_single(12);
        }
        if ( right &&  left) {
          this.image_single(15);
        }
      }
      if ( below &&  aboveneighbor) {
        if (!right && !left) {
          this.image_single(10);
        }
        if (!right &&  left) {
          this.image_single(7);
        }
        if ( right && !left) {
          this.image_single(8);
        }
        if ( right &&  left) {
          this.image_single(13);
        }
      }
    }
  }
  public void step() {
    if (CrazdGlobals.global.down_pressed) {
      this.destroy();
    }
    this.image_blend = CrazdGlobals.global.ground_color;
  }
}
