/*
 * Ceiling crusher that rests until the player is within 16 pixels horizontally, then drops,
 * rebounds off the block it hits and climbs back until a block above stops it. step chooses when
 * to drop and which frame img shows. handleCollisions turns the motion around at blocks and deals
 * damage. render draws img tinted with the global ground colour and adds a fading trail while
 * falling. A vspeed of exactly 0 means resting, positive means falling and negative means
 * climbing.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.blocks.Obj_block;
import owg.lgm.crazd.blocks.Obj_invisi_block;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_enemy7 extends Entity implements Collider {

  public Obj_enemy7(double x, double y) { super(x, y, 0, false, true, false, "spr_enemy5", null); }

  protected Obj_enemy7(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) { super(x, y, depth, persistent, visible, solid, sprite, mask); }
  
  int img;
  /**
   * Callback that destroyEvent runs when it is non-null; createEvent clears it, so only other code
   * in the package can set it.
   */
  Runnable dest;
  @Override
  public void createEvent() {
    img = 0;
    this.dest = null;
  }

  @Override
  public void destroyEvent() {
    if(dest != null) {
      dest.run();
    }
  }

@Override
  public void step(){
    // Passing its own y to distance_to_point keeps the player's height out of every distance test
    // below.
    Obj_cha obj_cha = GMLib.instance(Obj_cha.class);

    // Triggers only from rest: with the player 10 pixels away it drops at 15 with frame 2, and the
    // later frame tests then see a nonzero vspeed and leave img alone.
    if(distance_to_point(obj_cha.x, this.y) < 16 && this.vspeed == 0) {
      img = 2;
      this.vspeed = 15;
    }
    if(distance_to_point(obj_cha.x, this.y) < 44 && this.vspeed == 0 && img != 2) {
      img = 1;
    }
    // Between 43 and 44 both this and the previous test hold; this one runs last, so frame 0 wins.
    if(distance_to_point(obj_cha.x, this.y) > 43 && this.vspeed == 0 && img != 2) {
      img = 0;
    }
    if(this.vspeed < 0) {
      img = 0;
    }
    // Falling speed grows by 0.4 a step from 15 and stops just past 20.
    if(this.vspeed < 20 && this.vspeed > 0) {
      this.vspeed += 0.4;
    }
    // After the -4 rebound, climbing speed grows toward about -8.
    if(this.vspeed < 0 && this.vspeed > -8) {
      this.vspeed -= 0.4;
    }
  }



  @Override
  public void render(){
    GMLib.draw_sprite_ext(sprite, img, this.x, this.y, this.image_xscale, 1, this.image_angle, CrazdGlobals.global.ground_color, 1);
    // Six fainter copies, 8, 16 and 24 pixels above and below, form a motion trail only while
    // falling.
    if(this.vspeed > 0) {
      GMLib.draw_sprite_ext(sprite, img, this.x, this.y - 24, this.image_xscale, 1, this.image_angle, CrazdGlobals.global.ground_color, 0.1);
      GMLib.draw_sprite_ext(sprite, img, this.x, this.y - 16, this.image_xscale, 1, this.image_angle, CrazdGlobals.global.ground_color, 0.2);
      GMLib.draw_sprite_ext(sprite, img, this.x, this.y - 8, this.image_xscale, 1, this.image_angle, CrazdGlobals.global.ground_color, 0.3);
      GMLib.draw_sprite_ext(sprite, img, this.x, this.y + 8, this.image_xscale, 1, this.image_angle, CrazdGlobals.global.ground_color, 0.3);
      GMLib.draw_sprite_ext(sprite, img, this.x, this.y + 16, this.image_xscale, 1, this.image_angle, CrazdGlobals.global.ground_color, 0.2);
      GMLib.draw_sprite_ext(sprite, img, this.x, this.y + 24, this.image_xscale, 1, this.image_angle, CrazdGlobals.global.ground_color, 0.1);
    }
  }

  @Override
  public void handleCollisions(){
    for(Obj_cha other : this.getCollisions(Obj_cha.class)) {
      // Damage is applied once for each overlapping player on each call; the disposal check stops
      // further processing if that destroyed this entity.
      CrazdScripts.damage(25);
      if(isDisposed())
        return;
    }

    for(Obj_block other : this.getCollisions(Obj_block.class)) {
      boolean done = false;
      // Falling into a block puts the crusher 28 above it and rebounds it at -4 with a crash
      // sound; done stops the next branch from seeing the new -4 and parking it on this same
      // block.
      if(this.vspeed > 0) {
        done = true;
        this.img = 0;
        this.y = other.y - 28;
        this.vspeed = -4;
        GMLib.sound_play("snd_crash");
      }
      if(this.vspeed < 0 && !done) {
        this.img = 0;
        // Climbing into a block parks the crusher 27 below it with vspeed 0, ready to trigger
        // again.
        this.y = other.y + 27;
        this.vspeed = 0;
      }
      if(isDisposed())
        return;
    }

    for(Obj_invisi_block other : this.getCollisions(Obj_invisi_block.class)) {
      // Invisible blocks stop the crusher exactly as visible ones do.
      boolean done = false;
      if(this.vspeed > 0) {
        done = true;
        this.img = 0;
        this.y = other.y - 28;
        this.vspeed = -4;
        GMLib.sound_play("snd_crash");
      }
      if(this.vspeed < 0 && !done) {
        this.img = 0;
        this.y = other.y + 27;
        this.vspeed = 0;
      }
      if(isDisposed())
        return;
    }

    super.handleCollisions();
  }
}
