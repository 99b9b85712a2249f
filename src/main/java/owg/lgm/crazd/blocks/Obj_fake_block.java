/*
 * Non-solid look-alike of a ground tile, drawn at depth -40 and tinted every step with the global
 * ground colour. On creation it checks which sides have Obj_block neighbours and selects one of
 * sixteen joined-tile frames. It runs the same probe-and-select pass twice, and the second pass
 * sets the frame that stays.
 */
package owg.lgm.crazd.blocks;

import owg.lgm.Entity;
import owg.lgm.crazd.accessories.CrazdGlobals;

public class Obj_fake_block extends Entity {
  public Obj_fake_block(double x, double y) {
    super(x,y,-40,false,true,false,"spr_fake_block",null);
  }
  protected Obj_fake_block(double x,double y
      ,int depth,boolean persistent,boolean visible,boolean solid
      ,String sprite,String mask) {
    super(x,y,depth,persistent,visible,solid,sprite,mask);
  }

  public void createEvent() {
    // Each flag records Obj_block contact on one side: right is probed 16 pixels out, while left,
    // above and below are probed 6 pixels out.
    boolean right=false,left=false,below=false,aboveneighbor=false;
    this.image_blend = CrazdGlobals.global.ground_color;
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
    // With no vertical neighbours the frame encodes only the sides: 0 for none, 1 for right, 2 for
    // left and 3 for both. The else keeps 1 and 2 from overwriting 3.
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
      // A neighbour below only gives frames 4, 5, 6 or 14; for example, a tile with neighbours to
      // the right and below, but not to the left or above, takes frame 5.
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
      // A neighbour above only maps to frames 9, 11, 12 and 15 for no sides, right, left and both
      // sides.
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
      // Neighbours both above and below map to 10 for no sides, 7 for left only, 8 for right only
      // and 13 for both.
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
    // The flags are cleared and the neighbours probed afresh, so this pass sets the frame again
    // from a new reading rather than from the first pass's flags.
    right=false;left=false;below=false;aboveneighbor=false;
    this.image_blend = CrazdGlobals.global.ground_color;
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
  /**
   * Re-tinting every step lets the tile follow changes to the global ground colour made after
   * creation.
   */
  public void step() {
    this.image_blend = CrazdGlobals.global.ground_color;
  }
}
