/*
 * Ceiling crusher with the widest trigger of its kind: it rests until the player is within 18
 * pixels horizontally, then drops at 20, rebounds off the block it hits and climbs back until a
 * block above stops it. step chooses when to drop and which frame img shows. handleCollisions
 * reverses the motion at blocks and deals 60 damage on contact. render tints img with the global
 * ground colour minus three and draws a fading trail while falling.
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

public class Obj_enemy9 extends Entity implements Collider {

  public Obj_enemy9(double x, double y) { super(x, y, 0, false, true, false, "spr_enemy5", null); }

  protected Obj_enemy9(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) { super(x, y, depth, persistent, visible, solid, sprite, mask); }
  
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
    // Measuring to the player's x at its own y makes every distance test horizontal.
    Obj_cha obj_cha = GMLib.instance(Obj_cha.class);

    // Triggers only from rest: with the player 12 pixels away it drops at 20 with frame 2, and the
    // frame tests after it skip because vspeed is no longer 0.
    if(distance_to_point(obj_cha.x, this.y) < 18 && this.vspeed == 0) {
      img = 2;
      this.vspeed = 20;
    }
    // Between 18 and 30 pixels a resting crusher shows frame 1.
    if(distance_to_point(obj_cha.x, this.y) < 30 && this.vspeed == 0 && img != 2) {
      img = 1;
    }
    // Between 29 and 30 both frame tests hold; this later one wins with frame 0.
    if(distance_to_point(obj_cha.x, this.y) > 29 && this.vspeed == 0 && img != 2) {
      img = 0;
    }
    if(this.vspeed < 0) {
      img = 0;
    }
    // Falling speed grows by 0.4 a step from 20 and stops at about 28.
    if(this.vspeed < 28 && this.vspeed > 0) {
      this.vspeed += 0.4;
    }
    // After the -4 rebound, climbing speed grows toward about -8.
    if(this.vspeed < 0 && this.vspeed > -8) {
      this.vspeed -= 0.4;
    }
  }



  @Override
  public void render(){
    GMLib.draw_sprite_ext(sprite, img, this.x, this.y, this.image_xscale, 1, this.image_angle, CrazdGlobals.global.ground_color - 3, 1);
    // While falling, six fainter copies at 8, 16 and 24 pixels above and below form a trail.
    if(this.vspeed > 0) {
      GMLib.draw_sprite_ext(sprite, img, this.x, this.y - 24, this.image_xscale, 1, this.image_angle, CrazdGlobals.global.ground_color - 3, 0.1);
      GMLib.draw_sprite_ext(sprite, img, this.x, this.y - 16, this.image_xscale, 1, this.image_angle, CrazdGlobals.global.ground_color - 3, 0.2);
      GMLib.draw_sprite_ext(sprite, img, this.x, this.y - 8, this.image_xscale, 1, this.image_angle, CrazdGlobals.global.ground_color - 3, 0.3);
      GMLib.draw_sprite_ext(sprite, img, this.x, this.y + 8, this.image_xscale, 1, this.image_angle, CrazdGlobals.global.ground_color - 3, 0.3);
      GMLib.draw_sprite_ext(sprite, img, this.x, this.y + 16, this.image_xscale, 1, this.image_angle, CrazdGlobals.global.ground_color - 3, 0.2);
      GMLib.draw_sprite_ext(sprite, img, this.x, this.y + 24, this.image_xscale, 1, this.image_angle, CrazdGlobals.global.ground_color - 3, 0.1);
    }
  }

  @Override
  public void handleCollisions(){
    for(Obj_cha other : this.getCollisions(Obj_cha.class)) {
      // Damage applies once for each overlapping player on each call; the disposal check then ends
      // processing.
      CrazdScripts.damage(60);
      if(isDisposed())
        return;
    }

    for(Obj_block other : this.getCollisions(Obj_block.class)) {
      boolean done = false;
      // Falling into a block puts the crusher 28 above it and rebounds it at -4 with a crash; done
      // keeps the next branch from undoing that on the same block.
      if(this.vspeed > 0) {
        done = true;
        this.img = 0;
        this.y = other.y - 28;
        this.vspeed = -4;
        GMLib.sound_play("snd_crash");
      }
      // Climbing into a block parks the crusher 27 below it with vspeed 0, ready to drop again.
      if(this.vspeed < 0 && !done) {
        this.img = 0;
        this.y = other.y + 27;
        this.vspeed = 0;
      }
      if(isDisposed())
        return;
    }

    for(Obj_invisi_block other : this.getCollisions(Obj_invisi_block.class)) {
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
