/*
 * The boss's death effect. On creation it pays out coins, switches the music track, plays the kill
 * sound, hides the boss wall and sets global var 28. It also copies the boss's position, angle,
 * frame and heading. It then drifts at a quarter of run_max, growing while it fades by 0.0125 per
 * step, and destroys itself at zero alpha.
 */
package owg.lgm.crazd.bosses.rokkette;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;

public class Obj_rokkette_dead extends Entity {

  boolean flipScale;

  public Obj_rokkette_dead(double x, double y) {
    super(x, y, -1, false, true, false, "spr_rokkette", null);
  }
  
  protected Obj_rokkette_dead(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
    super(x, y, depth, persistent, visible, solid, sprite, mask);
  }
  
  @Override
  public void createEvent() {
    CrazdScripts.coinC(this, 20);
    CrazdGlobals.global.trackSet = 31;
    GMLib.sound_play("snd_boss_kill");
    
    // Depends on the boss still existing when this is created; Obj_rokkette creates it before
    // destroying itself.
    Obj_rokkette jo = GMLib.instance(Obj_rokkette.class);
    
    x = jo.x;
    y = jo.y;
    
    flipScale = jo.yd;
    image_angle = jo.image_angle;
    
    double direction = jo.getDirection(),
           speed = (CrazdGlobals.global.run_max / 4.0);
    setDirSp(direction, speed);
    
    image_single(jo.image_index);
    image_blend = (GMLib.c_red);
    CrazdScripts.hide_boss_wall();
    CrazdGlobals.global.vars[28] = 1;
  }
  
  @Override
  public void step() {
    if (image_alpha > 0) {
      // From alpha 1 this takes 80 steps.
      image_alpha -= .0125;
    }
    if (image_alpha <= 0) {
      destroy();
    }
    // Both scales grow together, so the sprite enlarges evenly as it fades.
    image_xscale += .0125;
    image_yscale = image_xscale;
  }

}
