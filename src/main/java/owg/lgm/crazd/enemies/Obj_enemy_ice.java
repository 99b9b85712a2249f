/*
 * Walking enemy that paces at 2.5 pixels a step, reverses at turner markers and jumps when the
 * player is above it, within 54 pixels horizontally and moving toward it. jumpPhase drives the
 * motion: 0 is walking, 1 is rising under reduced gravity, and -1 is falling under full gravity
 * until it lands. Alarm 0 ends the rising phase after a delay that grows with the player's height
 * above it. hlast keeps the walking speed through a jump or fall so that landing can restore it,
 * and turn animates the sprite flip after a reversal.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.blocks.Obj_block;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.collisions.Obj_enemy2_turner;
import owg.lgm.room.CCHandled;

@CCHandled("rm_15_22#1")
public class Obj_enemy_ice extends Entity implements Collider{

  public Obj_enemy_ice(double x, double y) { super(x, y, 2, false, true, false, "spr_ice_enemy", "spr_ice_enemy_mask"); }

  protected Obj_enemy_ice(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) { super(x, y, depth, persistent, visible, solid, sprite, mask); }


    @Override
  public void createEvent() {
    // In the placement tagged rm_15_22#1 the enemy removes itself once global var 54 is positive,
    // and the early return skips the field setup.
    if(this.hasCCId("rm_15_22#1")) {
      if(CrazdGlobals.global.vars[54] > 0) {
        this.destroy();
        return;
      }
    }
    jumpPhase = 0;
    hspeed = 2.5;
    hlast = hspeed;
    size = 1;
    image_xscale = size;
    image_alpha = 0.8;
    image_speed = 0.115;
    turn = 0;
    
    fade = false;
  }

  int jumpPhase;
  int turn;
  double hlast;
  public double size;
  public boolean fade;

  Sprite walkSprite = Sprite.get("spr_ice_enemy");
  Sprite jumpSprite = Sprite.get("spr_ice_enemy_jump");
  @Override
  public void step(){
    if(GMLib.instance_exists(Obj_cha.class)) {
      Obj_cha obj_cha = GMLib.instance(Obj_cha.class);
      // is ends true only when the player moves horizontally toward the enemy and is strictly
      // above it, so a player standing still never triggers a jump.
      boolean is = false;
      if(obj_cha.x >= x) {
        if(obj_cha.hspeed < 0) {
          is = true;;
        }else{
          is = false;
        }
      }else{
        if(obj_cha.hspeed > 0) {
          is = true;;
        }else{
          is = false;
        }
      }
      if(obj_cha.y >= y) {
        is = false;
      }
      if(GMLib.point_distance(this.x, this.y, obj_cha.x, this.y) < (54) && jumpPhase == 0 && is) {
          if(this.hspeed >= 0) {
            image_xscale = size;
          }else{
            image_xscale = -size;
          }
          jumpPhase = 1;
          sprite = jumpSprite;
          hlast = hspeed;
          hspeed = 0;
          vspeed = -10;
          CrazdScripts.e_jump(this, 5);
          GMLib.sound_play("snd_jump");
      
          // arf is the vertical gap, which is positive here because the player must be above. A
          // gap of 120 gives 9 plus ceil(random(13)) steps of rising, 80 gives 6 plus
          // ceil(random(6)) and 40 gives 4 plus ceil(random(3)), so a higher player gets a longer
          // jump.
          double arf = GMLib.point_distance(this.x, this.y, this.x, obj_cha.y);
          if(arf > 100) {
            alarm[0] = 9 + GMLib.ceil(GMLib.random(13));
          }
          if(arf > 75 && arf <= 100) {
            alarm[0] = 6 + GMLib.ceil(GMLib.random(6));
          }
          if(arf > 0 && arf <= 75) {
            alarm[0] = 4 + GMLib.ceil(GMLib.random(3));
          }
      }
    }

  // Walking off an edge starts a fall that keeps the current hspeed.
  if(place_free(this.x, this.y+1) && jumpPhase == 0) {
      jumpPhase = -1;
      hlast = hspeed;
    }

    if(jumpPhase == 1) {
      // With the 0.4 gravity added below, the net slowdown while rising is 0.15 a step, so the -10
      // launch fades slowly until alarm 0 switches to full gravity.
      vspeed -= 0.25;
    }

    // Only the falling phase can land. The snap to 16 above applies only when the ground below is
    // an Obj_block.
    if(!place_free(this.x, this.y + 1) && jumpPhase == -1) {
      Obj_block aaa = this.instance_place(this.x, this.y + 1, Obj_block.class);
      if(aaa != null) {
        y = aaa.y - 16;
      }
      this.vspeed = 0;
      this.hspeed = hlast;
      jumpPhase = 0;
      sprite = walkSprite;
      image_speed = 0.115;
    }

    if(this.vspeed < 8 && this.jumpPhase != 0) {
      this.vspeed += 0.4;
    }

    image_yscale = size;
    if(turn == 0) {
    if(this.hspeed > 0)  {
      image_xscale = size;
    }else{
      image_xscale = -size;
    }
  }

  // A reversal flips the sprite over ten steps, moving image_xscale by a fifth of size each step
  // between -size and size, and then clears turn.
  if(turn != 0) {
    if(turn == 1) {
      if(image_xscale < size)
        image_xscale += size/5;
      if(image_xscale >= size) {
        turn = 0;
        image_xscale = size;
      }
    }
    if(turn == -1) {
      if(image_xscale > -size)
        image_xscale -= size/5;
      if(image_xscale <= -size) {
        turn = 0;
        image_xscale = -size;
      }
    }
  }

  if(sprite == jumpSprite) {
    // The jump sprite shows frame 0 while rising and frame 1 while falling.
    if(vspeed < 0) {
    image_single(0);
    }else{
    image_single(1);
    }
  }

  // fade is set from outside; starting from alpha 0.8, the enemy is destroyed after about four
  // steps.
  if(fade) {
    if(image_alpha > 0)
      image_alpha -= 0.2;
    if(image_alpha <= 0)
      this.destroy();
  }
  }

  @Override
  public void outsideRoom(){
    this.destroy();
  }


  @Override
public void alarmTriggered(int alarmIndex) {
  switch(alarmIndex) {
    case 0:
      // Ends the rising phase; full gravity then pulls the enemy down until the landing check
      // restores walking.
      this.jumpPhase = -1;
      break;
    default:
      super.alarmTriggered(alarmIndex);
      break;
  }
}

@Override
  public void handleCollisions(){
    for(Obj_enemy2_turner other : this.getCollisions(Obj_enemy2_turner.class)) {
      // Stepping back by the last move before reversing moves it off the turner, and turn records
      // which way the flip animation runs.
      if(this.hspeed > 0) {
        this.x -= this.hspeed;
        this.turn = -1;
      }
      if(this.hspeed < 0) {
	      this.x -= this.hspeed;
        this.turn = 1;
      }
      this.hspeed = -this.hspeed;
      if(isDisposed())
        return;
    }
    super.handleCollisions();
  }

}
