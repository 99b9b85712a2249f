/*
 * Swimming hazard that moves left, moves right or stays still, choosing again at random intervals,
 * and stays within 80 pixels of its start by reversing at the range edges or at turner markers.
 * Each reversal clears can, and alarm 1 restores it 5 steps later, so it cannot flip again while
 * it is still outside the range. It is drawn with a random colour every frame and deals 100 damage
 * on contact.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.collisions.Obj_enemy2_turner;

public class Obj_fish_enmii extends Entity implements Collider {

  public Obj_fish_enmii(double x, double y) { super(x, y, 0, false, true, false, "spr_feesh", null); }

  protected Obj_fish_enmii(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) { super(x, y, depth, persistent, visible, solid, sprite, mask); }
  
  int counter;
  boolean can;
  int amt;
  @Override
  public void createEvent() {
    can = true;
    image_index = GMLib.random(8);
    image_speed = 0.25 + GMLib.random(0.25);
    hspeed = GMLib.choose(1, -1, 0);
    // With amt at 40, the next choice of direction comes after 40 plus floor(random(40)) steps.
    amt = GMLib.round(GMLib.random(100));
    alarm[0] = amt + GMLib.floor(GMLib.random(amt));
  }

  @Override
  public void step(){
    if(hspeed != 0) {
      // The sprite faces the opposite sign of hspeed; a still fish shows frame 0 without
      // animating.
      image_xscale = hspeed * -1;
      image_speed = 0.185;
    }else{
      image_speed = 0;
      image_single(0);
    }
    // For a fish starting at x 200, this fires once x passes below 120 or above 280.
    if((x < xstart - 80 || x > xstart + 80) && hspeed != 0 && can) {
      can = false;
      hspeed *= -1;
      alarm[1] = 5;
    }
  }

  @Override
  public void render(){
    image_blend = CrazdScripts.randcol();
    CrazdScripts.draw_self(this);
  }

  @Override
public void alarmTriggered(int alarmIndex) {
  switch(alarmIndex) {
    case 0:
      hspeed = GMLib.choose(1, -1, 0);
      amt = GMLib.round(GMLib.random(100));
    alarm[0] = amt + GMLib.floor(GMLib.random(amt));
    break;
    case 1:
      can = true;
    break;
    default:
      super.alarmTriggered(alarmIndex);
      break;
  }
}

@Override
  public void handleCollisions(){
    for(Obj_cha other : this.getCollisions(Obj_cha.class)) {
      // Damage applies once for each overlapping player on each call.
      CrazdScripts.damage(100);
      if(isDisposed())
        return;
    }

    for(Obj_enemy2_turner other : this.getCollisions(Obj_enemy2_turner.class)) {
      // Turners use the same can cooldown as the range check.
      if(hspeed != 0 && can) {
        can = false;
        hspeed *= -1;
        alarm[1] = 5;
      }
      if(isDisposed())
        return;
    }

    super.handleCollisions();
  }
}
